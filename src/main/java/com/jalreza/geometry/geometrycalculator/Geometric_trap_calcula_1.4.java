package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.geometry.ui.EditTextMatcher;
import app.geometry.ui.EditTextNumberParser;

/**
 * Activity for one shape's calculator. It shows the shape's picture, up to four input fields and a
 * set of solution WebViews. The shape and its variant come from the launching intent.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {

    public LinearLayout fifthRow, optionLayout2, eighthRow, optionLayout3, layoutLevel6, layoutLevel5, layoutLevel7, firstRow2, fourthRow2, layoutLevel1, firstRow, fourthRow;
    public Button calculateButton;
    public EditText eighthInput, sixthInput, seventhInput, inputY, inputZ, firstInput, thirdInput, fifthInput, fourthInput, secondInput;
    /**
     * HTML numeric entity for the Greek alpha. It is meant for HTML text, so it renders only where
     * the text is read as HTML, such as in the WebViews.
     */
    public String alphaEntity = "&#945;";
    public int counterO = 0;
    public int shapeIndex = 0, variantIndex =0;
    public boolean hasPendingUpdate = false;
    public ImageView firstImage, fifthImage, imageU3, figureImage1, figureImageS, figureImageT, eighthImage2, eighthImage3, figureImage2;

    public AdView adView;
    public FrameLayout adContainer;
    public int count = 0, counterU = 0;
    public boolean flagV = false, backPressEnabled = true;

    public SharedPreferences  preferences;
    public SharedPreferences.Editor preferencesEditor;

    public TextView firstLabel, secondLabel, labelD, fourthLabel, fifthLabel, sixthLabel, firstLabel2, labelW, labelX,
     labelO, labelP, labelQ, labelR, labelS,labelT, labelU, labelEighth;
    public WebView webViewZ, webViewA, webViewB, webViewY, webViewG, webViewH,
     webViewC, webViewD, webViewE, webViewF,
     arcLengthView, perimeterView, fourthStepWebView, annulusView,
     segmentView, finalWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tap);

        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        // Clearing the container first leaves the new banner as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest build = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density  = outMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner size. For example,
        // 1080 px at density 2.625 gives 411 dp. The cast truncates any fraction.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.a(this, adWidth);
        adView.setAdSize(adSize);
        // The ad is loaded only after setAdSize, so the request uses the width computed above.
        adView.loadAd(build);

        // These values are read once in onCreate. Changes written later are seen only when the
        // activity is created again.
        preferences = this.getSharedPreferences("geometry_addpreferece", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        //Retrieving values from the preferences
        hasPendingUpdate = preferences.getBoolean("geometry_interestial_extension", false);
        count = preferences.getInt("geom_count", 0);
        counterU = preferences.getInt("geom_rewardedat", 0);
        flagV = preferences.getBoolean("geom_watchedsecondinter", false);
        //checking rewarded
        boolean secondRewardedWatched = preferences.getBoolean("geometry_watchedVideo",false);
        Log.i("geom_ad", "cou " + count);
        Log.i("geom_ad", "rew " + counterU);
        Log.i("geom_ad", "secInte " + flagV);
        Log.i("geom_ad", "rewarded " + secondRewardedWatched);

        // The back-press flag is cleared when the two stored counters are equal and set in every
        // other case.
        if (count == counterU) {
            backPressEnabled = false;
        }
        else{
            backPressEnabled = true;
        }

        // The interstitial is requested only when all three hold: the rewarded video was watched,
        // the counters differ, and the second interstitial has not been watched.
        if (secondRewardedWatched && backPressEnabled && !flagV) {
            AdRequest.Builder builderI = new AdRequest.Builder();
            InterstitialAd.load(this, getResources().getString(R.string.admob_interestial), new AdRequest(builderI), mathListener);
        }

        Intent fourstepintent = getIntent();
        // A missing extra gives 0. Both indices default to 0, and a shapeIndex of 0 matches no
        // branch below, so the title image keeps its layout default.
        shapeIndex = fourstepintent.getIntExtra("main_clicked", 0);
        variantIndex = fourstepintent.getIntExtra("sub_clicked", 0);

        imageU3 = (ImageView) findViewById(R.id.title_imge_tap);

        webViewZ = (WebView)findViewById(R.id.solution_4_formula_tap);
        webViewH = (WebView)findViewById(R.id.solution_4_sol_tap);
        webViewA = (WebView)findViewById(R.id.solution_5_formula_tap);
        arcLengthView = (WebView)findViewById(R.id.solution_5_sol_tap);
        webViewB = (WebView)findViewById(R.id.solution_6_formula_tap);
        perimeterView = (WebView)findViewById(R.id.solution_6_sol_tap);
        webViewY = (WebView)findViewById(R.id.solution_7_formula_tap);
        webViewG = (WebView)findViewById(R.id.solution_container_7_tap);
        webViewC = (WebView)findViewById(R.id.solution_8_formula_tap);
        fourthStepWebView = (WebView)findViewById(R.id.solution_container_8_tap);
        webViewD = (WebView)findViewById(R.id.solution_9_formula_tap);
        annulusView = (WebView)findViewById(R.id.solution_container_9_tap);
        webViewE = (WebView)findViewById(R.id.solution_10_formula_tap);
        segmentView = (WebView)findViewById(R.id.solution_container_10_tap);
        webViewF = (WebView)findViewById(R.id.solution_11_formula_tap);
        finalWebView = (WebView)findViewById(R.id.solution_container_11_tap);

        firstImage = (ImageView)findViewById(R.id.separator_4_tap);
        figureImage1 = (ImageView)findViewById(R.id.separator_5_tap);
        figureImageS = (ImageView)findViewById(R.id.separator_6_tap);
        figureImageT = (ImageView)findViewById(R.id.separator_7_tap);
        fifthImage = (ImageView)findViewById(R.id.separator_8_tap);
        figureImage2 = (ImageView)findViewById(R.id.separator_9_tap);
        eighthImage2 = (ImageView)findViewById(R.id.separator_10_tap);
        eighthImage3 = (ImageView)findViewById(R.id.separator_11_tap);


        // Every solution view goes through configureWebView before the formula content is filled
        // in below.
        configureWebView(webViewZ);
        configureWebView(webViewH);
        configureWebView(webViewA);
        configureWebView(arcLengthView);
        configureWebView(webViewB);
        configureWebView(perimeterView);
        configureWebView(webViewY);
        configureWebView(webViewG);
        configureWebView(webViewC);
        configureWebView(fourthStepWebView);
        configureWebView(webViewD);
        configureWebView(annulusView);
        configureWebView(webViewE);
        configureWebView(segmentView);
        configureWebView(webViewF);
        configureWebView(finalWebView);

        TextView figureParametersOneTextOne = (TextView) findViewById(R.id.params_one_title_a_tap);
        eighthInput = (EditText) findViewById(R.id.params_one_value_a_tap);
        fifthLabel = (TextView) findViewById(R.id.params_two_title_a_tap);
        sixthInput = (EditText) findViewById(R.id.params_two_value_a_tap);
        sixthLabel = (TextView) findViewById(R.id.params_two_title_b_tap);
        seventhInput = (EditText) findViewById(R.id.params_two_value_b_tap);
        firstLabel2 = (TextView) findViewById(R.id.params_three_title_a_tap);
        inputY = (EditText) findViewById(R.id.params_three_value_a_tap);
        labelW = (TextView) findViewById(R.id.params_three_title_b_tap);
        inputZ = (EditText) findViewById(R.id.params_three_value_b_tap);
        labelX = (TextView) findViewById(R.id.params_three_title_c_tap);
        firstInput = (EditText) findViewById(R.id.params_three_value_c_tap);
        firstLabel = (TextView) findViewById(R.id.params_four_title_a_tap);
        secondInput = (EditText) findViewById(R.id.params_four_value_a_tap);
        secondLabel = (TextView) findViewById(R.id.params_four_title_b_tap);
        thirdInput = (EditText) findViewById(R.id.params_four_value_b_tap);
        fourthLabel = (TextView) findViewById(R.id.params_four_title_c_tap);
        fourthInput = (EditText) findViewById(R.id.params_four_value_c_tap);
        labelD = (TextView) findViewById(R.id.params_four_title_d_tap);
        fifthInput = (EditText) findViewById(R.id.params_four_value_d_tap);
        calculateButton = (Button)findViewById(R.id.calculate_tap);

        fifthRow = (LinearLayout) findViewById(R.id.param_one_container_tap);
        optionLayout2 = (LinearLayout) findViewById(R.id.param_two_container_tap);
        optionLayout3 = (LinearLayout) findViewById(R.id.param_three_container_tap);
        eighthRow = (LinearLayout) findViewById(R.id.param_four_container_tap);
        layoutLevel1 = (LinearLayout) findViewById(R.id.layout_solutions_4_tap);
        layoutLevel5 = (LinearLayout) findViewById(R.id.layout_solutions_5_tap);
        layoutLevel6 = (LinearLayout) findViewById(R.id.layout_solutions_6_tap);
        firstRow2 = (LinearLayout) findViewById(R.id.layout_solution_7_tap);
        layoutLevel7 = (LinearLayout) findViewById(R.id.layout_solution_8_tap);
        fourthRow2 = (LinearLayout) findViewById(R.id.layout_solution_9_tap);
        firstRow = (LinearLayout) findViewById(R.id.layout_solution_10_tap);
        fourthRow = (LinearLayout) findViewById(R.id.layout_solution_11_tap);


        labelO = (TextView)findViewById(R.id.tx_4_tap);
        labelP = (TextView)findViewById(R.id.tx_5_tap);
        labelQ = (TextView)findViewById(R.id.tx_6_tap);
        labelR = (TextView)findViewById(R.id.tx_7_tap);
        labelS = (TextView)findViewById(R.id.tx_8_tap);
        labelT = (TextView)findViewById(R.id.tx_9_tap);
        labelU = (TextView)findViewById(R.id.tx_10_tap);
        labelEighth = (TextView)findViewById(R.id.tx_11_tap);

        // Only shapes 6, 7, 8, 10, 13 and 14 change the title image. For 8, 10, 13 and 14, only
        // variants 0 and 1 pick a picture; any other variant leaves the layout image in place.
        if(shapeIndex == 7) {
            imageU3.setImageResource(R.drawable.mui_quadrilateral);
        }
        else if (shapeIndex == 6){
            imageU3.setImageResource(R.drawable.mui_parallelogram);
        }
        else if(shapeIndex == 8){
            if(variantIndex ==0){
                imageU3.setImageResource(R.drawable.mui_trapezium_a);
            }
            else if(variantIndex ==1){
                imageU3.setImageResource(R.drawable.mui_trapezium_b);
            }
        }
        else if(shapeIndex == 10){
            if(variantIndex ==0){
                imageU3.setImageResource(R.drawable.mui_polygon_a);
            }
            else if(variantIndex ==1){
                imageU3.setImageResource(R.drawable.mui_polygon_b);
            }
        }
        else if(shapeIndex == 13){
            if(variantIndex ==0){
                imageU3.setImageResource(R.drawable.mui_annulus_a);
            }
            else if(variantIndex ==1){
                imageU3.setImageResource(R.drawable.mui_annulus_b);
            }
        }
        else if(shapeIndex == 14){
            if(variantIndex ==0){
                imageU3.setImageResource(R.drawable.mui_torus_a);
            }
            else if(variantIndex ==1){
                imageU3.setImageResource(R.drawable.mui_torus_b);
            }
        }

        // Both calls come after every view field above is assigned and after the title image is
        // chosen.
        updateShapeLabels();
        updateFormulaView();

        // On each tap, the number of filled fields read depends on counterO. The keyboard is
        // hidden afterwards, whether a result or the missing-fields dialog was shown.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // counterO selects which row of inputs is read, from one to four fields. Any other
                // value reads no input and only hides the keyboard.
                if (counterO == 1) {
                    // An empty field opens the dialog instead of being parsed.
                    if (eighthInput.getText().toString() == null || EditTextMatcher.textEquals(eighthInput,"") )
                    {
                        showMissingFieldsDialog();
                    }
                    else {
                        // Slots without an input in this row are passed as 0.0. Arguments keep
                        // their field order, so the first field is always the first argument.
                        updateFormulaDisplay(Double.parseDouble(eighthInput.getText().toString()), 0.0, 0.0, 0.0);
                    }
                }
                else if (counterO == 2 ) {
                    if (sixthInput.getText().toString() == null || EditTextMatcher.textEquals(sixthInput,"") || seventhInput.getText().toString() == null || EditTextMatcher.textEquals(seventhInput,""))
                    {
                        showMissingFieldsDialog();
                    }
                    else {
                        // Arguments follow field order within the row: first field, then second,
                        // with 0.0 for the two unused slots.
                        updateFormulaDisplay(EditTextNumberParser.parseValue(sixthInput), Double.parseDouble(seventhInput.getText().toString()), 0.0, 0.0 );
                    }
                }
                else if (counterO == 3 ) {
                    if (inputY.getText().toString() == null || EditTextMatcher.textEquals(inputY,"") || inputZ.getText().toString() == null || EditTextMatcher.textEquals(inputZ,"") || firstInput.getText().toString() == null || EditTextMatcher.textEquals(firstInput,""))
                    {
                        showMissingFieldsDialog();
                    }
                    else {
                        // Three fields map to the first three arguments in order. The fourth is
                        // 0.0.
                        updateFormulaDisplay(EditTextNumberParser.parseValue(inputY), EditTextNumberParser.parseValue(inputZ), Double.parseDouble(firstInput.getText().toString()), 0.0 );
                    }
                }
                else if (counterO == 4 ) {
                    if (secondInput.getText().toString() == null || EditTextMatcher.textEquals(secondInput,"") || thirdInput.getText().toString() == null || EditTextMatcher.textEquals(thirdInput,"") || fourthInput.getText().toString() == null || EditTextMatcher.textEquals(fourthInput, "") || fifthInput.getText().toString() == null || EditTextMatcher.textEquals(fifthInput, ""))
                    {
                        showMissingFieldsDialog();
                    }
                    else {
                        // All four arguments come from the four fields of this row, in order.
                        updateFormulaDisplay(EditTextNumberParser.parseValue(secondInput), EditTextNumberParser.parseValue(thirdInput), EditTextNumberParser.parseValue(fourthInput), Double.parseDouble(fifthInput.getText().toString()) );
                    }
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view2 = getCurrentFocus();
                // When nothing has focus, a new detached View supplies the window token, so the
                // call below still has a View to read it from.
                if (view2 == null) {
                    view2 = new View(Geometric_trap_calcula_1.this);
                }
                imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);

            }
        });
    }

}
