/*
 * Runs a calculator screen for one geometric shape and fills its result rows with typeset worked
 * solutions. The launching intent's main_clicked and sub_clicked extras become shapeIndex and
 * variantIndex. onCreate binds the views, sets the picture and calls updateShapeLabels, which
 * picks the visible input row and so sets paramCount, then updateFormulaView, which loads symbolic
 * formulas into the formula WebViews. A tap on the calculate button parses the visible fields in
 * order and hands up to four numbers to updateFormulaDisplay. That method chains show* helpers,
 * each computing a value, rendering its steps as jqMath HTML into a solution WebView and returning
 * the value for the next row. shapeIndex, variantIndex, optionIndex and paramCount are shared
 * state read by all these paths, and the ad flags read from SharedPreferences in onCreate decide
 * what onBackPressed does.
 */
package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import app.geometry.ui.AddOperation;
import app.geometry.ui.AppendFormulaText;
import app.geometry.ui.DivideOperation;
import app.geometry.ui.EditTextMatcher;
import app.geometry.ui.EditTextNumberParser;
import app.geometry.ui.GeometricDismissListener;
import app.geometry.ui.InverseDivideOperation;
import app.geometry.ui.MultiplyOperation;
import app.geometry.ui.RadioPairVisibilityUpdater;
import app.geometry.ui.RadioVisibilityUpdater;
import app.geometry.ui.SqrtOperation;
import app.geometry.ui.SubtractOperation;
import app.geometry.ui.TrapezoidOptionsListener;
import app.geometry.ui.TrapezoidPrefixFormatter;
import app.geometry.ui.TrapezoidTailFormatter;
import app.geometry.ui.TrapezoidTextViewUpdater;
import app.geometry.ui.TrapezoidValueFormatter;

import java.text.DecimalFormat;

/**
 * Activity for one shape's calculator. It shows the shape's picture, up to four input fields and a
 * set of solution WebViews. The shape and its variant come from the launching intent.
 * <p>
 * Shows formulas and their step-by-step evaluation as math HTML in a WebView.
 * Each show method computes a value, renders its worked steps into the given WebView and returns
 * the value. Double arguments are unboxed in the arithmetic, so a null argument throws
 * NullPointerException before anything is loaded.
 * <p>
 * Each show* method computes with unrounded values but displays every intermediate step through
 * formatNumber at two decimals. A later line can therefore differ slightly from arithmetic done on
 * the numbers shown above it. All numeric parameters are boxed Double, so a null argument throws
 * NullPointerException on unboxing. No method checks its range: square roots of negative values
 * and acos/asin outside [-1, 1] return NaN, and a zero divisor gives infinity or NaN instead of an
 * exception.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {

    /**
     * Input rows and result rows. Each param container holds one to four EditText fields, and
     * showParamRow keeps exactly one of them visible. The solutionLayout fields wrap result rows 4
     * to 11, and showPanelLevel reveals a leading run of them, so a page loaded into a row that
     * stays hidden is not seen.
     */
    public LinearLayout paramOneContainer, paramTwoContainer, paramFourContainer, paramThreeContainer, solutionLayout9, solutionLayout8, solutionLayout10, solutionLayout7, solutionLayout5, solutionLayout4, solutionLayout6, solutionLayout11;
    public Button calculateButton;
    /**
     * paramCount decides which of these fields a tap reads: paramOneValue alone, the two-field A/B
     * pair, the three-field A/B/C set, or all four from A to D. Order matters because the first
     * field always becomes valueA of updateFormulaDisplay, the second valueB and so on, whatever
     * letter its title shows.
     */
    public EditText paramOneValue, paramTwoValueA, paramTwoValueB, paramThreeValueA, paramThreeValueB, paramThreeValueC, paramFourValueB, paramFourValueD, paramFourValueC, paramFourValueA;
    /**
     * Titles beside the four-field inputs, written by updateShapeLabels for the quadrilateral and
     * trapezium A. Titles that carry HTML entities such as &deg; are written through setHtmlText
     * instead of setText.
     */
    public TextView paramFourTitleA;
    public TextView paramFourTitleB;
    public TextView paramFourTitleD;
    public TextView paramFourTitleC;
    /**
     * Titles of the two-field row. Many shapes reuse this row, so the same view reads "w :" for
     * one trapezium option and "n :" for a polygon.
     */
    public TextView paramTwoTitleA;
    public TextView paramTwoTitleB;
    /**
     * interstitialLoadCallback fills this when a load succeeds and sets it back to null when one
     * fails. It stays null when onCreate decides not to load at all, and onBackPressed checks for
     * null before showing it.
     */
    public InterstitialAd interstitialAd;
    public TextView paramThreeTitleA;
    public TextView paramThreeTitleB;
    public TextView paramThreeTitleC;
    /**
     * Picture at the top of the screen. onCreate and updateShapeLabels both set it from shapeIndex
     * and variantIndex; the options dialog uses its own image view.
     */
    public ImageView titleImage;
    /**
     * Dividers between result rows. updateFormulaView sets every one of them to INVISIBLE, and no
     * method in this class sets any of them visible again.
     */
    public ImageView separator4, separator5, separator6, separator7, separator8, separator9, separator10, separator11;
    /**
     * Result row n (4 to 11, as in the layout ids) shows labelN above its formula page formulaN and
     * its worked steps solutionN.
     */
    public WebView formula4, formula5, formula6, formula7, formula8, formula10, formula9, formula11;

    // labels shown above the formula views
    public TextView label4, label5, label6, label7, label8, label9, label10, label11;
    /**
     * The solutionN views receive the numeric worked steps from updateFormulaDisplay, while the
     * formulaN views above receive the symbolic formulas from updateFormulaView, so one result row
     * holds both the general formula and its filled-in version.
     */
    public WebView solution4, solution5, solution6, solution7, solution8, solution9, solution10, solution11;

    /**
     * HTML character references, so they show as symbols only when placed in WebView HTML, not as
     * plain TextView text.
     * These hold HTML character entities, so they show as symbols only when passed through
     * setHtmlText, not setText.
     * Labels that contain them are set through showHtmlOnTextView rather than
     * setText.
     */
    public String alphaEntity = "&#945;";
    public String betaSymbol = "&#946;";
    // HTML entities for the angle symbols shown in the labels
    public String gammaSymbol  = "&gamma;";
    /**
     * Number of input fields currently shown. Only showParamRow assigns it, to a value from 1 to
     * 4, and the calculate button reads it to decide which fields to parse. While it is still 0 a
     * tap parses nothing and only hides the keyboard.
     */
    public int paramCount = 0;
    /**
     * Shape selector read by updateFormulaDisplay. Only 6, 7, 8, 10, 13, 14 and 17 produce output;
     * any other value leaves labels and views as they are.
     * updateShapeLabels acts only on shape 6, 7, 8, 10, 13 and 14; any other value changes nothing
     * on screen.
     * Types 8, 10, 13 and 14 read variantIndex as 0 or 1. Any other value skips the variant-specific
     * labels and pictures for those types.
     */
    public int shapeIndex = 0, variantIndex =0;
    /**
     * Sub-case of the current shape, such as which three values a parallelogram is solved from.
     * The options dialog checks radio button A for 0, B for 1 and so on up to P for 15. It starts
     * at 0, and nothing in this class assigns it after that; like the other state fields it is
     * public.
     */
    public int optionIndex = 0;
    /**
     * Opening of every page loaded into the formula and solution WebViews. It pulls the jqMath
     * stylesheet, jQuery and the jqMath script from the app's assets, so JavaScript must be on in
     * each view. It makes body text white, which is why configureWebView gives every view a
     * transparent background. Math between $$ pairs is what jqMath typesets.
     */
    public String htmlHead = "<html><head><link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'>"
            + "<script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script>"
            + "<script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script>"
            + "<style type='text/css'>" +
            "body{color: #fff;}" +
            "</style></head><body>"
            + "";
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Closes the body and document that htmlHead opens. Each page is htmlHead, then its math, then
     * this footer, and clearWebContent loads the head and footer alone.
     */
    public String htmlFooter = "</body></html>";
    /**
     * Adaptive banner created in onCreate and placed into adContainer; onDestroy destroys it.
     */
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Read from the preferences in onCreate. When true, onBackPressed never shows the
     * interstitial, whatever the other flags say.
     */
    public boolean interstitialExtension = false;
    /**
     * Opened in onCreate on the geometry_addpreferece file in private mode. Every ad flag this
     * class uses is read from it there and nowhere else.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Both come from the preferences. When they are equal, which includes a first start where both
     * default to 0, onCreate turns backPressEnabled off, so no interstitial is loaded or shown for
     * this screen.
     */
    public int count = 0;
    public int rewardedAt = 0;

    /**
     * When true, onCreate skips loading an interstitial even if the other conditions hold.
     */
    public boolean secondInterWatched = false;
    /**
     * Set in onCreate from the count comparison and read by the load decision there and by
     * onBackPressed. Back navigation itself happens either way; only the ad depends on this flag.
     */
    public boolean backPressEnabled = true;


    // Keeps the loaded interstitial ad and attaches its content callback
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadError) {

            // A failed load drops any ad kept from an earlier success.
            interstitialAd = null;

        }

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            // Kept so that onBackPressed can show it later.
            interstitialAd = loadedAd;
            // The full-screen callback is attached before anything can show the ad. The this
            // passed here is the anonymous load callback, not the activity.
            loadedAd.setFullScreenContentCallback(new TrapCalculatorAdCallback(this));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the AppCompat window and action bar exist before the
        // layout is set and before updateShapeLabels changes the title through
        // getSupportActionBar.
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout; an id missing from it returns null and
        // fails on first use.
        setContentView(R.layout.layout_tap);

        adContainer = findViewById(R.id.adContainer);
        // The banner is created in code rather than taken from the layout, and the container is
        // emptied first so only this AdView sits inside it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        // The request built here is used only for the banner load at the end of this block; the
        // interstitial below builds its own.
        AdRequest build = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density  = outMetrics.density;
        // Adaptive banners take a width in dp, so the pixel width is divided by the density and
        // truncated. A screen 1080 pixels wide at density 2.625 gives 411.43, cast to 411.
        int adWidth = (int) (widthPixels / density);
        // The size depends on the current orientation and on this width, and it is set on the view
        // before loadAd is called.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(build);

        // All ad state lives in this private preferences file. The values are read once here, so
        // later changes to the file reach this screen only when it is created again.
        preferences = this.getSharedPreferences("geometry_addpreferece", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        //Retrieving values from the preferences
        interstitialExtension = preferences.getBoolean("geometry_interestial_extension", false);
        count = preferences.getInt("geom_count", 0);
        rewardedAt = preferences.getInt("geom_rewardedat", 0);
        secondInterWatched = preferences.getBoolean("geom_watchedsecondinter", false);
        //checking rewarded
        boolean watchedVideo = preferences.getBoolean("geometry_watchedVideo",false);
        // These log lines report the four values that the ad decisions below depend on.
        Log.i("geom_ad", "cou " + count);
        Log.i("geom_ad", "rew " + rewardedAt);
        Log.i("geom_ad", "secInte " + secondInterWatched);
        Log.i("geom_ad", "rewarded " + watchedVideo);

        // Equal counts, including the 0 and 0 defaults on a first start, turn back-press ads off
        // for this screen; any difference turns them on.
        if (count == rewardedAt) {
            backPressEnabled = false;
        }
        else{
            backPressEnabled = true;
        }

        // An interstitial is requested only when a rewarded video was recorded as watched,
        // back-press ads are on, and the second interstitial has not been watched. Otherwise
        // interstitialAd stays null and back presses show nothing.
        if (watchedVideo && backPressEnabled && !secondInterWatched) {
            AdRequest.Builder builderI = new AdRequest.Builder();
            // Loading is asynchronous and the result arrives later through
            // interstitialLoadCallback, so a back press before it completes finds interstitialAd
            // still null.
            InterstitialAd.load(this, getResources().getString(R.string.admob_interestial), new AdRequest(builderI), interstitialLoadCallback);
        }

        Intent intent = getIntent();
        // Missing extras default to 0. Shape 0 matches no branch in the picture chain below, in
        // updateShapeLabels or in updateFormulaView, so the layout's default picture and labels
        // stay and paramCount stays 0.
        shapeIndex = intent.getIntExtra("main_clicked", 0);
        variantIndex = intent.getIntExtra("sub_clicked", 0);

        // Every view field is looked up before updateShapeLabels and updateFormulaView run at the
        // end of onCreate, because both read these fields.
        titleImage = findViewById(R.id.title_imge_tap);

        // Rows 4 to 6 bind *_sol_tap ids and rows 7 to 11 bind *_container_* ids. All sixteen are
        // assigned to WebView fields, so each id must name a WebView in layout_tap.
        formula4 = findViewById(R.id.solution_4_formula_tap);
        solution4 = findViewById(R.id.solution_4_sol_tap);
        formula5 = findViewById(R.id.solution_5_formula_tap);
        solution5 = findViewById(R.id.solution_5_sol_tap);
        formula6 = findViewById(R.id.solution_6_formula_tap);
        solution6 = findViewById(R.id.solution_6_sol_tap);
        formula7 = findViewById(R.id.solution_7_formula_tap);
        solution7 = findViewById(R.id.solution_container_7_tap);
        formula8 = findViewById(R.id.solution_8_formula_tap);
        solution8 = findViewById(R.id.solution_container_8_tap);
        formula9 = findViewById(R.id.solution_9_formula_tap);
        solution9 = findViewById(R.id.solution_container_9_tap);
        formula10 = findViewById(R.id.solution_10_formula_tap);
        solution10 = findViewById(R.id.solution_container_10_tap);
        formula11 = findViewById(R.id.solution_11_formula_tap);
        solution11 = findViewById(R.id.solution_container_11_tap);

        // Separators are bound here so that updateFormulaView can hide them.
        separator4 = findViewById(R.id.separator_4_tap);
        separator5 = findViewById(R.id.separator_5_tap);
        separator6 = findViewById(R.id.separator_6_tap);
        separator7 = findViewById(R.id.separator_7_tap);
        separator8 = findViewById(R.id.separator_8_tap);
        separator9 = findViewById(R.id.separator_9_tap);
        separator10 = findViewById(R.id.separator_10_tap);
        separator11 = findViewById(R.id.separator_11_tap);


        // Every formula and solution view is configured before updateFormulaView loads its first
        // page, so the jqMath scripts in htmlHead can run and the white text sits on a transparent
        // background.
        configureWebView(formula4);
        configureWebView(solution4);
        configureWebView(formula5);
        configureWebView(solution5);
        configureWebView(formula6);
        configureWebView(solution6);
        configureWebView(formula7);
        configureWebView(solution7);
        configureWebView(formula8);
        configureWebView(solution8);
        configureWebView(formula9);
        configureWebView(solution9);
        configureWebView(formula10);
        configureWebView(solution10);
        configureWebView(formula11);
        configureWebView(solution11);

        // paramOneTitle is a local; updateShapeLabels never writes a title for the one-field row,
        // so its text comes from the layout.
        TextView paramOneTitle = findViewById(R.id.params_one_title_a_tap);
        paramOneValue = findViewById(R.id.params_one_value_a_tap);
        paramTwoTitleA = findViewById(R.id.params_two_title_a_tap);
        paramTwoValueA = findViewById(R.id.params_two_value_a_tap);
        paramTwoTitleB = findViewById(R.id.params_two_title_b_tap);
        paramTwoValueB = findViewById(R.id.params_two_value_b_tap);
        paramThreeTitleA = findViewById(R.id.params_three_title_a_tap);
        paramThreeValueA = findViewById(R.id.params_three_value_a_tap);
        paramThreeTitleB = findViewById(R.id.params_three_title_b_tap);
        paramThreeValueB = findViewById(R.id.params_three_value_b_tap);
        paramThreeTitleC = findViewById(R.id.params_three_title_c_tap);
        paramThreeValueC = findViewById(R.id.params_three_value_c_tap);
        paramFourTitleA = findViewById(R.id.params_four_title_a_tap);
        paramFourValueA = findViewById(R.id.params_four_value_a_tap);
        paramFourTitleB = findViewById(R.id.params_four_title_b_tap);
        paramFourValueB = findViewById(R.id.params_four_value_b_tap);
        paramFourTitleC = findViewById(R.id.params_four_title_c_tap);
        paramFourValueC = findViewById(R.id.params_four_value_c_tap);
        paramFourTitleD = findViewById(R.id.params_four_title_d_tap);
        paramFourValueD = findViewById(R.id.params_four_value_d_tap);
        calculateButton = findViewById(R.id.calculate_tap);

        // Input row containers. showParamRow makes one of them visible and sets paramCount to
        // match.
        paramOneContainer = findViewById(R.id.param_one_container_tap);
        paramTwoContainer = findViewById(R.id.param_two_container_tap);
        paramThreeContainer = findViewById(R.id.param_three_container_tap);
        paramFourContainer = findViewById(R.id.param_four_container_tap);
        // Rows 4 to 6 use layout_solutions_* ids and rows 7 to 11 layout_solution_* ids;
        // showPanelLevel treats all eight as one ordered list from 4 to 11.
        solutionLayout4 = findViewById(R.id.layout_solutions_4_tap);
        solutionLayout5 = findViewById(R.id.layout_solutions_5_tap);
        solutionLayout6 = findViewById(R.id.layout_solutions_6_tap);
        solutionLayout7 = findViewById(R.id.layout_solution_7_tap);
        solutionLayout8 = findViewById(R.id.layout_solution_8_tap);
        solutionLayout9 = findViewById(R.id.layout_solution_9_tap);
        solutionLayout10 = findViewById(R.id.layout_solution_10_tap);
        solutionLayout11 = findViewById(R.id.layout_solution_11_tap);


        // Captions above each formula and solution pair. Each shape branch rewrites the captions
        // its rows use, and rows it hides keep whatever text they last had.
        label4 = findViewById(R.id.tx_4_tap);
        label5 = findViewById(R.id.tx_5_tap);
        label6 = findViewById(R.id.tx_6_tap);
        label7 = findViewById(R.id.tx_7_tap);
        label8 = findViewById(R.id.tx_8_tap);
        label9 = findViewById(R.id.tx_9_tap);
        label10 = findViewById(R.id.tx_10_tap);
        label11 = findViewById(R.id.tx_11_tap);

        // Same picture choices that updateShapeLabels makes for these shapes, set here first. For
        // shapes 8, 10, 13 and 14 a variant other than 0 or 1 sets no picture, and shapes 6 and 7
        // ignore variantIndex.
        if(shapeIndex == 7) {
            titleImage.setImageResource(R.drawable.mui_quadrilateral);
        }
        else if (shapeIndex == 6){
            titleImage.setImageResource(R.drawable.mui_parallelogram);
        }
        else if(shapeIndex == 8){
            if(variantIndex ==0){
                titleImage.setImageResource(R.drawable.mui_trapezium_a);
            }
            else if(variantIndex ==1){
                titleImage.setImageResource(R.drawable.mui_trapezium_b);
            }
        }
        else if(shapeIndex == 10){
            if(variantIndex ==0){
                titleImage.setImageResource(R.drawable.mui_polygon_a);
            }
            else if(variantIndex ==1){
                titleImage.setImageResource(R.drawable.mui_polygon_b);
            }
        }
        else if(shapeIndex == 13){
            if(variantIndex ==0){
                titleImage.setImageResource(R.drawable.mui_annulus_a);
            }
            else if(variantIndex ==1){
                titleImage.setImageResource(R.drawable.mui_annulus_b);
            }
        }
        else if(shapeIndex == 14){
            if(variantIndex ==0){
                titleImage.setImageResource(R.drawable.mui_torus_a);
            }
            else if(variantIndex ==1){
                titleImage.setImageResource(R.drawable.mui_torus_b);
            }
        }

        // updateShapeLabels runs first and picks the visible input row, which sets paramCount;
        // updateFormulaView then shows the result rows and fills the formula views. Both depend on
        // shapeIndex and variantIndex having been read from the intent above, and on optionIndex,
        // which is still 0 here.
        updateShapeLabels();
        updateFormulaView();

        // On each tap, the number of filled fields read depends on paramCount. The keyboard is
        // hidden afterwards, whether a result or the missing-fields dialog was shown.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paramCount selects which row of inputs is read, from one to four fields. Any
                // other value reads no input and only hides the keyboard.
                // Text that is no number, such as a lone ".", opens the same dialog as an empty
                // field.
                try {
                    // Each branch hands the parsed values to updateFormulaDisplay in field order
                    // and pads the rest with 0.0, so a three-field row calls it as (A, B, C, 0.0).
                    // Which formulas then run depends on shapeIndex, variantIndex and optionIndex,
                    // not on paramCount.
                    if (paramCount == 1) {
                        if (paramOneValue.getText().toString() == null || EditTextMatcher.textEquals(paramOneValue,"") )
                        {
                            showMissingFieldsDialog();
                        }
                        else {
                            // Double.parseDouble accepts forms such as "1e3" and trims surrounding
                            // spaces. It throws NumberFormatException for text it cannot read,
                            // which the catch below turns into the missing-fields dialog.
                            updateFormulaDisplay(Double.parseDouble(paramOneValue.getText().toString()), 0.0, 0.0, 0.0);
                        }
                    }
                    else if (paramCount == 2 ) {
                        if (paramTwoValueA.getText().toString() == null || EditTextMatcher.textEquals(paramTwoValueA,"") || paramTwoValueB.getText().toString() == null || EditTextMatcher.textEquals(paramTwoValueB,""))
                        {
                            showMissingFieldsDialog();
                        }
                        else {
                            // The first field goes through EditTextNumberParser and the last
                            // straight through Double.parseDouble. Only NumberFormatException is
                            // caught here, so any other exception thrown while parsing or
                            // computing leaves onClick before the keyboard is hidden.
                            updateFormulaDisplay(EditTextNumberParser.parseValue(paramTwoValueA), Double.parseDouble(paramTwoValueB.getText().toString()), 0.0, 0.0 );
                        }
                    }
                    else if (paramCount == 3 ) {
                        if (paramThreeValueA.getText().toString() == null || EditTextMatcher.textEquals(paramThreeValueA,"") || paramThreeValueB.getText().toString() == null || EditTextMatcher.textEquals(paramThreeValueB,"") || paramThreeValueC.getText().toString() == null || EditTextMatcher.textEquals(paramThreeValueC,""))
                        {
                            showMissingFieldsDialog();
                        }
                        else {
                            updateFormulaDisplay(EditTextNumberParser.parseValue(paramThreeValueA), EditTextNumberParser.parseValue(paramThreeValueB), Double.parseDouble(paramThreeValueC.getText().toString()), 0.0 );
                        }
                    }
                    else if (paramCount == 4 ) {
                        if (paramFourValueA.getText().toString() == null || EditTextMatcher.textEquals(paramFourValueA,"") || paramFourValueB.getText().toString() == null || EditTextMatcher.textEquals(paramFourValueB,"") || paramFourValueC.getText().toString() == null || EditTextMatcher.textEquals(paramFourValueC, "") || paramFourValueD.getText().toString() == null || EditTextMatcher.textEquals(paramFourValueD, ""))
                        {
                            showMissingFieldsDialog();
                        }
                        else {
                            updateFormulaDisplay(EditTextNumberParser.parseValue(paramFourValueA), EditTextNumberParser.parseValue(paramFourValueB), EditTextNumberParser.parseValue(paramFourValueC), Double.parseDouble(paramFourValueD.getText().toString()) );
                        }
                    }
                } catch (NumberFormatException e) {
                    // After the dialog opens, execution still falls through to the keyboard-hiding
                    // code below.
                    showMissingFieldsDialog();
                }
                // Hiding the keyboard needs a window token. getCurrentFocus returns null when no
                // view has focus, so a new, unattached View stands in, and its token is null.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = getCurrentFocus();
                if (focusedView == null) {
                    focusedView = new View(Geometric_trap_calcula_1.this);
                }
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

            }
        });
    }

    //Dialog to display when the user does not enter all fields of the form

    public void showMissingFieldsDialog() {
        // Called from the click handler both for empty fields and for text that does not parse; a
        // new builder and dialog are made on each call.
        AlertDialog.Builder builder;

        //check the current SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        //Alert dialog
        builder.params.message = "Some of the fields are missing?";

        // OK button

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // Cancelling only closes the dialog. The typed values stay in the fields, and the
                // result rows keep the output of the last calculation that ran.
                dialog.cancel();

            }
        });

        builder.show();
    }


    // Sets the image, title and input labels for the selected shape and option

    public void updateShapeLabels() {

        // Each branch follows the same pattern: picture, action bar title, input titles for the
        // chosen option, then showParamRow with the field count. A branch that meets an option it
        // does not know returns before showParamRow, so the previously visible row and paramCount
        // stay as they were.
        if (shapeIndex == 7) { //Quadrilateral

            titleImage.setImageResource(R.drawable.mui_quadrilateral);
            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Quadrilateral");

            // The quadrilateral has one case: four fields, with variantIndex and optionIndex
            // ignored.
            paramFourTitleA.setText("a :");
            paramFourTitleB.setText("b :");
            paramFourTitleC.setText("c :");
            paramFourTitleD.setText("d :");

            showParamRow(4);

        } else if (shapeIndex == 8) { //Trapezium

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Trapezium");

            // No default case, so a variant other than 0 or 1 keeps the Trapezium title but
            // changes no picture, input title or input row.
            switch (variantIndex) {

                case 0: //Trapezium A

                    // The image is set before optionIndex is checked, so an unknown option still
                    // leaves this image showing.
                    titleImage.setImageResource(R.drawable.mui_trapezium_a);

                    switch (optionIndex) {
                        case 0:
                            paramFourTitleA.setText("a :");
                            paramFourTitleB.setText("b :");
                            paramFourTitleC.setText("c :");
                            paramFourTitleD.setText("d :");
                            break;
                        default:
                            // An unknown option returns before showParamRow(4). The picture set
                            // above stays, but the previous input row and paramCount remain.
                            return;
                    }

                    showParamRow(4);
                    break;

                case 1: //Trapezium B

                    titleImage.setImageResource(R.drawable.mui_trapezium_b);

                    switch (optionIndex) {
                        case 0:
                            // Titles a, c and h in field order, matching updateFormulaDisplay,
                            // which reads valueA and valueB as the two parallel sides and valueC
                            // as the height.
                            paramThreeTitleA.setText("a :");
                            paramThreeTitleB.setText("c :");
                            paramThreeTitleC.setText("h :");

                            showParamRow(3);
                            // Return here so the showParamRow(2) after the switch does not
                            // override the three-field layout.
                            return;

                        case 1:
                            // w, then a: updateFormulaDisplay solves c = 2w − a from these, so for
                            // w = 7 and a = 10 the c row shows 4.
                            paramTwoTitleA.setText("w :");
                            paramTwoTitleB.setText("a :");
                            break;
                        case 2:
                            // w, then c: the same relation solved for a, with c as the known base.
                            paramTwoTitleA.setText("w :");
                            paramTwoTitleB.setText("c :");
                            break;

                        case 3:
                            // w, then h: the single area row multiplies the two values.
                            paramTwoTitleA.setText("w :");
                            paramTwoTitleB.setText("h :");
                            break;

                        default:
                            return;
                    }

                    showParamRow(2);
                    break;

            }  // Trapezium A,B

        } else if (shapeIndex == 6) { //Parallelogram

            titleImage.setImageResource(R.drawable.mui_parallelogram);
            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Parallelogram");

            // Every known parallelogram option uses the three-field row. Options 0 and 1 take an
            // angle in degrees as the third value, 2 and 3 a diagonal, 4 two diagonals and their
            // angle, and 5 area, perimeter and height.
            switch (optionIndex) {

                case 0:
                    paramThreeTitleA.setText("a :");
                    paramThreeTitleB.setText("b :");
                    setHtmlText(paramThreeTitleC, alphaEntity + "&deg; :");
                    break;

                case 1:
                    // Option 1 takes β as its third value; updateFormulaDisplay then shows α from
                    // it and uses β directly for the height and both diagonals.
                    paramThreeTitleA.setText("a:");
                    paramThreeTitleB.setText("b:");
                    setHtmlText(paramThreeTitleC, betaSymbol + "&deg; :");
                    break;

                case 2:
                    paramThreeTitleA.setText("a :");
                    paramThreeTitleB.setText("b :");
                    // Options 2 and 3 take a diagonal as the third value. updateFormulaDisplay
                    // recovers β from it by the law of cosines, from D1 for option 2 and from D2
                    // for option 3.
                    paramThreeTitleC.setText("D1 :");
                    break;

                case 3:
                    paramThreeTitleA.setText(" a:");
                    paramThreeTitleB.setText("b :");
                    paramThreeTitleC.setText("D2 :");
                    break;

                case 4:
                    // Option 4 takes both diagonals and the angle between them;
                    // updateFormulaDisplay rebuilds both sides from them first and then the
                    // angles.
                    paramThreeTitleA.setText("D1 :");
                    paramThreeTitleB.setText("D2 :");
                    setHtmlText(paramThreeTitleC, "\u03a6&deg; :");
                    break;


                // Option 5 reads area, perimeter and height in that order. updateFormulaDisplay
                // derives a = A / h first and b from the perimeter next, so every later row
                // depends on h being nonzero.
                case 5:
                    paramThreeTitleA.setText("A:");
                    paramThreeTitleB.setText("P:");
                    paramThreeTitleC.setText("h:");
                    break;

                default:
                    return;

            }
            // Reached only through the six known options, since the default returns.
            showParamRow(3);

        } else if (shapeIndex == 10) { //Regular Polygon

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Polygon");

            // Variant 0 ignores optionIndex and always uses the n/a pair.
            if (variantIndex == 0) {

                titleImage.setImageResource(R.drawable.mui_polygon_a);

                // n first and a second: updateFormulaDisplay's polygon variant 0 reads valueA as
                // the number of sides and valueB as the side length.
                paramTwoTitleA.setText("n :");
                paramTwoTitleB.setText("a :");

                showParamRow(2);

            } else if (variantIndex == 1) {

                titleImage.setImageResource(R.drawable.mui_polygon_b);

                // Options 0, 1, 3 and 4 pair n with one length and share the two-field row after
                // the switch; option 2 needs three fields and returns early.
                switch (optionIndex) {

                    case 0:
                        paramTwoTitleA.setText("n :");
                        // Option 0 gives n and the inner radius r, from which updateFormulaDisplay
                        // derives the outer radius R first.
                        paramTwoTitleB.setText("r :");
                        break;

                    case 1:
                        paramTwoTitleA.setText("n :");
                        // Option 1 gives n and the outer radius R, which updateFormulaDisplay uses
                        // directly for the side and the area.
                        paramTwoTitleB.setText("R :");
                        break;

                    case 2:
                        paramThreeTitleA.setText("n :");
                        paramThreeTitleB.setText("a :");
                        paramThreeTitleC.setText("r :");

                        showParamRow(3);
                        // Return so the two-field showParamRow after the switch is skipped for
                        // this three-field case.
                        return;


                    case 3:
                        paramTwoTitleA.setText("n :");
                        // Options 3 and 4 give a diameter, d for the inner circle or D for the
                        // outer one, and updateFormulaDisplay halves it before anything else.
                        paramTwoTitleB.setText("d :");
                        break;


                    case 4:
                        paramTwoTitleA.setText("n :");
                        paramTwoTitleB.setText("D :");
                        break;

                    default:
                        return;

                }

                showParamRow(2);
            }

        } else if (shapeIndex == 13) { //Annulus

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Annulus");

            // Variant 0 always uses two fields. Each option names the pair of values the user
            // knows, and updateFormulaDisplay solves for the rest in the same field order.
            if (variantIndex == 0) {

                titleImage.setImageResource(R.drawable.mui_annulus_a);

                switch (optionIndex) {

                    case 0:
                        paramTwoTitleA.setText("r : ");
                        paramTwoTitleB.setText("R : ");
                        break;

                    case 1:
                        // R and A: the inner radius is recovered from the area. Option 2 is the
                        // mirror case with r and A.
                        paramTwoTitleA.setText("R : ");
                        paramTwoTitleB.setText("A : ");
                        break;

                    case 2:
                        paramTwoTitleA.setText("r : ");
                        paramTwoTitleB.setText("A : ");
                        break;

                    case 3:
                        // R and P, or r and P in option 4: the other radius comes from the
                        // perimeter, then the area from both radii.
                        paramTwoTitleA.setText("R : ");
                        paramTwoTitleB.setText("P : ");
                        break;

                    case 4:
                        paramTwoTitleA.setText("r : ");
                        paramTwoTitleB.setText("P : ");

                        break;

                    default:
                        return;


                }

                showParamRow(2);

            } else if (variantIndex == 1) {

                // Variant 1 is a ring sector, and its title replaces the Annulus title set just
                // above.
                titleImage.setImageResource(R.drawable.mui_annulus_b);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Annulus Sector");

                // Option 0 takes r, R and the angle θ in degrees; option 1 takes r, R and the
                // sector area, from which θ is solved.
                if (optionIndex == 0) {

                    paramThreeTitleA.setText("r :");
                    paramThreeTitleB.setText("R :");
                    setHtmlText(paramThreeTitleC, "\u03b8&deg;:");

                } else if (optionIndex == 1) {

                    paramThreeTitleA.setText("r :");
                    paramThreeTitleB.setText("R :");
                    // Plain "A :" has no entity, so going through setHtmlText gives the same text
                    // that setText would.
                    setHtmlText(paramThreeTitleC, "A :");
                } else {
                    return;
                }

                showParamRow(3);


            }


        } else if (shapeIndex == 14) { // Torus


            // Variant 0 reads r and R for option 0, or d and D for option 1, always in two fields.
            // updateFormulaDisplay does not read optionIndex for the torus, so option 1's values
            // go into the same formulas as r and R.
            if (variantIndex == 0) {

                titleImage.setImageResource(R.drawable.mui_torus_a);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Torus");

                switch (optionIndex) {

                    case 0:
                        paramTwoTitleA.setText("r : ");
                        paramTwoTitleB.setText("R : ");

                        break;

                    case 1:
                        paramTwoTitleA.setText("d : ");
                        paramTwoTitleB.setText("D : ");
                        break;

                    default:
                        return;


                }

                showParamRow(2);

            } else if (variantIndex == 1) {      // Torus SECTOR

                // The sector variant has only option 0: r, R and the angle α in degrees.
                titleImage.setImageResource(R.drawable.mui_torus_b);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Torus Sector");

                switch (optionIndex) {
                    case 0:

                        paramThreeTitleA.setText("r : ");
                        paramThreeTitleB.setText("R : ");
                        setHtmlText(paramThreeTitleC, alphaEntity + "&deg;:");
                        break;

                    default:
                        return;


                }

                showParamRow(3);

            }
        }

    }


    @Override
    public void onBackPressed() {

        // The interstitial is shown only when backPressEnabled is set, interstitialExtension is
        // not, and the state compared against Lifecycle.State.STARTED is at least STARTED (STARTED
        // or RESUMED). interstitialAd may be unset, hence the null check.
        if (backPressEnabled && !interstitialExtension && ProcessLifecycleOwner.instance.registry.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {

            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }

        // This runs on every press, so default back handling always follows, whether or not the
        // interstitial was shown.
        onBackPressedDispatcher.onBackPressed();
    }

    // Fills the result labels and formula views for the selected shape, variant and option.
    public void updateFormulaDisplay(Double valueA, Double valueB,
                                     Double valueC, Double valueD) {
        // Branches mirror updateFormulaView: the same shape, variant and option choose which rows
        // are shown and labelled, and here each solutionN row gets the worked numbers. Helpers
        // that return a value are chained, so one row's result feeds the call for a later row.
        if (shapeIndex == 7) {
            // Quadrilateral: two rows, the perimeter and then the area by Brahmagupta's formula,
            // which holds for a cyclic quadrilateral.
            showPanelLevel(2);
            setHtmlText(label4, "Perimeter (P)");
            label5.setText("Area (A)");

            StringBuilder perimeterPage = new StringBuilder();
            // The perimeter is summed one side at a time; sides 3, 4, 5 and 6 give 18.
            double perimeter = valueA + valueB;
            perimeter = perimeter + valueC;
            perimeter = perimeter + valueD;

            TrapezoidTailFormatter.appendTail(perimeterPage, htmlHead, " $$ P = {", Geometric_trap_calcula_1.this, valueA);
            TrapezoidPrefixFormatter.appendPrefixed(perimeterPage, "+", Geometric_trap_calcula_1.this, valueB, "+");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, perimeterPage, "+", valueD);

            TrapezoidPrefixFormatter.appendPrefixed(perimeterPage,
                    "} $$<br/>" + "$$P= ", Geometric_trap_calcula_1.this, perimeter,
                    "$$");
            perimeterPage.append(htmlFooter);
            solution4.loadDataWithBaseURL(baseUrl, perimeterPage.toString(),
                    "text/html", "UTF-8", null);

            // semiperimeter; each factor below is the difference between a side and it
            double s = perimeter / 2;

            // Each factor is made non-positive: a side at or below s gives side − s, and one above
            // s gives s − side. For a real quadrilateral every side is below s, so all four
            // factors are negative and their product equals (s − a)(s − b)(s − c)(s − d). Sides 3,
            // 4, 5 and 6 give s = 9, factors −6, −5, −4 and −3, product 360 and area about 18.97.
            double factorA = valueA - s;
            if (valueA > s) {
                factorA = s - valueA;
            }

            double factorB = valueB - s;
            if (valueB > s) {
                factorB = s - valueB;
            }
            double factorC = valueC - s;
            if (valueC > s) {
                factorC = s - valueC;
            }

            double factorD = valueD - s;
            if (valueD > s) {
                factorD = s - valueD;
            }
            // A product of four non-positive factors is never negative, so Math.sqrt returns a
            // number for any finite sides.
            double radicand = factorB * factorA * factorC;
            radicand = radicand * factorD;
            double area = Math.sqrt(radicand);
            StringBuilder sb = new StringBuilder();

            TrapezoidTailFormatter.appendTail(sb, htmlHead, " $$ A = √{({{", Geometric_trap_calcula_1.this, perimeter);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}}-", Geometric_trap_calcula_1.this, valueA, ") &times ({{");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, perimeter, sb, "}/{2}}-", valueB);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ") &times ({{", Geometric_trap_calcula_1.this, perimeter, "}/{2}}-");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, sb, ") &times ({{", perimeter);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}}-", Geometric_trap_calcula_1.this, valueD,
                    ")} $$<br/> $$ A = √{(");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, s, sb, "-", valueA);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ") &times ("
                    , Geometric_trap_calcula_1.this, s, "-");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueB, sb, ") &times ("
                    , s);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "-", Geometric_trap_calcula_1.this, valueC, ") &times (");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, s, sb, "-", valueD);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ")} $$<br/>$$ A = √{", Geometric_trap_calcula_1.this, factorA, " &times ");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, factorB, sb, " &times "
                    , factorC);
            TrapezoidPrefixFormatter.appendPrefixed(sb, " &times ", Geometric_trap_calcula_1.this, factorD, "}$$<br/>$$ A = √{");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, radicand, sb, "}$$<br/>$$ A = "
                    , area);
            sb.append("$$").append(htmlFooter);
            solution5.loadDataWithBaseURL(baseUrl, sb.toString(),
                    "text/html", "UTF-8", null);

        } else if (shapeIndex == 8) { // Trapezoid

            // Trapezium A takes all four sides a, b, c and d and fills eight rows. The height is
            // computed first because the area and both angle rows are built from it.
            if (variantIndex == 0) {
                showPanelLevel(8);
                label4.setText("Height (h)");
                label5.setText("Area (A)");
                label6.setText("Perimeter(P)");
                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");
                label9.setText("Angle (\u03b1)");
                label10.setText("Angle (\u03b2)");
                label11.setText("Angle (\u03b3)");
                // h comes back unrounded, so the area and the arcsine ratios below use the full
                // value even though its page shows two decimals. For a = 10, b = 5, c = 4 and d =
                // 5, h is 4 and the area 28.
                Double h = showTrapezoidHeight(solution4, valueA, valueB, valueC, valueD);
                showTrapezoidArea(solution5, valueA, valueC, h);

                // Sides 10, 5, 4 and 5 sum to 24.
                double perimeter = valueA;
                perimeter = perimeter + valueB;
                perimeter = perimeter + valueC;
                perimeter = perimeter + valueD;

                StringBuilder perimeterPage = new StringBuilder();
                TrapezoidTailFormatter.appendTail(perimeterPage, htmlHead, "$$P = ", Geometric_trap_calcula_1.this, valueA);
                TrapezoidPrefixFormatter.appendPrefixed(perimeterPage, " + ", Geometric_trap_calcula_1.this, valueB, " + ");
                TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, perimeterPage, " + ", valueD);

                TrapezoidPrefixFormatter.appendPrefixed(perimeterPage,
                        "$$<br/>" + "$$P = ", Geometric_trap_calcula_1.this, perimeter,
                        "$$");
                perimeterPage.append(htmlFooter);
                solution6.loadDataWithBaseURL(baseUrl, perimeterPage.toString(),
                        "text/html", "UTF-8", null);


                // Both diagonal rows work from the four sides alone and do not use h; their
                // returned values are not kept here. For 10, 5, 4 and 5 each is √65, about 8.06.
                showRootD1Formula(solution7, valueA, valueB, valueC, valueD);
                showRootD2Formula(solution8, valueA, valueB, valueC, valueD);
                // α uses leg d and β uses leg b, each as arcsin(h / leg). With h = 4 and d = 5 the
                // ratio is 0.8 and α is about 53.13°. A leg shorter than h pushes the ratio above
                // 1, and Math.asin then returns NaN.
                double alphaSine = h / valueD;
                double alphaRadians = Math.asin(alphaSine);
                double alpha = Math.toDegrees(alphaRadians);
                StringBuilder alphaPage = new StringBuilder();
                alphaPage.append(htmlHead);
                alphaPage.append("$$ ");

                TrapezoidTailFormatter.appendTail(alphaPage, alphaEntity, " =  arcsin ({{", Geometric_trap_calcula_1.this, h);
                TrapezoidPrefixFormatter.appendPrefixed(alphaPage, "}/{"
                        , Geometric_trap_calcula_1.this, valueD, "}})$$" + "<br/>$$ ");


                TrapezoidTailFormatter.appendTail(alphaPage, alphaEntity, " =  arcsin (", Geometric_trap_calcula_1.this, alphaSine);
                alphaPage.append(")$$<br/>$$ ");

                TrapezoidTailFormatter.appendTail(alphaPage, alphaEntity, " =  ", Geometric_trap_calcula_1.this, alpha);
                alphaPage.append("$$<br/>").append(htmlFooter);
                solution9.loadDataWithBaseURL(baseUrl, alphaPage.toString(),
                        "text/html", "UTF-8", null);


                // β repeats the α steps with leg b in place of d.
                double betaSine = h / valueB;
                double betaRadians = Math.asin(betaSine);
                double beta = Math.toDegrees(betaRadians);
                StringBuilder betaPage = new StringBuilder();
                betaPage.append(htmlHead);
                betaPage.append("$$ ");

                TrapezoidTailFormatter.appendTail(betaPage, betaSymbol, " =  arcsin ({{", Geometric_trap_calcula_1.this, h);
                TrapezoidPrefixFormatter.appendPrefixed(betaPage, "}/{"
                        , Geometric_trap_calcula_1.this, valueB, "}})$$" + "<br/>$$ ");


                TrapezoidTailFormatter.appendTail(betaPage, betaSymbol, " =  arcsin (", Geometric_trap_calcula_1.this, betaSine);
                betaPage.append(")$$<br/>$$ ");

                TrapezoidTailFormatter.appendTail(betaPage, betaSymbol, " =  ", Geometric_trap_calcula_1.this, beta);
                betaPage.append("$$").append(htmlFooter);
                solution10.loadDataWithBaseURL(baseUrl, betaPage.toString(),
                        "text/html", "UTF-8", null);
                // γ is derived from α in degrees, not from the radian value.
                showSupplementaryAngle2(solution11, "\u03b3", alpha);

            } else if (variantIndex == 1) {

                // Trapezium B works from the midline w = (a + c) / 2. Option 0 takes a, c and h
                // and shows w and the area; options 1 to 3 take w with one other value and show a
                // single row.
                if (optionIndex == 0) {
                    showPanelLevel(2);
                    label4.setText("Width (w)");
                    label5.setText("Area (A)");
                    showHalfSum(solution4, valueA, valueB);
                    // a = 10, c = 4 and h = 4 give a midline of 7 and an area of 28.
                    showTrapezoidArea(solution5, valueA, valueB, valueC);
                } else if (optionIndex == 1) {
                    showPanelLevel(1);
                    label4.setText("Side (c)");
                    // valueA is w and valueB the known base a, so c = 2w − a.
                    showSideFormula(solution4, "c", valueB, valueA);
                } else if (optionIndex == 2) {

                    showPanelLevel(1);
                    label4.setText("Side (a)");
                    // Same relation as option 1 with a and c swapped: valueB here is c.
                    showSideFormula(solution4, "a", valueB, valueA);
                } else if (optionIndex == 3) {
                    showPanelLevel(1);
                    label4.setText("Area (A)");
                    // valueA is w and valueB is h, so the area is their product, 24 for 6 and 4.
                    showTrapezoidAreaFromWidth(solution4, valueA, valueB);

                }
            }

        } else if (shapeIndex == 6) {

            // Eight rows are shown before the option is checked, and variantIndex is not read
            // in this branch. An option above 5 therefore shows the rows with no label or
            // formula set by this call.
            showPanelLevel(8);
            // Option 0 takes α in valueC. β, shown as 180° − α, is computed first and is the angle
            // every later step uses. For a = 4, b = 3 and α = 60, β is 120, D1 = √(25 − 12) ≈ 3.61
            // and D2 = √(25 + 12) ≈ 6.08.
            if (optionIndex == 0) {
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, label4);
                label5.setText("Height (h)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");
                setHtmlText(label8, "Diagonal (D1)");
                setHtmlText(label9, "Diagonal (D2)");
                // &deg; is an HTML entity, so these labels go through setHtmlText rather than
                // setText.
                setHtmlText(label10, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");

                Double beta = showSupplementaryAngle(solution4, betaSymbol, valueC);
                Double h = showTriangleHeight(solution5, valueB, beta);
                Double area = showProductArea(solution6, valueA, h);
                showPerimeterSum(solution7, valueA, valueB);
                Double d1 = showDiagonalPlus(solution8, valueA, valueB, beta);
                Double d2 = showDiagonalMinus(solution9, valueA, valueB, beta);
                // θ is solved from the area and both diagonals, then γ from θ, so these two rows
                // depend on every value computed above in this option.
                Double theta = showAngleFromArcsine(solution10, area, d1, d2);
                showDiagonalsGammaAngle(solution11, theta);

            } else if (optionIndex == 1) {

                // Option 1 takes β itself in valueC, so the height and diagonals use it directly;
                // the α row only displays its supplement, and that return value is not used.
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, label4);
                label5.setText("Height (h)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");
                label8.setText("Diagonal (D1)");
                label9.setText("Diagonal (D2)");
                setHtmlText(label10, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");
                showSupplementaryAngle(solution4, alphaEntity, valueC);
                Double h = showTriangleHeight(solution5, valueB, valueC);
                Double area = showProductArea(solution6, valueA, h);
                showPerimeterSum(solution7, valueA, valueB);
                Double d1 = showDiagonalPlus(solution8, valueA, valueB, valueC);
                Double d2 = showDiagonalMinus(solution9, valueA, valueB, valueC);
                Double theta = showAngleFromArcsine(solution10, area, d1, d2);
                showDiagonalsGammaAngle(solution11, theta);

            } else if (optionIndex == 2) {

                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, label4);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, label5);
                label6.setText("Height (h)");
                label7.setText("Area (A)");
                label8.setText("Perimeter (P)");
                label9.setText("Diagonal (D2)");
                setHtmlText(label10, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");

                // Option 2 takes D1 in valueC and recovers β from it. For a = 3, b = 4 and D1 =
                // √37 ≈ 6.08, (37 − 25) / 24 = 0.5 and β = 60°. Only D2 is computed, and the typed
                // D1 goes straight into the θ row.
                Double beta = showAngleArccosMinus(solution4, valueA, valueB, valueC);
                showSupplementaryAngle(solution5, alphaEntity, beta);
                Double h = showTriangleHeight(solution6, valueB, beta);
                Double area = showProductArea(solution7, valueA, h);
                showPerimeterSum(solution8, valueA, valueB);
                Double d2 = showDiagonalMinus(solution9, valueA, valueB, beta);
                Double theta = showAngleFromArcsine(solution10, area, valueC, d2);
                showDiagonalsGammaAngle(solution11, theta);

            } else if (optionIndex == 3) {

                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, label4);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, label5);
                label6.setText("Height (h)");
                label7.setText("Area (A)");
                label8.setText("Perimeter (P)");
                label9.setText("Diagonal (D1)");
                setHtmlText(label10, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");
                // Option 3 takes D2 in valueC, and β = arccos((a² + b² − D2²) / 2ab). For a = 4, b
                // = 3 and D2 = √13, (25 − 13) / 24 = 0.5 and β = 60°.
                Double beta = showAngleArccos(solution4, valueA, valueB, valueC);
                showSupplementaryAngle(solution5, alphaEntity, beta);
                Double h = showTriangleHeight(solution6, valueB, beta);
                Double area = showProductArea(solution7, valueA, h);
                showPerimeterSum(solution8, valueA, valueB);
                Double d1 = showDiagonalPlus(solution9, valueA, valueB, beta);
                // Here valueC is taken as D2, mirroring option 2, and only D1 is computed.
                Double theta = showAngleFromArcsine(solution10, area, d1, valueC);
                showDiagonalsGammaAngle(solution11, theta);
            } else if (optionIndex == 4) {
                setHtmlText(label4, "Side (a)");
                setHtmlText(label5, "Side (b)");
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, label6);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, label7);
                label8.setText("Height (h)");
                label9.setText("Area (A)");
                label10.setText("Perimeter (P)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");
                // Option 4 takes D1, D2 and θ. Both sides come from the half-diagonal formulas,
                // then β from the law of cosines with D2 opposite it. For D1 = 6, D2 = 8 and θ =
                // 90, a is 5 and, by the page's formula, b is 5 too, so β = arccos((25 + 25 − 64)
                // / 50) = arccos(−0.28), about 106.26°.
                Double a = showSideAFromDiagonals(solution4, valueA, valueB, valueC);
                Double b = showSideBFromDiagonals(solution5, valueA, valueB, valueC);
                Double beta = showAngleArccos(solution6, a, b, valueB);
                showSupplementaryAngle(solution7, alphaEntity, beta);
                Double h = showTriangleHeight(solution8, b, beta);
                showProductArea(solution9, a, h);
                showPerimeterSum(solution10, a, b);
                // γ comes from the typed θ directly, so this option has no θ row; the area and
                // perimeter returns above are not used further.
                showDiagonalsGammaAngle(solution11, valueC);
            } else if (optionIndex == 5) {
                setHtmlText(label4, "Side (a)");
                setHtmlText(label5, "Side (b)");
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, label6);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, label7);
                label8.setText("Diagonal (D1)");
                label9.setText("Diagonal (D2)");
                setHtmlText(label10, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(label11, "Diagonals Angle (\u03b3&deg;)");
                // Option 5 takes A, P and h: a = A / h, b = (P − 2a) / 2 and β = arcsin(h / b),
                // with α, both diagonals and θ after it and θ using the typed area valueA. A = 10,
                // P = 16 and h = 2 give a = 5, b = 3 and β = arcsin(0.667), about 41.81°.
                Double a = showRatio(solution4, valueA, valueC);
                Double b = showSideFromDifference(solution5, a, valueB);
                Double beta = showArcsinAngle(solution6, b, valueC);
                showSupplementaryAngle(solution7, alphaEntity, beta);
                Double d1 = showDiagonalPlus(solution8, a, b, beta);
                Double d2 = showDiagonalMinus(solution9, a, b, beta);
                Double theta = showAngleFromArcsine(solution10, valueA, d1, d2);
                showDiagonalsGammaAngle(solution11, theta);

            }


        } else if (shapeIndex == 10) {

            // Polygon from n and side a: area, perimeter and interior angle, each built from the
            // typed values alone, so no row depends on another.
            if (variantIndex == 0) {
                showPanelLevel(3);
                label4.setText("Area (A)");
                label5.setText("Perimeter (P)");
                label6.setText("Angle (\u03b2)");
                showPolygonAreaFromSide(solution4, valueA, valueB);
                showPerimeterFromSide(solution5, valueA, valueB);
                showAngleFromSides(solution6, valueA);


            } else if (variantIndex == 1) {
                // Option 0: valueA is n and valueB the inner radius r. R is computed first because
                // the side and the area are both built from it, and the perimeter then uses the
                // computed side.
                if (optionIndex == 0) {
                    showPanelLevel(5);
                    label4.setText("Radius (R)");
                    label5.setText("Side (a)");
                    label6.setText("Area (A)");
                    label7.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, label8);
                    Double radius = showCircumradius(solution4, valueB, valueA);
                    Double side = showSideLength(solution5, radius, valueA);
                    showPolygonArea(solution6, valueA, radius);
                    showPerimeterFromSide(solution7, valueA, side);
                    showAngleFromSides(solution8, valueA);

                } else if (optionIndex == 1) {

                    showPanelLevel(5);
                    label4.setText("Radius (r)");
                    label5.setText("Side (a)");
                    label6.setText("Area (A)");
                    label7.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, label8);
                    // Option 1: valueB is R. The r row only displays the inner radius; its value
                    // is not passed on, and the side and area use R directly.
                    showInradius(solution4, valueB, valueA);
                    Double side = showSideLength(solution5, valueB, valueA);
                    showPolygonArea(solution6, valueA, valueB);
                    showPerimeterFromSide(solution7, valueA, side);
                    showAngleFromSides(solution8, valueA);
                } else if (optionIndex == 2) {

                    showPanelLevel(4);
                    label4.setText("Radius (R)");
                    label5.setText("Area (A)");
                    label6.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, label7);
                    // Option 2 has fields n, a and r. R comes from r in valueC and the area from
                    // R, while the perimeter uses the typed side valueB, so there is no side row.
                    Double radius = showCircumradius(solution4, valueC, valueA);
                    showPolygonArea(solution5, valueA, radius);
                    showPerimeterFromSide(solution6, valueA, valueB);
                    showAngleFromSides(solution7, valueA);
                } else if (optionIndex == 3) {

                    showPanelLevel(6);
                    label4.setText("Radius (r)");
                    label5.setText("Radius (R)");
                    label6.setText("Side (a)");
                    label7.setText("Area (A)");
                    label8.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, label9);
                    // Option 3: valueB is the inner diameter d. Its half is r, which the same
                    // variable then replaces with the R derived from it, so the later rows all
                    // receive R.
                    Double radius = showHalfValue(solution4, "r", valueB);
                    radius = showCircumradius(solution5, radius, valueA);
                    Double side = showSideLength(solution6, radius, valueA);
                    showPolygonArea(solution7, valueA, radius);
                    showPerimeterFromSide(solution8, valueA, side);
                    showAngleFromSides(solution9, valueA);
                } else if (optionIndex == 4) {

                    showPanelLevel(6);
                    label4.setText("Radius (R)");
                    label5.setText("Radius (r)");
                    label6.setText("Side (a)");
                    label7.setText("Area (A)");
                    label8.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, label9);
                    // Option 4: valueB is the outer diameter D, halved to R. r is shown from R,
                    // but the side and the area use R.
                    Double radius = showHalfValue(solution4, "R", valueB);
                    showInradius(solution5, radius, valueA);
                    Double side = showSideLength(solution6, radius, valueA);
                    showPolygonArea(solution7, valueA, radius);
                    showPerimeterFromSide(solution8, valueA, side);
                    showAngleFromSides(solution9, valueA);
                }

            }

        } else if (shapeIndex == 13) { //Annulus

            // Four rows are shown for both variants, whatever the option.
            showPanelLevel(4);
            // In variant 0 each option computes what its typed pair lacks among A, P, r and R in
            // rows 1 and 2, while breadth and length always come from the two radii.
            if (variantIndex == 0) {

                if (optionIndex == 0) {

                    label4.setText("Area (A)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // The annulus helpers take the outer radius first and the inner one second. In
                    // option 1 the computed inner radius goes second, and in option 2
                    // the computed outer radius goes first.
                    showAnnulusArea(solution4, valueB, valueA);
                    // For R = 5 and r = 3 the four rows give A = 50.24, P = 50.24, b = 2 and l =
                    // 8.
                    showRingPerimeter(solution5, valueB, valueA);
                    showRingBreadth(solution6, valueB, valueA);
                    showRingLength(solution7, valueB, valueA);

                } else if (optionIndex == 1) {

                    label4.setText("Inner Radius (r)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // Option 1: valueA is R and valueB the area. r is solved first because the
                    // other three rows need both radii; R = 5 with A = 50.24 gives back r = 3.
                    Double radius = showInnerRadiusFromArea(solution4, valueA, valueB);
                    showRingPerimeter(solution5, valueA, radius);
                    showRingBreadth(solution6, valueA, radius);
                    showRingLength(solution7, valueA, radius);
                } else if (optionIndex == 2) {
                    label4.setText("Outer Radius (R)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // Option 2: valueA is r and valueB the area, and R = √(A / 3.14 + r²), so r =
                    // 3 with A = 50.24 gives R = 5.
                    Double outerRadius = showOuterRadiusFromArea(solution4, valueB, valueA);
                    showRingPerimeter(solution5, outerRadius, valueA);
                    showRingBreadth(solution6, outerRadius, valueA);
                    showRingLength(solution7, outerRadius, valueA);


                } else if (optionIndex == 3) {

                    label4.setText("Inner Radius (r)");
                    label5.setText("Area (A)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");
                    // Option 3: valueA is R and valueB the perimeter, and r = P / 6.28 − R; R = 5
                    // with P = 50.24 gives 8 − 5 = 3.
                    Double radius = showRingRadius(solution4, "r", valueA, valueB);
                    showAnnulusArea(solution5, valueA, radius);
                    showRingBreadth(solution6, valueA, radius);
                    showRingLength(solution7, valueA, radius);
                } else if (optionIndex == 4) {

                    label4.setText("Outer Radius (R)");
                    label5.setText("Area (A)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");
                    // Option 4 mirrors option 3 with r typed, so R = P / 6.28 − r.
                    Double radius = showRingRadius(solution4, "R", valueA, valueB);
                    showAnnulusArea(solution5, radius, valueA);

                    showRingBreadth(solution6, radius, valueA);
                    showRingLength(solution7, radius, valueA);
                }


            } else if (variantIndex == 1) {

                if (optionIndex == 0) {

                    label4.setText("Area(A)");
                    label5.setText("Inner Length (l))");
                    label6.setText("Outer Length (L))");
                    label7.setText("Perimeter (P)");
                    // Sector option 0: valueA is r, valueB R and valueC θ in degrees. Both arcs
                    // are returned and added to twice the breadth R − r. For r = 3, R = 5 and θ =
                    // 90 the arcs are 4.71 and 7.85, and the perimeter is 4.71 + 7.85 + 4 = 16.56.
                    showAnnulusSectorArea(solution4, valueB, valueA, valueC);
                    Double innerArc = showInnerArcLength(solution5, valueA, valueC);
                    Double outerArc = showOuterArcLength(solution6, valueB, valueC);
                    showSectorPerimeter(solution7, innerArc, outerArc, valueB - valueA);

                } else if (optionIndex == 1) {

                    label4.setText("Angle (\u03b8)");
                    label5.setText("Inner Length (l))");
                    label6.setText("Outer Length (L))");
                    label7.setText("Perimeter (P)");

                    // θ comes from the typed area valueC; the arcs and the perimeter then follow as in
                    // option 0.
                    Double angle = showSectorAngleFromArea(solution4, valueB, valueA, valueC);
                    // r = 3, R = 5 and A = 12.56 give θ = 90, so the arc rows then match option
                    // 0's.
                    Double innerArc = showInnerArcLength(solution5, valueA, angle);
                    Double outerArc = showOuterArcLength(solution6, valueB, angle);
                    showSectorPerimeter(solution7, innerArc, outerArc, valueB - valueA);

                }

            }

        } else if (shapeIndex == 14) {
            // valueA is r and valueB R, so every helper here receives R first. For r = 1 and R = 2
            // the rows show S = 78.88, V = 39.44, a = 1 and b = 18.84.
            if (variantIndex == 0) {//S,V,(a),b
                showPanelLevel(4);
                label4.setText("Surface Area (S)");
                label5.setText("Volume (V)");
                label6.setText("Hollow radius (a)");
                label7.setText("Breadth (b)");
                showTorusSurfaceArea(solution4, valueB, valueA);
                showTorusVolume(solution5, valueB, valueA);
                showDifference(solution6, valueB, valueA);
                showCircumferenceSum(solution7, valueB, valueA);
            } else if (variantIndex == 1) { //L,S,V
                showPanelLevel(3);
                label4.setText("Length (L)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");

                // The length L feeds the surface row, which adds 6.28 × r² to it; the volume is
                // computed on its own from R, r and the angle.
                Double l = showTorusSectorLength(solution4, valueB, valueA, valueC);
                showSurfaceArea(solution5, l, valueA);
                showTorusSectorVolume(solution6, valueB, valueA, valueC);

            }
        } else if (shapeIndex == 17) { // Sphere
            showPanelLevel(3);
            // The sphere branch reads only optionIndex, never variantIndex.
            if (optionIndex == 0) {//S, V, d
                label4.setText("Diameter (D)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                // Every sphere call here takes only a WebView and loads a fixed symbolic page, so
                // the typed values are not read and the solution rows repeat the formulas that
                // updateFormulaView puts in the formula rows.
                showDiameterFormula(solution4);
                showSphereSurfaceArea(solution5);
            } else if (optionIndex == 1) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Surface Area (S)");
                showRadiusFromSphereVolume(solution4);
                showDiameterFormula(solution5);
                showSphereSurfaceArea(solution6);
                // Returns before showSphereVolume, which writes to solution6. In this case
                // that view already holds the surface area, and the early exit keeps it from being
                // overwritten.
                return;
            } else if (optionIndex == 2) {// V, r

                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Volume (V)");
                showRadiusFromSurfaceArea(solution4);
                showDiameterFormula(solution5);
            } else if (optionIndex == 3) {//S,r
                label4.setText("Radius (r)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                showRadiusFromDiameter(solution4);
                showSphereSurfaceArea(solution5);
            } else {
                // Any other option leaves the views untouched and also skips the volume step.
                return;
            }
            // Shared last step for options 0, 2 and 3, whose third row is the volume.
            showSphereVolume(solution6);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the options item is handled here. A new dialog is built on each tap, so its radio
        // labels and visibilities are set up again from the current shape every time.
        if (id == R.id.action_options) {

            Dialog dialog = new Dialog(Geometric_trap_calcula_1.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog uses the for_triangle_start_end layout, whose sixteen radio buttons
            // option_a to option_p are relabelled or hidden per shape below.
            dialog.setContentView(R.layout.for_triangle_start_end);

            // The window is made full width and as tall as its content; getWindow is called after
            // setContentView.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            final Button ok = dialog.findViewById(R.id.dialog_ok);

            final Button cancel = dialog.findViewById(R.id.dialog_cancel);

            final ImageView dialogImage = dialog.findViewById(
                    R.id.dialog_img);

            final RelativeLayout relativeLayout = dialog.findViewById(R.id.time_start_nd_end);

            final RadioGroup radioGroup = dialog.findViewById(R.id.options_selector);

            final TextView textView = dialog.findViewById(R.id.dialog_start_time_text);

            final TextView legendText = dialog.findViewById(R.id.param_text);

            final RadioButton optionA = dialog.findViewById(R.id.option_a);
            final RadioButton optionB = dialog.findViewById(R.id.option_b);
            final RadioButton optionC = dialog.findViewById(R.id.option_c);
            final RadioButton optionD = dialog.findViewById(R.id.option_d);
            final RadioButton optionE = dialog.findViewById(R.id.option_e);
            final RadioButton optionF = dialog.findViewById(R.id.option_f);
            final RadioButton optionG = dialog.findViewById(R.id.option_g);
            final RadioButton optionH = dialog.findViewById(R.id.option_h);
            final RadioButton optionI = dialog.findViewById(R.id.option_i);
            final RadioButton optionJ = dialog.findViewById(R.id.option_j);
            final RadioButton optionK = dialog.findViewById(R.id.option_k);
            final RadioButton optionL = dialog.findViewById(R.id.option_l);
            final RadioButton optionM = dialog.findViewById(R.id.option_m);
            final RadioButton optionN = dialog.findViewById(R.id.option_n);
            final RadioButton optionO = dialog.findViewById(R.id.option_o);
            final RadioButton optionP = dialog.findViewById(R.id.option_p);

            // Restore the previously chosen option
            if(optionIndex==0){

                // The button matching the current optionIndex is checked, so reopening the dialog
                // shows the last choice; a value above 15 checks none.
                optionA.setChecked(true);

            } else if(optionIndex==1){

                optionB.setChecked(true);

            } else if(optionIndex==2){

                optionC.setChecked(true);

            } else if(optionIndex==3){

                optionD.setChecked(true);

            } else if(optionIndex==4){

                optionE.setChecked(true);

            } else if(optionIndex==5){

                optionF.setChecked(true);

            } else if(optionIndex==6){

                optionG.setChecked(true);

            } else if(optionIndex==7){

                optionH.setChecked(true);

            } else if(optionIndex==8){

                optionI.setChecked(true);

            } else if(optionIndex==9){

                optionJ.setChecked(true);

            } else if(optionIndex==10){

                optionK.setChecked(true);

            } else if(optionIndex==11){

                optionL.setChecked(true);

            } else if(optionIndex==12){

                optionM.setChecked(true);

            } else if(optionIndex==13){

                optionN.setChecked(true);

            } else if(optionIndex==14){

                optionO.setChecked(true);

            } else if(optionIndex==15){

                optionP.setChecked(true);

            }


            // Legend text and picture for the current shape
            if(shapeIndex==6){

                // The legend explains each symbol with white-coloured names. It holds font tags
                // and entity fields, so it goes through an HTML-aware setter rather than plain
                // setText.
                TrapezoidTextViewUpdater.updateLabel(
                        new StringBuilder("<font color='#ffffff'>a, b:</font>" + "Sides Length " +
                                "<font color='#ffffff'>").append(alphaEntity).append(", "),
                        betaSymbol,
                        " :</font>" + "Sides Angles " +
                                "<br/>  <font color='#ffffff'>D1, D2 :</font> " + "Diagonals -" + " <font color='#ffffff'>h :</font> "+
                                "Height " + "<br/> <font color='#ffffff'>A :</font> " + "Area " +
                                "- " + "<font color='#ffffff'>P :</font> " + "Perimeter",
                        Geometric_trap_calcula_1.this,
                        legendText);
                dialogImage.setImageResource(R.drawable.mui_parallelogram);

            }
            else if(shapeIndex==7){

                // Quadrilateral legend: four sides, area and perimeter.
                setHtmlText(legendText,
                        "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length" +
                                "<br/> <font color='#ffffff'>A :</font>"+"Area " +
                                " <font color='#ffffff'>P :</font> "+"Perimeter ");

                dialogImage.setImageResource(R.drawable.mui_quadrilateral);

            }

            else if(shapeIndex == 8){

                if(variantIndex == 0){

                    // Trapezium A's legend lists the three angle symbols that updateFormulaDisplay
                    // computes for this variant.
                    dialogImage.setImageResource(R.drawable.mui_trapezium_a);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length " +
                                    "<font color='#ffffff'>" + alphaEntity + ", " + betaSymbol + "," + gammaSymbol+ " :</font>"+"Sides Angles " +
                                    "<br/>  <font color='#ffffff'>D1, D2 :</font> "+"Diagonals -" +
                                    " <font color='#ffffff'> <font color='#ffffff'>A :</font> "+"Area " +
                                    "- " + "<font color='#ffffff'>P :</font> "+"Perimeter");

                }
                else if (variantIndex == 1){

                    // Trapezium B's legend adds the height h and the midline width w that its
                    // options read.
                    setHtmlText(legendText,
                            "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length "+
                                    "<font color='#ffffff'> h:</font> "+"Height " +
                                    "<font color='#ffffff'> w:</font> "+ "Width " +
                                    "<br/> <font color='#ffffff'>A :</font> "+"Area -" +
                                    " <font color='#ffffff'>P :</font> "+"Perimeter");

                    dialogImage.setImageResource(R.drawable.mui_trapezium_b);

                }

            }

            else if(shapeIndex == 10){

                if(variantIndex == 0){

                    dialogImage.setImageResource(R.drawable.mui_polygon_a);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>a: </font>"+"Side Length " +
                                    "<font color='#ffffff'> n : </font> "+"Total no.of Sides " +
                                    "<br/><font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter " +
                                    "<font color='#ffffff'>" + betaSymbol + " :</font>" + " Angle between Sides");

                } else if(variantIndex==1){

                    dialogImage.setImageResource(R.drawable.mui_polygon_b);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> a : </font> "+"Side Length "+
                                    "- <font color='#ffffff'> n : </font> "+"Total no.of Sides " +
                                    "<br/> <font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter " +
                                    "<font color='#ffffff'>" + betaSymbol + " :</font>" + " Angle between Sides");
                }

            }

            else if (shapeIndex == 13){

                if(variantIndex == 0){

                    dialogImage.setImageResource(R.drawable.mui_annulus_a);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> b : </font> "+"Breadth "+
                                    "- <font color='#ffffff'> l : </font> "+"Length " +
                                    "<br/> <font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter");
                }
                else if(variantIndex==1){

                    dialogImage.setImageResource(R.drawable.mui_annulus_b);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> θ&deg; : </font> "+"End Angle " +
                                    "- <font color='#ffffff'> l : </font>" + "Inner Length" +
                                    " - <font color='#ffffff'> L : </font>"+ "Outer Length " +
                                    "<br/><font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter");
                }

            }

            else if(shapeIndex == 14){

                // The torus picture is set before the variant check, so a variant other than 0 or
                // 1 still shows it, with the layout's legend text.
                dialogImage.setImageResource(R.drawable.mui_torus_a);

                if(variantIndex == 0){

                    dialogImage.setImageResource(R.drawable.mui_torus_a);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>r: </font>"+"Internal Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Center Circle Radius"+
                                    "<br/> <font color='#ffffff'> b : </font> "+"Breadth "+
                                    "- <font color='#ffffff'> a : </font> "+"Hollow Radius " +
                                    "<br/> <font color='#ffffff'> S:</font> "+"Surface Area " +
                                    "<font color='#ffffff'>- V :</font> "+ "Volume");
                }

                else if (variantIndex == 1){

                    dialogImage.setImageResource(R.drawable.mui_torus_b);

                    setHtmlText(legendText,
                            "<font color='#ffffff'>r: </font>"+"Internal Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Center Circle Radius"+
                                    "<br/> <font color='#ffffff'> " +alphaEntity+" : </font> "+"End points angle " +
                                    "- <font color='#ffffff'> L : </font> "+"Length " +
                                    "<br/> <font color='#ffffff'> S:</font> "+"Surface Area " +
                                    "<font color='#ffffff'>- V :</font> "+"Volume");
                }

            }

            // Option labels and visibility of the unused options
            if(shapeIndex == 6){

                // Each label lists the known values before the bar and the unknowns after it.
                // Option A is stored as optionIndex 0, B as 1 and so on, the order that
                // updateShapeLabels and updateFormulaView read.
                setButtonHtml(optionA, " a, b, " + alphaEntity + "&deg; | "+ "" + betaSymbol + "&deg;=? h=? A=? P=? D1=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(optionB, " a, b, " + betaSymbol + "&deg; |  "+ "" + alphaEntity + "&deg;=? h=? A=? P=? D1=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(optionC, " a, b, D1 | " + alphaEntity + "&deg;=? "+ "" + betaSymbol + "&deg;=? h=? A=? P=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(optionD, " a, b, D2 | " + alphaEntity + "&deg;=? "+ "" + betaSymbol + "&deg;=? h=? A=? P=? " +
                        "D1=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(optionE, " D1, D2, θ&deg; | "+ "" + "a=? b=? " + alphaEntity + "&deg;=? " + betaSymbol + "&deg;=? " +
                        "h=? A=? P=?  " + gammaSymbol + "&deg;=?");
                setButtonHtml(optionF, " A, P, h | "+ "" + "a=? b=? " + alphaEntity + "&deg;=? " + betaSymbol + "&deg;=? " +
                        "D1=?, D2=?, θ&deg=?;   " + gammaSymbol + "&deg;=?");

                // The parallelogram uses options A to F, and the ten buttons from G to P go
                // through the visibility helpers in pairs.
                RadioVisibilityUpdater.setVisibilities(optionG,
                        View.GONE, View.INVISIBLE, optionH, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionH,
                        View.INVISIBLE, optionI, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionJ,
                        View.GONE, View.INVISIBLE, optionK, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionK,
                        View.INVISIBLE, optionL, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionM,
                        View.GONE, View.INVISIBLE, optionN, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionN,
                        View.INVISIBLE, optionO, View.GONE, View.INVISIBLE);

                // The later INVISIBLE call wins, so option P is not shown but keeps its space in
                // the radio group.
                optionP.setVisibility(View.GONE);
                optionP.setVisibility(View.INVISIBLE);

            } else if(shapeIndex == 7){

                // The quadrilateral has a single case, so only option A gets a label.
                setButtonHtml(optionA, " a , b, c, d | A=? P=?");

                RadioVisibilityUpdater.setVisibilities(optionB,
                        View.GONE, View.INVISIBLE, optionC, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionC,
                        View.INVISIBLE, optionD, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionE,
                        View.GONE, View.INVISIBLE, optionF, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionF,
                        View.INVISIBLE, optionG, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionH,
                        View.GONE, View.INVISIBLE, optionI, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionI,
                        View.INVISIBLE, optionJ, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionK,
                        View.GONE, View.INVISIBLE, optionL, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionL,
                        View.INVISIBLE, optionM, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionN,
                        View.GONE, View.INVISIBLE, optionO, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionO,
                        View.INVISIBLE, optionP, View.GONE, View.INVISIBLE);

            } else if(shapeIndex == 8){

                if(variantIndex == 0){

                    setButtonHtml(optionA, "a, b, c, d |A=? P=? d_1=? d_2=? h=? "+alphaEntity+"&deg;=? ");

                    RadioVisibilityUpdater.setVisibilities(optionB,
                            View.GONE, View.INVISIBLE, optionC, View.GONE);
                    RadioPairVisibilityUpdater.setVisibilities(optionC,
                            View.INVISIBLE, optionD, View.GONE, View.INVISIBLE);

                }
                // A separate if rather than else-if. For variant 1 it relabels options A to D,
                // which match the four options of the trapezium B branch in updateShapeLabels.
                if(variantIndex == 1){

                    setButtonHtml(optionA, "a, c, h |A=? P=? d_1=? d_2=? h=? "+alphaEntity+"&deg;=? ");
                    setButtonHtml(optionB, "w, a |"+alphaEntity+"&deg;=? "+betaSymbol+"&deg;=? d_1=? d_2=? A=? P=? ");
                    setButtonHtml(optionC, "w, c|a=? A=? P=? ");
                    setButtonHtml(optionD, "w, h|a=? A=? P=? ");
                }

                // From option E onward the handling is the same for both trapezium variants.
                RadioVisibilityUpdater.setVisibilities(optionE, View.INVISIBLE,
                        View.GONE, optionF, View.INVISIBLE);
                RadioPairVisibilityUpdater.setVisibilities(optionF,
                        View.GONE, optionG, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionH,
                        View.GONE, View.INVISIBLE, optionI, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionI,
                        View.INVISIBLE, optionJ, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionK,
                        View.GONE, View.INVISIBLE, optionL, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionL,
                        View.INVISIBLE, optionM, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionN,
                        View.GONE, View.INVISIBLE, optionO, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionO,
                        View.INVISIBLE, optionP, View.GONE, View.INVISIBLE);



            } else if (shapeIndex == 10){

                if(variantIndex == 0){

                    setButtonHtml(optionA, "a, n | A=? P=? D=?");

                    RadioVisibilityUpdater.setVisibilities(optionB,
                            View.INVISIBLE, View.GONE, optionC, View.INVISIBLE);
                    RadioPairVisibilityUpdater.setVisibilities(optionC,
                            View.GONE, optionD, View.INVISIBLE, View.GONE);

                    // Here GONE comes last and wins, so option E takes no space, unlike options O
                    // and P below, which end INVISIBLE.
                    optionE.setVisibility(View.INVISIBLE);
                    optionE.setVisibility(View.GONE);

                }

                else if(variantIndex == 1){

                    // Variant 1 labels five options in the order of updateShapeLabels: n with r,
                    // R, a and r, d, then D.
                    setButtonHtml(optionA, "n , r |A=? P=?");
                    setButtonHtml(optionB, "n, R |"+betaSymbol+"&deg;=? A=? P=?");
                    setButtonHtml(optionC, "n, a, r |"+betaSymbol+"&deg;| A=? L=? ");
                    setButtonHtml(optionD, "n, d |A=? P=? "+betaSymbol+"&deg;=? ");
                    setButtonHtml(optionE, "n, D |A=? P=? "+betaSymbol+"&deg;=? ");

                }

                RadioVisibilityUpdater.setVisibilities(optionF,
                        View.INVISIBLE, View.GONE, optionG, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionG,
                        View.INVISIBLE, optionH, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionI,
                        View.GONE, View.INVISIBLE, optionJ, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionJ,
                        View.INVISIBLE, optionK, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionL,
                        View.GONE, View.INVISIBLE, optionM, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionM,
                        View.INVISIBLE, optionN, View.GONE, View.INVISIBLE);

                optionO.setVisibility(View.GONE);
                optionO.setVisibility(View.INVISIBLE);

                optionP.setVisibility(View.GONE);
                optionP.setVisibility(View.INVISIBLE);

            } else if (shapeIndex == 13){

                if(variantIndex == 0){

                    setButtonHtml(optionA, "r, R | A=? P=? b=? l=?");
                    setButtonHtml(optionB, "R, A | r=? P=? b=? l=?");
                    setButtonHtml(optionC, "r, A | R=? P=? b=? l=?");
                    setButtonHtml(optionD, "R, P | r=? A=? b=? l=?");
                    setButtonHtml(optionE, "r, P | R=? A=? b=? l=?");

                } else if(variantIndex == 1){

                    // The ring sector has two cases, the angle known or the area known.
                    setButtonHtml(optionA, "r, R, θ&deg; | A=? P=? l=? L=?");
                    setButtonHtml(optionB, "r,R,A | θ&deg;=? P=? l=? L=?" );

                    // GONE is set last, so option C leaves the layout entirely.
                    optionC.setVisibility(View.INVISIBLE);
                    optionC.setVisibility(View.GONE);

                    RadioVisibilityUpdater.setVisibilities(optionD,
                            View.GONE, View.INVISIBLE, optionE, View.GONE);
                    optionE.setVisibility(View.INVISIBLE);

                }

                RadioVisibilityUpdater.setVisibilities(optionF,
                        View.INVISIBLE, View.GONE, optionG, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionG,
                        View.INVISIBLE, optionH, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionI,
                        View.GONE, View.INVISIBLE, optionJ, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionJ,
                        View.INVISIBLE, optionK, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionL,
                        View.GONE, View.INVISIBLE, optionM, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionM,
                        View.INVISIBLE, optionN, View.GONE, View.INVISIBLE);

                optionO.setVisibility(View.GONE);
                optionO.setVisibility(View.INVISIBLE);

                optionP.setVisibility(View.GONE);
                optionP.setVisibility(View.INVISIBLE);

            } else if (shapeIndex == 14){

                if (variantIndex == 0){

                    // The torus has one case per variant, so only option A is labelled.
                    setButtonHtml(optionA, "r, R | S=? V=? a=? b=?");

                }

                else if(variantIndex == 1){

                    setButtonHtml(optionA, "r, R, "+alphaEntity+"&deg; | S=? L=? V=?");

                }

                RadioVisibilityUpdater.setVisibilities(optionB,
                        View.GONE, View.INVISIBLE, optionC, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionC,
                        View.INVISIBLE, optionD, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionE,
                        View.GONE, View.INVISIBLE, optionF, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionF,
                        View.INVISIBLE, optionG, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionH,
                        View.GONE, View.INVISIBLE, optionI, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionI,
                        View.INVISIBLE, optionJ, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionK,
                        View.GONE, View.INVISIBLE, optionL, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionL,
                        View.INVISIBLE, optionM, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(optionN,
                        View.GONE, View.INVISIBLE, optionO, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(optionO,
                        View.INVISIBLE, optionP, View.GONE, View.INVISIBLE);

            }

            // The OK listener is given the activity, the dialog and the radio group, so it has
            // what it needs to read the checked button when tapped.
            ok.setOnClickListener(

                    new TrapezoidOptionsListener(
                            this, dialog, radioGroup));

            // Cancel gets the activity and the dialog.
            cancel.setOnClickListener(new GeometricDismissListener(this,dialog));

            // Back presses and touches outside no longer dismiss the dialog, so it closes only
            // through the OK or Cancel listeners.
            dialog.setCancelable(false);

            dialog.show();



            // Returning true marks the item as handled; any other item goes to the superclass.
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public void updateFormulaView() {

        // The later call wins, so every separator ends INVISIBLE and keeps its layout space. This
        // runs for every shapeIndex, including values that no branch below handles.
        separator4.setVisibility(View.GONE);
        separator4.setVisibility(View.INVISIBLE);

        separator5.setVisibility(View.GONE);
        separator5.setVisibility(View.INVISIBLE);

        separator6.setVisibility(View.GONE);
        separator6.setVisibility(View.INVISIBLE);

        separator7.setVisibility(View.GONE);
        separator7.setVisibility(View.INVISIBLE);

        separator8.setVisibility(View.GONE);
        separator8.setVisibility(View.INVISIBLE);

        separator9.setVisibility(View.GONE);
        separator9.setVisibility(View.INVISIBLE);

        separator10.setVisibility(View.GONE);
        separator10.setVisibility(View.INVISIBLE);

        separator11.setVisibility(View.GONE);
        separator11.setVisibility(View.INVISIBLE);


        // Symbolic counterpart of updateFormulaDisplay: for each shape it shows the same rows with
        // the same labels and loads general formulas into the formulaN views. onCreate calls it
        // once, with optionIndex still at 0.
        if (shapeIndex == 7) { // Cyclic quadrilateral

            showPanelLevel(2);

            // A caption without entities comes out the same through showHtmlOnTextView as through
            // setText.
            showHtmlOnTextView(label4, "Perimeter (P)");
            label5.setText("Area (A)");

            // Each formula page is the shared head, one $$ block and the footer, loaded with the
            // asset base URL.
            String content = htmlHead + " $$ P = {a+b+c+d} $$" + htmlFooter;
            formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

            content = htmlHead + " $$ A = \u221a{({{P}/{2}}-a) &times ({{P}/{2}}-b) &times ({{P}/{2}}-c) &times ({{P}/{2}}-d)} $$" + htmlFooter;
            formula5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

        }

        else if (shapeIndex == 6) { // Parallelogram

            showPanelLevel(8);

            // Every parallelogram option shows eight rows, as updateFormulaDisplay does, with each
            // formula row placed over the solution row it describes.
            if (optionIndex == 0) {
                showHtmlOnTextView(label4, "Angle (" + betaSymbol + ")");
                label5.setText("Height (h)");

                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                showHtmlOnTextView(label8, "Diagonal (D1)");
                showHtmlOnTextView(label9, "Diagonal (D2)");

                showHtmlOnTextView(label10, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                // The first symbol is the angle this row derives, and it matches the row label.
                // Option 1 swaps the order because its label is α.
                showSupplementaryAngleSum(formula4, betaSymbol, alphaEntity);

                // The height row shows h = b × sin(β) in every option that has one, including
                // option 1, where β is typed.
                showHeightSine(formula5);

                showParallelogramArea(formula6);

                showParallelogramPerimeter(formula7);

                showFirstDiagonal(formula8);

                showSecondDiagonal(formula9);

                showDiagonalsThetaAngle(formula10);

                showDiagonalsGammaAngle(formula11);
            }

            else if (optionIndex == 1) {
                showHtmlOnTextView(label4, "Angle (" + alphaEntity + ")");
                label5.setText("Height (h)");

                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                label8.setText("Diagonal (D1)");
                label9.setText("Diagonal (D2)");

                showHtmlOnTextView(label10, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                showSupplementaryAngleSum(formula4, alphaEntity, betaSymbol);

                showHeightSine(formula5);

                showParallelogramArea(formula6);

                showParallelogramPerimeter(formula7);

                showFirstDiagonal(formula8);

                showSecondDiagonal(formula9);

                showDiagonalsThetaAngle(formula10);

                showDiagonalsGammaAngle(formula11);
            }

            else if (optionIndex == 2) {
                showHtmlOnTextView(label4, "Angle (" + betaSymbol + ")");
                showHtmlOnTextView(label5, "Angle (" + alphaEntity + ")");

                label6.setText("Height (h)");
                label7.setText("Area (A)");

                label8.setText("Perimeter (P)");
                label9.setText("Diagonal (D2)");

                showHtmlOnTextView(label10, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                // This is the law of cosines with D1 opposite α. Example: a = 3, b = 4, D1 = 5
                // gives arccos(0) = 90°.
                String content = htmlHead + "$$" + betaSymbol + " = arccos({{{D1^2} - {a^2} - {b^2}}/{2 &times a &times b}}) $$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showSupplementaryAngleSum(formula5, alphaEntity, betaSymbol);

                showHeightSine(formula6);

                showParallelogramArea(formula7);

                showParallelogramPerimeter(formula8);

                showSecondDiagonal(formula9);

                showDiagonalsThetaAngle(formula10);

                showDiagonalsGammaAngle(formula11);
            }

            else if (optionIndex == 3) {
                showHtmlOnTextView(label4, "Angle (" + betaSymbol + ")");
                showHtmlOnTextView(label5, "Angle (" + alphaEntity + ")");

                label6.setText("Height (h)");
                label7.setText("Area (A)");

                label8.setText("Perimeter (P)");
                label9.setText("Diagonal (D1)");

                showHtmlOnTextView(label10, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                String content = htmlHead + "$$" + betaSymbol + " = arccos({{{a^2} + {b^2} - {D2^2}}/{2 &times a &times b}}) $$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showSupplementaryAngleSum(formula5, alphaEntity, betaSymbol);

                showHeightSine(formula6);

                showParallelogramArea(formula7);

                showParallelogramPerimeter(formula8);

                showFirstDiagonal(formula9);

                showDiagonalsThetaAngle(formula10);

                showDiagonalsGammaAngle(formula11);
            }

            else if (optionIndex == 4) {
                showHtmlOnTextView(label4, "Side (a)");
                showHtmlOnTextView(label5, "Side (b)");

                showHtmlOnTextView(label6, "Angle (" + betaSymbol + ")");
                showHtmlOnTextView(label7, "Angle (" + alphaEntity + ")");

                label8.setText("Height (h)");
                label9.setText("Area (A)");
                label10.setText("Perimeter (P)");

                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                String content = htmlHead + "$$a ={{1}/{2}} &times \u221a{ {D1^2} + {D2^2} + 2 &times D1 &times D2 &times cos(\u03b8)} $$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$b ={{1}/{2}} &times \u221a{ {D1^2} + {D2^2} - 2 &times D1 &times D2 &times cos(\u03b8)} $$" + htmlFooter;
                formula5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showAngleArccos(formula6);

                showSupplementaryAngleSum(formula7, alphaEntity, betaSymbol);

                showHeightSine(formula8);

                showParallelogramArea(formula9);

                showParallelogramPerimeter(formula10);

                showDiagonalsGammaAngle(formula11);
            }

            else if (optionIndex == 5) {
                showHtmlOnTextView(label4, "Side (a)");
                showHtmlOnTextView(label5, "Side (b)");

                showHtmlOnTextView(label6, "Angle (" + betaSymbol + ")");
                showHtmlOnTextView(label7, "Angle (" + alphaEntity + ")");

                label8.setText("Diagonal (D1)");
                label9.setText("Diagonal (D2)");

                showHtmlOnTextView(label10, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label11, "Diagonals Angle (\u03b3&deg;)");

                // Example: A = 12 and h = 3 give a = 4, then P = 14 gives b = (14 − 8) / 2 = 3.
                // The β row then needs h no greater than b for arcsin to be defined.
                String content = htmlHead + "As $$A = base (a) &times Height (h) $$<br/> Therefore, $$a = {A}/{h}$$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + " As $$P = 2 &times (a + b) $$ <br/> Therefore, $$b = {P - (2 &times a)}/{2} $$" + htmlFooter;
                formula5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$" + betaSymbol + " = arcsin( {{h}/{b}} )$$" + htmlFooter;
                formula6.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showSupplementaryAngleSum(formula7, alphaEntity, betaSymbol);

                showFirstDiagonal(formula8);

                showSecondDiagonal(formula9);

                showDiagonalsThetaAngle(formula10);

                showDiagonalsGammaAngle(formula11);
            }

        }

        else if (shapeIndex == 8) { // Trapezoid

            if (variantIndex == 0) {
                showPanelLevel(8);
                label4.setText("Height (h)");
                label5.setText("Area (A)");

                label6.setText("Perimeter(P)");

                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");

                label9.setText("Angle (\u03b1)");
                label10.setText("Angle (\u03b2)");
                label11.setText("Angle (\u03b3)");

                // The four factors on the page expand the same way showTrapezoidHeight computes
                // them; for example its F = d + c + b − a is the printed −a + b + c + d.
                String content = htmlHead + " Let suppose $$E = a+b-c+d$$ <br/> $$F= -a+b+c+d$$ <br/> $$G=a-b-c+d$$ <br/> $$H= a+b-c-d$$ <br/> Then $$h =\u221a{{E &times F &times G &times H}/{4&times{(a-c)}^2}}$$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                // formula10 is loaded before formula5. Each view is independent, so the load order
                // among rows does not matter.
                content = htmlHead + "$$ " + betaSymbol + " =  arcsin ({{h}/{b}})$$" + htmlFooter;
                formula10.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showTrapezoidArea(formula5);

                content = htmlHead + "$$P = a + b + c + d$$" + htmlFooter;
                formula6.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                // D1 and D2 differ only in which leg is squared with which base: D1 takes a·b² and
                // c·d², and D2 takes a·d² and c·b².
                content = htmlHead + " $$D1 =\u221a{{{a{c^2}}-{{a^2}c}-{a{b^2}}+{c{d^2}}}/{c-a}}$$" + htmlFooter;
                formula7.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + " $$D2 =\u221a{{{a{c^2}}-{{a^2}c}-{a{d^2}}+{c{b^2}}}/{c-a}}$$" + htmlFooter;
                formula8.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$ " + alphaEntity + " =  arcsin ({{h}/{d}})$$" + htmlFooter;
                formula9.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + " $$ \u03b3 =  180 - " + alphaEntity + "$$" + htmlFooter;
                formula11.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);


            }

            else if (variantIndex == 1) {

                if (optionIndex == 0) {
                    showPanelLevel(2);
                    label4.setText("Width (w)");
                    label5.setText("Area (A)");

                    // Option 0 shows the midline and then the area from a, c and h.
                    String content = htmlHead + " $$w ={a+c}/{2}$$" + htmlFooter;
                    formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showTrapezoidArea(formula5);
                }

                else if (optionIndex == 1) {
                    showPanelLevel(1);
                    label4.setText("Side (c)");

                    // The first argument names the side being solved and matches the row label.
                    // Option 2 passes the pair the other way round.
                    showMidlineFormula(formula4, "c", "a");
                }

                else if (optionIndex == 2) {
                    showPanelLevel(1);
                    label4.setText("Side (a)");

                    showMidlineFormula(formula4, "a", "c");
                }

                else if (optionIndex == 3) {
                    showPanelLevel(1);
                    label4.setText("Area (A)");

                    String content = htmlHead + "$$A = w &times h$$<br/>" + htmlFooter;
                    formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
                }
            }

        }

        else if (shapeIndex == 10) { // Regular polygon

            if (variantIndex == 0) {
                showPanelLevel(3);
                label4.setText("Area (A)");
                label5.setText("Perimeter (P)");
                label6.setText("Angle (\u03b2)");

                // Area from n and a through the tangent of 180/n, the form that
                // showPolygonAreaFromSide evaluates.
                String content = htmlHead + "$$A =  { n &times; a^2 }/{ 4 &times tg ({180}/{n})}$$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showPerimeterFormula(formula5);

                showInteriorAngle(formula6);
            }

            else if (variantIndex == 1) {

                if (optionIndex == 0) {
                    showPanelLevel(5);
                    label4.setText("Radius (R)");
                    label5.setText("Side (a)");
                    label6.setText("Area (A)");
                    label7.setText("Perimeter (P)");
                    showHtmlOnTextView(label8, "Angle (" + betaSymbol + "&deg;)");

                    // Rows follow the solution order: option 0 shows how R follows from the typed
                    // r, and option 1 below shows how r follows from the typed R.
                    showPolygonCircumradius(formula4);

                    showPolygonSide(formula5);

                    showPolygonArea(formula6);

                    showPerimeterFormula(formula7);

                    showInteriorAngle(formula8);
                }

                else if (optionIndex == 1) {
                    showPanelLevel(5);
                    label4.setText("Radius (r)");
                    label5.setText("Side (a)");
                    label6.setText("Area (A)");
                    label7.setText("Perimeter (P)");
                    showHtmlOnTextView(label8, "Angle (" + betaSymbol + "&deg;)");

                    showPolygonInradius(formula4);

                    showPolygonSide(formula5);

                    showPolygonArea(formula6);

                    showPerimeterFormula(formula7);

                    showInteriorAngle(formula8);
                }

                else if (optionIndex == 2) {
                    showPanelLevel(4);
                    label4.setText("Radius (R)");
                    label5.setText("Area (A)");
                    label6.setText("Perimeter (P)");
                    showHtmlOnTextView(label7, "Angle (" + betaSymbol + "&deg;)");

                    showPolygonCircumradius(formula4);

                    showPolygonArea(formula5);

                    showPerimeterFormula(formula6);

                    showInteriorAngle(formula7);
                }

                else if (optionIndex == 3) {
                    showPanelLevel(6);
                    label4.setText("Radius (r)");
                    label5.setText("Radius (R)");
                    label6.setText("Side (a)");
                    label7.setText("Area (A)");
                    label8.setText("Perimeter (P)");
                    showHtmlOnTextView(label9, "Angle (" + betaSymbol + "&deg;)");

                    // The first argument matches the row label. Option 4 passes R and D the same
                    // way.
                    showHalfOf(formula4, "r", "d");

                    showPolygonCircumradius(formula5);

                    showPolygonSide(formula6);

                    showPolygonArea(formula7);

                    showPerimeterFormula(formula8);

                    showInteriorAngle(formula9);
                }

                else if (optionIndex == 4) {
                    showPanelLevel(6);
                    label4.setText("Radius (R)");
                    label5.setText("Radius (r)");
                    label6.setText("Side (a)");
                    label7.setText("Area (A)");
                    label8.setText("Perimeter (P)");
                    showHtmlOnTextView(label9, "Angle (" + betaSymbol + "&deg;)");

                    showHalfOf(formula4, "R", "D");

                    showPolygonInradius(formula5);

                    showPolygonSide(formula6);

                    showPolygonArea(formula7);

                    showPerimeterFormula(formula8);

                    showInteriorAngle(formula9);
                }
            }

        }

        else if (shapeIndex == 13) { // Ring

            // This is set before the variant and option are checked. An unknown combination
            // still shows four rows but writes no new labels or formulas.
            showPanelLevel(4);

            if (variantIndex == 0) {

                if (optionIndex == 0) {
                    label4.setText("Area (A)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // Option 0 types both radii, so its first two rows are the area and perimeter
                    // definitions.
                    showAnnulusFormula(formula4);

                    showRingPerimeter(formula5);
                }

                else if (optionIndex == 1) {
                    label4.setText("Inner Radius (r)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // Options 1 and 2 solve the area formula for the missing radius, matching
                    // showInnerRadiusFromArea and showOuterRadiusFromArea, which compute with 3.14
                    // where these pages show π.
                    String content = htmlHead + "As $$A = \u03c0 ({ {R^2} - {r^2} })$$ <br/> Therefore, $$r = \u221a{ {R^2}-{{A}/{\u03c0}}  }$$" + htmlFooter;
                    formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showRingPerimeter(formula5);
                }

                else if (optionIndex == 2) {
                    label4.setText("Outer Radius (R)");
                    label5.setText("Perimeter (P)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    String content = htmlHead + "As $$A = \u03c0({ {R^2} - {r^2} })$$ <br/> Therefore, $$R = \u221a{{{A}/{\u03c0}}  + {r^2}}$$" + htmlFooter;
                    formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showRingPerimeter(formula5);
                }

                else if (optionIndex == 3) {
                    label4.setText("Inner Radius (r)");
                    label5.setText("Area (A)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    // The first argument is the radius being solved and matches the row label.
                    // Option 4 passes the pair the other way round.
                    showRingRadius(formula4, "r", "R");

                    showAnnulusFormula(formula5);
                }

                else if (optionIndex == 4) {
                    label4.setText("Outer Radius (R)");
                    label5.setText("Area (A)");
                    label6.setText("breadth (b)");
                    label7.setText("Length (l)");

                    showRingRadius(formula4, "R", "r");

                    showAnnulusFormula(formula5);
                }

                else {
                    // Returning here skips the breadth and length rows. Those rows are only
                    // written after one of the options above has filled rows 1 and 2.
                    return;
                }

                // Breadth and length rows are the same for every variant 0 option because they
                // need only the two radii.
                showRingBreadth(formula6);

                showRingLength(formula7);
            }

            else if (variantIndex == 1) {

                if (optionIndex == 0) {
                    label4.setText("Area(A)");
                    label5.setText("Inner Length (l))");
                    label6.setText("Outer Length (L))");
                    label7.setText("Perimeter (P)");

                    // The sector's area is the ring area scaled by θ / 360.
                    String content = htmlHead + "$$A = ({ {R^2} - {r^2} }) &times \u03c0 &times {{\u03b8}/{360}}$$" + htmlFooter;
                    formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
                }

                else if (optionIndex == 1) {
                    label4.setText("Angle (\u03b8)");
                    label5.setText("Inner Length (l))");
                    label6.setText("Outer Length (L))");
                    label7.setText("Perimeter (P)");

                    showSectorAngle(formula4);
                }

                else {
                    // Same early return as the full ring: the three shared arc rows are only
                    // written after a known option has filled row 1.
                    return;
                }

                // Both sector options end with the two arcs and the perimeter.
                showInnerArcLength(formula5);

                showOuterArcLength(formula6);

                showSectorPerimeter(formula7);
            }
        }

        else if (shapeIndex == 14) { // Torus

            if (variantIndex == 0) {
                showPanelLevel(4);
                label4.setText("Surface Area (S)");
                label5.setText("Volume (V)");
                label6.setText("Hollow radius (a)");
                label7.setText("Breadth (b)");

                // Torus pages show π, while the solution helpers compute with 3.14 and its square,
                // 9.8596.
                String content = htmlHead + "$$S =4 &times {\u03c0^2} &times {R} &times {r} $$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$V =2 &times {\u03c0^2} &times {R} &times {r^2} $$" + htmlFooter;
                formula5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$a = R- r $$" + htmlFooter;
                formula6.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$b =2 &times \u03c0 &times (R+ r) $$" + htmlFooter;
                formula7.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
            }

            else if (variantIndex == 1) {
                showPanelLevel(3);
                label4.setText("Length (L)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");

                // Both sector formulas scale the full torus value by α / 360.
                String content = htmlHead + "$$L = 4 &times {\u03c0^2} &times {R} &times {r} &times {{" + alphaEntity + "}/{360}} $$" + htmlFooter;
                formula4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$S = L + {2 &times {\u03c0} &times {r^2}} $$" + htmlFooter;
                formula5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlHead + "$$V = 2 &times {\u03c0^2} &times {R} &times {r^2} &times {{" + alphaEntity + "}/{360}} $$" + htmlFooter;
                formula6.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
            }
        }

        else if (shapeIndex == 17) { // Sphere

            // Three rows are shown for every option. An unknown optionIndex leaves the labels and
            // formulas from the previous view.
            showPanelLevel(3);

            // Option 0 starts from r and shows D, S and V.
            if (optionIndex == 0) {
                label4.setText("Diameter (D)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");

                showDiameterFormula(formula4);

                showSphereSurfaceArea(formula5);

                showSphereVolume(formula6);
            }

            else if (optionIndex == 1) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Surface Area (S)");

                showRadiusFromSphereVolume(formula4);

                showDiameterFormula(formula5);

                showSphereSurfaceArea(formula6);
            }

            else if (optionIndex == 2) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Volume (V)");

                showRadiusFromSurfaceArea(formula4);

                showDiameterFormula(formula5);

                showSphereVolume(formula6);
            }

            else if (optionIndex == 3) {
                label4.setText("Radius (r)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");

                showRadiusFromDiameter(formula4);

                showSphereSurfaceArea(formula5);

                showSphereVolume(formula6);
            }
        }
    }


    /**
     * Formula-only overload used by updateFormulaView; the three-argument showRingLength further
     * down computes the value.
     */
    public void showRingLength(WebView webView) {
        String html = htmlHead + "$$l =2 &times \u221a{{R^2} - {r^2}}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns the supplement so callers can chain it. Parallelogram option 0 passes the result as
     * β into the height and both diagonals, while options 1 to 5 use it only for display.
     */
    public Double showSupplementaryAngle(WebView webView, String label, Double angle) {
        // 180 - angle
        Double result = SubtractOperation.apply(angle, 180.0);
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "$$", label, " = 180&deg; - ");
        // The first line shows the given angle and the second the result; both pass through
        // formatNumber, so 60.5 shows as 60.50.
        sb.append(formatNumber(angle));
        sb.append("&deg;$$<br/>$$");
        sb.append(label);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "= ", this, result, "&deg;$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    public void showRingPerimeter(WebView webView) {
        String html = htmlHead + "$$P = 2 &times \u03c0 &times ({ R + r })$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns b = ½√(D1² + D2² − 2·D1·D2·cos θ), with θ in degrees. showSideAFromDiagonals is the
     * same with the cosine term added, and parallelogram option 4 uses the two results as its
     * sides.
     */
    public Double showSideBFromDiagonals(WebView webView, Double firstDiagonal, Double secondDiagonal, Double angle) {
        Double squaredFirst = MultiplyOperation.apply(firstDiagonal, firstDiagonal);
        Double squaredSecond = MultiplyOperation.apply(secondDiagonal, secondDiagonal);
        // θ is converted from degrees before cos, so a typed 60 gives 0.5.
        Double cosine = Math.cos(Math.toRadians(angle));
        double doubledFirst = firstDiagonal * 2.0;
        Double product = MultiplyOperation.apply(cosine, secondDiagonal * doubledFirst);
        // SubtractOperation takes the subtrahend first, so this is (D1² + D2²) − product, the same
        // order as the "180 - angle" step above. Example: diagonals 3 and 4, angle 90 give 9 + 16
        // − ~0 = 25, root 5, half 2.5. cos(90°) comes out near 6e-17, not exactly zero.
        Double difference = SubtractOperation.apply(product, squaredSecond + squaredFirst);
        Double sqrt = SqrtOperation.apply(difference);
        Double half = MultiplyOperation.apply(sqrt, 0.5);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$b ={{1}/{2}} &times \u221a{ {", this, firstDiagonal);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "^2} + {", this, secondDiagonal, "^2} - 2 &times ");
        TrapezoidValueFormatter.appendValues(this, firstDiagonal, sb, " &times ", secondDiagonal);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times cos(", this, angle, ")} $$<br/>$$b ={0.5} &times \u221a{ {");
        TrapezoidValueFormatter.appendValues(this, squaredFirst, sb, "} + {", squaredSecond);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} - 2 &times ", this, firstDiagonal, " &times ");
        TrapezoidValueFormatter.appendValues(this, secondDiagonal, sb, " &times ", cosine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$b ={0.5} &times \u221a{ {", this, squaredFirst, "} + {");
        TrapezoidValueFormatter.appendValues(this, squaredSecond, sb, "} - ", product);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$b ={0.5} &times \u221a{ {", this, difference, "} $$<br/>$$b ={0.5} &times ");
        TrapezoidValueFormatter.appendValues(this, sqrt, sb, " $$<br/>$$b =", half);
        String html = sb.append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return half;
    }

    /**
     * Display only: label and otherRadius are inserted as given, so "r" with "R" produces r = P /
     * 2π − R.
     */
    public void showRingRadius(WebView webView, String label, String otherRadius) {
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "As $$P = 2 &times \u03c0 &times ({ R + r })$$ <br/> Therefore, $$", label,
                " = {{P}/{2 &times \u03c0}}  -");
        String html = sb.append(otherRadius).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Inverse of P = 2(a + b): given side a and the perimeter total, it returns b. Parallelogram
     * option 5 feeds the result to showArcsinAngle as the side under the height.
     */
    public Double showSideFromDifference(WebView webView, Double side, Double total) {
        Double doubledSide = MultiplyOperation.apply(side, 2.0);
        Double difference = SubtractOperation.apply(doubledSide, total);
        Double halfResult = DivideOperation.apply(difference, 2.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, " $$b = {", this, total);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " - (2 &times ", this, side, ")}/{2} $$<br/>$$b = {");
        TrapezoidValueFormatter.appendValues(this, total, sb, " - ", doubledSide);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2} $$<br/>$$b = {", this, difference, "}/{2} $$<br/>$$b = ");
        String html = sb.append(formatNumber(halfResult)).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return halfResult;
    }

    /**
     * Display only, shared by the sphere rows in both updateFormulaView and updateFormulaDisplay.
     */
    public void showDiameterFormula(WebView webView) {
        String html = htmlHead + "$$D = {2 &times r}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns h = side × sin(angle), with the angle in degrees. The first line appends the angle
     * as a raw Double, so a typed 120 appears there as 120.0, while the other numbers go through
     * formatNumber.
     */
    public Double showTriangleHeight(WebView webView, Double side, Double angle) {
        Double sine = Math.sin(Math.toRadians(angle));
        Double height = MultiplyOperation.apply(sine, side);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$h = ", this, side);
        sb.append(" &times sin({");
        sb.append(angle);
        sb.append("})$$<br/>$$h = ");
        TrapezoidValueFormatter.appendValues(this, side, sb, " &times ", sine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "$$<br/>$$h = ", this, height, "$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return height;
    }

    public void showRadiusFromDiameter(WebView webView) {
        String html = htmlHead + "As $$D = {2 &times r}$$<br/> Therefore, $$r = {D}/{2} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Parallelogram option 4 passes the typed θ straight in; the other options pass the θ returned
     * by showAngleFromArcsine.
     */
    public Double showDiagonalsGammaAngle(WebView webView, Double angle) {
        // Example: θ 60 gives γ = 180 − 60 = 120.
        Double result = SubtractOperation.apply(angle, 180.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$ \u03b3 = 180 - ", this, angle);
        String html = sb.append(" $$<br/>$$ \u03b3 = ").append(formatNumber(result)).append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    public void showParallelogramArea(WebView webView) {
        String html = htmlHead + "$$A = base (a) &times Height (h) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns θ for the page's arcsin(2A / (D1 × D2)) in degrees. Math.asin yields −90° to 90°, so
     * θ is never obtuse and its supplement comes from showDiagonalsGammaAngle; a ratio above 1
     * gives NaN. A rhombus with diagonals 6 and 8 and area 24 gives a ratio of 48 / 48 and θ = 90.
     */
    public Double showAngleFromArcsine(WebView webView, Double area, Double firstDiagonal, Double secondDiagonal) {
        Double doubledArea = MultiplyOperation.apply(area, 2.0);
        Double diagonalProduct = MultiplyOperation.apply(secondDiagonal, firstDiagonal);
        Double ratio = InverseDivideOperation.apply(diagonalProduct, doubledArea);
        Double angleInDegrees = Math.toDegrees(Math.asin(ratio));
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$\u03b8 = arcsin{({2 &times ", this, area);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, firstDiagonal, " &times ");
        TrapezoidValueFormatter.appendValues(this, secondDiagonal, sb, "})} $$<br/>$$\u03b8 = arcsin{({", doubledArea);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, diagonalProduct, "})} $$<br/>$$\u03b8 = arcsin{(");
        TrapezoidValueFormatter.appendValues(this, ratio, sb, ")} $$<br/>$$\u03b8 = ", angleInDegrees);
        String html = sb.append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angleInDegrees;
    }

    /**
     * Formula-only counterpart of showDiagonalPlus, written with β.
     */
    public void showFirstDiagonal(WebView webView) {
        String html = htmlHead + "$$D1 = \u221a{ {a^2} + {b^2} + 2 &times a &times b &times cos( " + betaSymbol + " )} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Interior angle (n − 2) / n × 180. reducedSides is the one step done in plain arithmetic, so
     * n = 2 makes it 0. n is used as typed and is not checked to be a whole number or at least 3.
     */
    public Double showAngleFromSides(WebView webView, Double sides) {
        Double reducedSides = sides - 2.0;
        Double ratio = InverseDivideOperation.apply(sides, reducedSides);
        Double angle = MultiplyOperation.apply(ratio, 180.0);
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {{", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " - 2}/{", this, sides, "}} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {{", this, reducedSides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, sides, "}} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {", this, ratio);
        sb.append("} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = ", this, angle);
        String html = sb.append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angle;
    }

    /**
     * Formula-only counterpart of showDiagonalMinus.
     */
    public void showSecondDiagonal(WebView webView) {
        String html = htmlHead + "$$D2 = \u221a{ {a^2} + {b^2} - 2 &times a &times b &times cos(" + betaSymbol + ")} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Area n·a² / (4·tan(180°/n)). halfAngle is in degrees and is converted before Math.tan, so n
     * = 4 with a = 2 gives tan 45°, about 1, and by the page's formula an area of about 16 / 4 =
     * 4.
     */
    public Double showPolygonAreaFromSide(WebView webView, Double sides, Double side) {
        Double squaredSide = MultiplyOperation.apply(side, side);
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double numerator = MultiplyOperation.apply(side, side * sides);
        Double tangent = Math.tan(Math.toRadians(halfAngle));
        Double denominator = MultiplyOperation.apply(tangent, 4.0);
        Double area = InverseDivideOperation.apply(denominator, numerator);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$A =  { ", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times; ", this, side, "^2 }/{ 4 &times tan ({180}/{");
        TrapezoidValueFormatter.appendValues(this, sides, sb, "})}$$<br/>$$A =  { ", sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times; ", this, squaredSide, " }/{ 4 &times tan (");
        TrapezoidValueFormatter.appendValues(this, halfAngle, sb, ")}$$<br/>$$A =  { ", numerator);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " }/{ 4 &times ", this, tangent, "}$$<br/>$$A =  { ");
        TrapezoidValueFormatter.appendValues(this, numerator, sb, " }/{ ", denominator);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}$$<br/>$$A =  ", this, area, "$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * Display only; showPerimeterSum computes the same 2(a + b).
     */
    public void showParallelogramPerimeter(WebView webView) {
        String html = htmlHead + "$$P = 2 &times (a + b) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * R = r / cos(180°/n), with the angle in degrees. A hexagon with r = √3 gives R = 2 by the
     * page's formula; n = 2 puts cos 90° near zero and R becomes very large.
     */
    public Double showCircumradius(WebView webView, Double inradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double cosine = Math.cos(Math.toRadians(halfAngle));
        Double circumradius = InverseDivideOperation.apply(cosine, inradius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$R =   {{", this, inradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{cos({{180}/{", this, sides, "}})}}$$<br/>$$R =   {{");
        TrapezoidValueFormatter.appendValues(this, inradius, sb, "}/{cos(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")}}$$<br/>$$R =   {{", this, inradius, "}/{");
        TrapezoidValueFormatter.appendValues(this, cosine, sb, "}}$$<br/>$$R =   ", circumradius);
        String html = sb.append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return circumradius;
    }

    /**
     * Display only; β from the two sides and D2, as showAngleArccos computes it.
     */
    public void showAngleArccos(WebView webView) {
        String html = htmlHead + "$$" + betaSymbol + " = arccos({{{a^2} + {b^2} - {D2^2}}/{2 &times a &times b}}) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Side a = 2R·sin(180°/n); R = 1 and n = 6 give sin 30° = 0.5 and, by the page's formula, a =
     * 1.
     */
    public Double showSideLength(WebView webView, Double circumradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double sine = Math.sin(Math.toRadians(halfAngle));
        Double side = MultiplyOperation.apply(sine, circumradius * 2.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$a =  2 &times ", this, circumradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times sin({{180}/{", this, sides, "}})$$<br/>$$a =  2 &times ");
        TrapezoidValueFormatter.appendValues(this, circumradius, sb, " &times sin(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")$$<br/>$$a =  2 &times ", this, circumradius, " &times ");
        TrapezoidValueFormatter.appendValues(this, sine, sb, "$$<br/>$$a =  ", side);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return side;
    }

    /**
     * Display only. The first line is always α + β = 180, and the second solves for label from
     * otherAngle; callers pass the row's own angle first, so a β row passes (β, α).
     */
    public void showSupplementaryAngleSum(WebView webView, String label, String otherAngle) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("As $$");
        sb.append(this.alphaEntity);
        sb.append(" + ");
        AppendFormulaText.append(sb, betaSymbol, " = 180$$ <br/> Therefore $$", label, " = 180&deg; - ");
        String html = sb.append(otherAngle).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Area n·R² / 2 · sin(360°/n). n = 4 and R = 1 give 2 × sin 90° = 2 by the page's steps.
     */
    public Double showPolygonArea(WebView webView, Double sides, Double circumradius) {
        Double squaredRadius = MultiplyOperation.apply(circumradius, circumradius);
        Double centralAngle = InverseDivideOperation.apply(sides, 360.0);
        Double product = MultiplyOperation.apply(circumradius, circumradius * sides);
        Double sine = Math.sin(Math.toRadians(centralAngle));
        Double halfProduct = DivideOperation.apply(product, 2.0);
        Double area = MultiplyOperation.apply(sine, halfProduct);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$A = {{{", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, circumradius, "^2}}/{2}} &times sin({{360}/{");
        TrapezoidValueFormatter.appendValues(this, sides, sb, "}}) $$<br/>$$A = {{{", sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, squaredRadius, "}}/{2}} &times sin(");
        TrapezoidValueFormatter.appendValues(this, centralAngle, sb, ") $$<br/>$$A = {{{", product);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}} &times ", this, sine, " $$<br/>$$A = ");
        TrapezoidValueFormatter.appendValues(this, halfProduct, sb, " &times;", sine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$<br/>$$A = ", this, area, " $$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * Display only; the height is always written with β, whichever angle the option types.
     */
    public void showHeightSine(WebView webView) {
        String html = htmlHead + "$$h = b &times sin({" + betaSymbol + "})$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * r = R·cos(180°/n). The value is returned, but updateFormulaDisplay only displays it.
     */
    public Double showInradius(WebView webView, Double circumradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double cosine = Math.cos(Math.toRadians(halfAngle));
        Double inradius = MultiplyOperation.apply(cosine, circumradius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$r =  ", this, circumradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times cos({{180}/{", this, sides, "}})$$<br/>$$r =   ");
        TrapezoidValueFormatter.appendValues(this, circumradius, sb, " &times cos(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")$$<br/>$$r =  ", this, circumradius, " &times ");
        TrapezoidValueFormatter.appendValues(this, cosine, sb, "$$<br/>$$r =  ", inradius);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return inradius;
    }

    /**
     * Display only: the two diagonal angles add to 180°.
     */
    public void showDiagonalsGammaAngle(WebView webView) {
        String html = htmlHead
                + "As $$ 2 &times (\u03b8 + \u03b3) = 360 &deg; $$ <br/> Therefore,$$ \u03b3 = 180 &deg; - \u03b8 $$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Halves a typed diameter; polygon options 3 and 4 use the result as their first radius.
     */
    public Double showHalfValue(WebView webView, String label, Double value) {
        Double result = DivideOperation.apply(value, 2.0);
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "$$", label, " =   {{");
        sb.append(formatNumber(value));
        sb.append("}/{2}}$$<br/>$$");
        sb.append(label);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " =   {", this, result, "}$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Display only; showAngleFromArcsine evaluates this formula.
     */
    public void showDiagonalsThetaAngle(WebView webView) {
        String html = htmlHead + "$$\u03b8 = arcsin{({2 &times A}/{D1 &times D2})} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * P = n × a. Polygon option 2 passes the typed side, and the other polygon cases pass the side
     * computed just before.
     */
    public Double showPerimeterFromSide(WebView webView, Double sides, Double side) {
        Double perimeter = MultiplyOperation.apply(side, sides);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$P = ", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times ", this, side, " $$<br/>$$P = ");
        String html = sb.append(formatNumber(perimeter)).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }

    /**
     * Display only; showAngleFromSides evaluates it.
     */
    public void showInteriorAngle(WebView webView) {
        String html = htmlHead + "$$" + betaSymbol + " = {{n - 2}/{n}} &times 180 $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns L = 4 × 9.8596 × R × r × angle / 360. The value feeds showSurfaceArea as the part to
     * which the r² term is added.
     */
    public Double showTorusSectorLength(WebView webView, Double centerRadius, Double circleRadius, Double angle) {
        // 3.14 squared
        Double piSquared = 9.8596;
        Double fraction = DivideOperation.apply(angle, 360.0);
        double fourPiSquared = piSquared * 4.0;
        double scaledRadius = circleRadius * fourPiSquared;
        // L = R × r × 4 × 9.8596 × angle/360. Example: R 1, r 2, angle 360 gives a fraction of 1,
        // so L = 2 × 39.4384 = 78.8768.
        Double length = MultiplyOperation.apply(centerRadius, fraction * scaledRadius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$V = 4 &times {3.14^2} &times {", this, centerRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} &times {", this, circleRadius, "} &times {{");
        // The angle is appended unformatted, so 90 appears as 90.0 on the first line.
        sb.append(angle);
        sb.append("}/{360}} $$<br/>$$V = 4 &times ");
        sb.append(formatNumber(piSquared));
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, centerRadius, "} &times ");
        TrapezoidValueFormatter.appendValues(this, circleRadius, sb, " &times ", fraction);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$ <br/>$$V=", this, length, "$$<br/>");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return length;
    }

    /**
     * Display only; showCircumradius evaluates it.
     */
    public void showPolygonCircumradius(WebView webView) {
        String html = htmlHead + "$$R =   {{r}/{cos({{180}/{n}})}}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns the total surface: the length from showTorusSectorLength plus 6.28 × r².
     */
    public Double showSurfaceArea(WebView webView, Double lateralArea, Double radius) {
        Double squaredRadius = MultiplyOperation.apply(radius, radius);
        // 6.28 is 2 × 3.14, which matches the "2 × {3.14}" text the page shows. Example: lateral
        // area 10, radius 1 gives 6.28 + 10 = 16.28.
        Double product = MultiplyOperation.apply(squaredRadius, 6.28);
        Double surface = AddOperation.apply(product, lateralArea);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$S = ", this, lateralArea);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " + {2 &times {3.14} &times {", this, radius, "^2}} $$<br/>$$S = ");
        TrapezoidValueFormatter.appendValues(this, lateralArea, sb, " + {2 &times {3.14} &times ", squaredRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$S = ", this, lateralArea, " + ");
        TrapezoidValueFormatter.appendValues(this, product, sb, " $$<br/>$$S = ", surface);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return surface;
    }

    /**
     * Display only; showSideLength evaluates it.
     */
    public void showPolygonSide(WebView webView) {
        String html = htmlHead + "$$a =  2 &times R &times sin({{180}/{n}})$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showTorusSectorVolume(WebView webView, Double centerRadius, Double circleRadius, Double angle) {
        // 3.14 squared
        Double piSquared = 9.8596;
        Double squaredRadius = MultiplyOperation.apply(circleRadius, circleRadius);
        Double fraction = DivideOperation.apply(angle, 360.0);
        double twoPiSquared = piSquared * 2.0;
        double scaledSquare = squaredRadius * twoPiSquared;
        // V = R × r² × 2 × 9.8596 × angle/360. Example: R 1, r 1, angle 180 gives 19.7192 × 0.5 =
        // 9.8596.
        Double volume = MultiplyOperation.apply(centerRadius, fraction * scaledSquare);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$V = 2 &times {3.14^2} &times {", this, centerRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} &times {", this, circleRadius, "^2} &times {{");
        sb.append(angle);
        sb.append("}/{360}} $$<br/>$$V = 2 &times ");
        sb.append(formatNumber(piSquared));
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, centerRadius, "} &times ");
        TrapezoidValueFormatter.appendValues(this, squaredRadius, sb, " &times ", fraction);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$ <br/>$$V=", this, volume, "$$<br/>");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return volume;
    }

    /**
     * Display only; the four-argument showPolygonArea evaluates it.
     */
    public void showPolygonArea(WebView webView) {
        String html = htmlHead + "$$A = {{{n &times {R^2}}/{2}} &times sin({{360}/{n}}) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Afterwards exactly one of the four input rows is visible, and paramCount records which one.
     * For any other value all four stay hidden and paramCount keeps its previous value.
     */
    public void showParamRow(int fieldCount) {

        // All four rows are hidden first. GONE is the later call, so hidden input rows take no
        // space, whereas showPanelLevel and updateFormulaView leave their rows INVISIBLE.
        paramOneContainer.setVisibility(View.INVISIBLE);
        paramOneContainer.setVisibility(View.GONE);
        paramTwoContainer.setVisibility(View.INVISIBLE);
        paramTwoContainer.setVisibility(View.GONE);
        paramThreeContainer.setVisibility(View.INVISIBLE);
        paramThreeContainer.setVisibility(View.GONE);
        paramFourContainer.setVisibility(View.INVISIBLE);
        paramFourContainer.setVisibility(View.GONE);

        LinearLayout activeLayout = null;

        if (fieldCount == 1) {
            activeLayout = paramOneContainer;
            paramCount = 1;
        } else if (fieldCount == 2) {
            activeLayout = paramTwoContainer;
            paramCount = 2;
        } else if (fieldCount == 3) {
            activeLayout = paramThreeContainer;
            paramCount = 3;
        } else if (fieldCount == 4) {
            activeLayout = paramFourContainer;
            paramCount = 4;
        } else {
            return;
        }

        activeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Torus variant 0 calls this with R and then r, so the page shows a = R − r; 2 and 1 give 1.
     */
    public Double showDifference(WebView webView, Double x , Double y) {

        Double difference = x - y;

        String formula =
                htmlHead + "$$a = " + formatNumber(x) + "- " + formatNumber(y)
                        + " $$<br/>$$a = " + formatNumber(difference) + "$$"
                        + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return difference;
    }
    /**
     * Display only, shared by several sphere options.
     */
    public void showSphereSurfaceArea(WebView webView) {
        String formula = htmlHead +"$$"
                +"S = "+ "{4 &times \u03c0" + " &times {r^2}} $$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);


    }
    /**
     * For w=6 and h=4 the area is 24.
     */
    public Double showTrapezoidAreaFromWidth(WebView webView, Double width, Double height) {
        // Calculate area
        Double area = height * width;
        // HTML output
        String formula = htmlHead + "$$"
                +  "A = "
                + formatNumber(width)
                + " &times "
                + formatNumber(height) + "$$" + "<br/>"
                + "$$" + "A =  "
                + formatNumber(area) + "$$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);
        return area;

    }
    /**
     * Height of a trapezoid from its four sides, with a and c the parallel ones: h = √(E·F·G·H /
     * (4(a − c)²)). For a = 10, b = 5, c = 4 and d = 5: E = 16, F = 4, G = 6, H = 6, product 2304,
     * divisor 144 and h = √16 = 4.
     */
    public Double showTrapezoidHeight(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculate E, F, G, H
        Double E = d + (b + a - c);
        // F adds −a to b, so it equals the −a + b + c + d shown on the page.
        Double F = d + (c + (b + -a));
        Double G = d + (a - b - c);
        Double H = (b + a - c) - d;

        // Calculate product and squared difference
        Double diff = a - c;
        // When a equals c the divisor is 0 and the result is infinity or NaN, depending on the
        // product; a negative product gives NaN.
        Double product = H * (G * (F * E));
        Double diffSquared = diff * diff;
        Double fourDiffSquared = diffSquared * 4.0;

        // Calculate the value under square root
        Double innerValue = product / fourDiffSquared;

        // Calculate the square root for height
        Double h = Math.sqrt(innerValue);

        // Generate HTML content with all steps
        String htmlContent = htmlHead
                + " $$E = " + formatNumber(a) + "+" + formatNumber(b) + "-" + formatNumber(c) + "+" + formatNumber(d)
                + " = " + formatNumber(E) + "$$ <br/>$$F= -"
                + formatNumber(a) + "+" + formatNumber(b) + "+" + formatNumber(c) + "+" + formatNumber(d)
                + " = " + formatNumber(F) + "$$ <br/> $$G="
                + formatNumber(a) + "-" + formatNumber(b) + "-" + formatNumber(c) + "+" + formatNumber(d)
                + "=" + formatNumber(G) + "$$ <br/> $$H= "
                + formatNumber(a) + "+" + formatNumber(b) + "-" + formatNumber(c) + "-" + formatNumber(d)
                + "=" + formatNumber(H) + "$$ <br/>Now calculating height <br/>  $$h =\u221a{{"
                + formatNumber(E) + " &times " + formatNumber(F) + " &times " + formatNumber(G) + " &times " + formatNumber(H)
                + "}/{4&times{(" + formatNumber(a) + "-" + formatNumber(c) + ")}^2}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{4&times{(" + formatNumber(diff) + ")}^2}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{4&times " + formatNumber(diffSquared) + "}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{" + formatNumber(fourDiffSquared) + "}}$$<br/>$$h =\u221a{"
                + formatNumber(innerValue) + "}$$<br/>$$h =" + formatNumber(h) + "$$"
                + htmlFooter;
        // Load HTML content into WebView
        webView.loadDataWithBaseURL(baseUrl, htmlContent, "text/html", "UTF-8", null);

        return h;
    }
    /**
     * Display only; the three-value showTrapezoidArea computes it.
     */
    public void showTrapezoidArea(WebView webView) {
        String formula = htmlHead+ "$$"
                +  "A = "  + "{1}/{2} &times (a+c) &times h" +  "$$"
                + htmlFooter;
                webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }

    /**
     * D1² = (a·c² − a²·c − a·b² + c·d²) / (c − a), with a and c the parallel sides. For 10, 5, 4
     * and 5 the terms are 160, 400, 250 and 100, so n = −390, k = −6, q = 65 and D1 ≈ 8.06.
     */
    public Double showRootD1Formula(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculation
        Double aTimesCSquared = c * (c * a);
        Double aSquaredTimesC = c * (a * a);
        Double aTimesBSquared = b * (b * a);
        Double cTimesDSquared = d * (d * c);

        Double k = c - a;
        // The sum is formed with the c·d² term added last. Equal bases make k zero.
        Double n = cTimesDSquared + (aTimesCSquared - aSquaredTimesC - aTimesBSquared);
        Double q = n / k;

        Double sqrtQ = Math.sqrt(q);

        // HTML output
        String formula = htmlHead
                + " $$D1 =\u221a{{({" + formatNumber(a) + " &times{" + formatNumber(c) + "^2}})-({{"
                + formatNumber(a) + "^2} &times " + formatNumber(c) + "})-({"
                + formatNumber(a) + " &times {" + formatNumber(b) + "^2}})+({"
                + formatNumber(c) + " &times {" + formatNumber(d) + "^2}})}/{"
                + formatNumber(c) + "-" + formatNumber(a) + "}}$$<br/>$$D1 =\u221a{{"
                + formatNumber(aTimesCSquared) + "-" + formatNumber(aSquaredTimesC) + "-" + formatNumber(aTimesBSquared)
                + "+" + formatNumber(cTimesDSquared) + "}/{" + formatNumber(k) + "}}$$<br/>$$D1 =\u221a{{"
                + formatNumber(n) + "}/{" + formatNumber(k) + "}}$$<br/>$$D1 =\u221a{"
                + formatNumber(q) + "}$$<br/>$$D1 =" + formatNumber(sqrtQ) + "$$<br/>"
                + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        return sqrtQ;
    }

    /**
     * Same as showRootD1Formula with b and d exchanged in the squared terms: c·b² is added and
     * a·d² subtracted. The symmetric sides 10, 5, 4 and 5 give the same √65.
     */
    public Double showRootD2Formula(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculation
        Double cSquared = c * c;
        Double aSquared = a * a;
        Double k = c - a;
        Double cSquaredTimesA = cSquared * a;
        Double aSquaredTimesC = aSquared * c;
        Double aTimesDSquared = d * (d * a);
        Double cTimesBSquared = b * (b * c);
        Double n = cTimesBSquared + (cSquaredTimesA - aSquaredTimesC - aTimesDSquared);
        Double q = n / k;

        Double sqrtQ = Math.sqrt(q);

        // HTML output
        String formula = htmlHead
                + " $$D2 =\u221a{{{(" + formatNumber(a) + " &times {" + formatNumber(c) + "^2}})-({{"
                + formatNumber(a) + "^2} &times " + formatNumber(c) + "})-({"
                + formatNumber(a) + "&times {" + formatNumber(d) + "^2}})+({"
                + formatNumber(c) + "&times {" + formatNumber(b) + "^2}})}/{"
                + formatNumber(c) + "-" + formatNumber(a) + "}}$$<br/>$$D2 =\u221a{{"
                + formatNumber(cSquaredTimesA) + "-" + formatNumber(aSquaredTimesC) + "-" + formatNumber(aTimesDSquared)
                + "+" + formatNumber(cTimesBSquared) + "}/{" + formatNumber(k) + "}}$$<br/>$$D2 =\u221a{{"
                + formatNumber(n) + "}/{" + formatNumber(k) + "}}$$<br/>$$D2 =\u221a{"
                + formatNumber(q) + "}$$<br/>$$D2 =" + formatNumber(sqrtQ) + "$$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,formula,"text/html", "UTF-8", null);

        return sqrtQ;
    }

    /**
     * Loads the head and footer with nothing between them, a blank page that still carries the
     * jqMath setup.
     */
    public void clearWebContent(WebView webView) {
        String formula = htmlHead
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }


    public void configureWebView(WebView webView) {
        // Settings shared by all sixteen math views; every view goes through this before its first
        // load.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // JavaScript must be on because jqMath typesets the $$ blocks with the scripts that
        // htmlHead links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);

    }
    /**
     * Html.fromHtml with flags exists from API 24 (N), so older devices use the one-argument form.
     * Compact mode separates block elements with single line breaks.
     */
    public void setButtonHtml(RadioButton button, String html) {
        Spanned spanned;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html);
        } else {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }
        button.setText(spanned);
    }

    /**
     * Delegates to setHtmlText; updateFormulaView uses this name, while updateShapeLabels and
     * updateFormulaDisplay call setHtmlText.
     */
    public void showHtmlOnTextView(TextView textView, String text) { setHtmlText(textView, text); }

    public void setHtmlText(TextView textView, String text) {
        Spanned original;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            original = Html.fromHtml(text);
        } else {
            original = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        }
        textView.setText(original);
    }

    /**
     * Levels are cumulative: level n shows the first n result rows, from solutionLayout4 on. Any
     * level outside 1 to 8 leaves all of them hidden.
     */
    public void showPanelLevel(int level) {

        // Every row is set GONE and then INVISIBLE; the later call wins, so hidden rows keep their
        // space and the page does not get shorter when fewer results show.
        solutionLayout4.setVisibility(View.GONE);
        solutionLayout4.setVisibility(View.INVISIBLE);
        solutionLayout5.setVisibility(View.GONE);
        solutionLayout5.setVisibility(View.INVISIBLE);
        solutionLayout6.setVisibility(View.GONE);
        solutionLayout6.setVisibility(View.INVISIBLE);
        solutionLayout7.setVisibility(View.GONE);
        solutionLayout7.setVisibility(View.INVISIBLE);
        solutionLayout8.setVisibility(View.GONE);
        solutionLayout8.setVisibility(View.INVISIBLE);
        solutionLayout9.setVisibility(View.GONE);
        solutionLayout9.setVisibility(View.INVISIBLE);
        solutionLayout10.setVisibility(View.GONE);
        solutionLayout10.setVisibility(View.INVISIBLE);
        solutionLayout11.setVisibility(View.GONE);
        solutionLayout11.setVisibility(View.INVISIBLE);

 LinearLayout activePanel = null;

        // Each branch makes the rows before the last one visible itself and the last one through
        // activePanel, so level n shows rows 4 to n + 3. Level 3 shows rows 4 and 5 directly and
        // row 6 as activePanel.
        if (level == 1) {
            activePanel = solutionLayout4;
        } else if (level == 2) {

            solutionLayout4.setVisibility(View.VISIBLE);
            activePanel = solutionLayout5;
        } else if (level == 3) {

            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            activePanel = solutionLayout6;
        } else if (level == 4) {

            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            activePanel = solutionLayout7;
        } else if (level == 5) {

            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            activePanel = solutionLayout8;
        } else if (level == 6) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            activePanel = solutionLayout9;
        } else if (level == 7) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            solutionLayout9.setVisibility(View.VISIBLE);
            activePanel = solutionLayout10;
        }
        else if(level == 8){
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            solutionLayout9.setVisibility(View.VISIBLE);
            solutionLayout10.setVisibility(View.VISIBLE);
            activePanel = solutionLayout11;
        }
        else {
            return;
        }
        activePanel.setVisibility(View.VISIBLE);
    }
    /**
     * Recovers one base from the midline w and the other base: 2w − otherBase. For w=7 and
     * otherBase=10 this gives 14 − 10 = 4.
     */
    public Double showSideFormula(WebView webView, String label, Double otherBase, Double width) {
        // For w = 7 and otherBase 4, doubledWidth is 14 and the side 10, the reverse of the
        // showHalfSum example.
        Double doubledWidth = width * 2.0;
        Double side = doubledWidth - otherBase;

        String formula =
                htmlHead +"$$" + label +"=(2" + " &times "
                        + formatNumber(width) +") - " + formatNumber(otherBase)
                        +"$$" + "<br/>$$" + label + "=" +
                        formatNumber(doubledWidth) +  " - " +
                        formatNumber(otherBase)
                        + "$$" + "<br/>$$" + label + "=" + formatNumber(side) + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return side;
    }
    /**
     * Returns 180 − angle. For 65 this gives 115.
     */
    public Double showSupplementaryAngle2 (WebView webView, String label, Double angle) {
        Double result = 180.0 - angle;

        // The angle goes in unformatted, so an α from Math.asin shows all its digits on the first
        // line, while the result is rounded by formatNumber.
        String formula =
                htmlHead +" $$ " + label +" =  " + "180"
                        + " - " + angle +"$$" +"<br/>$$" + label + "=" + formatNumber(result) + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return result;
    }


    /**
     * Display only. side and otherSide are inserted verbatim into the formula text.
     */
    public void showMidlineFormula(WebView webView, String side, String otherSide) {

        String formula =
                htmlHead +"As $$w ={a+c}/{2}$$ <br/> Therefore, $$" + side + "=(2 &times w) - "
                        + otherSide + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

    }
    /**
     * Display only, like the other sphere pages: r is solved from S = 4πr².
     */
    public void showRadiusFromSurfaceArea(WebView webView) {

        String formula = htmlHead +
                "As $$S = {4 &times \u03c0" + " &times {r^2}} $$<br/>" +
                " Therefore, $$" + "r= " + "\u221a{{S}/{4 &times \u03c0}}  $$"

                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

    }
    /**
     * Display only: r is solved from V = 4/3·π·r³ as a cube root.
     */
    public void showRadiusFromSphereVolume(WebView webView) {

        String formula = htmlHead +
                "As $$V = {{4}/{3} &times \u03c0" + " &times {r^3}}$$" + " <br/> Therefore," +
                " $$r = {{3 &times V}/{4 &times \u03c0}}^{{1}/{3}}$$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

    }
    /**
     * Display only; sphere options 0, 2 and 3 end with it.
     */
    public void showSphereVolume(WebView webView) {
        String formula = htmlHead + "$$"
                + "V = "+ "{{4}/{3} &times \u03c0" + " &times {r^3}} $$"
                + htmlFooter;
                        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);


    }
    /**
     * 6.28 stands for 2 × 3.14, which matches the text shown. For a=1 and b=2 the sum is 3 and the
     * breadth 18.84.
     */
    public Double showCircumferenceSum(WebView webView, Double a, Double b) {
        // Calculation
        Double radiusSum = b + a;
        Double breadth = radiusSum * 6.28;

        // HTML output
        String formula = htmlHead + "$$"
                + "b =2 " + "&times " + "3.14" + " &times "
                + "(" + formatNumber(a)
                + "+ " + formatNumber(b)
                + ") $$"
                + "<br/>$$"
                + "b =2 " + "&times " + "3.14" + " &times "
                + formatNumber(radiusSum)
                + " $$<br/>$$" + "b = "
                + formatNumber(breadth) + "$$"
                + "<br/>" + htmlFooter;

                webView.loadDataWithBaseURL(baseUrl,
                        formula,
                        "text/html", "UTF-8", null);

        return breadth;
    }
    /**
     * Arc length with π taken as 3.14. For R=10 and an angle of 90 the fraction is 0.25 and
     * L=15.7.
     */
    public Double showOuterArcLength(WebView webView, Double radius,Double angle) {
        Double fraction = angle / 360;
        // The fraction is taken first, then the doubled radius, then 3.14; R = 5 at 90 gives 0.25
        // × 10 × 3.14 = 7.85.
        Double length = fraction * (radius * 2) * 3.14;

        String html = htmlHead +
                "$$" + "l = 2 &times " +
                formatNumber(radius) + " &times 3.14"+ " &times " +
                "{{" + formatNumber(angle) + "}/{360}}$$" +
                "<br/>$$" + "l = 2 &times " + formatNumber(radius) + " &times " +
                "3.14" + " &times " + formatNumber(fraction) +
                "$$" + "<br/>" + "$$l = " + formatNumber(length) + "$$" +
                htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        return length;
    }
    /**
     * R and r are squared and subtracted, so an r larger than R gives a negative area. For R=5, r=3
     * and θ=90: 25−9=16, fraction 0.25, result 12.56.
     */
    public Double showAnnulusSectorArea(WebView webView, Double outerRadius, Double innerRadius, Double angle) {
        Double outerSquared =  (outerRadius * outerRadius);
        Double innerSquared =  (innerRadius * innerRadius);
        Double fraction = angle/360;
        Double difference = (outerSquared - innerSquared);
        Double area = fraction * ( difference *  3.14 );


        StringBuilder htmlContent = new StringBuilder();
        htmlContent.append(htmlHead);
        htmlContent.append("$$A = ({ {" + formatNumber( outerRadius ) );
        htmlContent.append("^2} - {" + formatNumber(  innerRadius ) );
        htmlContent.append("^2} }) &times 3.14 &times {{" + formatNumber( angle  ) );
        // The squares are appended as raw Doubles on the second line, so 25 shows there as 25.0,
        // while the other numbers use formatNumber.
        htmlContent.append("}/{360}}$$<br/>$$A = ({ " + ( outerSquared ));
        htmlContent.append(" - " + ( innerSquared ));
        htmlContent.append(" }) &times 3.14 &times " + formatNumber(fraction));
        htmlContent.append("$$<br/>$$A = "+ formatNumber(difference) +" &times 3.14 &times "+ formatNumber(fraction) + "$$");
        htmlContent.append("<br/>$$A = " + formatNumber(area) + "$$");
        htmlContent.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, htmlContent.toString(), "text/html", "UTF-8", null);

        return area;
    }
    /**
     * Display only: var and value are inserted as given, so "r" and "d" give r = d / 2.
     */
    public void showHalfOf(WebView webView, String var, String value) {
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(htmlHead)
                .append("$$").append(var).append(" =   {{")
                .append(value)
                .append("}/{2}}$$")
                .append(htmlFooter);

                webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);

    }

    /**
     * Display only; showPerimeterFromSide computes it.
     */
    public void showPerimeterFormula(WebView webView) {
        StringBuilder htmlBuilder = new StringBuilder( );
        htmlBuilder.append( htmlHead ).append( "$$P = n &times a $$" ).append( htmlFooter );

        webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);

    }
    /**
     * Display only; showInradius computes it.
     */
    public void showPolygonInradius( WebView webView) {
        StringBuilder htmlBuilder = new StringBuilder( );
        htmlBuilder.append( htmlHead ).append( "$$r =   R &times cos({{180}/{n}})$$" ).append( htmlFooter );

        webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);

    }
    /**
     * V = 2 × 9.8596 × R × r², with 9.8596 as 3.14 squared. R = 2 and r = 1 give 19.7192 × 2 =
     * 39.4384, shown as 39.44.
     */
    public Double showTorusVolume(WebView webView, Double centerRadius, Double circleRadius) {
        // 3.14^2
        Double piSquared = 9.8596;
        double twoPiSquared = piSquared * 2.0;
        // 2*pi^2
        Double volume = centerRadius * (circleRadius * circleRadius * twoPiSquared);
        StringBuilder htmlBuilder = new StringBuilder();

        htmlBuilder.append(htmlHead)
                .append("$$V = 2 &times {3.14^2} &times {")
                .append(formatNumber(centerRadius)).append("} &times {")
                .append(formatNumber(circleRadius))
                .append("^2} $$")
                .append("<br/>$$V = 2 &times ").append(formatNumber(piSquared))
                .append(" &times {")
                .append(formatNumber(centerRadius)).append("} &times ").append(formatNumber(circleRadius)).append("^2$$ <br/>$$V=")
                .append(formatNumber(volume))
                .append("$$")
                .append("<br/>").append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl,
                htmlBuilder.toString(),
                "text/html", "UTF-8", null);
        return volume;

    }
    /**
     * Surface 4 × 9.8596 × R × r; R = 2 and r = 1 give 78.8768, shown as 78.88.
     */
    public Double showTorusSurfaceArea(WebView webView, Double centerRadius, Double circleRadius) {
        // 3.14^2
        Double piSquared = 9.8596;
        double fourPiSquared = piSquared * 4.0;

        Double surfaceArea = centerRadius * (circleRadius * fourPiSquared);
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(htmlHead)
                .append("$$V = ")
                .append("4 &times {3.14^2} &times {")
                .append(formatNumber(centerRadius)).append("} &times {")
                .append(formatNumber(circleRadius))
                .append("} $$")
                .append("<br/>$$V = ").append("4 &times ").append(formatNumber(piSquared))
                .append(" &times {")
                .append(formatNumber(centerRadius)).append("} &times ").append(formatNumber(circleRadius)).append("$$ <br/>$$V=")
                .append(formatNumber(surfaceArea))
                .append("$$")
                .append("<br/>").append(htmlFooter);


        webView.loadDataWithBaseURL(baseUrl,
                htmlBuilder.toString(),
                "text/html", "UTF-8", null);

        return surfaceArea;
    }

    /**
     * Returns h × (a + c) / 2. Trapezium A passes bases a and c with the computed h, and trapezium
     * B option 0 the typed a, c and h; 10, 4 and 4 give 28.
     */
    public Double showTrapezoidArea(WebView webView, Double a, Double c, Double h) {
        Double sum = (a + c);
        Double A = h * ( sum * 0.5);
        StringBuilder builder = new StringBuilder();

        // Append base HTML and initial LaTeX for area formula
        builder.append( htmlHead )
                .append( "$$A = {1}/{2} &times (" )
                .append( formatNumber( a ) )
                .append( "+" )
                .append( formatNumber( c ) )
                .append( ") &times " )
                .append( formatNumber( h ) )
                .append( "$$" + "<br/>$$" + "A = 0.5 &times " )
                .append( formatNumber( sum ) )
                .append( " &times " )
                .append( formatNumber( h ) )
                .append( "$$" + "<br/>$$" + "A = " )
                .append( formatNumber( A ) )
                .append( "$$" )
                .append( htmlFooter );
        webView.loadDataWithBaseURL( baseUrl,
                builder.toString(),
                "text/html", "UTF-8", null );

        return A;
    }

    /**
     * Midline of a trapezoid, the value that showSideFormula inverts. For bases 10 and 4 the sum is
     * 14 and w=7.
     */
    public Double showHalfSum(WebView webView, Double firstBase, Double secondBase) {
        Double sum = firstBase + secondBase;
        Double width = sum / 2.0;

            String formula = htmlHead + "$$"
                +  "w ={"
                + formatNumber(firstBase) + "+" + formatNumber(secondBase)
                + "}/{2}$$"
                + "<br/>$$" + "w ={"
                + formatNumber(sum)
                + "}/{2}$$"
                + "<br/>$$" + "w ="
                + formatNumber(width) + "$$"
                + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);

        return width;
    }


    // P = 2 × (a + b)
    public Double showPerimeterSum(WebView webView, Double a, Double b) {
        // For a = 3, b = 2 the sum is 5 and P = 10.
        Double sum = a + b;

        Double perimeter = sum * 2.0;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = 2 &times (");
        sb.append(formatNumber(a));
        sb.append(" + ");
        sb.append(formatNumber(b));
        sb.append(") $$");

        sb.append("<br/>");
        sb.append("$$P = 2 &times ");
        sb.append(formatNumber(sum));
        sb.append(" $$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(perimeter));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return perimeter;
    }

    // P = l + L + 2 × (R − r)
    public void showSectorPerimeter(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = l + L + 2 &times (R - r)$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);
    }

    // b = R - r
    public Double showRingBreadth(WebView webView, Double outerRadius, Double innerRadius) {
        // R = 5 and r = 3 give 2. The difference is not made absolute, so an r greater than R
        // gives a negative breadth.
        Double breadth = outerRadius - innerRadius;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$b = {");
        sb.append(formatNumber(outerRadius));
        sb.append(" - ");
        sb.append(formatNumber(innerRadius));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$b = ");
        sb.append(formatNumber(breadth));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return breadth;
    }

    // b = R - r
    public void showRingBreadth(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$b = {R - r}$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);
    }

    // a = A / h
    public Double showRatio(WebView webView, Double area, Double height) {
        // With h = 0 this gives infinity, or NaN when A is also 0, and both are passed on to the
        // page and the caller.
        Double side = area / height;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$a = {");
        sb.append(formatNumber(area));
        sb.append("}/{");
        sb.append(formatNumber(height));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$a = ");
        sb.append(formatNumber(side));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return side;
    }

    // θ = A × 360 / ((R^2 - r^2) × 3.14)
    public Double showSectorAngleFromArea(WebView webView, Double outerRadius, Double innerRadius, Double area) {
        // For R = 5, r = 3 and A = 12.56: 16 × 3.14 = 50.24, and 4521.6 / 50.24 = 90. Equal radii
        // make the divisor zero.
        Double diff = outerRadius * outerRadius - innerRadius * innerRadius;
        Double theta = area * 360 / (diff * 3.14);
        String html = htmlHead + "$$θ = {" + formatNumber(area) + " &times 360}/{({" + formatNumber(outerRadius) + "^2} - {"
                + formatNumber(innerRadius) + "^2}) &times 3.14}$$<br/>$$θ = {" + formatNumber(area * 360) + "}/{"
                + formatNumber(diff * 3.14) + "}$$<br/>$$θ = " + formatNumber(theta) + "$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return theta;
    }

    // r = √(R^2 - A / 3.14)
    public Double showInnerRadiusFromArea(WebView webView, Double outerRadius, Double area) {
        // The same 3.14 appears in the calculation and in the displayed formula, so the steps stay
        // consistent. For R = 3, A = 6.28: 9 - 2 = 7, and r ≈ 2.65.
        Double areaOverPi = area / 3.14;
        Double outerSquared = outerRadius * outerRadius;
        Double diff = outerSquared - areaOverPi;
        Double radius = Math.sqrt(diff);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$r = √{ {");
        sb.append(formatNumber(outerRadius));
        sb.append("^2}-{{");
        sb.append(formatNumber(area));
        sb.append("}/{3.14}}  }$$");
        sb.append("<br/>");
        sb.append("$$r = √{ {");
        sb.append(formatNumber(outerSquared));
        sb.append("}-{");
        sb.append(formatNumber(areaOverPi));
        sb.append("}  }$$");
        sb.append("<br/>");
        sb.append("$$r =√{");
        sb.append(formatNumber(diff));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$r = ");
        sb.append(formatNumber(radius));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return radius;
    }

    // D1 = √(a^2 + b^2 + 2 × a × b × cos(angle))
    public Double showDiagonalPlus(WebView webView, Double a, Double b, Double angle) {
        Double aa = a * a;
        Double bb = b * b;
        // The angle is taken in degrees and converted before cos. For a = 3, b = 4, angle 60 this
        // gives 9 + 16 + 12 = 37 and D1 ≈ 6.08. At 90 the cosine is a tiny nonzero value, so that
        // step prints as ".00".
        Double cosine = Math.cos(Math.toRadians(angle));

        // The cosine term keeps its sign, so an angle above 90° makes D1 shorter than √(a² + b²).
        Double twoAB = b * (2 * a);
        Double cosineTerm = twoAB * cosine;
        Double squaresSum = aa + bb;
        Double sum = squaresSum + cosineTerm;
        Double diagonal = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$D1 = √{ {");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times cos(");
        sb.append(formatNumber(angle));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times ");
        sb.append(formatNumber(cosine));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" + ");
        sb.append(formatNumber(cosineTerm));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(sum));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$D1 = ");
        sb.append(formatNumber(diagonal));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return diagonal;
    }

    // D2 = √(a^2 + b^2 - 2 × a × b × cos(angle))
    public Double showDiagonalMinus(WebView webView, Double a, Double b, Double angle) {
        Double aa = a * a;
        Double bb = b * b;
        // This uses the same inputs as showDiagonalPlus but subtracts the cosine term. For a = 3,
        // b = 4, angle 60 it gives 25 - 12 = 13 and D2 ≈ 3.61.
        Double cosine = Math.cos(Math.toRadians(angle));

        Double twoAB = b * (2 * a);
        Double cosineTerm = twoAB * cosine;
        Double squaresSum = aa + bb;
        Double sum = squaresSum - cosineTerm;
        // a² + b² − 2ab·cos(angle) is at least (|a| − |b|)² for any real angle, so the square root
        // gets a negative argument only through rounding or non-finite inputs.
        Double diagonal = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$D2 = √{ {");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} - 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times cos(");
        sb.append(formatNumber(angle));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times ");
        sb.append(formatNumber(cosine));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - ");
        sb.append(formatNumber(cosineTerm));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(sum));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$D2 = ");
        sb.append(formatNumber(diagonal));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return diagonal;
    }

    // a = 1/2 × √(D1^2 + D2^2 + 2 × D1 × D2 × cos(θ))
    public Double showSideAFromDiagonals(WebView webView, Double firstDiagonal, Double secondDiagonal, Double angle) {
        Double squaredFirst = firstDiagonal * firstDiagonal;
        Double squaredSecond = secondDiagonal * secondDiagonal;
        Double cosine = Math.cos(Math.toRadians(angle));

        Double twoProduct = secondDiagonal * (2 * firstDiagonal);
        Double cosineTerm = twoProduct * cosine;
        Double squaresSum = squaredFirst + squaredSecond;
        Double sum = squaresSum + cosineTerm;
        Double root = Math.sqrt(sum);
        // The result is half of what showDiagonalPlus gives for sides D1, D2 and the same angle.
        Double side = root * 0.5;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$a ={{1}/{2}} &times √{ {");
        sb.append(formatNumber(firstDiagonal));
        sb.append("^2} + {");
        sb.append(formatNumber(secondDiagonal));
        sb.append("^2} + 2 &times ");
        sb.append(formatNumber(firstDiagonal));
        sb.append(" &times ");
        sb.append(formatNumber(secondDiagonal));
        sb.append(" &times cos(");
        sb.append(formatNumber(angle));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(squaredFirst));
        sb.append("} + {");
        sb.append(formatNumber(squaredSecond));
        sb.append("} + 2 &times ");
        sb.append(formatNumber(firstDiagonal));
        sb.append(" &times ");
        sb.append(formatNumber(secondDiagonal));
        sb.append(" &times ");
        sb.append(formatNumber(cosine));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(squaredFirst));
        sb.append("} + {");
        sb.append(formatNumber(squaredSecond));
        sb.append("} + ");
        sb.append(formatNumber(cosineTerm));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(sum));
        sb.append("}} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times ");
        sb.append(formatNumber(root));
        sb.append(" $$");
        sb.append("<br/>");
        sb.append("$$a =");
        sb.append(formatNumber(side));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return side;
    }

    // β = arccos((a^2 + b^2 - c^2) / (2 × a × b))
    public Double showAngleArccos(WebView webView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        Double cc = c * c;


        Double twoAB = b * (2 * a);
        Double numerator = aa + bb - cc;

        // Math.acos returns NaN outside [−1, 1]; for positive sides that happens when c is longer
        // than a + b or shorter than |a − b|. a = 4, b = 3 and c = √13 give 0.5 and β = 60°.
        Double cosine = numerator / twoAB;
        Double radians = Math.acos(cosine);
        Double beta = Math.toDegrees(radians);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append("{");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} - {");
        sb.append(formatNumber(c));
        sb.append("^2}}/{2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - ");
        sb.append(formatNumber(cc));
        sb.append("}/{");
        sb.append(formatNumber(twoAB));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append(formatNumber(numerator));
        sb.append("}/{");
        sb.append(formatNumber(twoAB));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({");
        sb.append(formatNumber(cosine));
        sb.append("}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(beta));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return beta;
    }

    // β = arccos((c^2 - a^2 - b^2) / (2 × a × b))
    public Double showAngleArccosMinus(WebView webView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        Double cc = c * c;

        Double twoAB = b * (2 * a);
        // The numerator is the negative of showAngleArccos's, and arccos(−x) = 180° − arccos(x),
        // so for the same a, b and c the two results add to 180°. a = 2, b = 2 and c = √12 give
        // (12 − 8) / 8 = 0.5 and 60°.
        Double numerator = cc - aa - bb;


        Double cosine = numerator / twoAB;
        Double radians = Math.acos(cosine);
        Double beta = Math.toDegrees(radians);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {{");
        sb.append(formatNumber(c));
        sb.append("^2}-{");
        sb.append(formatNumber(a));
        sb.append("^2} - {");
        sb.append(formatNumber(b));
        sb.append("^2}}/{2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {");
        sb.append(formatNumber(cc));
        sb.append("-");
        sb.append(formatNumber(aa));
        sb.append(" - ");
        sb.append(formatNumber(bb));
        sb.append("}/{");
        sb.append(formatNumber(twoAB));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {");
        sb.append(formatNumber(numerator));
        sb.append("}/{");
        sb.append(formatNumber(twoAB));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ ");
        sb.append(formatNumber(cosine));
        sb.append("}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(beta));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return beta;
    }

    // A = 3.14 × (R^2 - r^2)
    public Double showAnnulusArea(WebView webView, Double outerRadius, Double innerRadius) {

        Double outerSquared = outerRadius * outerRadius;
        Double innerSquared = innerRadius * innerRadius;
        Double diff = outerSquared - innerSquared;
        // 3.14 is used here and shown as a literal, while showAnnulusFormula shows π. For R = 3, r
        // = 2: 9 - 4 = 5, and A = 15.7. With R < r the area comes out negative.
        Double area = diff * 3.14;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = 3.14 ({ {");
        sb.append(formatNumber(outerRadius));
        sb.append("^2} - {");
        sb.append(formatNumber(innerRadius));
        sb.append("^2} })$$ ");
        sb.append("<br/>");
        sb.append("$$A = 3.14 ({ {");
        sb.append(formatNumber(outerSquared));
        sb.append("} - {");
        sb.append(formatNumber(innerSquared));
        sb.append("} })$$ ");
        sb.append("<br/>");
        sb.append("$$A = 3.14  &times ");
        sb.append(formatNumber(diff));
        sb.append("$$ ");
        sb.append("<br/>");
        sb.append("$$A = ");
        sb.append(formatNumber(area));
        sb.append("$$ ");
        sb.append("<br/>");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return area;
    }

    // A = π(R^2 - r^2)
    public void showAnnulusFormula(WebView webView) {

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = π({ {R^2} - {r^2} })$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // P = l + L + (2 × breadth)
    public Double showSectorPerimeter(WebView webView, Double innerArc, Double outerArc, Double breadth) {

        // For l = 3, L = 4, breadth 5: 10 + 7 = 17.
        Double doubledBreadth = breadth * 2;
        Double arcSum = innerArc + outerArc;
        Double perimeter = doubledBreadth + arcSum;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = ");
        sb.append(formatNumber(innerArc));
        sb.append(" + ");
        sb.append(formatNumber(outerArc));
        sb.append(" + (2 &times ");
        sb.append(formatNumber(breadth));
        sb.append(")$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(innerArc));
        sb.append(" + ");
        sb.append(formatNumber(outerArc));
        sb.append(" + ");
        sb.append(formatNumber(doubledBreadth));
        sb.append("$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(perimeter));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return perimeter;
    }

    // P = 2 × 3.14 × (R + r)
    public Double showRingPerimeter(WebView webView, Double outerRadius, Double innerRadius) {

        Double radiusSum = outerRadius + innerRadius;
        // 6.28 stands for the "2 × 3.14" shown in the formula and folds both factors into one
        // step. For R = 2, r = 1: 3 × 6.28 = 18.84.
        Double perimeter = radiusSum * 6.28;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = 2 &times 3.14 &times ({ ");
        sb.append(formatNumber(outerRadius));
        sb.append(" + ");
        sb.append(formatNumber(innerRadius));
        sb.append(" })$$");
        sb.append("<br/>");
        sb.append("$$P = 2 &times 3.14 &times ");
        sb.append(formatNumber(radiusSum));
        sb.append("$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(perimeter));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return perimeter;
    }

    // θ = A × 360 / ((R^2 - r^2) × π)
    public void showSectorAngle(WebView webView) {

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("As $$A = ({ {R^2} - {r^2} }) &times π &times {{θ}/{360}}$$ <br/> Therefore, $$θ = {A &times 360}/{ { {R^2} - {r^2} } &times π}$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // label = P / (2 × 3.14) - otherRadius
    public Double showRingRadius(WebView webView, String label, Double otherRadius, Double perimeter) {

        // The divisor 6.28 matches the "2 × 3.14" on the first line. For P = 6.28 and otherRadius
        // 0.5 the steps are 1 - 0.5, which prints as ".50".
        Double radiusSum = perimeter / 6.28;
        Double radius = radiusSum - otherRadius;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        // label goes into the page as given, so it may be an HTML entity or a plain letter.
        sb.append(label);
        sb.append(" = {{");
        sb.append(formatNumber(perimeter));
        sb.append("}/{2 &times 3.14}}  -");
        sb.append(formatNumber(otherRadius));
        sb.append("$$<br/>$$");
        sb.append(label);
        sb.append(" = {{");
        sb.append(formatNumber(perimeter));
        sb.append("}/{");
        sb.append(formatNumber(6.28));
        sb.append("}}  -");
        sb.append(formatNumber(otherRadius));
        sb.append("$$<br/>$$");
        sb.append(label);
        sb.append(" = ");
        sb.append(formatNumber(radiusSum));
        sb.append("  -");
        sb.append(formatNumber(otherRadius));
        sb.append("$$<br/>$$");
        sb.append(label);
        sb.append(" = ");
        sb.append(formatNumber(radius));
        sb.append("$$<br/>");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return radius;

    }

    // R = √(A / 3.14 + r^2)
    public Double showOuterRadiusFromArea(WebView webView, Double area, Double innerRadius) {

        // For r = 2, the square root argument stays non-negative as long as A >= -3.14 × 4.
        Double areaOverPi = area / 3.14;
        Double innerSquared = innerRadius * innerRadius;
        Double sum = areaOverPi + innerSquared;
        Double radius = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$R = √{{{");
        sb.append(formatNumber(area));
        sb.append("}/{3.14}}  + {");
        sb.append(formatNumber(innerRadius));
        sb.append("^2}}$$<br/>$$R = √{{");
        sb.append(formatNumber(areaOverPi));
        sb.append("}  + {");
        sb.append(formatNumber(innerSquared));
        sb.append("}}$$<br/>$$R = √{");
        sb.append(formatNumber(sum));
        sb.append("}$$<br/>$$R = ");
        sb.append(formatNumber(radius));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return radius;

    }

    // l = 2 × r × 3.14 × θ / 360
    public Double showInnerArcLength(WebView webView, Double radius, Double angle) {

        // The angle is in degrees and is divided by 360 first. For r = 10, angle 90 this gives 0.25
        // × 20 × 3.14 = 15.7. A small angle such as 1 shows as ".00" on the middle line, yet the
        // final value still uses full precision.
        Double fraction = angle / 360;
        Double diameter = radius * 2;
        Double scaledDiameter = fraction * diameter;
        Double length = scaledDiameter * 3.14;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l = 2 &times ");
        sb.append(formatNumber(radius));
        sb.append(" &times 3.14 &times {{");
        sb.append(formatNumber(angle));
        sb.append("}/{360}}$$<br/>$$l = 2 &times ");
        sb.append(formatNumber(radius));
        sb.append(" &times 3.14 &times ");
        sb.append(formatNumber(fraction));
        sb.append("$$<br/>$$l = ");
        sb.append(formatNumber(length));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return length;

    }

    // l = 2 × √(R^2 - r^2)
    public Double showRingLength(WebView webView, Double outerRadius, Double innerRadius) {

        Double outerSquared = outerRadius * outerRadius;
        Double innerSquared = innerRadius * innerRadius;
        // For R = 5, r = 3: 25 - 9 = 16, so the length is 2 × 4 = 8. With R < r the result is NaN.
        Double diff = outerSquared - innerSquared;
        Double root = Math.sqrt(diff);
        Double length = root * 2;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l =2 &times √{{");
        sb.append(formatNumber(outerRadius));
        sb.append("^2} - {");
        sb.append(formatNumber(innerRadius));
        sb.append("^2}}$$<br/>$$l =2 &times √{");
        sb.append(formatNumber(outerSquared));
        sb.append(" - ");
        sb.append(formatNumber(innerSquared));
        sb.append("}$$<br/>$$l =2 &times √{");
        sb.append(formatNumber(diff));
        sb.append("}$$<br/>$$l =2 &times ");
        sb.append(formatNumber(root));
        sb.append("$$<br/>$$l =");
        sb.append(formatNumber(length));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return length;

    }

    // β = arcsin(h / b)
    public Double showArcsinAngle(WebView webView, Double side, Double height) {

        Double ratio = height / side;
        // Only |h / b| <= 1 yields a number. For b = 2 and h = 1 the degree result can come out a
        // hair off 30, and it then prints as "30.00" rather than "30".
        Double radians = Math.asin(ratio);
        Double angle = Math.toDegrees(radians);

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append(" $$");
        sb.append(betaSymbol);
        sb.append(" = arcsin({{");
        sb.append(formatNumber(height));
        sb.append("}/{");
        sb.append(formatNumber(side));
        sb.append("}})$$<br/>$$");
        sb.append(betaSymbol);
        sb.append(" = arcsin(");
        sb.append(formatNumber(ratio));
        sb.append(")$$<br/>$$");
        sb.append(betaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(angle));
        sb.append("$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);


        return angle;

    }

    // Whole numbers are shown without decimals, others with two decimals.
    public String formatNumber(Double number) {
        String display = "";
        if (number % 1.0 == 0) {
            // longValue() keeps whole values beyond the int range, so a whole 1e10 prints as
            // 10000000000. A whole negative such as -3.0 gives -0.0 here, which equals 0, and
            // prints as "-3".
            display = String.valueOf(number.longValue());
        } else if (number % 1.0 != 0) {
            // DecimalFormat uses the default locale's symbols, so the separator may be a comma,
            // and rounds half-even: 0.125 becomes .12, and 2.5 shows as 2.50. NaN and infinities
            // fail the whole-number test, since their remainder is NaN, and land here as well.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            display = decimalFormat.format(number);
        }
        return display;
    }

    // A = a × b
    public Double showProductArea(WebView webView, Double a, Double b) {

        // Parallelogram options pass side a and the computed height; a = 4 with h = 2.5 gives 10.
        Double area = a * b;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" $$<br/>$$A = ");
        sb.append(formatNumber(area));
        sb.append(" $$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return area;

    }

    // l = 2 × r × π × θ / 360
    public void showInnerArcLength(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l = 2 &times r &times π &times {{θ}/{360}}$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // L = 2 × R × π × θ / 360
    public void showOuterArcLength(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$L = 2 &times R &times π &times {{θ}/{360}}$$");
        sb.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_second, menu);
        // Returning true shows the inflated menu; its options item is handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed together with the activity; the null check covers the case where
        // onCreate never reached the point that creates it.
        if (adView != null) {
            adView.destroy();
        }
    }

}
