package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;



public class Geometric_trap_calcula_1 extends AppCompatActivity {
    public Button calculateButton;
    public WebView firstWebView, secondWebView, thirdWebView, fourthWebView, fifthWebView, sixthWebView,
            seventhWebView, eighthWebView, ninthWebView, tenthWebView, eleventhWebView, twelfthWebView,
            thirteenthWebView, fourteenthWebView, fifteenthWebView, sixteenthWebView;
    public TextView firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
            eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel,
            fifteenthLabel, sixteenthLabel, seventeenthLabel;
    public EditText firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput,
            eighthInput, ninthInput, tenthInput;
    public LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout,
            seventhLayout, eighthLayout, ninthLayout, tenthLayout, eleventhLayout, twelfthLayout;
    public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
            seventhImage, eighthImage, ninthImage;
    public AdView mathsAdView;
    public FrameLayout adContainer;
    public InterstitialAd exitHandler;
    public String gammaEntity = "&gamma;";
    /**
     * HTML character references, so they show as symbols only when placed in WebView HTML, not as
     * plain TextView text.
     */
    public String alphaEntity = "&#945;", betaSymbol = "&#946;";
    public int clickCounter = 0, shapeIndex = 0, variantIndex = 0, modeIndex = 0;
    /**
     * Page prefix for the WebViews: pulls the jqmath stylesheet and scripts from the app's assets
     * and draws body text white. It ends inside an open body, so content must go between htmlHead
     * and htmlFooter.
     */
    public String htmlHead = "<html><head><link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'>"
            + "<script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script>"
            + "<script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script>"
            + "<style type='text/css'>" +
            "body{color: #fff;}" +
            "</style></head><body>"
            + "";
    public String baseUrl = "file:///android_asset/mathscribe/";
    public String htmlFooter = "</body></html>";
    public boolean hasPendingUpdate = false;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public int count = 0;
    public int secondaryCount = 0;
    public boolean secondaryFlag = false;
    public boolean backPressEnabled = true;



    // Keeps the loaded interstitial ad and attaches its content callback
    public InterstitialAdLoadCallback mathListener = new InterstitialAdLoadCallback() {
        @Override
        public void a(LoadAdError loadError) {

            // A failed load drops any handler kept from an earlier success.
            exitHandler = null;

        }

        @Override
        public void b(Object o) {
            // Throws ClassCastException if o is not an InterstitialAd, and exitHandler is then left
            // unchanged.
            InterstitialAd loadedAd = (InterstitialAd) o;
            exitHandler = loadedAd;
            // Here this is the anonymous listener, not the activity.
            loadedAd.b(new TrapCalculatorAdCallback(this));
        }
    };


}
