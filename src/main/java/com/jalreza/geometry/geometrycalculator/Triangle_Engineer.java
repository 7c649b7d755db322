/*
 * Computes the missing sides, angles and derived measures of a triangle and shows each one as a
 * formula page and a worked-steps page. onCreate reads the family from the intent, shows the
 * matching input panel, and either opens the choice dialog (families 0–2) or sets the captions
 * directly. setupSolutionViews then loads formula-only pages into the numbered WebViews. The
 * calculate button parses the visible fields and passes up to three numbers to showSolution.
 * showSolution uses the family and the shared variant field to chain solve methods, each of which
 * loads its pages and returns the number the next step needs. A summary line then reports the
 * results or the triangle inequality that failed, and onCreate also sets up banner and
 * interstitial ads from counters kept in shared preferences.
 */
package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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




import java.text.DecimalFormat;

import app.geometry.ui.EngineerDismissListener;
import app.geometry.ui.EngineerOptionsListener;

/**
 * Screen for one triangle family chosen by the "main_clicked" extra: 0 general, 1 right, 2
 * isosceles, 3 equilateral, going by the titles set in setupTitleForType. variant selects which
 * set of known values the user enters. Formulas and worked steps are rendered as jqMath HTML
 * inside WebViews.
 */
public class Triangle_Engineer extends AppCompatActivity {

    /**
     * Banner view that onCreate builds in code and places in adContainer; onDestroy destroys it
     * when it is non-null.
     */
    public AdView adView;
    /**
     * Rows for the three numbered result slots; setSolutionsVisible shows or hides them together
     * with the fixed rows.
     */
    public LinearLayout layoutFour;
    public LinearLayout layoutFive;
    public LinearLayout layoutSix;
    /**
     * Third field of the three-field panel, used only by family 0. The panel is read in A, B, C
     * order, and those values reach showSolution as first, second and third.
     */
    public EditText valueThreeC;
    /**
     * Caption of the one-field panel, which only family 3 sets.
     */
    public TextView titleOneA;
    /**
     * Captions of the two-field panel used by families 1 and 2; setupTitleForType rewrites both
     * for every variant.
     */
    public TextView titleTwoA;
    public TextView titleTwoB;
    public TextView titleThreeA;
    /**
     * Only field of the one-field panel; its number is used as side a of the equilateral triangle.
     */
    public EditText valueOneA;
    /**
     * Second field of the two-field panel; its parsed value becomes the second argument of
     * showSolution.
     */
    public EditText valueTwoB;
    public EditText valueTwoA;
    public EditText valueThreeA;
    public EditText valueThreeB;
    public TextView titleThreeB;
    public TextView titleThreeC;
    /**
     * Greek-letter entity strings used in jqMath pages and, through Html.fromHtml, in captions.
     * Several methods pick their mode with equals against these exact fields, so a caller passing
     * an equal-looking but differently spelled entity would fall into another branch.
     */
    public String gammaEntity = "&gamma;";

    /**
     * Alpha and beta are numeric character references while gamma is a named one; solveAngleBySum,
     * showAngleSumFormula and solveAngleByHeight compare their mode argument with betaEntity or
     * alphaEntity, so callers pass these fields rather than literals.
     */
    public String alphaEntity = "&#945;";
    public String betaEntity = "&#946;";
    /**
     * Summary text view; it is the same view as validityText, since both are looked up with id
     * sum_2 in onCreate.
     */
    public TextView summaryText;
    /**
     * Family from the "main_clicked" extra, 0 when the extra is missing. Value 0 shows the
     * three-field panel, 1 and 2 the two-field panel, and anything else the one-field panel.
     */
    public int itemClicked = 0;
    /**
     * Index of the chosen set of known values, read by setupTitleForType, setupSolutionViews,
     * showSolution and showTypeDialog. The handled ranges are 0–15 for family 0, 0–8 for family 1
     * and 0–4 for family 2. Other values fall into default branches that load no pages and compute
     * nothing.
     */
    public int variant = 0;
    /**
     * Header image; onCreate and setupTitleForType both set it from the family.
     */
    public ImageView titleImage;

    /**
     * Start of every page loaded into a WebView; it pulls the jqMath stylesheet and scripts from
     * the app's assets. Text between $$ pairs is typeset as display math by those scripts, so
     * JavaScript has to be enabled (configureWebView does this). Body text is white because
     * configureWebView makes the WebView background transparent.
     */
    public String htmlHead = "<html><head>" +
            "<link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'>" +
            "<script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script>" +
            "<script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script>" +
            "<style type='text/css'>body{color: #fff;}</style></head><body>";
    /**
     * Base URL passed to every loadDataWithBaseURL call, giving each page an origin inside the
     * same asset folder as the scripts it loads.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Closing tags appended to finished pages.
     */
    public String htmlFooter = "</body></html>";
    /**
     * Stored flag read in onCreate; when true, onBackPressed never shows an interstitial.
     */
    public boolean interstitialExtension = false;
    /**
     * Private preference file that onCreate reads the ad counters and flags from.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Stored counters; onCreate sets showInterstitial to false exactly when the two are equal.
     */
    public int adCount = 0;
    public int rewardedAt = 0;
    /**
     * When the stored flag is true, onCreate does not load an interstitial, so interstitialAd
     * stays null.
     */
    public boolean secondInterWatched = false;
    /**
     * Gate checked by onBackPressed and by the interstitial load in onCreate.
     */
    public boolean showInterstitial = true;
    /**
     * Container of the summary text; setSolutionsVisible shows and hides it with the result rows.
     */
    public RelativeLayout summaryLayout;
    /**
     * Divider images between result rows. setupSolutionViews leaves them INVISIBLE before any
     * calculation, and showSolution sets all of them VISIBLE.
     */
    public ImageView separatorSummary;
    public ImageView separatorFour;
    public ImageView separatorFive;
    public ImageView separatorSix;
    /**
     * Layout slot for the banner; onCreate clears it before adding adView.
     */
    public FrameLayout adContainer;
    /**
     * Loaded interstitial, or null until the load callback succeeds; a failed load sets it back to
     * null, and onBackPressed only shows it when it is non-null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Input panels with one, two and three fields; onCreate makes the one matching itemClicked
     * VISIBLE and leaves the others INVISIBLE.
     */
    public LinearLayout paramOneContainer,paramTwoContainer,paramThreeContainer;
    /**
     * Fixed formula and step pages for height, perimeter, area, angle bisector and median. The
     * Heron methods, solvePerimeter, solveTriangleArea, solveBisector and solveMedian write into
     * these fields directly instead of taking WebView arguments.
     */
    public WebView heightFormula;
    public WebView perimeterFormula;
    public WebView areaFormula;
    public WebView bisectorsFormula;
    public WebView medianFormula;
    /**
     * Fixed step pages paired with the formula fields above, plus the numbered step slots five and
     * six.
     */
    public WebView perimeterSolution;
    public WebView solutionFive;
    public WebView solutionSix;
    public WebView heightSolution;
    public WebView bisectorsSolution;
    public WebView medianSolution;
    /**
     * Generic formula slots whose meaning changes with family and variant. setupSolutionViews and
     * showSolution fill them in the same slot order for a given variant, and labelFour to labelSix
     * name what each slot holds.
     */
    public WebView formulaFour,formulaFive,formulaSix;
    public WebView solutionFour;
    /**
     * Titles over the numbered slots; showSolution rewrites them with the same text that
     * setupSolutionViews set for the variant.
     */
    public TextView labelFour,labelFive,labelSix;
    /**
     * Button whose listener in onCreate parses the inputs and starts showSolution.
     */
    public Button calculateButton;
    /**
     * Rows for the fixed results. After setSolutionsVisible(true) shows them all, each family
     * hides the rows it does not compute.
     */
    public LinearLayout areaLayout,perimeterLayout,heightLayout,bisectorLayout,medianLayout;
    public WebView areaSolution;
    /**
     * Same view as summaryText; writes through this field are replaced when the caller then sets
     * summaryText.
     */
    public TextView validityText;
    /**
     * Dividers above the fixed result rows, handled together with the numbered-slot dividers.
     */
    public ImageView separatorHeight;
    public ImageView separatorPerimeter;
    public ImageView separatorArea;
    public ImageView separatorMedian;
    public ImageView separatorBisectors;

    /**
     * Load callback for the interstitial started in onCreate; it only records the outcome and
     * never shows the ad itself.
     */
    public InterstitialAdLoadCallback interstitialListener = new InterstitialAdLoadCallback() {

        @Override
        public void onAdFailedToLoad(LoadAdError loadError) {
            // Clearing the reference keeps onBackPressed from showing an ad that never loaded.
            Triangle_Engineer.this.interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            // Stores the ad so the next back press can show it.
            Triangle_Engineer.this.interstitialAd = loadedAd;
            // Attaches a full-screen content callback built with this load callback as its
            // argument.
            loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        }
    };

    /**
     * Builds the explanation shown when the sides fail isValidTriangle. The checks run in the
     * order a+b≤c, b+c≤a, a+c≤b, and only the first failing one is reported. Example 1, 2, 5:
     * 1+2=3 is not greater than 5, so case 0 appends "a + b > c", "1 + 2 > 5", "3>5" and "Which is
     * Not True".
     */
    public String invalidTriangleMessage(Double A,Double B,Double C) {
        // validityText is the same view as summaryText, so this title is replaced when the caller
        // sets summaryText to the returned string.
        validityText.setText("Invalid Triangle");
        int caseNo;
        // Comparisons use ≤, so a degenerate triangle such as 1, 2, 3 also matches case 0.
        if (A + B <= C) {
            caseNo=0;
        } else if (B + C <= A) {
            caseNo=1;
        } else if (A + C <= B) {
            caseNo=2;
        } else {
            // Case 5 means no inequality failed. This also happens when any side is NaN, because
            // every comparison with NaN is false; the returned text then ends at "But Here, ".
            caseNo=5;
        }
        // Logs the chosen case number as the log tag with an empty message.
        Log.i(caseNo+"","");
        // Shared prefix; each case appends its own inequality with the numbers substituted, and
        // formatNumber prints whole values without decimals.
        String text ="Triangle is Invalid because for Validity\n a+b>c Or a+c>b Or b+c>a \n But Here, ";
        StringBuilder str = new StringBuilder(text);
        if (caseNo==0){
            str.append("a + b > c \n ").append(formatNumber(A)).append(" + ")
                    .append(formatNumber(B)).append(" > ").append(formatNumber(C))
                    .append("\n ").append(formatNumber((A+B)))
                    .append(">").append(formatNumber(C)).append("\n Which is Not True");
            text = str.toString();
        }else if (caseNo==1){
            str.append("b + c > a \n ").append(formatNumber(B)).append(" + ")
                    .append(formatNumber(C)).append(" > ").append(formatNumber(A))
                    .append("\n ").append(formatNumber((B+C)))
                    .append(">").append(formatNumber(A)).append("\n Which is Not True");
            text = str.toString();
        }else if (caseNo==2){
            str.append("a + c > b \n ").append(formatNumber(A)).append(" + ")
                    .append(formatNumber(C)).append(" > ").append(formatNumber(B))
                    .append("\n ").append(formatNumber((A+C)))
                    .append(">").append(formatNumber(B)).append("\n Which is Not True");
            text = str.toString();
        }

        // Returns the prefix alone when no case matched.
        return  text;
    }


    /**
     * May show the loaded interstitial before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // Four conditions must all hold: interstitials enabled for this session, the stored
        // extension flag off, the process lifecycle at least STARTED, and an ad already loaded.
        if (showInterstitial && interstitialExtension == false
                && ProcessLifecycleOwner.instance.registry.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            if (interstitialAd != null) {
                interstitialAd.show(Triangle_Engineer.this);
            }
        }
        // Called whether or not an ad was shown, so the back action always proceeds.
        super.onBackPressed();
    }

    /**
     * Builds the whole screen. The order matters: views are looked up and WebViews configured
     * before setupSolutionViews or the dialog path loads any page into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Single layout that holds all three input panels and every result row for all families.
        setContentView(R.layout.layout_one);

        // Default 0 opens the general triangle when the extra is missing.
        itemClicked = getIntent().getIntExtra("main_clicked",0);
        //banner ad
        adContainer = findViewById(R.id.adContainer);
        // The banner is created in code rather than in the layout so its size can be computed from
        // the screen width below.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        // Clearing first leaves adView as the container's only child, even if views were added
        // before.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        // The request is built through the AdRequest constructor from a builder with no options
        // set.
        AdRequest adRequest = new AdRequest(builder);
        // Screen metrics supply the width in pixels and the density used for the adaptive banner
        // width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels, truncated. Example: 1080 px at density 2.75 gives
        // 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);
        // Asks the ads library for an anchored adaptive size that fits that width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Opens the private preference file the ad counters are kept in.
        preferences = getSharedPreferences("geometry_addpreferece", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Missing keys default to false or 0.
        interstitialExtension = preferences.getBoolean("geometry_interestial_extension", false);
        adCount = preferences.getInt("geom_count", 0);
        rewardedAt = preferences.getInt("geom_rewardedat", 0);
        secondInterWatched = preferences.getBoolean("geom_watchedsecondinter", false);
        boolean rewardedWatched = preferences.getBoolean("geometry_watchedVideo", false);
        Log.i("geom_ad", "cou " + adCount);
        Log.i("geom_ad", "rew " + rewardedAt);
        Log.i("geom_ad", "secInte " + secondInterWatched);
        Log.i("geom_ad", "rewarded " + rewardedWatched);
        // Equal counters turn interstitials off for this screen; on a first run both default to 0,
        // so no interstitial is shown.
        if (adCount == rewardedAt) {
            showInterstitial = false;
        } else {
            showInterstitial = true;
        }
        // The interstitial is requested only when the stored video flag is set, interstitials are
        // on, and the second-interstitial flag is not set; otherwise interstitialAd stays null.
        if (rewardedWatched) {
            if (showInterstitial) {
                if (!secondInterWatched) {
                    AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                    AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                    // Loading is asynchronous; interstitialListener stores the result when it
                    // arrives.
                    InterstitialAd.load(this, getResources().getString(R.string.admob_interestial), interstitialRequest, interstitialListener);
                }
            }
        }
        // From here views are looked up and every WebView is configured, enabling JavaScript and a
        // transparent background before any page is loaded.
        titleImage = findViewById(R.id.title_imge);
        areaFormula = findViewById(R.id.solution_area_formula);
        configureWebView(areaFormula);
        areaSolution = findViewById(R.id.solution_container_area);
        configureWebView(areaSolution);
        perimeterFormula = findViewById(R.id.solution_perimeter_formula);
        configureWebView(perimeterFormula);
        perimeterSolution = findViewById(R.id.solution_container_perimeter);
        configureWebView(perimeterSolution);
        heightFormula = findViewById(R.id.solution_height_formula);
        configureWebView(heightFormula);
        heightSolution = findViewById(R.id.solution_container_height);
        // summaryLayout and summaryText are looked up between the height views; lookup order has
        // no effect.
        summaryLayout = findViewById(R.id.triangle_summary);
        summaryText = findViewById(R.id.sum_2);
        configureWebView(heightSolution);

        //web views
        formulaFour = findViewById(R.id.solution_4_formula);
        // Numbered slots: each has a formula WebView and a steps WebView.
        solutionFour = findViewById(R.id.solution_4_sol);
        formulaFive = findViewById(R.id.solution_5_formula);
        solutionFive = findViewById(R.id.solution_5_sol);
        formulaSix = findViewById(R.id.solution_6_formula);
        solutionSix = findViewById(R.id.solution_6_sol);
        bisectorsFormula = findViewById(R.id.solution_Bisectors_formula);
        bisectorsSolution = findViewById(R.id.solution_container_Bisectors);
        medianFormula = findViewById(R.id.solution_median_formula);
        medianSolution = findViewById(R.id.solution_container_median);
        separatorFour = findViewById(R.id.separator_4);
        separatorFive = findViewById(R.id.separator_5);
        separatorSix = findViewById(R.id.separator_6);
        separatorBisectors = findViewById(R.id.separator_bisectors);
        separatorMedian = findViewById(R.id.separator_median);
        separatorPerimeter =findViewById(R.id.separator_perimeter);
        separatorHeight = findViewById(R.id.separator_height);
        separatorArea = findViewById(R.id.separator_area);
        separatorSummary = findViewById(R.id.separator_summary);
        // Same id as summaryText, so validityText and summaryText refer to one view.
        validityText = findViewById(R.id.sum_2);
        // These calls enable JavaScript on the remaining WebViews; a page loaded into an
        // unconfigured WebView would show raw $$ markup.
        configureWebView(bisectorsFormula);
        configureWebView(bisectorsSolution);
        configureWebView(medianFormula);
        configureWebView(medianSolution);
        configureWebView(formulaFour);
        configureWebView(solutionFour);
        configureWebView(formulaFive);
        configureWebView(solutionFive);
        configureWebView(formulaSix);
        configureWebView(solutionSix);

        // Caption and field pairs of the three panels; the captions are set later by
        // setupTitleForType.
        titleOneA = findViewById(R.id.params_one_title_a);
        valueOneA = findViewById(R.id.params_one_value_a);
        titleTwoA = findViewById(R.id.params_two_title_a);
        valueTwoA = findViewById(R.id.params_two_value_a);
        titleTwoB = findViewById(R.id.params_two_title_b);
        valueTwoB = findViewById(R.id.params_two_value_b);
        titleThreeA = findViewById(R.id.params_three_title_a);
        valueThreeA = findViewById(R.id.params_three_value_a);
        titleThreeB = findViewById(R.id.params_three_title_b);
        valueThreeB = findViewById(R.id.params_three_value_b);
        titleThreeC = findViewById(R.id.params_three_title_c);
        valueThreeC = findViewById(R.id.params_three_value_c);
        // Its listener is attached at the end of onCreate.
        calculateButton = findViewById(R.id.calculate);
        paramOneContainer = findViewById(R.id.param_one_container);
        paramTwoContainer = findViewById(R.id.param_two_container);
        paramThreeContainer = findViewById(R.id.param_three_container);
        // Rows for the fixed results and the numbered slots.
        areaLayout = findViewById(R.id.layout_solution_area);
        perimeterLayout = findViewById(R.id.layout_solution_perimeter);
        layoutFour = findViewById(R.id.layout_solutions_4);
        layoutFive = findViewById(R.id.layout_solutions_5);
        layoutSix = findViewById(R.id.layout_solutions_6);
        heightLayout = findViewById(R.id.layout_solution_height);
        bisectorLayout = findViewById(R.id.layout_solution_bisector);
        medianLayout = findViewById(R.id.layout_solution_median);
        // Titles of the numbered slots.
        labelFour = findViewById(R.id.tx_4);
        labelFive = findViewById(R.id.tx_5);
        labelSix = findViewById(R.id.tx_6);
        TextView perimetersymbol = findViewById(R.id.tx_perimeter);
        TextView areasymbol = findViewById(R.id.tx_area);
        TextView bisectorSymbol = findViewById(R.id.tx_bisectors);
        TextView heightSymbol = findViewById(R.id.tx_height);
        TextView medianSymbol = findViewById(R.id.tx_median);

        // Each pair ends with INVISIBLE, the later call, so all three panels are hidden while
        // still taking layout space until one is made VISIBLE below.
        paramOneContainer.setVisibility(View.GONE);
        paramOneContainer.setVisibility(View.INVISIBLE);
        paramTwoContainer.setVisibility(View.GONE);
        paramTwoContainer.setVisibility(View.INVISIBLE);
        paramThreeContainer.setVisibility(View.GONE);
        paramThreeContainer.setVisibility(View.INVISIBLE);

        // Family 0 gets three fields, families 1 and 2 get two, and every other value gets one.
        LinearLayout holder =itemClicked == 0 ? paramThreeContainer : (itemClicked >= 1 && itemClicked <= 2)? paramTwoContainer:paramOneContainer;
        holder.setVisibility(View.VISIBLE);

        // Hides all result rows; setupSolutionViews at the end of onCreate shows them again with
        // formula-only content.
        setSolutionsVisible(false);

        // Seeds variant and the header image. The right triangle starts at variant 3 (a and α),
        // the others at 0, and family 3 leaves variant unchanged.
        if (itemClicked==0){
            variant = 0;
            titleImage.setImageResource(R.drawable.mui_scalene);
        }else if (itemClicked==1){
            variant = 3;
            titleImage.setImageResource(R.drawable.mui_right_angle);
        }else if (itemClicked==2){
            variant = 0;
            titleImage.setImageResource(R.drawable.mui_isoceles);
        }else {
            titleImage.setImageResource(R.drawable.mui_equilateral);
        }
        // Families 0–2 first ask which values are known through the choice dialog; other families
        // set their captions right away.
        if (itemClicked>=0 && itemClicked<=2){
            showTypeDialog();
        }else {
            setupTitleForType(itemClicked);
        }
        // Loads the formula pages for the seeded variant so the screen shows formulas before any
        // numbers are entered.
        setupSolutionViews(itemClicked);
        // Reads the inputs of the visible panel and hands them to showSolution, filling unused
        // arguments with 0.0.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Triangle_Engineer engineer = Triangle_Engineer.this;
                // The family decides which panel is read, matching the panel made visible in
                // onCreate.
                int choice = engineer.itemClicked;
                try {
                    if (choice ==3){
                        // parseDouble throws NumberFormatException for text that is not a number, such
                        // as a lone "." or "-". The catch below shows the missing-fields dialog for it.
                        if (engineer.valueOneA.getText().toString() != null && !engineer.valueOneA.getText().toString().equals("")) {
                            // Equilateral: the single value is side a, and the other two arguments
                            // are not used by showSolution for this family.
                            engineer.showSolution(choice, Double.parseDouble(engineer.valueOneA.getText().toString()), 0.0, 0.0);
                        }else {
                            engineer.showMissingFieldsDialog();
                        }
                    }else if(choice ==1 || choice==2) {
                        // Both fields must be non-empty before either is parsed; an empty one
                        // opens the missing-fields dialog.
                        if (engineer.valueTwoA.getText().toString() != null && !engineer.valueTwoA.getText().toString().equals("")
                                && engineer.valueTwoB.getText().toString() != null && !engineer.valueTwoB.getText().toString().equals("")) {
                            // first and second follow the caption order set by setupTitleForType
                            // for the current variant.
                            engineer.showSolution(choice, Double.parseDouble(engineer.valueTwoA.getText().toString()), Double.parseDouble(engineer.valueTwoB.getText().toString()), 0.0);
                        }else {
                            engineer.showMissingFieldsDialog();
                        }
                    }else {
                        // All three fields must be non-empty; their order A, B, C is the caption
                        // order of the chosen variant.
                        if (engineer.valueThreeA.getText().toString() != null && !engineer.valueThreeA.getText().toString().equals("")
                                && engineer.valueThreeB.getText().toString() != null && !engineer.valueThreeB.getText().toString().equals("")
                                && engineer.valueThreeC.getText().toString() != null && !engineer.valueThreeC.getText().toString().equals("")) {
                            engineer.showSolution(choice, Double.parseDouble(engineer.valueThreeA.getText().toString()), Double.parseDouble(engineer.valueThreeB.getText().toString()), Double.parseDouble(engineer.valueThreeC.getText().toString()));
                        }else {
                            engineer.showMissingFieldsDialog();
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that does not parse as a number gets the same dialog as an empty field,
                    // and showSolution is not called.
                    engineer.showMissingFieldsDialog();
                }
                // The keyboard is hidden after every press, including one that only opened the
                // dialog.
                InputMethodManager inputManager = (InputMethodManager) engineer.getSystemService(INPUT_METHOD_SERVICE);
                View focusView = engineer.getCurrentFocus();
                // With nothing focused, a new View that is not attached to a window stands in; its
                // window token is null.
                if (focusView == null) {
                    focusView = new View(engineer);
                }
                inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        });
    }

    /**
     * Alert telling the user that a field is empty or unparsable, with one OK button that cancels
     * it.
     */
    public void showMissingFieldsDialog(){
        AlertDialog.Builder builder;
        // Devices at API 21 or later get the Material alert theme; older ones use the activity's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(Triangle_Engineer.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.params.message = "Some of the fields are missing?";
        // OK only cancels the dialog; the inputs are kept so the user can fix them.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Loads the formula-only pages for a family and the current variant before any numbers exist.
     * It sets each slot label to match the slot order that showSolution uses for the same variant,
     * then hides the rows the family does not use. Separators are hidden here and shown by
     * showSolution.
     */
    public void setupSolutionViews(int type) {
        // Shows every row first; the family cases below then hide the ones they do not need.
        setSolutionsVisible(true);
        // Each pair ends with INVISIBLE, so the separators keep their space but are not drawn
        // until showSolution runs.
        separatorSummary.setVisibility(View.GONE);
        separatorSummary.setVisibility(View.INVISIBLE);
        separatorArea.setVisibility(View.GONE);
        separatorArea.setVisibility(View.INVISIBLE);
        separatorHeight.setVisibility(View.GONE);
        separatorHeight.setVisibility(View.INVISIBLE);
        separatorPerimeter.setVisibility(View.GONE);
        separatorPerimeter.setVisibility(View.INVISIBLE);
        separatorMedian.setVisibility(View.GONE);
        separatorMedian.setVisibility(View.INVISIBLE);
        separatorBisectors.setVisibility(View.GONE);
        separatorBisectors.setVisibility(View.INVISIBLE);
        separatorFour.setVisibility(View.GONE);
        separatorFour.setVisibility(View.INVISIBLE);
        separatorFive.setVisibility(View.GONE);
        separatorFive.setVisibility(View.INVISIBLE);
        separatorSix.setVisibility(View.GONE);
        separatorSix.setVisibility(View.INVISIBLE);

        switch (type){
            case 0:
                // General triangle. Variant 0 is three sides, 1–3 two sides with the included
                // angle, 4–9 two sides with a non-included angle, and 10–15 two angles with a
                // side.
                switch (variant) {
                    // Three sides: each slot shows the cosine-law form for one angle, in the order
                    // γ, α, β.
                    case 0:
                        showCosineFormulaAlt(gammaEntity, "a", "b", "c", formulaFour);
                        showCosineFormulaAlt(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormulaAlt(betaEntity, "a", "c", "b", formulaSix);
                        labelSix.setText("Angle (\u03b2)");
                        labelFour.setText("Angle (\u03b3)");
                        labelFive.setText("Angle (\u03b1)");
                        break;
                    // Two sides and their included angle: slot four gets the law-of-cosines form
                    // for the third side, and slots five and six the cosine forms for the
                    // remaining angles.
                    case 1:
                        showLawOfCosines("c", "a", "b", gammaEntity, formulaFour);
                        showCosineFormulaAlt(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormulaAlt(betaEntity, "a", "c", "b", formulaSix);
                        labelFour.setText("Side (c)");
                        labelFive.setText("Angle (\u03b1)");
                        labelSix.setText("Angle (\u03b2)");
                        break;
                    case 2:
                        showLawOfCosines("a", "b", "c", alphaEntity, formulaFour);
                        showCosineFormulaAlt(betaEntity, "a", "c", "b", formulaFive);
                        showCosineFormulaAlt(gammaEntity, "a", "b", "c", formulaSix);
                        labelFour.setText("Side (a)");
                        labelFive.setText("Angle (\u03b2)");
                        labelSix.setText("Angle (\u03b3)");
                        break;
                    case 3:
                        showLawOfCosines("b", "a", "c", betaEntity, formulaFour);
                        showCosineFormulaAlt(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormulaAlt(gammaEntity, "a", "b", "c", formulaSix);
                        labelFour.setText("Side (b)");
                        labelFive.setText("Angle (\u03b1)");
                        labelSix.setText("Angle (\u03b3)");
                        break;
                    // Two sides and a non-included angle: slot four shows the sine-law angle form,
                    // slot five the 180° sum, and slot six the sine-law side form.
                    case 4:
                        showSineFormula(alphaEntity, "a", "b", betaEntity, formulaFour);
                        showSupplementFormula(gammaEntity, alphaEntity, betaEntity, formulaFive);
                        showLawOfSines("c", gammaEntity, betaEntity, "b", formulaSix);
                        labelSix.setText("Side (c)");
                        labelFour.setText("Angle (\u03b1)");
                        labelFive.setText("Angle (\u03b3)");
                        break;
                    case 5:
                        showSineFormula(betaEntity, "b", "a", alphaEntity, formulaFour);
                        showSupplementFormula(gammaEntity, alphaEntity, betaEntity, formulaFive);
                        showLawOfSines("c", gammaEntity, betaEntity, "b", formulaSix);
                        labelSix.setText("Side (c)");
                        labelFour.setText("Angle (\u03b2)");
                        labelFive.setText("Angle (\u03b3)");
                        break;
                    case 6:
                        showSineFormula(gammaEntity, "c", "b", betaEntity, formulaFour);
                        showSupplementFormula(alphaEntity, gammaEntity, betaEntity, formulaFive);
                        showLawOfSines("a", alphaEntity, betaEntity, "b", formulaSix);
                        labelSix.setText("Side (a)");
                        labelFive.setText("Angle (\u03b1)");
                        labelFour.setText("Angle (\u03b3)");
                        break;
                    case 7:
                        showSineFormula(betaEntity, "b", "c", gammaEntity, formulaFour);
                        showSupplementFormula(alphaEntity, gammaEntity, betaEntity, formulaFive);
                        showLawOfSines("a", alphaEntity, betaEntity, "b", formulaSix);
                        labelSix.setText("Side (a)");
                        labelFive.setText("Angle (\u03b1)");
                        labelFour.setText("Angle (\u03b2)");
                        break;
                    case 8:
                        showSineFormula(alphaEntity, "a", "c", gammaEntity, formulaFour);
                        showSupplementFormula(betaEntity, gammaEntity, alphaEntity, formulaFive);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaSix);
                        labelSix.setText("Side(b)");
                        labelFour.setText("Angle(\u03b1)");
                        labelFive.setText("Angle(\u03b2)");
                        break;
                    case 9:
                        showSineFormula(gammaEntity, "c", "a", alphaEntity, formulaFour);
                        showSupplementFormula(betaEntity, gammaEntity, alphaEntity, formulaFive);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaSix);
                        labelSix.setText("Side(b)");
                        labelFive.setText("Angle(\u03b2)");
                        labelFour.setText("Angle(\u03b3)");
                        break;
                    // Two angles and a side: slot four shows the third angle from the 180° sum,
                    // and slots five and six show the sine-law forms for the two missing sides.
                    case 10:
                        showSupplementFormula(gammaEntity, alphaEntity, betaEntity, formulaFour);
                        showLawOfSines("a", alphaEntity, gammaEntity, "c", formulaFive);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaSix);
                        labelFive.setText("Side(a)");
                        labelFour.setText("Angle(\u03b3)");
                        labelSix.setText("Side(b)");
                        break;
                    case 11:
                        showSupplementFormula(alphaEntity, gammaEntity, betaEntity, formulaFour);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaFive);
                        showLawOfSines("c", gammaEntity, betaEntity, "b", formulaSix);
                        labelFive.setText("Side(b)");
                        labelFour.setText("Angle(\u03b1)");
                        labelSix.setText("Side(c)");
                        break;
                    case 12:
                        showSupplementFormula(betaEntity, gammaEntity, alphaEntity, formulaFour);
                        showLawOfSines("c", gammaEntity, betaEntity, "b", formulaFive);
                        showLawOfSines("a", alphaEntity, gammaEntity, "c", formulaSix);
                        labelFive.setText("Side(c)");
                        labelFour.setText("Angle(\u03b2)");
                        labelSix.setText("Side(a)");
                        break;
                    case 13:
                        showSupplementFormula(gammaEntity, alphaEntity, betaEntity, formulaFour);
                        showLawOfSines("c", gammaEntity, alphaEntity, "a", formulaFive);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaSix);
                        labelFive.setText("Side(c)");
                        labelFour.setText("Angle(\u03b3)");
                        labelSix.setText("Side(b)");
                        break;
                    case 14:
                        showSupplementFormula(alphaEntity, gammaEntity, betaEntity, formulaFour);
                        showLawOfSines("c", gammaEntity, betaEntity, "b", formulaFive);
                        showLawOfSines("a", alphaEntity, gammaEntity, "c", formulaSix);
                        labelFive.setText("Side(c)");
                        labelFour.setText("Angle(\u03b1)");
                        labelSix.setText("Side(a)");
                        break;
                    case 15:
                        showSupplementFormula(betaEntity, gammaEntity, alphaEntity, formulaFour);
                        showLawOfSines("a", alphaEntity, gammaEntity, "c", formulaFive);
                        showLawOfSines("b", betaEntity, alphaEntity, "a", formulaSix);
                        labelFive.setText("Side(a)");
                        labelFour.setText("Angle(\u03b2)");
                        labelSix.setText("Side(b)");
                        break;
                    default:
                        break;
                }
                // Pages shared by every general variant: perimeter, height onto side c from
                // Heron's area, Heron's area, the bisector N and the median M.
                showPerimeterFormula();
                // Height onto side c equals twice Heron's area divided by c.
                String heightformula = htmlHead + "$$h={2&times {\u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}}/{c}}$$" + htmlFooter;
                heightFormula.loadDataWithBaseURL(baseUrl, heightformula, "text/html", "UTF-8", null);
                String areaformula = htmlHead + "$$p={a+b+c}/{2}$$<br/> $$Area(A) = \u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}$$" + htmlFooter;
                areaFormula.loadDataWithBaseURL(baseUrl, areaformula, "text/html", "UTF-8", null);
                // Bisector of the angle between b and c, using the semiperimeter p.
                String bisectorsformula = htmlHead + "$$N={2&times {\u221a{b&times;c&times;p&times;(p-a)}}/{b+c}}$$" + htmlFooter;
                bisectorsFormula.loadDataWithBaseURL(baseUrl, bisectorsformula, "text/html", "UTF-8", null);
                // Median to side b, from 2c², 2a² and b².
                String formula = htmlHead + "$$M={\u221a{2c^2+2a^2-b^2}/{2}}$$" + htmlFooter;
                medianFormula.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
                // showValidityHint writes its title into the same view, and this call then
                // replaces it with the returned rule text.
                summaryText.setText(showValidityHint());
                break;
            case 1:
                // Right triangle with c as hypotenuse. Variants 0–2 give two sides, 3–6 a leg with
                // α or β, and 7–8 the hypotenuse with α or β.
                switch (variant) {
                    // Two sides: the third comes from Pythagoras, then both acute angles from the
                    // cosine form.
                    case 0:
                        showPythagorasFormula("c", "a", "b", formulaFour);
                        showCosineFormula(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormula(betaEntity, "a", "c", "b", formulaSix);
                        labelFour.setText("Side(c)");
                        labelFive.setText("Angle(\u03b1)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    case 1:
                        showPythagorasFormula("a", "c", "b", formulaFour);
                        showCosineFormula(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormula(betaEntity, "a", "c", "b", formulaSix);
                        labelFour.setText("Side(a)");
                        labelFive.setText("Angle(\u03b1)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    case 2:
                        showPythagorasFormula("b", "c", "a", formulaFour);
                        showCosineFormula(alphaEntity, "b", "c", "a", formulaFive);
                        showCosineFormula(betaEntity, "a", "c", "b", formulaSix);
                        labelFour.setText("Side(b)");
                        labelFive.setText("Angle(\u03b1)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    // A leg and an angle: slot four shows the tangent form for the other leg, slot
                    // five the hypotenuse, and slot six the other angle as 90° minus the known
                    // one.
                    case 3:
                        showTangentAlphaFormula("b", "a", alphaEntity, formulaFour);
                        showPythagorasFormula("c", "a", "b", formulaFive);
                        showComplementFormula(betaEntity, alphaEntity, formulaSix);
                        labelFour.setText("Side(b)");
                        labelFive.setText("Side(c)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    case 4:
                        showTangentBetaFormula("b", "a", betaEntity, formulaFour);
                        showPythagorasFormula("c", "a", "b", formulaFive);
                        showComplementFormula(alphaEntity, betaEntity, formulaSix);
                        labelFour.setText("Side(b)");
                        labelFive.setText("Side(c)");
                        labelSix.setText("Angle(\u03b1)");
                        break;
                    case 5:
                        showTangentAlphaFormula("a", "b", alphaEntity, formulaFour);
                        showPythagorasFormula("c", "a", "b", formulaFive);
                        showComplementFormula(betaEntity, alphaEntity, formulaSix);
                        labelFour.setText("Side(a)");
                        labelFive.setText("Side(c)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    case 6:
                        showTangentBetaFormula("a", "b", betaEntity, formulaFour);
                        showPythagorasFormula("c", "a", "b", formulaFive);
                        showComplementFormula(alphaEntity, betaEntity, formulaSix);
                        labelFour.setText("Side(a)");
                        labelFive.setText("Side(c)");
                        labelSix.setText("Angle(\u03b1)");
                        break;
                    // Hypotenuse and α: side a equals c·sin α, written inline here.
                    case 7:
                        String asformula = htmlHead + "$$a = {c&times;sin(" + alphaEntity + ")}$$" + htmlFooter;
                        formulaFour.loadDataWithBaseURL(baseUrl, asformula, "text/html", "UTF-8", null);
                        showPythagorasFormula("b", "c", "a", formulaFive);
                        showComplementFormula(betaEntity, alphaEntity, formulaSix);
                        labelFour.setText("Side(a)");
                        labelFive.setText("Side(b)");
                        labelSix.setText("Angle(\u03b2)");
                        break;
                    case 8:
                        String bsformula = htmlHead + "$$b = {c&times;sin(" + betaEntity + ")}$$" + htmlFooter;
                        formulaFour.loadDataWithBaseURL(baseUrl, bsformula, "text/html", "UTF-8", null);
                        showPythagorasFormula("a", "c", "b", formulaFive);
                        showComplementFormula(alphaEntity, betaEntity, formulaSix);
                        labelFour.setText("Side(b)");
                        labelFive.setText("Side(a)");
                        labelSix.setText("Angle(\u03b1)");
                        break;
                    default:
                        break;
                }
                // Both paths load the a·b/2 area page and the perimeter page and hide the
                // bisector, median and height rows, so right triangles show only area and
                // perimeter beyond the three slots.
                if (variant > 2) {
                    showAreaFormula();
                    showPerimeterFormula();
                    bisectorLayout.setVisibility(View.GONE);
                    bisectorLayout.setVisibility(View.INVISIBLE);
                    medianLayout.setVisibility(View.GONE);
                    medianLayout.setVisibility(View.INVISIBLE);
                    heightLayout.setVisibility(View.GONE);
                    heightLayout.setVisibility(View.INVISIBLE);
                    summaryText.setText(showValidityHint());
                    return;
                }
                showAreaFormula();
                showPerimeterFormula();
                summaryText.setText(showValidityHint());
                bisectorLayout.setVisibility(View.GONE);
                bisectorLayout.setVisibility(View.INVISIBLE);
                medianLayout.setVisibility(View.GONE);
                medianLayout.setVisibility(View.INVISIBLE);
                heightLayout.setVisibility(View.GONE);
                heightLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // Isosceles triangle with base a, equal legs b, apex angle α and base angle β.
                // Variants 0–4 are (a, b), (a, α), (a, β), (b, α) and (b, β).
                switch (variant) {
                    // Base and leg: slot four shows the height, slot five β, and slot six α from α
                    // + 2β = 180°.
                    case 0:
                        showHeightIsoFormula(formulaFour);
                        String betaFormula = htmlHead;
                        if (betaEntity.equals(betaEntity)){
                            // Slot five shows β = tan⁻¹(2h/a), the form solveAngleByHeight
                            // computes in its β mode.
                            betaFormula = htmlHead+ "$$"+ betaEntity +" = {{tan^{-1}}({{2&times;h}/{a}})}$$";
                        }else if (betaEntity.equals("a")){
                            betaFormula = htmlHead+ "$$"+ betaEntity +" = {{2&times;h}/{tan("+betaEntity+")}}$$";
                        }
                        formulaFive.loadDataWithBaseURL(baseUrl, betaFormula + htmlFooter, "text/html", "UTF-8", null);
                        showAngleSumFormula(alphaEntity, formulaSix);
                        // Isosceles area is base times height over two, written into the fixed
                        // area row.
                        showAreaBaseHeightFormula(areaFormula);
                        showPerimeterIsoFormula();
                        labelFour.setText("Height(h)");
                        labelFive.setText("Angle(\u03b2)");
                        labelSix.setText("Angle(\u03b1)");
                        break;
                    // Cases 1–4 follow the same pattern: slot four gets the other angle, slot five
                    // the missing side from the cosine relation, and slot six the height.
                    case 1:
                        showAngleSumFormula(betaEntity, formulaFour);
                        showSideCosineFormula("b", formulaFive);
                        showHeightIsoFormula(formulaSix);
                        showAreaBaseHeightFormula(areaFormula);
                        showPerimeterIsoFormula();
                        labelFive.setText("Side(b)");
                        labelFour.setText("Angle(\u03b2)");
                        labelSix.setText("Height(h)");
                        break;
                    case 2:
                        showAngleSumFormula(alphaEntity, formulaFour);
                        showSideCosineFormula("b", formulaFive);
                        showHeightIsoFormula(formulaSix);
                        showAreaBaseHeightFormula(areaFormula);
                        showPerimeterIsoFormula();
                        labelSix.setText("Height(h)");
                        labelFive.setText("Side(b)");
                        labelFour.setText("Angle(\u03b1)");
                        break;
                    case 3:
                        showAngleSumFormula(betaEntity, formulaFour);
                        showSideCosineFormula("a", formulaFive);
                        showHeightIsoFormula(formulaSix);
                        showAreaBaseHeightFormula(areaFormula);
                        showPerimeterIsoFormula();
                        labelFive.setText("Side(a)");
                        labelFour.setText("Angle(\u03b2)");
                        labelSix.setText("Height(h)");
                        break;
                    case 4:
                        showAngleSumFormula(alphaEntity, formulaFour);
                        showSideCosineFormula("a", formulaFive);
                        showHeightIsoFormula(formulaSix);
                        showAreaBaseHeightFormula(areaFormula);
                        showPerimeterIsoFormula();
                        labelSix.setText("Height(h)");
                        labelFive.setText("Side(a)");
                        labelFour.setText("Angle(\u03b1)");
                        break;
                    default:
                        break;

                }
                // Each isosceles variant has already loaded the area and perimeter pages, so those
                // rows stay; the bisector, median and height rows are hidden.
                summaryText.setText(showValidityHint());
                bisectorLayout.setVisibility(View.GONE);
                bisectorLayout.setVisibility(View.INVISIBLE);
                medianLayout.setVisibility(View.GONE);
                medianLayout.setVisibility(View.INVISIBLE);
                heightLayout.setVisibility(View.GONE);
                heightLayout.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // Equilateral results go into the numbered slots in the order height, area,
                // perimeter.
                String heightE = htmlHead + "$$Height(h)={{a &times; {\u221a{3}}}/{2}}$$<br/>" + htmlFooter;
                formulaFour.loadDataWithBaseURL(baseUrl, heightE, "text/html", "UTF-8", null);
                String areaE = htmlHead + "$$Area(A)={{{\u221a{3}}/{4}}&times a^2}$$<br/>" + htmlFooter;
                formulaFive.loadDataWithBaseURL(baseUrl, areaE, "text/html", "UTF-8", null);
                String perimeterE = htmlHead + "$$P={3 &times; a}$$<br/>" + htmlFooter;
                formulaSix.loadDataWithBaseURL(baseUrl, perimeterE, "text/html", "UTF-8", null);

                // Labels follow the same slot order that showSolution uses for family 3.
                labelSix.setText("Perimeter(P)");
                labelFive.setText("Area(A)");
                labelFour.setText("Height(h)");
                summaryText.setText(showValidityHint());
                // The fixed area, height and perimeter rows are hidden because their results
                // already appear in the numbered slots.
                areaLayout.setVisibility(View.GONE);
                areaLayout.setVisibility(View.INVISIBLE);
                heightLayout.setVisibility(View.GONE);
                heightLayout.setVisibility(View.INVISIBLE);
                perimeterLayout.setVisibility(View.GONE);
                perimeterLayout.setVisibility(View.INVISIBLE);
                medianLayout.setVisibility(View.GONE);
                medianLayout.setVisibility(View.INVISIBLE);
                bisectorLayout.setVisibility(View.GONE);
                bisectorLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the header image, the title and the input captions for the given type and the current
     * variant. The caption order is the order in which showSolution reads first, second and third.
     * For example, general variant 8 shows c, a, γ, and showSolution case 8 takes sideC = first,
     * sideA = second, gamma = third.
     */
    public void setupTitleForType(int type) {

        // Family 0 fills the three-field captions; families 1 and 2 fill the two-field captions;
        // family 3 fills the single caption.
        switch (type){
            case 0:
                titleImage.setImageResource(R.drawable.mui_scalene);
                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Triangle");
                // Side captions use setText, while angle captions go through setHtmlText so the
                // entity and &deg; render as symbols.
                switch (variant) {
                    case 0:
                        titleThreeA.setText("a:");
                        titleThreeB.setText("b:");
                        titleThreeC.setText("c:");
                        break;
                    case 1:
                        titleThreeA.setText("a:");
                        titleThreeB.setText("b:");
                        setHtmlText(titleThreeC, gammaEntity+"&deg;:");
                        break;
                    case 2:
                        titleThreeA.setText("b:");
                        titleThreeB.setText("c:");
                        setHtmlText(titleThreeC, alphaEntity+"&deg;:");
                        break;
                    case 3:
                        titleThreeA.setText("a:");
                        titleThreeB.setText("c:");
                        setHtmlText(titleThreeC, betaEntity+"&deg;:");
                        break;
                    case 4:
                        titleThreeA.setText("a:");
                        titleThreeB.setText("b:");
                        setHtmlText(titleThreeC, betaEntity+"&deg;:");
                        break;
                    case 5:
                        titleThreeA.setText("a:");
                        titleThreeB.setText("b:");
                        setHtmlText(titleThreeC, alphaEntity+"&deg;:");
                        break;
                    case 6:
                        titleThreeA.setText("b:");
                        titleThreeB.setText("c:");
                        setHtmlText(titleThreeC, betaEntity+"&deg;:");
                        break;
                    case 7:
                        titleThreeA.setText("b:");
                        titleThreeB.setText("c:");
                        setHtmlText(titleThreeC, gammaEntity+"&deg;:");
                        break;
                    case 8:
                        titleThreeA.setText("c:");
                        titleThreeB.setText("a:");
                        setHtmlText(titleThreeC, gammaEntity+"&deg;:");
                        break;
                    case 9:
                        titleThreeA.setText("c:");
                        titleThreeB.setText("a:");
                        setHtmlText(titleThreeC, alphaEntity+"&deg;:");
                        break;
                    case 10:
                        setHtmlText(titleThreeA, alphaEntity+"&deg;:");
                        setHtmlText(titleThreeB, betaEntity+"&deg;:");
                        titleThreeC.setText("c:");
                        break;
                    case 11:
                        setHtmlText(titleThreeA, betaEntity+"&deg;:");
                        setHtmlText(titleThreeB, gammaEntity+"&deg;:");
                        titleThreeC.setText("a:");
                        break;
                    case 12:
                        setHtmlText(titleThreeA, gammaEntity+"&deg;:");
                        setHtmlText(titleThreeB, alphaEntity+"&deg;:");
                        titleThreeC.setText("b:");
                        break;
                    case 13:
                        setHtmlText(titleThreeA, alphaEntity+"&deg;:");
                        setHtmlText(titleThreeB, betaEntity+"&deg;:");
                        titleThreeC.setText("a:");
                        break;
                    case 14:
                        setHtmlText(titleThreeA, betaEntity+"&deg;:");
                        setHtmlText(titleThreeB, gammaEntity+"&deg;:");
                        titleThreeC.setText("b:");
                        break;
                    case 15:
                        setHtmlText(titleThreeA, gammaEntity+"&deg;:");
                        setHtmlText(titleThreeB, alphaEntity+"&deg;:");
                        titleThreeC.setText("c:");
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                titleImage.setImageResource(R.drawable.mui_right_angle);
                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Right Triangle");
                // Example of the caption order: variant 1 shows b then c, and showSolution right
                // case 1 takes sideB = first and sideC = second.
                switch (variant) {
                    case 0:
                        titleTwoA.setText("a:");
                        titleTwoB.setText("b:");
                        break;
                    case 1:
                        titleTwoA.setText("b:");
                        titleTwoB.setText("c:");
                        break;
                    case 2:
                        titleTwoA.setText("c:");
                        titleTwoB.setText("a:");
                        break;
                    case 3:
                        titleTwoA.setText("a:");
                        setHtmlText(titleTwoB, alphaEntity+"&deg;:");
                        break;
                    case 4:
                        titleTwoA.setText("a:");
                        setHtmlText(titleTwoB, betaEntity+"&deg;:");
                        break;
                    case 5:
                        titleTwoA.setText("b:");
                        setHtmlText(titleTwoB, alphaEntity+"&deg;:");
                        break;
                    case 6:
                        titleTwoA.setText("b:");
                        setHtmlText(titleTwoB, betaEntity+"&deg;:");
                        break;
                    case 7:
                        titleTwoA.setText("c:");
                        setHtmlText(titleTwoB, alphaEntity+"&deg;:");
                        break;
                    case 8:
                        titleTwoA.setText("c:");
                        setHtmlText(titleTwoB, betaEntity+"&deg;:");
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                titleImage.setImageResource(R.drawable.mui_isoceles);
                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Isoceles Triangle");
                // Example: variant 3 shows b then α, and showSolution isosceles case 3 takes sideB
                // = first and alpha = second.
                switch (variant) {
                    case 0:
                        titleTwoA.setText("a:");
                        titleTwoB.setText("b:");
                        break;
                    case 1:
                        titleTwoA.setText("a:");
                        setHtmlText(titleTwoB, alphaEntity+"&deg;:");
                        break;
                    case 2:
                        titleTwoA.setText("a:");
                        setHtmlText(titleTwoB, betaEntity+"&deg;:");
                        break;
                    case 3:
                        titleTwoA.setText("b:");
                        setHtmlText(titleTwoB, alphaEntity+"&deg;:");
                        break;
                    case 4:
                        titleTwoA.setText("b:");
                        setHtmlText(titleTwoB, betaEntity+"&deg;:");
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // Family 3 has no variants; the one caption is always a.
                titleOneA.setText("a:");
                titleImage.setImageResource(R.drawable.mui_equilateral);
                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Equilateral Triangle");
                break;
            default:
                break;
        }
    }

    /**
     * Isosceles angle rule α + 2β = 180°. With need equal to betaEntity it returns β = (180 −
     * angle)/2; with any other string it returns α = 180 − 2·angle. Example angle 40: β mode gives
     * 70 and α mode gives 100. Both values are computed on every call, and a result of 0 or below
     * comes back without a check.
     */
    public Double solveAngleBySum(Double angle, String need,WebView webView,
                         WebView webView2){
        String formula = htmlHead;
        // A need string matching neither field leaves the formula page as htmlHead alone.
        if (need.equals(betaEntity)) {
            formula = htmlHead + "$$As,  "+alphaEntity+"+2"+betaEntity+"={180&deg;}$$" +
                    "<br/>" +
                    "$$Therefore, " + betaEntity + "={{180&deg; - (" + alphaEntity + ")}/{2}}$$"
                    + htmlFooter;
        } else if (need.equals(alphaEntity)) {
            formula = htmlHead + "$$As,  "+alphaEntity+"+2"+betaEntity+"={180&deg}$$" +
                    "<br/>" +
                    "$$Therefore, " + alphaEntity + "={{180&deg; - (2 &times; "+betaEntity+")}}$$"
                    + htmlFooter;

        }
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);

        // Both results are computed before the mode is checked.
        Double remainder = 180.0 - angle;
        Double beta = remainder / 2.0;
        Double doubleAngle = angle * 2.0;
        Double alpha = 180.0 - doubleAngle;
        // Anything other than betaEntity selects the α result, which is also the branch the steps
        // page renders below.
        Double result = need.equals(betaEntity) ? beta : alpha;
        String steps;
        if (need.equals(betaEntity)){
            //beta
            steps = htmlHead+ "$$"+betaEntity+"={{180&deg; - (" + formatNumber(angle) + ")}/{2}}$$$$"+
                    betaEntity +"={{"+formatNumber(remainder)+"}/{2}}$$$$"+ betaEntity + "={" +formatNumber(beta)+"}$$"+ htmlFooter;
        }else {
            //alpha
            steps = htmlHead+ "$$"+alphaEntity+"={{180&deg; - (2 &times; "+formatNumber(angle)+")}}$$" +
                    "$$"+alphaEntity+"={{180&deg; -  "+formatNumber(doubleAngle)+"}}$$" +
                    "$$"+alphaEntity+"={"+formatNumber(alpha)+"}$$"+ htmlFooter;
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Formula-only counterpart of solveAngleBySum; a need matching neither field loads htmlHead
     * alone.
     */
    public void showAngleSumFormula(String need,WebView webView){
        String formula = htmlHead;
        if (need.equals(betaEntity)) {
            formula = htmlHead + "$$As,  "+alphaEntity+" &deg; +2"+betaEntity+"&deg;={180&deg;}$$" +
                    "<br/>" +
                    "$$Therefore, " + betaEntity + "&deg;={{180&deg; - (" + alphaEntity + "&deg;)}/{2}}$$"
                    + htmlFooter;
        } else if (need.equals(alphaEntity)) {
            formula = htmlHead + "$$As,  "+alphaEntity+"+2"+betaEntity+"={180&deg}$$;" +
                    "<br/>" +
                    "$$Therefore, " + alphaEntity + "={{180&deg; - (2&times; "+betaEntity+")}}$$"
                    + htmlFooter;

        }
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);

    }

    /**
     * Law of cosines for the angle between sides a and b, opposite c: arccos((a² + b² − c²)/(2ab))
     * in degrees. Callers reorder their numbers to pick the angle, and actualA to actualC are only
     * the letters printed on the pages. Example 3, 4, 5 gives (9 + 16 − 25)/24 = 0, so 90°.
     */
    public Double solveAngleByCosine(Double a,Double b,Double c,String title,String actualA,String actualB,String actualC,WebView
            webView,WebView webView2){
        StringBuilder str = new StringBuilder(htmlHead);
        // The formula page uses the letters, and the steps page below uses the numbers in the same
        // positions.
        String cosinLaw = str.append("$$").append(title).append(" &deg;  ={arccos({{").append(actualA).append("^2} + {").append(actualB).append("^2} - {")
                .append(actualC).append("^2}}/{2&times;").append(actualA).append("&times;").append(actualB).append("})}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, cosinLaw, "text/html", "UTF-8", null);

        Double aSquared = a * a;
        Double bSquared = b * b;
        Double cSquared = c * c;
        // 2ab; a zero side makes it 0, and the ratio becomes infinite or NaN.
        Double denominator = b * (a * 2.0);
        Double numerator = (bSquared + aSquared) - cSquared;
        Double ratio = numerator / denominator;
        // acos returns NaN when the ratio is outside −1 to 1, which happens when the sides cannot
        // close. Example 1, 2, 5: (1 + 4 − 25)/4 = −5, giving NaN. A degenerate triangle such as
        // 1, 2, 3 gives (1 + 4 − 9)/4 = −1, so 180°.
        Double angle = Math.toDegrees(Math.acos(ratio));

        // Five lines: the substituted formula, the squares, numerator over denominator, the ratio,
        // and the angle.
        StringBuilder steps = new StringBuilder(htmlHead);
        String solution = steps.append("$$").append(title).append(" &deg;={arccos({{")
                .append(formatNumber(a)).append("^2} + {").append(formatNumber(b)).append("^2} - {").append(formatNumber(c)).append("^2}}/{2&times;")
                .append(formatNumber(a)).append("&times;").append(formatNumber(b)).append("})}$$<br/>$$").append(title).append(" &deg;={arccos({{")
                .append(formatNumber(aSquared)).append("} + {").append(formatNumber(bSquared)).append("} - {").append(formatNumber(cSquared)).append("}}/{")
                .append(formatNumber(denominator)).append("})}$$<br/>$$").append(title).append(" &deg;={arccos({{")
                .append(formatNumber(numerator)).append("}/{").append(formatNumber(denominator)).append("})}$$<br/>$$").append(title).append(" &deg;={arccos({{")
                .append(formatNumber(ratio)).append("})}$$<br/>$$").append(title)
                .append(" &deg;={").append(formatNumber(angle)).append(" &deg;}$$")
                .append(htmlFooter).toString();
        webView2.loadDataWithBaseURL(baseUrl,solution, "text/html", "UTF-8", null);

        return angle;
    }

    /**
     * Formula-only cosine page for right triangles; it differs from showCosineFormulaAlt only in
     * the spacing around the degree sign.
     */
    public void showCosineFormula(String title,String actualA,String actualB,String actualC,WebView webView){

        StringBuilder str = new StringBuilder(htmlHead);
        String cosinLaw = str.append("$$").append(title).append("&deg;={arccos({{").append(actualA).append("^2} + {").append(actualB).append("^2} - {")
                .append(actualC).append("^2}}/{2&times;").append(actualA).append("&times;").append(actualB).append("})}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, cosinLaw, "text/html", "UTF-8", null);
    }
    /**
     * Formula-only cosine page used by the general family.
     */
    public void showCosineFormulaAlt(String title,String actualA,String actualB,String actualC,WebView webView){

        StringBuilder str = new StringBuilder(htmlHead);
        String cosinLaw = str.append("$$").append(title).append(" &deg; ={arccos({{").append(actualA).append("^2} + {").append(actualB).append("^2} - {")
                .append(actualC).append("^2}}/{2&times;").append(actualA).append("&times;").append(actualB).append("})}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, cosinLaw, "text/html", "UTF-8", null);
    }

    /**
     * Heron's formula with p = (a + b + c)/2 and A = √(p(p − a)(p − b)(p − c)), written into the
     * fixed area fields. Example 3, 4, 5: p = 6 and the product is 6·3·2·1 = 36, so A = 6.
     */
    public Double solveAreaHeron(Double a, Double b, Double c) {
        String areaformula = htmlHead + "$$p={a+b+c}/{2}$$<br/> $$Area(A) = \u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}$$" + htmlFooter;
        areaFormula.loadDataWithBaseURL(baseUrl, areaformula, "text/html", "UTF-8", null);
        // The sum is added as c + (b + a); the steps page prints the same sum.
        Double semiPrm = (c + (b + a)) / 2.0;
        Double pMinusA = semiPrm - a;
        Double pMinusB = semiPrm - b;
        Double pMinusC = semiPrm - c;
        Double product = pMinusC * (pMinusB * (pMinusA * semiPrm));
        // A negative product gives NaN. Example 1, 2, 5: p = 4 and the product is 4·3·2·(−1) =
        // −24.
        Double area = Math.sqrt(product);

        // The steps page shows p, then the substituted root, the differences, the product and the
        // area.
        StringBuilder initial = new StringBuilder(htmlHead);
        initial.append(" $$p = {")
                .append(formatNumber(a))
                .append("+")
                .append(formatNumber(b)).append("+")
                .append(formatNumber(c))
                .append("}/{2}$$<br/>$$p = {")
                .append(formatNumber(c + (b + a)))
                .append("}/{2}$$<br/>$$p = ")
                .append(formatNumber(semiPrm)).append("$$<br/>$$A = \u221a{")
                .append(formatNumber(semiPrm)).append("&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(a)).append(")&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(b)).append(")&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(c))
                .append(")}$$<br/>$$A = \u221a{")
                .append(formatNumber(semiPrm)).append("&times;")
                .append(formatNumber(pMinusA)).append("&times;")
                .append(formatNumber(pMinusB)).append("&times;")
                .append(formatNumber(pMinusC))
                .append("}$$<br/>$$A = \u221a{")
                .append(formatNumber(product))
                .append("}$$$$A = ")
                .append(formatNumber(area)).append("$$")
                .append(htmlFooter);
        String solution = initial.toString();
        areaSolution.loadDataWithBaseURL(baseUrl, solution, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * Equilateral area √3/4·a², written into the two given WebViews. Example a = 2: 4 × 0.433
     * gives 1.732, printed as 1.73.
     */
    public Double solveEquilateralArea(Double a,WebView webView,WebView webView2) {
        String formula = htmlHead + "$$Area(A)={{{\u221a{3}}/{4}}&times a^2}$$<br/>" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        Double aSquared = a * a;
        Double rootThree = Math.sqrt(3.0);
        Double quarterRootThree = rootThree / 4.0;
        Double area = aSquared * quarterRootThree;

        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append(" $$A={{{\u221a{3}}/{4}}&times ")
                .append(formatNumber(a))
                .append("^2}$$<br/>$$A = {{{")
                .append(formatNumber(rootThree))
                .append("}/{4}}&times ")
                .append(formatNumber(aSquared))
                .append("}$$<br/>$$A = {{")
                .append(formatNumber(quarterRootThree))
                .append("}&times ")
                .append(formatNumber(aSquared))
                .append("}$$<br/>$$A = {")
                .append(formatNumber(area))
                .append("}$$")
                .append(htmlFooter);
        String answer = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl, answer, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * Right-triangle area from the two legs, a·b/2, written into the fixed area fields. Example
     * legs 3 and 4 give 6.
     */
    public Double solveTriangleArea(Double a, Double b) {
        String areaformula = htmlHead + "<br/>$$Area(A)={a&timesb}/{2}$$" + "<br/>" + htmlFooter;
        areaFormula.loadDataWithBaseURL(baseUrl, areaformula, "text/html", "UTF-8", null);
        Double product = b * a;
        Double area = product / 2.0;

        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append(" $$A = {")
                .append(formatNumber(a)).append("&times")
                .append(formatNumber(b)).append("}/{2}$$<br/>$$A = {")
                .append(formatNumber(product)).append("}/{2}$$<br/>$$A = ")
                .append(formatNumber(area));
        String answer = steps.append("$$")
                .append(htmlFooter)
                .toString();
        areaSolution.loadDataWithBaseURL(baseUrl, answer, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * Formula-only page for solveTriangleArea, loaded into the fixed area row.
     */
    public void showAreaFormula() {
        String areaformula = htmlHead + "<br/>$$Area(A)={a&timesb}/{2}$$" + "<br/>" + htmlFooter;
        areaFormula.loadDataWithBaseURL(baseUrl, areaformula, "text/html", "UTF-8", null);
    }

    /**
     * Height onto side c: twice Heron's area divided by c. Example 3, 4, 5: the root is 6 and
     * 2·6/5 = 2.4. A c of 0 gives an infinite or NaN height, and a negative Heron product gives
     * NaN.
     */
    public Double solveHeightHeron(Double a, Double b, Double c) {
        String heightformula = htmlHead + "$$h={2&times {\u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}}/{c}}$$" + htmlFooter;
        heightFormula.loadDataWithBaseURL(baseUrl, heightformula, "text/html", "UTF-8", null);
        Double semiPrm = (c + (b + a)) / 2.0;
        Double pMinusA = semiPrm - a;
        Double pMinusB = semiPrm - b;
        Double pMinusC = semiPrm - c;
        Double product = pMinusC * (pMinusB * (pMinusA * semiPrm));
        Double root = Math.sqrt(product);
        Double doubleRoot = root * 2.0;
        Double height = doubleRoot / c;

        // Steps repeat the Heron substitution, then show the root, twice the root and the division
        // by c.
        StringBuilder initial = new StringBuilder(htmlHead);
        initial.append("$$h = {2 &times; {\u221a{")
                .append(formatNumber(semiPrm)).append("&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(a)).append(")&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(b)).append(")&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(c)).append(")}}/{")
                .append(formatNumber(c)).append("}}$$<br/>$$h ={2 &times; {\u221a{")
                .append(formatNumber(semiPrm)).append("&times;")
                .append(formatNumber(pMinusA)).append("&times;")
                .append(formatNumber(pMinusB)).append("&times;")
                .append(formatNumber(pMinusC)).append("}}/{")
                .append(formatNumber(c)) .append("}$$<br/>$$h ={2 &times; \u221a{")
                .append(formatNumber(product)) .append("}/{")
                .append(formatNumber(c)) .append("}}$$$$h ={2 &times; {")
                .append(formatNumber(root)) .append("}/{")
                .append(formatNumber(c)) .append("}}$$$$h ={{")
                .append(formatNumber(doubleRoot)).append("}/{")
                .append(formatNumber(c)).append("}}$$$$h = ")
                .append(formatNumber(height)).append("$$")
                .append(htmlFooter);
        String solution = initial.toString();
        heightSolution.loadDataWithBaseURL(baseUrl, solution, "text/html", "UTF-8", null);
        return height;
    }

    /**
     * Equilateral height √3·a/2. Example a = 2 gives 1.732, printed as 1.73.
     */
    public Double solveEquilateralHeight(Double a,WebView webView,WebView webView2) {
        String heightE = htmlHead + "$$Height(h)={{a &times; {\u221a{3}}}/{2}}$$<br/>" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, heightE, "text/html", "UTF-8", null);
        Double rootThree = Math.sqrt(3.0);
        Double product = rootThree * a;
        Double height = product / 2.0;


        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append("$$h={{")
                .append(formatNumber(a)).append(" &times; ")
                .append(formatNumber(rootThree)).append("}/{2}}$$<br/>$$h={{")
                .append(formatNumber(product)).append("}/{2}}$$<br/>$$h={")
                .append(formatNumber(height))
                .append("}$$")
                .append(htmlFooter);
        String answer = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl, answer, "text/html", "UTF-8", null);
        return height;
    }

    /**
     * Perimeter a + b + c, written into the fixed perimeter fields. It uses whatever values it
     * gets, so NaN sides give a NaN perimeter.
     */
    public Double solvePerimeter(Double a,
                          Double b,
                          Double c){
        //initializing perimeter
        String formula = htmlHead + "$$p={a+b+c}$$" + "<br/>" + htmlFooter;
        perimeterFormula.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
        Double perimeter = c + (b + a);

        //wrapping for html solution
        StringBuilder initial = new StringBuilder(htmlHead);
        initial.append(" $$p = {")
                .append(formatNumber(a))
                .append("+")
                .append(formatNumber(b)).append("+")
                .append(formatNumber(c))
                .append("}$$<br/>$$p = {")
                .append(formatNumber(perimeter))
                .append("}$$");
        String solution = initial.append(htmlFooter).toString();
        perimeterSolution.loadDataWithBaseURL(baseUrl, solution, "text/html", "UTF-8", null);
        return perimeter;
    }
    /**
     * Equilateral perimeter 3a, written into the given WebViews. Example a = 2 gives 6.
     */
    public Double solveEquilateralPerimeter(Double a,WebView webView,WebView webView2) {
        String formula = htmlHead + "$$P={3 &times; a}$$<br/>" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        Double perimeter = a * 3.0;

        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append("$$P={3 &times; ")
                .append(formatNumber(a)).append("}$$<br/>$$P={")
                .append(formatNumber(perimeter)).append("}$$")
                .append(htmlFooter);

        String answer = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl, answer, "text/html", "UTF-8", null);
        return perimeter;
    }

    /**
     * Formula-only perimeter page for the fixed row.
     */
    public void showPerimeterFormula() {
        //initializing perimeter
        String formula = htmlHead + "$$p={a+b+c}$$" + "<br/>" + htmlFooter;
        perimeterFormula.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }

    /**
     * Law of sines for a side: knownSide·sin(angle)/sin(knownAngle), with angles in degrees. angle
     * is opposite the sought side, and knownAngle is opposite knownSide. Example knownSide 10,
     * angle 30, knownAngle 90: 10 × 0.5 / 1 = 5.
     */
    public Double solveLawOfSinesSide(Double angle,
                               Double knownAngle,
                               Double knownSide,
                               String titleSide,
                               String titleAngle,
                               String titleKnownAngle,
                               String titleKnownSide,
                               WebView webView,
                               WebView webView2){
        //setting sin formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By using the law of Sine$$ {{").append(titleSide).append("}/{sin(")
                .append(titleAngle).append(")}={{").append(titleKnownSide).append("}/{sin(")
                .append(titleKnownAngle).append(")}}$$<br/>Or $$").append(titleSide).append("= {{ ")
                .append(titleKnownSide).append(" &times; sin(").append(titleAngle).append(")}/{sin(")
                .append(titleKnownAngle).append(")}}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);


        //solving actual formula
        Double sinAngle = Math.sin(Math.toRadians(angle));
        // A known angle of 0 makes the sine 0, so the side becomes infinite or NaN.
        Double sinKnownAngle = Math.sin(Math.toRadians(knownAngle));
        Double product = sinAngle * knownSide;
        Double side = product / sinKnownAngle;

        //formating solution for using in as html
        StringBuilder steps = new StringBuilder(htmlHead);
        // Steps show the substituted ratio, the sine values, the product over the known sine, and
        // the side.
        steps.append("$$")
                .append(titleSide).append("= {{ ")
                .append(formatNumber(knownSide)).append(" &times; sin(")
                .append(formatNumber(angle)).append(")}/{sin(")
                .append(formatNumber(knownAngle)).append(")}}$$$$")
                .append(titleSide).append("= {{ ")
                .append(formatNumber(knownSide)).append(" &times; ")
                .append(formatNumber(sinAngle)).append("/{")
                .append(formatNumber(sinKnownAngle)).append("}}$$$$")
                .append(titleSide).append("= {{ ")
                .append(formatNumber(product)).append("}/{")
                .append(formatNumber(sinKnownAngle)).append("}}$$$$")
                .append(titleSide).append("={")
                .append(formatNumber(side)).append("}$$")
                .append(htmlFooter);
        String solution = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl,solution, "text/html", "UTF-8", null);
        return side;
    }
    /**
     * Formula-only counterpart of solveLawOfSinesSide, with the same argument roles.
     */
    public void showLawOfSines(String titleSide,String titleAngle,String titleKnownAngle,String titleKnownSide,WebView webView){
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By using the law of Sine$$ {{").append(titleSide).append("}/{sin(")
                .append(titleAngle).append(")}={{").append(titleKnownSide).append("}/{sin(")
                .append(titleKnownAngle).append(")}}$$<br/>Or $$").append(titleSide).append("= {{ ")
                .append(titleKnownSide).append(" &times; sin(").append(titleAngle).append(")}/{sin(")
                .append(titleKnownAngle).append(")}}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }

    /**
     * Hypotenuse √(base² + height²). The three title strings only set the letters on the pages.
     * Example 3 and 4 give √25 = 5.
     */
    public Double solvePythagoreanHypotenuse(Double base,
                                      Double height,
                                      String side,
                                      String leg1,
                                      String leg2,
                // where 'leg1' and 'leg2' are variable  representing legs of right angle triangle
                 //and 'side' represent the hypotenuse
                                      WebView webView,
                                      WebView webView2){
        //setting pythogorium formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By Phythagorous Theorem,  $$").append(side).append("= {\u221a{{").append(leg1).append("^2}+{")
                .append(leg2).append("^2}}}$$<br/>")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving leg algorithm
        Double baseSquare = base * base;
        Double heightSquare = height * height;
        Double sumOfSquares  = heightSquare + baseSquare;
        // Squares of ordinary inputs cannot be negative, so this root has no NaN case for finite
        // numbers.
        Double hypotenuse  = Math.sqrt(sumOfSquares);

        //formating user response
        StringBuilder steps = new StringBuilder(htmlHead);
        // Steps show the squares, their sum, and the root.
        steps.append("$$").append(side).append("={\u221a{{")
                .append(formatNumber(base)).append("^2}+{")
                .append(formatNumber(height)).append("^2}}}$$<br/>$$")
                .append(side).append("={\u221a{")
                .append(formatNumber(baseSquare)).append("+")
                .append(formatNumber(heightSquare)).append("}}$$<br/>$$")
                .append(side).append("={\u221a{")
                .append(formatNumber(sumOfSquares)).append("}}$$<br/>$$")
                .append(side).append("={")
                .append(formatNumber(hypotenuse)).append("}$$")
                .append(htmlFooter);

        String ansPhyth = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl,ansPhyth, "text/html", "UTF-8", null);
        return hypotenuse;
    }

    /**
     * Formula-only page. A title of "c", in either case, shows the hypotenuse form using a and b.
     * Any other title shows the leg form √(c² − leg2²), where leg1 is not used.
     */
    public void showPythagorasFormula(String side,String leg1,String leg2,WebView webView){
        // The test ignores case, so "C" also takes the hypotenuse form.
        if (side.equalsIgnoreCase("c")){
            StringBuilder str = new StringBuilder(htmlHead);
            String formula = str.append("By Phythagorous Theorem,  $$").append(side).append("= {\u221a{{").append(leg1).append("^2}+{")
                    .append(leg2).append("^2}}}$$<br/>")
                    .append(htmlFooter).toString();
            webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
        }else {
            StringBuilder str = new StringBuilder(htmlHead);
            String formula = str.append("By Phythagorous Theorem,  $$").append(side).append("= {\u221a{{c^2}-{")
                    .append(leg2).append("^2}}}$$<br/>")
                    .append(htmlFooter).toString();
            webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
        }
    }

    /**
     * Missing leg √(hypo² − leg²). Example hypotenuse 5 and leg 3 give √16 = 4. A leg longer than
     * the hypotenuse gives a negative difference and a NaN result. The formula page always prints
     * c² for the hypotenuse.
     */
    public Double solveLegPythagorasOne(Double hypo,Double leg,String titleLeg,String titleKnownLeg,
                            WebView webView,WebView webView2) {
        //setting pythogorium formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By Phythagorous Theorem,  $$").append(titleLeg).append("= {\u221a{{c^2}-{")
                .append(titleKnownLeg).append("^2}}}$$<br/>")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving leg algorithm
        Double hypoSquare = hypo * hypo;
        Double legSquare = leg * leg;
        Double difference = hypoSquare - legSquare;
        Double otherLeg = Math.sqrt(difference);

        //formating user response
        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append("$$").append(titleLeg).append("={\u221a{{")
                .append(formatNumber(hypo)).append("^2}-{")
                .append(formatNumber(leg)).append("^2}}}$$<br/>$$")
                .append(titleLeg).append("={\u221a{")
                .append(formatNumber(hypoSquare)).append("-")
                .append(formatNumber(legSquare)).append("}}$$<br/>$$")
                .append(titleLeg).append("={\u221a{")
                .append(formatNumber(difference)).append("}}$$<br/>$$")
                .append(titleLeg).append("={")
                .append(formatNumber(otherLeg)).append("}$$")
                .append(htmlFooter);

        String ansPhyth = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl,ansPhyth, "text/html", "UTF-8", null);
        return otherLeg;
    }
    /**
     * Same computation as solveLegPythagorasOne; right variants 7 and 8 call this one, after
     * solveSideBySine has produced the first leg.
     */
    public Double solveLegPythagorasTwo(Double hypo,Double leg,String titleLeg,String titleKnownLeg,
                                  WebView webView,WebView webView2) {
        //setting pythogorium formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By Phythagorous Theorem,  $$").append(titleLeg).append("= {\u221a{{c^2}-{")
                .append(titleKnownLeg).append("^2}}}$$<br/>")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving leg algorithm
        Double hypoSquare = hypo * hypo;
        Double legSquare = leg * leg;
        Double difference = hypoSquare - legSquare;
        Double otherLeg = Math.sqrt(difference);

        //formating user response
        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append("$$").append(titleLeg).append("={\u221a{{")
                .append(formatNumber(hypo)).append("^2}-{")
                .append(formatNumber(leg)).append("^2}}}$$<br/>$$")
                .append(titleLeg).append("={\u221a{")
                .append(formatNumber(hypoSquare)).append("-")
                .append(formatNumber(legSquare)).append("}}$$<br/>$$")
                .append(titleLeg).append("={\u221a{")
                .append(formatNumber(difference)).append("}}$$<br/>$$")
                .append(titleLeg).append("={")
                .append(formatNumber(otherLeg)).append("}$$")
                .append(htmlFooter);

        String ansPhyth = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl,ansPhyth, "text/html", "UTF-8", null);
        return otherLeg;
    }

    /**
     * Strict triangle inequality on all three pairs. Degenerate sides such as 1, 2, 3 fail,
     * all-zero sides fail, and any NaN fails because every comparison with NaN is false.
     */
    public boolean isValidTriangle(Double a,Double b,Double c){

        return ((a + b > c) && (a + c > b) && (b + c > a));
    }


    /**
     * Writes a title into validityText and returns the rule text. Callers put the returned text
     * into summaryText, which is the same view, so the returned text is what stays on screen.
     */
    public String showValidityHint(){
        validityText.setText("Triangle Validitiy");
        return  "Triangle is valid if sum of 2 sides is greater than the length of 3rd side.\n a+b>c and a+c>b and b+c>a \n ";
    }



    /**
     * Turns a result into display text. Whole values go through longValue, so 5.0 prints as "5".
     * Anything else uses "#.00", so 3.14159 prints "3.14" and 0.5 prints ".50" with no leading
     * zero. The formatter follows the default locale, so the decimal separator may be a comma.
     * Large whole values print in full, so 1e10 prints as "10000000000". NaN and the
     * infinities fail the first test, because their remainder is NaN, and go through
     * DecimalFormat.
     */
    public String formatNumber(Double number){
        DecimalFormat formatter;
        // Unboxes the argument, so a null number throws NullPointerException. For whole values
        // beyond the long range, longValue saturates, so 1e20 prints as 9223372036854775807.
        if (number%1.0==0){
            StringBuilder text = new StringBuilder();
            long whole = number.longValue();
            text.append(whole);
            return text.toString();
        }else if (number%1.0!=0){
            StringBuilder text = new StringBuilder();
            // A new formatter is built on every call, taking the default locale when it is
            // created.
            formatter = new DecimalFormat("#.00");
            text.append(formatter.format(number));
            return text.toString();
        }else {

            return "";
        }
    }


    /**
     * Formula-only page paired with solveLegByTangentAlpha, with degree signs: "a" shows a =
     * side·tan(angle), "b" shows b = side/tan(angle). Any other title loads an empty body.
     */
    public void showTangentAlphaFormula(String titleSide,
                            String side,
                            String angle,
                WebView webView){
        //showing tangent formula
        String formula = htmlHead;
        if (titleSide.equals("a")){
            formula = htmlHead+ "$$"+titleSide +" = {"+side+"&times;tan("+angle+" &deg;)}$$";
        }else if (titleSide.equals("b")){
            formula = htmlHead+ "$$"+titleSide +" = {{"+side+"}/{tan("+angle+" &deg;)}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);
    }
    /**
     * Isosceles side from the base angle β in degrees. "a" returns 2·side·cos β, "b" returns
     * side/(2·cos β), and anything else returns 0.0. Example side 10, β 60: cos β is 0.5, so
     * both modes give 10. As β nears 90 the cosine nears 0 and the "b" result grows very large.
     */
    public Double solveSideByCosine(    Double side,
                               Double angle,
                               String titleCode,
             //titleCode is a variable representing side and can be 'a' or 'b' only,
                                 WebView webView,
                                 WebView webView2) {
        //setting cosine formula
        String formula = htmlHead;
        // Only the page text depends on the mode here; the numbers are computed below for both
        // modes.
        if (titleCode.equals("a")) {
            formula = htmlHead + "$$a = {2&times;b &times cos("+betaEntity+")}$$";
        } else if (titleCode.equals("b")) {
            formula = htmlHead + "$$b = {{a}/{2 &times; cos(" + betaEntity + ")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);

        //solving cosine equation
        Double cosine = Math.cos(Math.toRadians(angle));
        // Both side values are computed on every call, so a cosine of 0 makes sideB infinite even
        // in the "a" mode.
        Double sideA = cosine * (side * 2.0);
        Double doubleCosine = cosine * 2.0;
        Double sideB = side / doubleCosine;
        Double result = 0.0;

        if (titleCode.equals("b")) {
            result = sideB;
        } else if (titleCode.equals("a")) {
            result = sideA;
        }
        StringBuilder str = new StringBuilder(htmlHead);
        // Without a matching mode, the steps page is htmlHead alone.
        String steps = htmlHead;
        if (titleCode.equals("a")) {
            str.append("$$a = {2&times;")
                    .append(formatNumber(side)).append(" &times cos(")
                    .append(formatNumber(angle)).append(")}$$$$a = {2&times;")
                    .append(formatNumber(side)).append(" &times ")
                    .append(formatNumber(cosine)).append("}$$$$a = {")
                    .append(formatNumber(sideA)).append("}$$")
                    .append(htmlFooter);
            steps = str.toString();
        } else if (titleCode.equals("b")) {
            str.append("$$b = {{")
                    .append(formatNumber(side)).append("}/{2 &times; cos(")
                    .append(formatNumber(angle)).append(")}}$$$$b = {{")
                    .append(formatNumber(side)).append("}/{2 &times; ")
                    .append(formatNumber(cosine)).append("}}$$$$b = {{")
                    .append(formatNumber(side)).append("}/{")
                    .append(formatNumber(doubleCosine)).append("}}$$$$b = {{")
                    .append(formatNumber(sideB)).append("}}$$")
                    .append(htmlFooter);
            steps = str.toString();
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Formula-only counterpart of solveSideByCosine, with the same texts for "a" and "b".
     */
    public void showSideCosineFormula(String titleCode,
              // titleCode is a variable representing side and can be 'a' or 'b' only,
           WebView webView) {
        //setting cosine formula
        String formula = htmlHead;
        if (titleCode.equals("a")) {
            formula = htmlHead + "$$a = {2&times;b &times cos("+betaEntity+")}$$";
        } else if (titleCode.equals("b")) {
            formula = htmlHead + "$$b = {{a}/{2 &times; cos(" + betaEntity + ")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);

    }

    /**
     * A leg from the other leg and β. "b" gives side·tan(angle) and "a" gives side/tan(angle),
     * with the angle in degrees. Right-triangle case 4: a = 3 and β = 60 give b = 3·1.732 = 5.20.
     * Any other title returns 0.0 and leaves the solution page holding only htmlHead.
     */
    public Double solveLegByTangentBeta(Double side,
                               Double angle,
                               String titleSide,
                               String titleKnownSide,
                               String titleAngle,
                               WebView webView,
                               WebView webView2) {
        String formula = htmlHead;
        if (titleSide.equals("b")) {
            formula = htmlHead + "$$"+titleSide +" = {"+titleKnownSide+"&times;tan("+titleAngle+")}$$";
        } else if (titleSide.equals("a")) {
            formula = htmlHead + "$$"+titleSide +" = {{"+titleKnownSide+"}/{tan("+titleAngle+")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);

        //solving tangent equation
        Double tangent = Math.tan(Math.toRadians(angle));
        Double product = tangent * side;
        Double quotient = side / tangent;
        Double result = 0.0;

        if (titleSide.equals("b")) {
            result = product;
        } else if (titleSide.equals("a")) {
            result = quotient;
        }
        // Any other title leaves the steps page as htmlHead.
        String steps = htmlHead;
        if (titleSide.equals("b")) {
            steps = htmlHead+ "$$"+titleSide +"={"+ formatNumber(side) + "&times;tan(" + formatNumber(angle)
                    + ")}$$<br/>" + "$$"+titleSide +"={"+ formatNumber(side) + "&times;" + formatNumber(tangent)
                    + "}$$<br/>" + "$$"+titleSide +"={"+ formatNumber(product) + "}$$" + "<br/>"
                    + htmlFooter;
        } else if (titleSide.equals("a")) {
            steps = htmlHead+ "$$"+titleSide +"={{"+ formatNumber(side) + "}/{tan(" + formatNumber(angle)
                    + ")}}$$<br/>" + "$$"+titleSide +"={{"+ formatNumber(side) + "}/{" + formatNumber(tangent)
                    + "}}$$<br/>" + "$$"+titleSide +"={"+ formatNumber(quotient) + "}$$" + "<br/>"
                    + htmlFooter;
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);

        return result;
    }

    /**
     * Formula-only page paired with solveLegByTangentBeta: "b" multiplies by tan, "a" divides, and
     * no degree sign is shown.
     */
    public void showTangentBetaFormula(String titleSide,
                               String side,
                               String angle,
                               WebView webView){
        String formula = htmlHead;
        if (titleSide.equals("b")) {
            formula = htmlHead + "$$"+titleSide +" = {"+side+"&times;tan("+angle+")}$$";
        } else if (titleSide.equals("a")) {
            formula = htmlHead+ "$$"+titleSide +" = {{"+side+"}/{tan("+angle+")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);
    }


    /**
     * The title decides multiply or divide: "a" returns side·tan(angle), "b" returns
     * side/tan(angle), with the angle in degrees. This is the reverse of solveLegByTangentBeta.
     * That is why right-triangle cases 3 and 5 (a leg plus α) call this method and cases 4 and 6
     * (a leg plus β) call the other one; swapping them swaps tan for cot. Example: leg 3 and angle
     * 45 give 3 in both modes, since tan 45° is 1. Any other title returns 0.0.
     */
    public Double solveLegByTangentAlpha(Double side,
                               Double angle,
                               String titleSide,
                               String titleKnownSide,
                               String titleAngle,
                               WebView webView,
                               WebView webView2) {
        String formula = htmlHead;
        if (titleSide.equals("a")) {
            formula = htmlHead + "$$"+titleSide +" = {"+titleKnownSide+"&times;tan("+titleAngle+")}$$";
        } else if (titleSide.equals("b")) {
            formula = htmlHead + "$$"+titleSide +" = {{"+titleKnownSide+"}/{tan("+titleAngle+")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);

        //solving tangent equation
        Double tangent = Math.tan(Math.toRadians(angle));
        Double product = tangent * side;
        Double quotient = side / tangent;
        Double result = 0.0;
        if (titleSide.equals("a")) {
            result = product;
        } else if (titleSide.equals("b")) {
            result = quotient;
        }
        // Each mode writes three lines: the substituted formula, the tangent value, and the
        // result.
        String steps = htmlHead;
        if (titleSide.equals("a")) {
            steps = htmlHead + "$$"+titleSide +"={" + formatNumber(side) + "&times;tan(" + formatNumber(angle)
                    + ")}$$<br/>" + "$$"+titleSide +"={" + formatNumber(side) + "&times;" + formatNumber(tangent)
                    + "}$$<br/>" + "$$"+titleSide +"={" + formatNumber(product) + "}$$" + "<br/>"
                    + htmlFooter;
        } else if (titleSide.equals("b")) {
            steps = htmlHead + "$$"+titleSide +"={{" + formatNumber(side) + "}/{tan(" + formatNumber(angle)
                    + ")}}$$<br/>" + "$$"+titleSide +"={{" + formatNumber(side) + "}/{" + formatNumber(tangent)
                    + "}}$$<br/>" + "$$"+titleSide +"={" + formatNumber(quotient) + "}$$" + "<br/>"
                    + htmlFooter;
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);

        return result;
    }


    /**
     * Side from the hypotenuse: hypotenuse·sin(angle), in degrees, for either "a" or "b"; the
     * title only picks the page text. Example c = 10, α = 30 gives 5. Any other title returns 0.0.
     */
    public Double solveSideBySine(    Double hypotenuse,
                               Double angle,
                               String titleCode,
             //titleCode is a variable representing side and can be 'a' or 'b' only,
                                 WebView webView,
                                 WebView webView2) {
        //setting sine formula
        String formula = htmlHead;
        if (titleCode.equals("b")) {
            formula = htmlHead + "$$b = {c&times;sin("+betaEntity+")}$$";
        } else if (titleCode.equals("a")) {
            formula = htmlHead + "$$a = {c&times;sin("+alphaEntity+")}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);

        //solving sine equation
        Double sine = Math.sin(Math.toRadians(angle));
        Math.cos(Math.toRadians(angle));
        Double sideB = sine * hypotenuse;
        Double sideA = sine * hypotenuse;
        Double result = 0.0;

        if (titleCode.equals("b")) {
            result = sideB;
        } else if (titleCode.equals("a")) {
            result = sideA;
        }
        // Steps show the substitution, the sine value and the product; an unmatched title leaves
        // htmlHead alone.
        String steps = htmlHead;
        if (titleCode.equals("b")) {
            steps = htmlHead + "$$"+titleCode +"={"+ formatNumber(hypotenuse) + "&times;sin(" + formatNumber(angle)
                    + ")}$$<br/>" + "$$"+titleCode +"={"+ formatNumber(hypotenuse) + "&times;" + formatNumber(sine)
                    + "}$$<br/>" + "$$"+titleCode +"={"+ formatNumber(sideB) + "}$$" + "<br/>"
                    + htmlFooter;
        } else if (titleCode.equals("a")) {
            steps = htmlHead + "$$"+titleCode +"={"+ formatNumber(hypotenuse) + "&times;sin(" +
                    formatNumber(angle) + ")}$$<br/>" + "$$"+titleCode +"={"+ formatNumber(hypotenuse) + "&times;" +
                    formatNumber(sine) + "}$$<br/>" + "$$"+titleCode +"={"+ formatNumber(sideA) + "}$$" + "<br/>"
                    + htmlFooter;
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Area from base and height, base·h/2, written into the given WebViews. Example base 6 and
     * height 4 give 12.
     */
    public Double solveAreaBaseHeight(    Double base,
                                   Double height,
                                   WebView webView,
                                   WebView webView2) {
        //just showing basic formula of area
        String formula = htmlHead + "$$Area (A) = { {a &times; h} /{2}}$$";
        String formulaPage = new StringBuilder(formula).append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, formulaPage, "text/html", "UTF-8", null);

        //solving area
        Double product = height * base;
        Double area = product / 2.0;

        StringBuilder steps = new StringBuilder(htmlHead);
        String solution = steps.append("$$A = { {")
                .append(formatNumber(base)).append(" &times; ")
                .append(formatNumber(height)).append("} /{2}}$$$$A = { {")
                .append(formatNumber(product)).append("} /{2}}$$$$A = {")
                .append(formatNumber(area)).append(" }$$")
                .append(htmlFooter).toString();
        webView2.loadDataWithBaseURL(baseUrl, solution, "text/html", "UTF-8", null);

        return area;
    }
    /**
     * Formula-only counterpart of solveAreaBaseHeight.
     */
    public void showAreaBaseHeightFormula(WebView webView) {
        //just showing basic formula of area
        String formula = htmlHead + "$$Area (A) = { {a &times; h} /{2}}$$";
        String formulaPage = new StringBuilder(formula).append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, formulaPage, "text/html", "UTF-8", null);
    }

    /**
     * Two modes chosen by angleTitle. With betaEntity it returns β = atan(2h/baseOrAngle) in
     * degrees, where baseOrAngle is the base; example h 4, base 6 gives atan(8/6) = 53.13°. With
     * "a" it returns 2h/tan(baseOrAngle), where baseOrAngle is an angle in degrees. Both values are
     * computed on every call, and any other title returns 0.0.
     */
    public Double solveAngleByHeight(    Double height,
                                  Double baseOrAngle,
                                  String angleTitle,
                                  WebView webView,
                                  WebView webView2) {
        //showing tangent formula
        String formula = htmlHead;

        if (angleTitle.equals(betaEntity)) {
            formula = htmlHead + "$$"+angleTitle +" = {{tan^{-1}}({{2&times;h}/{a}})}$$";
        } else if (angleTitle.equals("a")) {
            formula = htmlHead + "$$"+angleTitle +" = {{2&times;h}/{tan("+betaEntity+")}}$$";
        }
        webView.loadDataWithBaseURL(baseUrl, formula + htmlFooter, "text/html", "UTF-8", null);
        //solving tangent equation
        Double doubleHeight = height * 2.0;
        // The ratio is computed in both modes; a baseOrAngle of 0 makes it infinite, and atan of
        // infinity is 90°.
        Double ratio = doubleHeight / baseOrAngle;
        Double angle = Math.toDegrees(Math.atan(ratio));
        // The tangent is computed in both modes, treating baseOrAngle as degrees even when it
        // holds a base length.
        Double tangent = Math.tan(Math.toRadians(baseOrAngle));
        Double sideValue = doubleHeight / tangent;

        Double result = 0.0;

        if (angleTitle.equals(betaEntity)) {
            result = angle;
        } else if (angleTitle.equals("a")) {
            result = sideValue;
        }
       String steps = htmlHead;

        if (angleTitle.equals(betaEntity)) {
            steps = htmlHead+ "$$"+angleTitle +" = {{tan^{-1}}({{2&times;"+formatNumber(height)+"}/{"+formatNumber(baseOrAngle)+"}})}$$$$"+angleTitle +" = {{tan^{-1}}({{"+formatNumber(doubleHeight)+"}/{"+formatNumber(baseOrAngle)+"}})}$$$$"+angleTitle +" = {{tan^{-1}}({{"+formatNumber(ratio)+"}})}$$$$"+angleTitle +"={"+formatNumber(angle)+"&deg;}$$" +
                    "<br/>" +
                    htmlFooter;
        } else if (angleTitle.equals("a")) {
            // The first line here concatenates height and baseOrAngle directly, so they print in
            // Double's own form such as 4.0, while later lines use formatNumber.
            steps = htmlHead+ "$$"+angleTitle +" = {{2&times;"+height+"}/{tan("+baseOrAngle+")}}$$$$"+angleTitle +"={{"+formatNumber(doubleHeight)+"}/{"+formatNumber(tangent)+"}}$$<br/>$$"+angleTitle +"={"+formatNumber(sideValue)+"}$$<br/>"+
                    htmlFooter;
        }
        webView2.loadDataWithBaseURL(baseUrl, steps, "text/html", "UTF-8", null);

        return result;
    }

    /**
     * Isosceles height √(b² − a²/4), with base a and leg b. Example a 6 and b 5: 25 − 9 = 16, so h
     * = 4. A leg of exactly a/2 gives 0, and a shorter leg gives NaN.
     */
    public Double solveHeightIsoceles(    Double a,
                                   Double b,
                                   WebView webView,
                                   WebView webView2) {
        //showing formula
        String formula = htmlHead + "$$height (h) = {\u221a{{b^2} - {{a^2}/{4}}}}$$";
        formula = new StringBuilder(formula).append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);

        //solving isoceles height
        Double legSquare = b * b;
        Double baseSquare = a * a;
        Double quarterBase = baseSquare / 4.0;

        // This is the step that turns negative when the legs are too short to meet.
        Double difference = legSquare - quarterBase;
        Double height = Math.sqrt(difference);

        //making answer adjustant for html
        StringBuilder steps = new StringBuilder(htmlHead);
        // Steps show the squares, the quarter of the base square, the difference and the root.
        steps.append("$$h = {\u221a{{")
                .append(formatNumber(b)).append("^2} - {{").append(formatNumber(a))
                .append("^2}/{4}}}}$$$$h = {\u221a{")
                .append(formatNumber(legSquare)).append(" - {")
                .append(formatNumber(baseSquare)).append("}/{4}}}$$$$h = {\u221a{")
                .append(formatNumber(legSquare)).append(" - ")
                .append(formatNumber(quarterBase)).append("}}$$$$h = {\u221a{")
                .append(formatNumber(difference)).append("}}$$$$h = {")
                .append(formatNumber(height)).append("}$$")
                .append(htmlFooter);

        String finalAnswer = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl, finalAnswer, "text/html", "UTF-8", null);


        return height;
    }

    /**
     * Formula-only counterpart of solveHeightIsoceles.
     */
    public void showHeightIsoFormula(WebView webView){
        String formula = htmlHead + "$$height (h) = {\u221a{{b^2} - {{a^2}/{4}}}}$$";
        formula = new StringBuilder(formula).append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }
    /**
     * P = 2·b + a, where a is the base (the first argument), so (6, 5) gives 16. The page shows
     * the (2×b) + a line twice before the sum.
     */
    public Double solvePerimeterIsoceles(Double a,
                                  Double b) {
        //showing perimeter isoceles formula
        String formula = htmlHead + "$$P = {2b + a } $$";
        formula = new StringBuilder(formula).append(htmlFooter).toString();
        perimeterFormula.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        //solving perimeter
        Double doubleSide = b * 2.0;
        Double perimeter = a + doubleSide;

        //formating
        StringBuilder steps = new StringBuilder(htmlHead);
        steps.append("$$P = {(2&times")
                .append(formatNumber(b)).append(") + ").append(formatNumber(a))
                .append(" } $$$$P = {(2&times")
                .append(formatNumber(b)).append(") + ").append(formatNumber(a))
                .append(" } $$$$P = {").append(formatNumber(doubleSide))
                .append(" + ").append(formatNumber(a))
                .append(" } $$$$P = {").append(formatNumber(perimeter))
                .append(" } $$")
                .append(htmlFooter);

        String finalAnswer = steps.toString();

        perimeterSolution.loadDataWithBaseURL(baseUrl, finalAnswer, "text/html", "UTF-8", null);
        return  perimeter;
    }
    /**
     * Formula-only perimeter page for isosceles triangles, loaded into the fixed perimeter row.
     */
    public void showPerimeterIsoFormula(){
        String formula = htmlHead + "$$P = {2b + a } $$";
        formula = new StringBuilder(formula).append(htmlFooter).toString();
        perimeterFormula.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }

    /**
     * Dialog for choosing which values are known, for families 0–2. It preselects the radio button
     * matching the current variant and labels the buttons for the family. It hides the buttons the
     * family has no variant for, then hands the dialog and the radio group to the OK and cancel
     * listener classes.
     */
    public void showTypeDialog() {
        final Dialog dialog = new Dialog(Triangle_Engineer.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.for_triangle_start_end);
        // Full screen width, with height fitted to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button okButton = dialog.findViewById(R.id.dialog_ok);
        Button cancelButton = dialog.findViewById(R.id.dialog_cancel);
        ImageView dialogImage = dialog.findViewById(R.id.dialog_img);
        RelativeLayout startEndPanel = dialog.findViewById(R.id.time_start_nd_end);
        final RadioGroup optionsGroup = dialog.findViewById(R.id.options_selector);
        TextView promptText = dialog.findViewById(R.id.dialog_start_time_text);
        // Family 3 never reaches this dialog, so only 0–2 get an image and prompt.
        if (itemClicked==0){
            dialogImage.setImageResource(R.drawable.mui_scalene);
            promptText.setText("What Parameters you know about Triangle?");
        }else if (itemClicked==1){
            promptText.setText("What Parameters you know about Right Angle Triangle?");
            dialogImage.setImageResource(R.drawable.mui_right_angle);
        }else if (itemClicked==2){
            dialogImage.setImageResource(R.drawable.mui_isoceles);
            promptText.setText("Which group of Parameters you know about Isoceles Triangle?");
        }

        RadioButton optionA = dialog.findViewById(R.id.option_a);
        RadioButton optionB = dialog.findViewById(R.id.option_b);
        RadioButton optionC = dialog.findViewById(R.id.option_c);
        RadioButton optionD = dialog.findViewById(R.id.option_d);
        RadioButton optionE = dialog.findViewById(R.id.option_e);
        RadioButton optionF = dialog.findViewById(R.id.option_f);
        RadioButton optionG = dialog.findViewById(R.id.option_g);
        RadioButton optionH = dialog.findViewById(R.id.option_h);
        RadioButton optionI = dialog.findViewById(R.id.option_i);
        RadioButton optionJ = dialog.findViewById(R.id.option_j);
        RadioButton optionK = dialog.findViewById(R.id.option_k);
        RadioButton optionL = dialog.findViewById(R.id.option_l);
        RadioButton optionM = dialog.findViewById(R.id.option_m);
        RadioButton optionN = dialog.findViewById(R.id.option_n);
        RadioButton optionO = dialog.findViewById(R.id.option_o);
        RadioButton optionP = dialog.findViewById(R.id.option_p);

        // Option A to P stand for variants 0 to 15 in order, so the current choice starts checked.
        if (variant==0){
            optionA.setChecked(true);
        }else if (variant==1){
            optionB.setChecked(true);
        }else if (variant==2){
            optionC.setChecked(true);
        }else if (variant==3){
            optionD.setChecked(true);
        }else if (variant==4){
            optionE.setChecked(true);
        }else if (variant==5){
            optionF.setChecked(true);
        }else if (variant==6){
            optionG.setChecked(true);
        }else if (variant==7){
            optionH.setChecked(true);
        }else if (variant==8){
            optionI.setChecked(true);
        }else if (variant==9){
            optionJ.setChecked(true);
        }else if (variant==10){
            optionK.setChecked(true);
        }else if (variant==11){
            optionL.setChecked(true);
        }else if (variant==12){
            optionM.setChecked(true);
        }else if (variant==13){
            optionN.setChecked(true);
        }else if (variant==14){
            optionO.setChecked(true);
        }else if (variant==15){
            optionP.setChecked(true);
        }
        // General labels match the caption order in setupTitleForType; for example option I, " c,
        // a, γ°", is variant 8.
        if (itemClicked==0){
            setRadioLabel(optionA, " a, b, c");
            setRadioLabel(optionB," a, b, "+ gammaEntity+"&deg; ");
            setRadioLabel(optionC," b, c, "+alphaEntity+"&deg; ");
            setRadioLabel(optionD," a, c, "+betaEntity+"&deg; ");
            setRadioLabel(optionE," a, b, "+betaEntity+"&deg; ");
            setRadioLabel(optionF," a, b, "+alphaEntity+"&deg; ");
            setRadioLabel(optionG," b, c, "+betaEntity+"&deg; ");
            setRadioLabel(optionH," b, c, "+gammaEntity+"&deg; ");
            setRadioLabel(optionI," c, a, "+gammaEntity+"&deg; ");
            setRadioLabel(optionJ," c, a, "+alphaEntity+"&deg; ");
            setRadioLabel(optionK,alphaEntity+"&deg; , "+betaEntity+"&deg; , c");
            setRadioLabel(optionL,betaEntity+"&deg; , "+gammaEntity+"&deg; , a");
            setRadioLabel(optionM,gammaEntity+"&deg; , "+alphaEntity+"&deg; , b");
            setRadioLabel(optionN,alphaEntity+"&deg; , "+betaEntity+"&deg; , a");
            setRadioLabel(optionO,betaEntity+"&deg; , "+gammaEntity+"&deg; , b");
            setRadioLabel(optionP,gammaEntity+"&deg; , "+alphaEntity+"&deg; , c");
        }else if(itemClicked==1){
            // Labels without entities use plain setText; ones with Greek letters go through
            // setRadioLabel.
            optionA.setText("a, b");
            optionB.setText("b, c");
            optionC.setText("c, a");
            setRadioLabel(optionD,"a, "+alphaEntity+"&deg; ");
            setRadioLabel(optionE,"a, "+betaEntity+"&deg; ");
            setRadioLabel(optionF,"b, "+alphaEntity+"&deg; ");
            setRadioLabel(optionG,"b, "+betaEntity+"&deg; ");
            setRadioLabel(optionH,"c, "+alphaEntity+"&deg; ");
            setRadioLabel(optionI,"c, "+betaEntity+"&deg; ");

            optionJ.setVisibility(View.GONE);
            optionJ.setVisibility(View.INVISIBLE);
            optionK.setVisibility(View.GONE);
            optionK.setVisibility(View.INVISIBLE);
            optionL.setVisibility(View.GONE);
            optionL.setVisibility(View.INVISIBLE);

            optionM.setVisibility(View.GONE);
            optionM.setVisibility(View.INVISIBLE);
            optionN.setVisibility(View.GONE);
            optionN.setVisibility(View.INVISIBLE);

            optionO.setVisibility(View.GONE);
            optionO.setVisibility(View.INVISIBLE);
            optionP.setVisibility(View.GONE);
            optionP.setVisibility(View.INVISIBLE);
        }else if (itemClicked==2){
            // Options A to E are the isosceles variants 0–4; F to P are hidden.
            setRadioLabel(optionA,"a, b");
            setRadioLabel(optionB,"a, "+alphaEntity+"&deg; ");
            setRadioLabel(optionC,"a, "+betaEntity+"&deg; ");
            setRadioLabel(optionD,"b, "+alphaEntity+"&deg; ");

            setRadioLabel(optionE,"b, "+betaEntity+"&deg; ");

            optionF.setVisibility(View.INVISIBLE);
            optionF.setVisibility(View.GONE);
            optionG.setVisibility(View.GONE);
            optionG.setVisibility(View.INVISIBLE);
            optionH.setVisibility(View.GONE);
            optionH.setVisibility(View.INVISIBLE);

            optionI.setVisibility(View.GONE);
            optionI.setVisibility(View.INVISIBLE);
            optionJ.setVisibility(View.GONE);
            optionJ.setVisibility(View.INVISIBLE);
            optionK.setVisibility(View.GONE);
            optionK.setVisibility(View.INVISIBLE);
            optionL.setVisibility(View.GONE);
            optionL.setVisibility(View.INVISIBLE);

            optionM.setVisibility(View.GONE);
            optionM.setVisibility(View.INVISIBLE);
            optionN.setVisibility(View.GONE);
            optionN.setVisibility(View.INVISIBLE);
            optionO.setVisibility(View.GONE);
            optionO.setVisibility(View.INVISIBLE);

            optionP.setVisibility(View.GONE);
            optionP.setVisibility(View.INVISIBLE);

        }
        // The OK listener gets the activity, the dialog and the group; the cancel listener gets
        // the activity and the dialog.
        okButton.setOnClickListener(new EngineerOptionsListener(this, dialog, optionsGroup));
        cancelButton.setOnClickListener(new EngineerDismissListener(this, dialog));
        // Back presses and outside touches do not dismiss the dialog, so only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Law of cosines for the side opposite the given angle: √(a² + b² − 2ab·cos(angle)), with the
     * angle in degrees. Example 1, 1 and 60°: 1 + 1 − 1 = 1, so the side is 1. Example 3, 4 and
     * 90°: the cosine is about 6e-17, the radicand is about 25, and the side is 5.
     */
    public Double solveSideByLawOfCosines(    Double a,
                                  Double b,
                                  Double angle,
                                  String sideTitle,
                                  String sideOne,
                                  String sideTwo,
                                  String sideAngleTitle,
                                  WebView webView,
                                  WebView webView2) {
        //showing cosine formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("As by Law of Cosines,<br/>$$").append(sideTitle).append("=\u221a{{{").append(sideOne)
                .append("^2} + {").append(sideTwo).append("^2} - {2&times;")
                .append(sideOne).append("&times;").append(sideTwo).append("&times;cos(")
                .append(sideAngleTitle).append(")} }}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving cosine law
        Double aSquared = a * a;
        Double bSquared = b * b;
        Double cosine = Math.cos(Math.toRadians(angle));
        // 2ab·cos(angle), built as cosine × (b × (a × 2)).
        Double product = cosine * (b * (a * 2.0));
        Double radicand = (bSquared + aSquared) - product;
        // Finite inputs keep the radicand at zero or above, since (a − b)² ≤ radicand ≤ (a + b)².
        Double side = Math.sqrt(radicand);

        //wrapping cosine equation
        StringBuilder steps = new StringBuilder(htmlHead);
        // Steps show the substitution, the squares with the cosine value, the product, the
        // radicand and the side.
        steps.append("$$").append(sideTitle).append("=\u221a{{{").append(formatNumber(a))
                .append("^2} + {").append(formatNumber(b))
                .append("^2} - {(2&times;").append(formatNumber(a)).append("&times;")
                .append(formatNumber(b)).append("&times;cos(").append(formatNumber(angle))
                .append("))}} }$$$$").append(sideTitle).append("=\u221a{{").append(formatNumber(aSquared))
                .append(" + {").append(formatNumber(bSquared))
                .append("} - {(2&times;").append(formatNumber(a)).append("&times;")
                .append(formatNumber(b)).append("&times;").append(formatNumber(cosine))
                .append(")} }}$$$$").append(sideTitle).append("=\u221a{{").append(formatNumber(aSquared))
                .append(" + {").append(formatNumber(bSquared)).append("} - {")
                .append(formatNumber(product)).append("}}}$$$$")
                .append(sideTitle).append("=\u221a{").append(formatNumber(radicand))
                .append(" }$$$$").append(sideTitle).append("={")
                .append(formatNumber(side)).append(" }$$")
                .append(htmlFooter);
        String solution = steps.toString();
        webView2.loadDataWithBaseURL(baseUrl,solution, "text/html", "UTF-8", null);


        return side;
    }

    /**
     * Formula-only page for solveSideByLawOfCosines.
     */
    public void showLawOfCosines(String sideTitle,
                          String sideOne,
                          String sideTwo,
                          String sideAngleTitle,
                          WebView webView2){
        //showing cosine formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("As by Law of Cosines,<br/>$$").append(sideTitle).append("=\u221a{{{").append(sideOne)
                .append("^2} + {").append(sideTwo).append("^2} - {2&times;")
                .append(sideOne).append("&times;").append(sideTwo).append("&times;cos(")
                .append(sideAngleTitle).append(")} }}$$")
                .append(htmlFooter).toString();
        webView2.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the second main menu; its options item reopens the choice dialog.
        getMenuInflater().inflate(R.menu.main_second, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Releasing the banner with the activity stops it from outliving the screen.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than action_options go to the default handling.
        if (item.getItemId() != R.id.action_options) {
            return super.onOptionsItemSelected(item);
        }
        // Families 0–2 reopen the choice dialog; for others the click is consumed and nothing
        // happens.
        if (itemClicked >= 0 && itemClicked <= 2) {
            showTypeDialog();
        }
        return true;
    }

    /**
     * Loads a page holding only a space, which keeps the jqMath head so later pages load the same
     * way.
     */
    public void clearWebView(WebView webView) {
        String blank = htmlHead + " " + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, blank, "text/html", "UTF-8", null);
    }

    /**
     * From API 24 the flag-taking fromHtml is used with the compact mode; older devices use the
     * one-argument form.
     */
    public void setRadioLabel(RadioButton button, String text) {
        button.setText(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Html.fromHtml(text) : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Bisector of the angle between sides b and c: 2√(b·c·p·(p − a))/(b + c), with p the
     * semiperimeter. Example 3, 4, 5: p = 6, p − a = 3, and the product is 20·6·3 = 360. The root
     * is 18.97, twice it is 37.95, and over 9 that gives 4.22.
     */
    public Double solveBisector(Double a, Double b, Double c) {
        String bisectorsformula = htmlHead + "$$N={2&times {\u221a{b&times;c&times;p&times;(p-a)}}/{b+c}}$$" + htmlFooter;
        bisectorsFormula.loadDataWithBaseURL(baseUrl, bisectorsformula, "text/html", "UTF-8", null);
        Double semiPrm = (c + (b + a)) / 2.0;
        Double p_a = semiPrm - a;
        Double product = p_a * (semiPrm * (c * b));
        Double sum = c + b;
        // A negative product, as with impossible sides, gives NaN.
        Double root = Math.sqrt(product);
        Double doubleRoot = root * 2.0;
        Double bisector = doubleRoot / sum;

        // Steps print b + c as c + b in the first line and as the precomputed sum after that.
        StringBuilder initial = new StringBuilder(htmlHead);
        initial.append("$$N = {2 &times; {\u221a{")
                .append(formatNumber(b)).append("&times;")
                .append(formatNumber(c)).append("&times;")
                .append(formatNumber(semiPrm)).append("&times;(")
                .append(formatNumber(semiPrm)).append("-")
                .append(formatNumber(a)).append(")}}/{")
                .append(formatNumber(c)).append("+")
                .append(formatNumber(b)).append("}}$$<br/>$$N ={2 &times; {\u221a{")
                .append(formatNumber(b)).append("&times;")
                .append(formatNumber(c)).append("&times;")
                .append(formatNumber(semiPrm)).append("&times;")
                .append(formatNumber(p_a)).append("}}/{")
                .append(formatNumber(sum)).append("}}$$<br/>$$N ={2 &times; {\u221a{")
                .append(formatNumber(product)).append("}}/{")
                .append(formatNumber(sum)).append("}}$$$$N ={2 &times; {")
                .append(formatNumber(root)).append("}/{")
                .append(formatNumber(sum)).append("}}$$$$N ={{")
                .append(formatNumber(doubleRoot)).append("}/{")
                .append(formatNumber(sum)).append("}}$$$$N = ")
                .append(formatNumber(bisector)).append("$$")
                .append(htmlFooter);
        bisectorsSolution.loadDataWithBaseURL(baseUrl, initial.toString(), "text/html", "UTF-8", null);
        return bisector;
    }

    /**
     * Median to side b: √(2c² + 2a² − b²)/2. Example 3, 4, 5: 50 + 18 − 16 = 52, √52 = 7.21, and
     * half of that is 3.61.
     */
    public Double solveMedian(Double a, Double b, Double c) {
        String formula = htmlHead + "$$M={\u221a{2c^2+2a^2-b^2}/{2}}$$" + htmlFooter;
        medianFormula.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        // The intermediate terms are primitive doubles and are boxed again at the radicand.
        double doubleC = c * 2.0;
        double cTerm = c * doubleC;
        double doubleA = a * 2.0;
        double sumTerms = a * doubleA + cTerm;
        Double radicand = sumTerms - b * b;
        Double root = Math.sqrt(radicand);
        Double median = root / 2.0;

        // The display lines recompute c², a² and the doubled squares inline rather than reusing
        // the locals.
        StringBuilder initial = new StringBuilder(htmlHead);
        initial.append("$$M = {\u221a{{(2&times;")
                .append(formatNumber(c)).append("^2)}+{(2&times;")
                .append(formatNumber(a)).append("^2)}-{")
                .append(formatNumber(b)).append("^2}}/{2}}$$<br/>$$M = {\u221a{{(2&times;")
                .append(formatNumber(c * c)).append(")}+{(2&times;")
                .append(formatNumber(a * a)).append(")}-{")
                .append(formatNumber(b * b)).append("}}/{2}}$$<br/>$$M = {\u221a{{")
                .append(formatNumber(c * (c * 2.0))).append("}+{")
                .append(formatNumber(a * (a * 2.0))).append("}-{")
                .append(formatNumber(b * b)).append("}}/{2}}$$<br/>$$M = {\u221a{")
                .append(formatNumber(radicand)).append("}/{2}}$$<br/>$$M = {{")
                .append(formatNumber(root)).append("}/{2}}$$<br/>$$M = {")
                .append(formatNumber(median)).append("}$$")
                .append(htmlFooter);
        medianSolution.loadDataWithBaseURL(baseUrl, initial.toString(), "text/html", "UTF-8", null);
        return median;
    }

    /**
     * Main calculation entry, called by the calculate button with the parsed inputs in caption
     * order. It chains solve methods for the family and the current variant, each loading its own
     * pages, then sets the labels and the summary. It also hides the rows the family does not
     * fill.
     */
    public void showSolution(int type, Double first, Double second, Double third) {
        new DecimalFormat("#.00");
        setSolutionsVisible(true);
        setSolutionsVisible(true);
        // Separators that setupSolutionViews left INVISIBLE are shown once real numbers are on the
        // pages.
        separatorSummary.setVisibility(View.VISIBLE);
        separatorArea.setVisibility(View.VISIBLE);
        separatorHeight.setVisibility(View.VISIBLE);
        separatorPerimeter.setVisibility(View.VISIBLE);
        separatorMedian.setVisibility(View.VISIBLE);
        separatorBisectors.setVisibility(View.VISIBLE);
        separatorFour.setVisibility(View.VISIBLE);
        separatorFive.setVisibility(View.VISIBLE);
        separatorSix.setVisibility(View.VISIBLE);
        // General triangle. All six unknowns start at 0.0; each variant computes three of them and
        // copies the other three from the inputs.
        if (type == 0) {
            Double sideA = 0.0;
            Double sideB = 0.0;
            Double sideC = 0.0;
            Double alpha = 0.0;
            Double beta = 0.0;
            Double gamma = 0.0;
            switch (variant) {
                case 0:
                    // Three sides, example 3, 4, 5: γ = arccos(0) = 90, α = arccos(32/40) = 36.87
                    // and β = arccos(18/30) = 53.13. Reordering the arguments picks which angle
                    // comes out.
                    gamma = solveAngleByCosine(first, second, third, "\u03b3", "a", "b", "c", formulaFour, solutionFour);
                    alpha = solveAngleByCosine(second, third, first, "\u03b1", "b", "c", "a", formulaFive, solutionFive);
                    beta = solveAngleByCosine(first, third, second, "\u03b2", "a", "c", "b", formulaSix, solutionSix);
                    labelSix.setText("Angle (\u03b2)");
                    labelFour.setText("Angle (\u03b3)");
                    labelFive.setText("Angle (\u03b1)");
                    sideC = third;
                    sideA = first;
                    sideB = second;
                    break;
                case 1:
                    // Side c comes first because both angles below use it. Example a 3, b 4, γ 90
                    // gives c = 5.
                    sideC = solveSideByLawOfCosines(first, second, third, "c", "a", "b", gammaEntity, formulaFour, solutionFour);
                    alpha = solveAngleByCosine(second, sideC, first, alphaEntity, "b", "c", "a", formulaFive, solutionFive);
                    beta = solveAngleByCosine(first, sideC, second, betaEntity, "a", "c", "b", formulaSix, solutionSix);
                    labelSix.setText("Angle (\u03b2)");
                    labelFour.setText("Side (c)");
                    labelFive.setText("Angle (\u03b1)");
                    gamma = third;
                    sideA = first;
                    sideB = second;
                    break;
                case 2:
                    // Inputs are b, c and α; the new side a feeds both cosine calls.
                    sideA = solveSideByLawOfCosines(first, second, third, "a", "b", "c", alphaEntity, formulaFour, solutionFour);
                    beta = solveAngleByCosine(sideA, second, first, betaEntity, "a", "c", "b", formulaFive, solutionFive);
                    gamma = solveAngleByCosine(sideA, first, second, gammaEntity, "a", "b", "c", formulaSix, solutionSix);
                    labelFour.setText("Side (a)");
                    labelFive.setText("Angle (\u03b2)");
                    labelSix.setText("Angle (\u03b3)");
                    sideC = second;
                    alpha = third;
                    sideB = first;
                    break;
                case 3:
                    // Inputs are a, c and β; the new side b is used for α and γ.
                    sideB = solveSideByLawOfCosines(first, second, third, "b", "a", "c", betaEntity, formulaFour, solutionFour);
                    alpha = solveAngleByCosine(sideB, second, first, alphaEntity, "b", "c", "a", formulaFive, solutionFive);
                    gamma = solveAngleByCosine(first, sideB, second, gammaEntity, "a", "b", "c", formulaSix, solutionSix);
                    labelFour.setText("Side (b)");
                    labelFive.setText("Angle (\u03b1)");
                    labelSix.setText("Angle (\u03b3)");
                    beta = third;
                    sideA = first;
                    sideC = second;
                    break;
                case 4:
                    // Inputs are a, b and β. Example 3, 4, 53.13: α = asin(3 × 0.8 / 4) = 36.87,
                    // then γ = 90, then c = 4 × 1 / 0.8 = 5. asin only returns −90 to 90, so α is
                    // never obtuse, and a ratio above 1 gives NaN.
                    alpha = solveAngleBySine(first, second, third, alphaEntity, "a", "b", betaEntity, formulaFour, solutionFour);
                    // γ needs α from the previous line, so these three calls must stay in this
                    // order.
                    gamma = solveAngleSupplement(alpha, third, gammaEntity, alphaEntity, betaEntity, formulaFive, solutionFive);
                    // The new side uses β, opposite the known side b, as the reference pair.
                    sideC = solveLawOfSinesSide(gamma, third, second, "c", gammaEntity, betaEntity, "b", formulaSix, solutionSix);
                    labelSix.setText("Side (c)");
                    labelFour.setText("Angle (\u03b1)");
                    labelFive.setText("Angle (\u03b3)");
                    beta = third;
                    sideA = first;
                    sideB = second;
                    break;
                case 5:
                    // Inputs a, b and α: β comes from b·sin α/a, then γ, then c with β and b as
                    // the reference pair.
                    beta = solveAngleBySine(second, first, third, betaEntity, "b", "a", alphaEntity, formulaFour, solutionFour);
                    gamma = solveAngleSupplement(third, beta, gammaEntity, alphaEntity, betaEntity, formulaFive, solutionFive);
                    sideC = solveLawOfSinesSide(gamma, beta, second, "c", gammaEntity, betaEntity, "b", formulaSix, solutionSix);
                    labelSix.setText("Side (c)");
                    labelFour.setText("Angle (\u03b2)");
                    labelFive.setText("Angle (\u03b3)");
                    alpha = third;
                    sideA = first;
                    sideB = second;
                    break;
                case 6:
                    // Inputs b, c and β: γ comes from c·sin β/b, then α, then a from b and β.
                    gamma = solveAngleBySine(second, first, third, gammaEntity, "c", "b", betaEntity, formulaFour, solutionFour);
                    alpha = solveAngleSupplement(gamma, third, alphaEntity, gammaEntity, betaEntity, formulaFive, solutionFive);
                    sideA = solveLawOfSinesSide(alpha, third, first, "a", alphaEntity, betaEntity, "b", formulaSix, solutionSix);
                    labelSix.setText("Side (a)");
                    labelFive.setText("Angle (\u03b1)");
                    labelFour.setText("Angle (\u03b3)");
                    sideB = first;
                    beta = third;
                    sideC = second;
                    break;
                case 7:
                    // Inputs b, c and γ: β comes from b·sin γ/c, then α, then a with the new β
                    // opposite b.
                    beta = solveAngleBySine(first, second, third, betaEntity, "b", "c", gammaEntity, formulaFour, solutionFour);
                    alpha = solveAngleSupplement(third, beta, alphaEntity, gammaEntity, betaEntity, formulaFive, solutionFive);
                    sideA = solveLawOfSinesSide(alpha, beta, first, "a", alphaEntity, betaEntity, "b", formulaSix, solutionSix);
                    labelSix.setText("Side (a)");
                    labelFive.setText("Angle (\u03b1)");
                    labelFour.setText("Angle (\u03b2)");
                    sideB = first;
                    gamma = third;
                    sideC = second;
                    break;
                case 8:
                    // Inputs c, a and γ: α comes from a·sin γ/c, then β, then b with α opposite a.
                    alpha = solveAngleBySine(second, first, third, alphaEntity, "a", "c", gammaEntity, formulaFour, solutionFour);
                    beta = solveAngleSupplement(third, alpha, betaEntity, gammaEntity, alphaEntity, formulaFive, solutionFive);
                    sideB = solveLawOfSinesSide(beta, alpha, second, "b", betaEntity, alphaEntity, "a", formulaSix, solutionSix);
                    labelSix.setText("Side(b)");
                    labelFour.setText("Angle(\u03b1)");
                    labelFive.setText("Angle(\u03b2)");
                    gamma = third;
                    sideC = first;
                    sideA = second;
                    break;
                case 9:
                    // Inputs c, a and α: γ comes from c·sin α/a, then β, then b with α and a as
                    // the reference pair.
                    gamma = solveAngleBySine(first, second, third, gammaEntity, "c", "a", alphaEntity, formulaFour, solutionFour);
                    beta = solveAngleSupplement(gamma, third, betaEntity, gammaEntity, alphaEntity, formulaFive, solutionFive);
                    sideB = solveLawOfSinesSide(beta, third, second, "b", betaEntity, alphaEntity, "a", formulaSix, solutionSix);
                    labelSix.setText("Side(b)");
                    labelFive.setText("Angle(\u03b2)");
                    labelFour.setText("Angle(\u03b3)");
                    alpha = third;
                    sideC = first;
                    sideA = second;
                    break;
                case 10:
                    // Inputs α, β and c. Example 30, 60, 10: γ = 90, a = 10 × 0.5 / 1 = 5, and b =
                    // 5 × 0.866 / 0.5 = 8.66.
                    gamma = solveAngleSupplement(first, second, gammaEntity, alphaEntity, betaEntity, formulaFour, solutionFour);
                    sideA = solveLawOfSinesSide(first, gamma, third, "a", alphaEntity, gammaEntity, "c", formulaFive, solutionFive);
                    // b uses the a just computed, so this call must follow the one above.
                    sideB = solveLawOfSinesSide(second, first, sideA, "b", betaEntity, alphaEntity, "a", formulaSix, solutionSix);
                    labelFive.setText("Side(a)");
                    labelFour.setText("Angle(\u03b3)");
                    labelSix.setText("Side(b)");
                    alpha = first;
                    beta = second;
                    sideC = third;
                    break;
                case 11:
                    // Inputs β, γ and a: α is the 180° remainder, b comes from a and α, and c from
                    // b and β.
                    alpha = solveAngleSupplement(second, first, alphaEntity, gammaEntity, betaEntity, formulaFour, solutionFour);
                    sideB = solveLawOfSinesSide(first, alpha, third, "b", betaEntity, alphaEntity, "a", formulaFive, solutionFive);
                    sideC = solveLawOfSinesSide(second, first, sideB, "c", gammaEntity, betaEntity, "b", formulaSix, solutionSix);
                    labelFive.setText("Side(b)");
                    labelFour.setText("Angle(\u03b1)");
                    labelSix.setText("Side(c)");
                    beta = first;
                    gamma = second;
                    sideA = third;
                    break;
                case 12:
                    // Inputs γ, α and b: β is the remainder, c comes from b and β, and a from c
                    // and γ.
                    beta = solveAngleSupplement(first, second, betaEntity, gammaEntity, alphaEntity, formulaFour, solutionFour);
                    sideC = solveLawOfSinesSide(first, beta, third, "c", gammaEntity, betaEntity, "b", formulaFive, solutionFive);
                    sideA = solveLawOfSinesSide(second, first, sideC, "a", alphaEntity, gammaEntity, "c", formulaSix, solutionSix);
                    labelFive.setText("Side(c)");
                    labelFour.setText("Angle(\u03b2)");
                    labelSix.setText("Side(a)");
                    gamma = first;
                    alpha = second;
                    sideB = third;
                    break;
                case 13:
                    // Inputs α, β and a: both missing sides use α and a as the reference pair.
                    gamma = solveAngleSupplement(first, second, gammaEntity, alphaEntity, betaEntity, formulaFour, solutionFour);
                    sideC = solveLawOfSinesSide(gamma, first, third, "c", gammaEntity, alphaEntity, "a", formulaFive, solutionFive);
                    sideB = solveLawOfSinesSide(second, first, third, "b", betaEntity, alphaEntity, "a", formulaSix, solutionSix);
                    labelFive.setText("Side(c)");
                    labelFour.setText("Angle(\u03b3)");
                    labelSix.setText("Side(b)");
                    beta = second;
                    alpha = first;
                    sideA = third;
                    break;
                case 14:
                    // Inputs β, γ and b: c uses the known b and β, and a then uses the new c and
                    // γ.
                    alpha = solveAngleSupplement(second, first, alphaEntity, gammaEntity, betaEntity, formulaFour, solutionFour);
                    sideC = solveLawOfSinesSide(second, first, third, "c", gammaEntity, betaEntity, "b", formulaFive, solutionFive);
                    sideA = solveLawOfSinesSide(alpha, second, sideC, "a", alphaEntity, gammaEntity, "c", formulaSix, solutionSix);
                    labelFive.setText("Side(c)");
                    labelFour.setText("Angle(\u03b1)");
                    labelSix.setText("Side(a)");
                    gamma = second;
                    beta = first;
                    sideB = third;
                    break;
                case 15:
                    // Inputs γ, α and c: a uses c and γ, and b then uses the new a and α.
                    beta = solveAngleSupplement(first, second, betaEntity, gammaEntity, alphaEntity, formulaFour, solutionFour);
                    sideA = solveLawOfSinesSide(second, first, third, "a", alphaEntity, gammaEntity, "c", formulaFive, solutionFive);
                    sideB = solveLawOfSinesSide(beta, second, sideA, "b", betaEntity, alphaEntity, "a", formulaSix, solutionSix);
                    labelFive.setText("Side(a)");
                    labelFour.setText("Angle(\u03b2)");
                    labelSix.setText("Side(b)");
                    gamma = first;
                    alpha = second;
                    sideC = third;
                    break;
                default:
                    break;
            }
            // Derived measures run before the validity check, so their pages are filled, with NaN
            // where Heron's product is negative, even when the summary reports an invalid
            // triangle.
            Double perimeter = solvePerimeter(sideA, sideB, sideC);
            // Height onto side c, the same side solveHeightHeron divides by.
            Double height = solveHeightHeron(sideA, sideB, sideC);
            Double area = solveAreaHeron(sideA, sideB, sideC);
            // The bisector is of the angle between b and c, and the median goes to side b.
            Double bisector = solveBisector(sideA, sideB, sideC);
            Double median = solveMedian(sideA, sideB, sideC);
            // A valid triangle gets a summary of all six values and the derived measures, then
            // returns before the invalid message.
            if (isValidTriangle(sideA, sideB, sideC)) {
                summaryText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA)
                        + ", b = " + formatNumber(sideB) + " , c = " + formatNumber(sideC)
                        + "\nAngles are \u03b1 = " + formatNumber(alpha) + ", \u03b2 =" + formatNumber(beta)
                        + ", \u03b3 =" + formatNumber(gamma) + "\n Area (A) = " + formatNumber(area)
                        + ", Perimeter(P)=" + formatNumber(perimeter) + ", Height(h)=" + formatNumber(height)
                        + "\n Bisector(N)=" + formatNumber(bisector) + ", Median(M)=" + formatNumber(median));
                return;
            }
            // Otherwise the summary explains the first inequality that fails.
            summaryText.setText(invalidTriangleMessage(sideA, sideB, sideC));
        } else if (type == 1) {
            Double sideA = 0.0;
            Double sideB = 0.0;
            Double sideC = 0.0;
            Double alpha = 0.0;
            Double beta = 0.0;
            switch (variant) {
                // Legs a and b. Example 3, 4: c = 5, α = arccos(32/40) = 36.87 and β = 53.13.
                case 0:
                    sideC = solvePythagoreanHypotenuse(first, second, "c", "a", "b", formulaFour, solutionFour);
                    alpha = solveAngleByCosine(second, sideC, first, alphaEntity, "b", "c", "a", formulaFive, solutionFive);
                    beta = solveAngleByCosine(first, sideC, second, betaEntity, "a", "c", "b", formulaSix, solutionSix);
                    labelFour.setText("Side(c)");
                    labelFive.setText("Angle(\u03b1)");
                    labelSix.setText("Angle(\u03b2)");
                    sideB = second;
                    sideA = first;
                    break;
                // Inputs b and c: a = √(c² − b²), so b larger than c gives NaN for a and for both
                // angles.
                case 1:
                    sideA = solveLegPythagorasOne(second, first, "a", "b", formulaFour, solutionFour);
                    alpha = solveAngleByCosine(first, second, sideA, alphaEntity, "b", "c", "a", formulaFive, solutionFive);
                    beta = solveAngleByCosine(sideA, second, first, betaEntity, "a", "c", "b", formulaSix, solutionSix);
                    labelFour.setText("Side(a)");
                    labelFive.setText("Angle(\u03b1)");
                    labelSix.setText("Angle(\u03b2)");
                    sideB = first;
                    sideC = second;
                    break;
                // Inputs c and a: b = √(c² − a²), then both angles by the cosine form.
                case 2:
                    sideB = solveLegPythagorasOne(first, second, "b", "a", formulaFour, solutionFour);
                    alpha = solveAngleByCosine(sideB, first, second, alphaEntity, "b", "c", "a", formulaFive, solutionFive);
                    beta = solveAngleByCosine(second, first, sideB, betaEntity, "a", "c", "b", formulaSix, solutionSix);
                    labelFour.setText("Side(b)");
                    labelFive.setText("Angle(\u03b1)");
                    labelSix.setText("Angle(\u03b2)");
                    sideC = first;
                    sideA = second;
                    break;
                // Inputs a and α: b = a/tan α. Example 3 and 36.87: tan is 0.75, so b = 4, c = 5
                // and β = 53.13.
                case 3:
                    sideB = solveLegByTangentAlpha(first, second, "b", "a", alphaEntity, formulaFour, solutionFour);
                    sideC = solvePythagoreanHypotenuse(first, sideB, "c", "a", "b", formulaFive, solutionFive);
                    beta = solveComplementAngle(second, betaEntity, alphaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(b)");
                    labelFive.setText("Side(c)");
                    labelSix.setText("Angle(\u03b2)");
                    sideA = first;
                    alpha = second;
                    break;
                // Inputs a and β: b = a·tan β, then c and α = 90 − β.
                case 4:
                    sideB = solveLegByTangentBeta(first, second, "b", "a", betaEntity, formulaFour, solutionFour);
                    sideC = solvePythagoreanHypotenuse(first, sideB, "c", "a", "b", formulaFive, solutionFive);
                    alpha = solveComplementAngle(second, alphaEntity, betaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(b)");
                    labelFive.setText("Side(c)");
                    labelSix.setText("Angle(\u03b1)");
                    sideA = first;
                    beta = second;
                    break;
                // Inputs b and α: a = b·tan α, then c from a and b.
                case 5:
                    sideA = solveLegByTangentAlpha(first, second, "a", "b", alphaEntity, formulaFour, solutionFour);
                    sideC = solvePythagoreanHypotenuse(sideA, first, "c", "a", "b", formulaFive, solutionFive);
                    beta = solveComplementAngle(second, betaEntity, alphaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(a)");
                    labelFive.setText("Side(c)");
                    labelSix.setText("Angle(\u03b2)");
                    sideB = first;
                    alpha = second;
                    break;
                // Inputs b and β: a = b/tan β, then c and α.
                case 6:
                    sideA = solveLegByTangentBeta(first, second, "a", "b", betaEntity, formulaFour, solutionFour);
                    sideC = solvePythagoreanHypotenuse(sideA, first, "c", "a", "b", formulaFive, solutionFive);
                    alpha = solveComplementAngle(second, alphaEntity, betaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(a)");
                    labelFive.setText("Side(c)");
                    labelSix.setText("Angle(\u03b1)");
                    beta = second;
                    sideB = first;
                    break;
                // Inputs c and α. Example 10 and 30: a = 5, b = √75 = 8.66 and β = 60.
                case 7:
                    sideA = solveSideBySine(first, second, "a", formulaFour, solutionFour);
                    sideB = solveLegPythagorasTwo(first, sideA, "b", "a", formulaFive, solutionFive);
                    beta = solveComplementAngle(second, betaEntity, alphaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(a)");
                    labelFive.setText("Side(b)");
                    labelSix.setText("Angle(\u03b2)");
                    sideC = first;
                    alpha = second;
                    break;
                // Inputs c and β: b = c·sin β, a = √(c² − b²), and α = 90 − β.
                case 8:
                    sideB = solveSideBySine(first, second, "b", formulaFour, solutionFour);
                    sideA = solveLegPythagorasTwo(first, sideB, "a", "b", formulaFive, solutionFive);
                    alpha = solveComplementAngle(second, alphaEntity, betaEntity, formulaSix, solutionSix);
                    labelFour.setText("Side(b)");
                    labelFive.setText("Side(a)");
                    labelSix.setText("Angle(\u03b1)");
                    beta = second;
                    sideC = first;
                    break;
                default:
                    break;
            }
            // The leg-and-angle variants hide the extra rows before the validity check and return
            // early; variants 0–2 do the same work in the opposite order.
            if (variant > 2) {
                // The area uses the two legs as base and height.
                Double area = solveTriangleArea(sideA, sideB);
                Double perimeter = solvePerimeter(sideA, sideB, sideC);
                bisectorLayout.setVisibility(View.GONE);
                bisectorLayout.setVisibility(View.INVISIBLE);
                medianLayout.setVisibility(View.GONE);
                medianLayout.setVisibility(View.INVISIBLE);
                heightLayout.setVisibility(View.GONE);
                heightLayout.setVisibility(View.INVISIBLE);
                if (isValidTriangle(sideA, sideB, sideC)) {
                    summaryText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA)
                            + ", b = " + formatNumber(sideB) + " , c = " + formatNumber(sideC)
                            + "\nAngles are \u03b1 = " + formatNumber(alpha) + ", \u03b2 =" + formatNumber(beta)
                            + "\n Area (A) = " + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
                    return;
                }
                summaryText.setText(invalidTriangleMessage(sideA, sideB, sideC));
                return;
            }
            Double area = solveTriangleArea(sideA, sideB);
            Double perimeter = solvePerimeter(sideA, sideB, sideC);
            // Variants 0–2 reach this check, and the summary lists α and β with area and
            // perimeter.
            if (!isValidTriangle(sideA, sideB, sideC)) {
                summaryText.setText(invalidTriangleMessage(sideA, sideB, sideC));
            } else {
                summaryText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA)
                        + ", b = " + formatNumber(sideB) + " , c = " + formatNumber(sideC)
                        + "\nAngles are \u03b1 = " + formatNumber(alpha) + ", \u03b2 =" + formatNumber(beta)
                        + "\n Area (A) = " + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
            }
            bisectorLayout.setVisibility(View.GONE);
            bisectorLayout.setVisibility(View.INVISIBLE);
            medianLayout.setVisibility(View.GONE);
            medianLayout.setVisibility(View.INVISIBLE);
            heightLayout.setVisibility(View.GONE);
            heightLayout.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            Double sideA = 0.0;
            Double sideB = 0.0;
            Double height = 0.0;
            Double alpha = 0.0;
            Double beta = 0.0;
            Double area = 0.0;
            Double perimeter = 0.0;
            switch (variant) {
                case 0:
                    sideA = first;
                    sideB = second;
                    // Inputs a and b. Example 6, 5: h = 4, β = atan(8/6) = 53.13 and α = 73.74.
                    // Area is 12 and perimeter is 16.
                    height = solveHeightIsoceles(first, second, formulaFour, solutionFour);
                    // β needs the height, so the height call must run first.
                    beta = solveAngleByHeight(height, first, betaEntity, formulaFive, solutionFive);
                    // α needs β, giving 180 − 2β.
                    alpha = solveAngleBySum(beta, alphaEntity, formulaSix, solutionSix);
                    area = solveAreaBaseHeight(first, height, areaFormula, areaSolution);
                    perimeter = solvePerimeterIsoceles(first, second);
                    labelFour.setText("Height(h)");
                    labelFive.setText("Angle(\u03b2)");
                    labelSix.setText("Angle(\u03b1)");
                    break;
                case 1:
                    sideA = first;
                    alpha = second;
                    // Inputs a and α: β = (180 − α)/2, then b = a/(2cos β). Example 6 and 73.74: β
                    // = 53.13, cos = 0.6 and b = 5.
                    beta = solveAngleBySum(second, betaEntity, formulaFour, solutionFour);
                    sideB = solveSideByCosine(first, beta, "b", formulaFive, solutionFive);
                    height = solveHeightIsoceles(first, sideB, formulaSix, solutionSix);
                    area = solveAreaBaseHeight(first, height, areaFormula, areaSolution);
                    perimeter = solvePerimeterIsoceles(first, sideB);
                    labelFive.setText("Side(b)");
                    labelFour.setText("Angle(\u03b2)");
                    labelSix.setText("Height(h)");
                    break;
                case 2:
                    sideA = first;
                    // Inputs a and β: α = 180 − 2β and b = a/(2cos β); the input β is stored at
                    // the end of the case.
                    alpha = solveAngleBySum(second, alphaEntity, formulaFour, solutionFour);
                    sideB = solveSideByCosine(first, second, "b", formulaFive, solutionFive);
                    height = solveHeightIsoceles(first, sideB, formulaSix, solutionSix);
                    area = solveAreaBaseHeight(first, height, areaFormula, areaSolution);
                    perimeter = solvePerimeterIsoceles(first, sideB);
                    labelSix.setText("Height(h)");
                    labelFive.setText("Side(b)");
                    labelFour.setText("Angle(\u03b1)");
                    beta = second;
                    break;
                case 3:
                    // Inputs b and α: β is derived, then a = 2b·cos β.
                    alpha = second;
                    beta = solveAngleBySum(second, betaEntity, formulaFour, solutionFour);
                    sideB = first;
                    // β has to be computed before solveSideByCosine, which takes it as its angle
                    // in the "a" mode.
                    sideA = solveSideByCosine(first, beta, "a", formulaFive, solutionFive);
                    height = solveHeightIsoceles(sideA, first, formulaSix, solutionSix);
                    area = solveAreaBaseHeight(sideA, height, areaFormula, areaSolution);
                    perimeter = solvePerimeterIsoceles(sideA, first);
                    labelFive.setText("Side(a)");
                    labelFour.setText("Angle(\u03b2)");
                    labelSix.setText("Height(h)");
                    break;
                case 4:
                    sideB = first;
                    // Inputs b and β: α = 180 − 2β and a = 2b·cos β.
                    alpha = solveAngleBySum(second, alphaEntity, formulaFour, solutionFour);
                    sideA = solveSideByCosine(first, second, "a", formulaFive, solutionFive);
                    height = solveHeightIsoceles(sideA, first, formulaSix, solutionSix);
                    area = solveAreaBaseHeight(sideA, height, areaFormula, areaSolution);
                    perimeter = solvePerimeterIsoceles(sideA, first);
                    labelSix.setText("Height(h)");
                    labelFive.setText("Side(a)");
                    labelFour.setText("Angle(\u03b1)");
                    beta = second;
                    break;
                default:
                    break;
            }
            // A negative variant returns here, before the summary and the row hiding.
            if (variant < 0) {
                return;
            }
            String summary;
            // The third side of an isosceles triangle equals the leg, so b is passed twice.
            if (isValidTriangle(sideA, sideB, sideB)) {
                summary = "Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA)
                        + ", b = " + formatNumber(sideB) + " , c = " + formatNumber(sideB)
                        + "\nAngles are \u03b1 = " + formatNumber(alpha) + ", \u03b2 =" + formatNumber(beta)
                        + "\n Height(h)=" + formatNumber(height) + "Area(A)=" + formatNumber(area)
                        + ", Perimeter(P)=" + formatNumber(perimeter);
            } else {
                summary = invalidTriangleMessage(sideA, sideB, sideB);
            }
            summaryText.setText(summary);
            bisectorLayout.setVisibility(View.GONE);
            bisectorLayout.setVisibility(View.INVISIBLE);
            medianLayout.setVisibility(View.GONE);
            medianLayout.setVisibility(View.INVISIBLE);
            heightLayout.setVisibility(View.GONE);
            heightLayout.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            Double height = solveEquilateralHeight(first, formulaFour, solutionFour);
            Double area = solveEquilateralArea(first, formulaFive, solutionFive);
            Double perimeter = solveEquilateralPerimeter(first, formulaSix, solutionSix);
            labelSix.setText("Perimeter(P)");
            labelFive.setText("Area(A)");
            labelFour.setText("Height(h)");
            // All three sides are equal, so this passes for any positive a and fails for zero or
            // negative a.
            if (isValidTriangle(first, first, first)) {
                summaryText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(first)
                        + "\n Height(h)=" + formatNumber(height) + "Area(A)=" + formatNumber(area)
                        + ", Perimeter(P)=" + formatNumber(perimeter));
            } else {
                summaryText.setText(invalidTriangleMessage(first, first, first));
            }
            // Results sit in the numbered slots, so the fixed rows are hidden as in
            // setupSolutionViews.
            areaLayout.setVisibility(View.GONE);
            areaLayout.setVisibility(View.INVISIBLE);
            heightLayout.setVisibility(View.GONE);
            heightLayout.setVisibility(View.INVISIBLE);
            perimeterLayout.setVisibility(View.GONE);
            perimeterLayout.setVisibility(View.INVISIBLE);
            medianLayout.setVisibility(View.GONE);
            medianLayout.setVisibility(View.INVISIBLE);
            bisectorLayout.setVisibility(View.GONE);
            bisectorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Right-triangle angle rule: the other acute angle is 90 − angle. Example 30 gives 60. An
     * input of 90 or more gives 0 or a negative value, with no check.
     */
    public Double solveComplementAngle(  Double angle,
                               String titleAngle1,
                               String titleAngle2,
                               WebView webView,
                               WebView webView1) {
        //for total 90 degree of angles theory
        StringBuilder str = new StringBuilder(htmlHead);
        // Formula page: titleAngle1 is the angle sought and titleAngle2 the known one.
        String formula = str.append("As, $$").append(titleAngle1).append("&deg; +")
                .append(titleAngle2).append("&deg; ={90&deg}$$<br/>Therefore, $$")
                .append(titleAngle1).append("&deg; ={90&deg; - ")
                .append(titleAngle2).append(" &deg;}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving total adjacent angles equals 90 formula
        Double complement = 90.0 - angle;

        // Two-line steps: the subtraction with the number substituted, then the result in degrees.
        StringBuilder steps = new StringBuilder(htmlHead);
        String finalAnswer = steps.append("$$").append(titleAngle1).append("={90&deg; - ")
                .append(formatNumber(angle)).append("}$$$$").append(titleAngle1).append("={")
                .append(formatNumber(complement)).append("&deg;}$$")
                .append(htmlFooter).toString();
        webView1.loadDataWithBaseURL(baseUrl,finalAnswer, "text/html", "UTF-8", null);

        return complement;
    }

    /**
     * Same API switch as setRadioLabel, for captions carrying entities and &deg;.
     */
    public void setHtmlText(TextView label, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            label.setText(Html.fromHtml(text));
        } else {
            label.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        }
    }
    /**
     * Formula-only counterpart of solveComplementAngle, without the degree signs after the
     * letters.
     */
    public void showComplementFormula(String titleAngle1,
                               String titleAngle2,
                               WebView webView) {
        //for total 90 degree of angles theory
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("As, $$").append(titleAngle1).append("+")
                .append(titleAngle2).append("={90&deg}$$<br/>Therefore, $$")
                .append(titleAngle1).append("={90&deg; - ")
                .append(titleAngle2).append("}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }

    /**
     * Prepares a WebView for jqMath pages: software layer, no cache, JavaScript on, no zoom
     * controls, transparent background. Every WebView in onCreate goes through this before content
     * is loaded.
     */
    public void configureWebView(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The jqMath scripts linked from htmlHead only run with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings();
        // Transparency lets the layout show behind the white text set in htmlHead.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Law of sines for an angle: asin(side·sin(knownAngle)/knownSide) in degrees. side is opposite
     * the sought angle, and knownSide is opposite knownAngle. Example side 3, knownSide 4,
     * knownAngle 53.13: 3 × 0.8 / 4 = 0.6, giving 36.87.
     */
    public Double solveAngleBySine(Double side,Double knownSide,Double knownAngle,String titleAngle, String titleSide,String titleKnownSide,String titleKnownAngle,
                          WebView webView,
                          WebView webView2){


        //setting law of sines formula
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By using the law of Sine$$ {{sin(").append(titleAngle).append(")}/{")
                .append(titleSide).append("}={{sin(").append(titleKnownAngle).append(")}/{")
                .append(titleKnownSide).append("}}$$<br/>Or $$").append(titleAngle).append(" &deg; ={sin^{-1} ({{ ")
                .append(titleSide).append(" &times; sin(").append(titleKnownAngle).append(")}/ {")
                .append(titleKnownSide).append("}})}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving law of sine
        Double sinAngle = Math.sin(Math.toRadians(knownAngle));
        Double product = sinAngle * side;
        Double ratio = product / knownSide;
        // asin gives NaN when the ratio is above 1, meaning no triangle fits, and its results stay
        // between −90 and 90.
        Double angleResult = Math.toDegrees(Math.asin(ratio));

        // Steps show the substitution, the sine value, the product, the ratio and the angle.
        StringBuilder steps = new StringBuilder(htmlHead);
        String solution =  steps.append(" $$").append(titleAngle).append("={sin^{-1} ({{ ")
                .append(formatNumber(side)).append(" &times; sin(").append(formatNumber(knownAngle))
                .append(")}/ {").append(formatNumber(knownSide)).append("}})}$$ $$").append(titleAngle).append("={sin^{-1} ({{ ")
                .append(formatNumber(side)).append(" &times; ").append(formatNumber(sinAngle)).append("}/ {")
                .append(formatNumber(knownSide)).append("}})}$$ $$").append(titleAngle).append("={sin^{-1} ({{ ")
                .append(formatNumber(product)).append("}/ {")
                .append(formatNumber(knownSide)).append("}})}$$ $$").append(titleAngle).append("={sin^{-1} ({{ ")
                .append(formatNumber(ratio)).append("}})}$$ $$").append(titleAngle).append(" ={ ")
                .append(formatNumber(angleResult)).append("&deg;}$$")
                .append(htmlFooter).toString();
        webView2.loadDataWithBaseURL(baseUrl,solution, "text/html", "UTF-8", null);

        return angleResult;
    }

    /**
     * titleAngle is the angle sought, titleSide the side opposite it, titleKnownSide the known side
     * and titleKnownAngle the known angle.
     */
    public void showSineFormula(String titleAngle,String titleSide,String titleKnownSide,String titleKnownAngle,WebView webView){
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("By using the law of Sine$$ {{sin(").append(titleAngle).append(")}/{")
                .append(titleSide).append("}={{sin(").append(titleKnownAngle).append(")}/{")
                .append(titleKnownSide).append("}}$$<br/>Or $$").append(titleAngle).append(" &deg; ={sin^{-1} ({{ ")
                .append(titleSide).append(" &times; sin(").append(titleKnownAngle).append(")}/ {")
                .append(titleKnownSide).append("}})}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }
    /**
     * Shows or hides the nine result areas, including the summary, in one call. When hiding, each
     * pair ends with GONE, so the rows take no space, unlike the INVISIBLE hides done per family.
     */
    public void setSolutionsVisible(boolean visible){
        if (visible == true){
            areaLayout.setVisibility(View.VISIBLE);
            perimeterLayout.setVisibility(View.VISIBLE);
            layoutFour.setVisibility(View.VISIBLE);
            layoutFive.setVisibility(View.VISIBLE);
            layoutSix.setVisibility(View.VISIBLE);
            heightLayout.setVisibility(View.VISIBLE);
            bisectorLayout.setVisibility(View.VISIBLE);
            medianLayout.setVisibility(View.VISIBLE);
            summaryLayout.setVisibility(View.VISIBLE);
        }else {
            areaLayout.setVisibility(View.INVISIBLE);
            areaLayout.setVisibility(View.GONE);
            layoutFour.setVisibility(View.INVISIBLE);
            layoutFour.setVisibility(View.GONE);
            layoutFive.setVisibility(View.INVISIBLE);
            layoutFive.setVisibility(View.GONE);
            layoutSix.setVisibility(View.INVISIBLE);
            layoutSix.setVisibility(View.GONE);
            heightLayout.setVisibility(View.INVISIBLE);
            heightLayout.setVisibility(View.GONE);
            perimeterLayout.setVisibility(View.INVISIBLE);
            perimeterLayout.setVisibility(View.GONE);
            medianLayout.setVisibility(View.INVISIBLE);
            medianLayout.setVisibility(View.GONE);
            bisectorLayout.setVisibility(View.INVISIBLE);
            bisectorLayout.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.INVISIBLE);
            summaryLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Angle-sum rule: the third angle is 180 − (angleOne + angleTwo). Example 30 and 60 give 90. A
     * sum of 180 or more gives 0 or a negative value, with no check. titleAngle1 names the result,
     * and titleAngle2 and titleAngle3 only appear on the formula page.
     */
    public Double solveAngleSupplement(    Double angleOne,
                                 Double angleTwo,
                                 String titleAngle1,
                                 String titleAngle2,
                                 String titleAngle3,
                                 WebView webView,
                                 WebView webView1) {
        //for total 180 degree of adjacent angles theory
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("$$As,  ").append(titleAngle1).append(" &deg; +")
                .append(titleAngle2).append(" &deg;+").append(titleAngle3).append(" &deg;={180&deg}$$<br/>$$Therefore, ")
                .append(titleAngle1).append("={180&deg; - (")
                .append(titleAngle2).append("&deg; +").append(titleAngle3).append("&deg; )}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);

        //solving total adjacent angles equals 180 formula
        Double angleSum = angleTwo + angleOne;
        Double thirdAngle = 180.0 - angleSum;

        StringBuilder wrapping = new StringBuilder(htmlHead);
        String finalAnswer = wrapping.append("$$").append(titleAngle1).append("={180&deg; - (")
                .append(formatNumber(angleOne)).append("+").append(formatNumber(angleTwo))
                .append(")}$$$$").append(titleAngle1).append("={180&deg; - ").append(formatNumber(angleSum))
                .append("}$$$$").append(titleAngle1).append(" &deg; ={").append(formatNumber(thirdAngle))
                .append(" &deg;}$$")
                .append(htmlFooter).toString();
        webView1.loadDataWithBaseURL(baseUrl,finalAnswer, "text/html", "UTF-8", null);

        return thirdAngle;
    }
    /**
     * Formula-only counterpart of solveAngleSupplement, with the same title roles.
     */
    public void showSupplementFormula(String titleAngle1,
                               String titleAngle2,
                               String titleAngle3,
                               WebView webView) {
        //for total 180 degree of angles theory
        StringBuilder str = new StringBuilder(htmlHead);
        String formula = str.append("$$As,  ").append(titleAngle1).append(" &deg; +")
                .append(titleAngle2).append(" &deg; + ").append(titleAngle3).append(" &deg;={180&deg}$$<br/>$$Therefore, ")
                .append(titleAngle1).append("={180&deg; - (")
                .append(titleAngle2).append("&deg; +").append(titleAngle3).append("&deg;)}$$")
                .append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl,formula, "text/html", "UTF-8", null);
    }
}
