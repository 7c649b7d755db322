/*
 * Runs a step-by-step calculator for solids. The shape code from the launching Intent and the
 * chosen input option decide which input row, labels and result panels appear, and each result
 * panel shows the worked arithmetic as jqMath rendered in a WebView. onCreate wires the views and
 * loads a banner ad, plus an interstitial when counters in shared preferences allow it. It then
 * calls updateLabels, which reveals one input row and sets noOfParams, and showSolutions, which
 * titles the panels and loads the general formulas. The calculate button reads the fields of the
 * row that noOfParams names, parses them and passes up to four numbers to solve. solve sends them,
 * by mainClicked and selectedOption, through helpers that each compute one quantity, load an HTML
 * page built from math_prefix, the steps and math_endTag, and mostly return the value so later
 * panels can build on it.
 */
package com.jalreza.geometry.geometrycalculator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;

import app.geometry.ui.SalorDialogDismissListener;
import app.geometry.ui.SalorDialogOkListener;

public class Geometric_salor extends AppCompatActivity {

    /**
     * Input fields are grouped by row, one row per input count. Only one row container is visible
     * at a time, and the calculate listener reads that row's fields in A, B, C, D order and passes
     * them to solve in the same order.
     */
    public EditText paramOneValueA;
    public EditText paramTwoValueA, paramTwoValueB;
    public EditText paramThreeValueA, paramThreeValueB, paramThreeValueC;
    public EditText paramFourValueA, paramFourValueB, paramFourValueC, paramFourValueD;

    /**
     * WebViews come in formula/result pairs, one pair per solution panel. showSolutions fills the
     * formula page with symbols only, and solve fills the result page with the numbers and
     * intermediate steps.
     */
    public WebView solution4Formula, solution4Result;
    public WebView solution5Formula, solution5Result;
    public WebView solution6Formula, solution6Result;
    public WebView solution7Formula, solution7Result, solution8Formula, solution8Result, solution9Formula, solution9Result, solution10Formula, solution10Result,
            solution11Formula, solution11Result;
    /**
     * titleText4 to titleText9 head solution panels 4 to 9 and are rewritten per shape and option.
     * The param title views label the input fields of each row.
     */
    public TextView titleText4, titleText5, titleText6, titleText7, titleText8, titleText9, paramOneTitleA, paramTwoTitleA, paramTwoTitleB, paramThreeTitleA, paramThreeTitleB, paramThreeTitleC,
            paramFourTitleA, paramFourTitleB, paramFourTitleC, paramFourTitleD;
    public Button calculateButton;

    public ImageView title_image;
    /**
     * Separators for panels 4 to 11. showSolutions hides them and nothing else in this class
     * changes them.
     */
    public ImageView separator_4, separator_5, separator_6, separator_7, separator_8, separator_9, separator_10, separator_11;
    public LinearLayout paramOneContainer, paramTwoContainer, paramThreeContainer, paramFourContainer;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Containers for solution panels 4 to 11. showSolutionPanels reveals a prefix of this
     * sequence, so a shape with N results must put them in panels 4 up to 3 + N.
     */
    public LinearLayout layoutSolutions4, layoutSolutions5, layoutSolutions6, layoutSolution7, layoutSolution8, layoutSolution9, layoutSolution10, layoutSolution11;

    /**
     * noOfParams records which input row showParamRows last revealed (1 to 4, or 0 before any),
     * and the calculate listener uses it to decide which fields to read. mainClicked is the shape
     * code from the Intent. selectedOption is the index of the chosen input combination and starts
     * at 0, the first option for every shape.
     */
    public int noOfParams = 0, mainClicked = 0, selectedOption = 0;
    /**
     * HTML numeric entity for the Greek alpha. It is inserted both into jqMath page text and into
     * labels passed through Html.fromHtml, and both render it as the symbol.
     */
    public String alphaEntity = "&#945;";

    /**
     * Page head shared by every WebView page: it loads the jqMath stylesheet and scripts from the
     * app assets and makes body text white. The expressions placed between $$ pairs are typeset by
     * that script, so pages need JavaScript enabled, which configureWebView does.
     */
    public String math_prefix = "<html><head><link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'><script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script><script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script><style type='text/css'>body{color: #fff;}</style></head><body>";
    public String math_url = "file:///android_asset/mathscribe/";
    public String math_endTag = "</body></html>";
    /**
     * Preferences that hold the ad counters and flags read in onCreate. The editor is created once
     * there for the same file.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public InterstitialAd interstitialAd;
    /**
     * count and rewardedAt are only compared with each other: when they are equal, onCreate turns
     * showAds off. secondInterWatched, when true, stops the interstitial from being requested at
     * all.
     */
    public int count = 0;
    public int rewardedAt = 0;
    public boolean secondInterWatched = false;
    public boolean showAds = true;
    /**
     * Receives the asynchronous interstitial load result. The interstitialAd field it sets is what
     * onBackPressed checks before showing anything.
     */
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Clearing the field on failure makes onBackPressed skip show(), because it tests
            // interstitialAd for null.
            Geometric_salor.this.interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // The loaded ad is kept until the activity shows it on back press.
            Geometric_salor.this.interstitialAd = ad;
            // Inside this anonymous class `this` is the InterstitialAdLoadCallback itself, not the
            // activity, so that is the object SalorAdCallback receives. Write
            // Geometric_salor.this to hand it the activity instead.
            ad.setFullScreenContentCallback(new SalorAdCallback(this));
        }
    };
    /**
     * Read from preferences in onCreate. When true, onBackPressed never shows the interstitial,
     * whatever the other ad flags say.
     */
    public boolean interstitialExtension = false;

    /**
     * Builds the whole screen once: banner ad, ad state, view lookups, WebView setup, then the
     * labels and panels for the requested shape, and finally the calculate handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, because all view references
        // come from this layout.
        setContentView(R.layout.layout_tap);

        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        // removeAllViews clears any earlier child, so the container ends up holding only this
        // AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Adaptive banners take their width in dp, so the pixel width is divided by density: 1080
        // px at density 3.0 gives 360 dp. The size has to be set before loadAd is called.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Each getter below has a default that applies when its key is absent from this private
        // file.
        preferences = getSharedPreferences("geometry_addpreferece", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        interstitialExtension = preferences.getBoolean("geometry_interestial_extension", false);
        count = preferences.getInt("geom_count", 0);
        rewardedAt = preferences.getInt("geom_rewardedat", 0);
        secondInterWatched = preferences.getBoolean("geom_watchedsecondinter", false);
        boolean watchedVideo = preferences.getBoolean("geometry_watchedVideo", false);
        Log.i("geom_ad", "cou " + count);
        Log.i("geom_ad", "rew " + rewardedAt);
        Log.i("geom_ad", "secInte " + secondInterWatched);
        Log.i("geom_ad", "rewarded " + watchedVideo);

        // Ads are off when the stored count equals rewardedAt. With neither key stored, both
        // default to 0, so they match and showAds starts false.
        if (count == rewardedAt) {
            showAds = false;
        } else {
            showAds = true;
        }

        // An interstitial is requested only when a rewarded video has been recorded, ads are on
        // and the second interstitial has not been marked watched. Otherwise interstitialAd stays
        // null and onBackPressed shows nothing.
        if (watchedVideo && showAds && !secondInterWatched) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            // Loading is asynchronous and its result arrives in interstitialLoadCallback, so
            // interstitialAd can still be null if the user presses back soon after opening the
            // screen.
            InterstitialAd.load(this, getResources().getString(R.string.admob_interestial), interstitialRequest, interstitialLoadCallback);
        }

        Intent intent = getIntent();
        // A missing extra gives 0, which matches no shape branch: updateLabels and showSolutions
        // then change nothing, noOfParams stays 0, and calculate only hides the keyboard.
        mainClicked = intent.getIntExtra("main_clicked", 0);
        intent.getIntExtra("sub_clicked", 0);

        title_image = findViewById(R.id.title_imge_tap);

        solution4Formula = findViewById(R.id.solution_4_formula_tap);
        solution4Result = findViewById(R.id.solution_4_sol_tap);

        solution5Formula = findViewById(R.id.solution_5_formula_tap);
        solution5Result = findViewById(R.id.solution_5_sol_tap);

        solution6Formula = findViewById(R.id.solution_6_formula_tap);
        solution6Result = findViewById(R.id.solution_6_sol_tap);

        solution7Formula = findViewById(R.id.solution_7_formula_tap);
        solution7Result = findViewById(R.id.solution_container_7_tap);

        solution8Formula = findViewById(R.id.solution_8_formula_tap);
        solution8Result = findViewById(R.id.solution_container_8_tap);

        solution9Formula = findViewById(R.id.solution_9_formula_tap);
        solution9Result = findViewById(R.id.solution_container_9_tap);

        solution10Formula = findViewById(R.id.solution_10_formula_tap);
        solution10Result = findViewById(R.id.solution_container_10_tap);

        solution11Formula = findViewById(R.id.solution_11_formula_tap);
        solution11Result = findViewById(R.id.solution_container_11_tap);

        separator_4 = findViewById(R.id.separator_4_tap);
        separator_5 = findViewById(R.id.separator_5_tap);
        separator_6 = findViewById(R.id.separator_6_tap);
        separator_7 = findViewById(R.id.separator_7_tap);
        separator_8 = findViewById(R.id.separator_8_tap);
        separator_9 = findViewById(R.id.separator_9_tap);
        separator_10 = findViewById(R.id.separator_10_tap);
        separator_11 = findViewById(R.id.separator_11_tap);

        // Every formula and result WebView is configured before anything loads into it, because
        // jqMath runs as JavaScript and the white page text needs the transparent background set
        // there.
        configureWebView(solution4Formula);
        configureWebView(solution4Result);

        configureWebView(solution5Formula);
        configureWebView(solution5Result);

        configureWebView(solution6Formula);
        configureWebView(solution6Result);

        configureWebView(solution7Formula);
        configureWebView(solution7Result);

        configureWebView(solution8Formula);
        configureWebView(solution8Result);

        configureWebView(solution9Formula);
        configureWebView(solution9Result);

        configureWebView(solution10Formula);
        configureWebView(solution10Result);

        configureWebView(solution11Formula);
        configureWebView(solution11Result);

        paramOneTitleA = findViewById(R.id.params_one_title_a_tap);
        paramOneValueA = findViewById(R.id.params_one_value_a_tap);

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

        paramOneContainer = findViewById(R.id.param_one_container_tap);
        paramTwoContainer = findViewById(R.id.param_two_container_tap);

        paramThreeContainer = findViewById(R.id.param_three_container_tap);
        paramFourContainer = findViewById(R.id.param_four_container_tap);

        layoutSolutions4 = findViewById(R.id.layout_solutions_4_tap);
        layoutSolutions5 = findViewById(R.id.layout_solutions_5_tap);
        layoutSolutions6 = findViewById(R.id.layout_solutions_6_tap);
        layoutSolution7 = findViewById(R.id.layout_solution_7_tap);
        layoutSolution8 = findViewById(R.id.layout_solution_8_tap);
        layoutSolution9 = findViewById(R.id.layout_solution_9_tap);
        layoutSolution10 = findViewById(R.id.layout_solution_10_tap);
        layoutSolution11 = findViewById(R.id.layout_solution_11_tap);

        titleText4 = findViewById(R.id.tx_4_tap);
        titleText5 = findViewById(R.id.tx_5_tap);
        titleText6 = findViewById(R.id.tx_6_tap);
        titleText7 = findViewById(R.id.tx_7_tap);
        titleText8 = findViewById(R.id.tx_8_tap);
        titleText9 = findViewById(R.id.tx_9_tap);
        TextView titleText10 = findViewById(R.id.tx_10_tap);
        TextView titleText11 = findViewById(R.id.tx_11_tap);

        // updateLabels runs first because it reveals the input row and sets noOfParams.
        // showSolutions then titles the panels and loads the formula pages for the same
        // mainClicked and selectedOption.
        updateLabels();
        showSolutions();
        // Reads the visible row, rejects empty fields with the missing-fields dialog, passes the
        // parsed numbers to solve, and then hides the soft keyboard.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // noOfParams picks which row's fields are read. Fields of hidden rows are
                    // never consulted, even if they still hold text from another option.
                    if (noOfParams == 1) {
                        // The emptiness test compares the text with "". Text made only of spaces
                        // passes this test, but Double.parseDouble trims it to nothing and throws,
                        // so it still ends in the dialog. Surrounding spaces around a number, such
                        // as " 5 ", parse normally.
                        if ((paramOneValueA.getText().toString() == null) || ((paramOneValueA.getText().toString() != null) && (paramOneValueA.getText().toString().equals("")))) {
                            showMissingFieldsDialog();
                        } else {
                            // Only empty text is rejected here. Text that is not a number, such as "."
                            // or "-", reaches Double.parseDouble and throws NumberFormatException, which
                            // the catch below turns into the same dialog.
                            solve(Double.parseDouble(paramOneValueA.getText().toString()), 0.0, 0.0, 0.0);
                        }
                    } else if (noOfParams == 2) {
                        // Field A is checked before field B, and either empty field shows the
                        // dialog without calling solve.
                        if ((paramTwoValueA.getText().toString() == null) || ((paramTwoValueA.getText().toString() != null) && (paramTwoValueA.getText().toString().equals("")))) {
                            showMissingFieldsDialog();
                        } else if ((paramTwoValueB.getText().toString() == null) || ((paramTwoValueB.getText().toString() != null) && (paramTwoValueB.getText().toString().equals("")))) {
                            showMissingFieldsDialog();

                        } else {
                            // Both strings are parsed before solve is entered. If A parses but B
                            // does not, the exception from B still keeps solve from running.
                            solve(Double.parseDouble(paramTwoValueA.getText().toString()), Double.parseDouble(paramTwoValueB.getText().toString()), 0.0, 0.0);
                        }
                    } else if (noOfParams == 3) {
                        // All three fields must be non-empty. Their order follows the labels
                        // updateLabels put on the row, for example h or l, r, R for the frustum of
                        // a cone, or n, a, h for the pyramid and prism.
                        if ((paramThreeValueA.getText().toString() == null) || ((paramThreeValueA.getText().toString() != null) && (paramThreeValueA.getText().toString().equals("")))
                                || (paramThreeValueB.getText().toString() == null) || ((paramThreeValueB.getText().toString() != null) && (paramThreeValueB.getText().toString().equals("")))
                                || (paramThreeValueC.getText().toString() == null) || ((paramThreeValueC.getText().toString() != null) && (paramThreeValueC.getText().toString().equals("")))) {
                            showMissingFieldsDialog();
                        } else {
                            // Three-field shapes receive 0.0 as the fourth value, and the
                            // three-input branches of solve do not read it.
                            solve(Double.parseDouble(paramThreeValueA.getText().toString()), Double.parseDouble(paramThreeValueB.getText().toString()),
                                    Double.parseDouble(paramThreeValueC.getText().toString()), 0.0);
                        }
                    } else if (noOfParams == 4) {
                        // Four fields are used only by the frustum of a pyramid, in the order n,
                        // a, b, then h or l.
                        if ((paramFourValueA.getText().toString() == null) || ((paramFourValueA.getText().toString() != null) && (paramFourValueA.getText().toString().equals("")))
                                || (paramFourValueB.getText().toString() == null) || ((paramFourValueB.getText().toString() != null) && (paramFourValueB.getText().toString().equals("")))
                                || (paramFourValueC.getText().toString() == null) || ((paramFourValueC.getText().toString() != null) && (paramFourValueC.getText().toString().equals("")))
                                || (paramFourValueD.getText().toString() == null) || ((paramFourValueD.getText().toString() != null) && (paramFourValueD.getText().toString().equals("")))) {
                            showMissingFieldsDialog();
                        } else {
                            solve(Double.parseDouble(paramFourValueA.getText().toString()), Double.parseDouble(paramFourValueB.getText().toString()),
                                    Double.parseDouble(paramFourValueC.getText().toString()), Double.parseDouble(paramFourValueD.getText().toString()));
                        }
                    }
                } catch (NumberFormatException e) {
                    showMissingFieldsDialog();
                }
                // Runs after solve and after the dialog alike, so the keyboard does not cover the
                // result panels.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                View view = getCurrentFocus();
                if (view == null) {
                    // If no view currently has focus, create a new one, just so we can grab a window token from it
                    view = new View(Geometric_salor.this);
                }
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        });
    }

    /**
     * Sets the title image, action bar title and input labels for mainClicked, then reveals the
     * matching row through showParamRows, which also sets noOfParams. For shapes with options, an
     * unhandled selectedOption returns before showParamRows and leaves the previous row and
     * noOfParams in place. Parallelepiped, pyramid and prism ignore selectedOption. Octahedron
     * reveals its row before checking the option, so an unhandled option still shows the one-field
     * row with its old label.
     */
    public void updateLabels() {
        if (mainClicked == 16) {
            title_image.setImageResource(R.drawable.mui_cube);
            getSupportActionBar().setTitle("Cube");
            if (selectedOption == 0) {
                paramOneTitleA.setText("a :");
            } else if (selectedOption == 1) {
                paramOneTitleA.setText("S :");
            } else if (selectedOption == 2) {
                paramOneTitleA.setText("V :");
            } else {
                return;
            }
            // noOfParams becomes 1, so the calculate listener reads only paramOneValueA for the
            // cube.
            showParamRows(1);
        } else if (mainClicked == 18) {
            title_image.setImageResource(R.drawable.mui_cylinder);
            getSupportActionBar().setTitle("Cylinder");
            // Each cylinder option names the two given quantities in the order solve expects them:
            // r,h / r,S / r,V / h,V for options 0 to 3.
            if (selectedOption == 0) {
                paramTwoTitleA.setText("r :");
                paramTwoTitleB.setText("h :");
            } else if (selectedOption == 1) {
                paramTwoTitleA.setText("r :");
                paramTwoTitleB.setText("S :");
            } else if (selectedOption == 2) {
                paramTwoTitleA.setText("r :");
                paramTwoTitleB.setText("V :");
            } else if (selectedOption == 3) {
                paramTwoTitleA.setText("h :");
                paramTwoTitleB.setText("V :");
            } else {
                return;
            }
            showParamRows(2);
        } else if (mainClicked == 19) {
            title_image.setImageResource(R.drawable.mui_cone);
            getSupportActionBar().setTitle("Cone");

            // The six cone options cover each pair of givens that solve handles: r,h / l,h / r,l /
            // V,h / V,r / S,r.
            if (selectedOption == 0) {

                paramTwoTitleA.setText("r: ");
                paramTwoTitleB.setText("h: ");

            } else if (selectedOption == 1) {
                paramTwoTitleA.setText("l: ");
                paramTwoTitleB.setText("h: ");
            } else if (selectedOption == 2) {
                paramTwoTitleA.setText("r: ");
                paramTwoTitleB.setText("l: ");
            } else if (selectedOption == 3) {
                paramTwoTitleA.setText("V: ");
                paramTwoTitleB.setText("h: ");
            } else if (selectedOption == 4) {
                paramTwoTitleA.setText("V: ");
                paramTwoTitleB.setText("r: ");
            } else if (selectedOption == 5) {
                paramTwoTitleA.setText("S: ");
                paramTwoTitleB.setText("r: ");
            } else {
                return;
            }
            showParamRows(2);
        } else if (mainClicked == 20) {
            title_image.setImageResource(R.drawable.mui_cone_frustum);
            getSupportActionBar().setTitle("Frustum of Cone");
            if (selectedOption == 0) {
                paramThreeTitleA.setText("h: ");
            } else if (selectedOption == 1) {
                paramThreeTitleA.setText("l: ");
            } else {
                return;
            }
            // r and R are shared by both frustum options, so only the first label changes between
            // h (option 0) and l (option 1).
            paramThreeTitleB.setText("r: ");
            paramThreeTitleC.setText("R: ");
            showParamRows(3);

        } else if (mainClicked == 15) {
            title_image.setImageResource(R.drawable.mui_parallelipiped);
            getSupportActionBar().setTitle("Parallelepiped");
            // The parallelepiped always takes three edges, so no option check is needed.
            paramThreeTitleA.setText("a:");
            paramThreeTitleB.setText("b:");
            paramThreeTitleC.setText("c:");
            showParamRows(3);

        } else if (mainClicked == 21) {
            title_image.setImageResource(R.drawable.mui_pyramid);
            getSupportActionBar().setTitle("Pyramid");
            // Pyramid and prism use the same n, a, h row. solve passes these fields to its helpers
            // in that order.
            paramThreeTitleA.setText("n: ");
            paramThreeTitleB.setText("a: ");
            paramThreeTitleC.setText("h: ");
            showParamRows(3);

        } else if (mainClicked == 23) {
            title_image.setImageResource(R.drawable.mui_prism);
            getSupportActionBar().setTitle("Prism");
            paramThreeTitleA.setText("n: ");
            paramThreeTitleB.setText("a: ");
            paramThreeTitleC.setText("h: ");
            showParamRows(3);

        } else if (mainClicked == 22) {
            title_image.setImageResource(R.drawable.mui_pyramid_frustum);
            getSupportActionBar().setTitle("Frustum of Pyramid");

            // Both frustum-of-pyramid options take n, a and b. The fourth field is h for option 0
            // and l for option 1.
            if (selectedOption == 0) {
                paramFourTitleA.setText("n: ");
                paramFourTitleB.setText("a: ");
                paramFourTitleC.setText("b: ");
                paramFourTitleD.setText("h: ");

            } else if (selectedOption == 1) {
                paramFourTitleA.setText("n: ");
                paramFourTitleB.setText("a: ");
                paramFourTitleC.setText("b: ");
                paramFourTitleD.setText("l: ");
            } else {
                return;
            }
            showParamRows(4);

        } else if (mainClicked == 24) {
            title_image.setImageResource(R.drawable.mui_octahedron);
            getSupportActionBar().setTitle("Octahedron");
            // The row is shown before the labels are set, unlike the other shapes.
            showParamRows(1);

            if (selectedOption == 0) {
                paramOneTitleA.setText("a: ");
            } else if (selectedOption == 1) {
                paramOneTitleA.setText("S: ");
            } else if (selectedOption == 2) {
                paramOneTitleA.setText("V: ");
            }

        }


    }

    /**
     * Parameters arrive in the order of the visible row's fields. What each one means depends on
     * mainClicked and selectedOption, and matches the labels set in updateLabels: for a cone with
     * option 3, for example, valueA is V and valueB is h. Many helpers return their result so the
     * next panel can build on it, so keep the calls in their current order. Unhandled mainClicked
     * or selectedOption values leave the result views untouched.
     */
    public void solve(Double valueA, Double valueB, Double valueC, Double valueD) {
        if (mainClicked == 16) {//cube
            // The panel count is set before the option check, so an unhandled option still reveals
            // three panels, holding whatever pages they had before.
            showSolutionPanels(3);
            if (selectedOption == 0) {

                // Option 0 gives the side directly, so the three helpers take valueA and their
                // return values are not needed.
                cubeSurfaceArea(solution4Result, valueA);
                cubeVolume(solution5Result, valueA);
                sqrt3Diagonal(solution6Result, valueA);

            } else if (selectedOption == 1) {

                // Option 1 inverts S = 6a² to a = √(S/6): S = 54 gives 9 and a = 3. A negative S
                // makes a NaN, which then flows into the volume and diagonal panels.
                Double quotient = valueA / 6.0;
                Double side = Math.sqrt(quotient);

                {
                    // Built inline because no helper derives a from S. The page shows the
                    // substituted formula, the quotient and then a.
                    String message = math_prefix + "$$a = \u221a{{" + formatNumber(valueA) + "}/{6}}$$<br/>$$a = \u221a{" + formatNumber(quotient)
                            + "}$$<br/>$$a = " + formatNumber(side) + "$$" + math_endTag;
                    solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                // In option 1 the derived side feeds panel 5 (volume) and panel 6 (diagonal),
                // matching the titles showSolutions set for this option.
                cubeVolume(solution5Result, side);


                sqrt3Diagonal(solution6Result, side);

            } else if (selectedOption == 2) {
                Double side;

                // Math.cbrt keeps the sign, so V = 27 gives 3 and V = −8 gives −2 rather than NaN.
                side = Math.cbrt(valueA);

                {
                    String message = math_prefix + "$$a = {(" + formatNumber(valueA) + ") ^ {{1}/{3}}}$$<br/>$$a = " + formatNumber(side) + "$$" + math_endTag;
                    solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                // In option 2, panel 5 holds the surface area, matching the title that
                // showSolutions gives it.
                cubeSurfaceArea(solution5Result, side);


                sqrt3Diagonal(solution6Result, side);

            }


        } else if (mainClicked == 18) {//cylinder
            {
                // Four panels for every cylinder option: the derived or total quantity, then
                // volume or surface, lateral area and diagonal.
                showSolutionPanels(4);
                if (selectedOption == 0) {
                    // cylinderSurfaceArea takes h before r, which is why the two inputs are
                    // swapped here while cylinderVolume and cylinderLateralArea take r first.
                    cylinderSurfaceArea(solution4Result, valueB, valueA);
                    cylinderVolume(solution5Result, valueA, valueB);
                    cylinderLateralArea(solution6Result, valueA, valueB);
                    // diagonalCylinder also takes h first and computes √(h² + (2r)²), so valueB
                    // (h) leads.
                    diagonalCylinder(solution7Result, valueB, valueA);

                } else if (selectedOption == 1) {
                    // 6.28 is 2 × 3.14, the same constant the display text spells out. Solving S =
                    // 2πr(h + r) for h: with r = 1 and S = 12.56, twoPiR = 6.28, quotient = 2 and
                    // h = 1. r = 0 divides by zero.
                    Double twoPiR = valueA * 6.28;
                    Double quotient = valueB / twoPiR;
                    Double height = quotient - valueA;
                    {
                        String message = math_prefix + "$$ h =  {{" + formatNumber(valueB) + "}/{2 &times 3.14 &times " + formatNumber(valueA) + "}} - "
                                + formatNumber(valueA) + " $$<br/>$$ h =  {{" + formatNumber(valueB) + "}/{" + formatNumber(twoPiR) + "}} - "
                                + formatNumber(valueA) + " $$<br/>$$ h =  {" + formatNumber(quotient) + "} - " + formatNumber(valueA)
                                + " $$<br/>$$ h =  " + formatNumber(height) + " $$" + math_endTag;
                        solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                    }
                    // The derived h stands in for the missing input from here on. When S is
                    // smaller than 2·3.14·r², h comes out negative and is passed on unchanged; for
                    // example r = 1 and S = 5 give about −0.20.
                    cylinderVolume(solution5Result, valueA, height);
                    cylinderLateralArea(solution6Result, valueA, height);
                    diagonalCylinder(solution7Result, height, valueA);

                } else if (selectedOption == 2) {

                    Double height;
                    // cylinderHeightFromVolume takes V before r, while option 2 fields are r then
                    // V, so valueB goes first.
                    height = cylinderHeightFromVolume(solution4Result, valueB, valueA);
                    cylinderSurfaceArea(solution5Result, height, valueA);

                    cylinderLateralArea(solution6Result, valueA, height);
                    diagonalCylinder(solution7Result, height, valueA);


                } else if (selectedOption == 3) {

                    Double radius;
                    // Option 3 fields are h then V. cylinderRadiusFromVolume takes V first and
                    // returns r, which replaces the missing radius in the remaining panels.
                    radius = cylinderRadiusFromVolume(solution4Result, valueB, valueA);

                    // cylinderSurfaceArea's parameters are h then r, so the entered h (valueA)
                    // comes before the derived radius.
                    cylinderSurfaceArea(solution5Result, valueA, radius);


                    cylinderLateralArea(solution6Result, radius, valueA);
                    diagonalCylinder(solution7Result, valueA, radius);


                }

            }
        } else if (mainClicked == 19) {//cone
            {
                // Six panels for every cone option. The titles set in each branch repeat those in
                // showSolutions, so a change to one set must be mirrored in the other.
                showSolutionPanels(6);
                if (selectedOption == 0) {
                    titleText4.setText("Slant Height (l)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Lateral Surface Area (L)");
                    titleText7.setText("Base Surface Area (B)");
                    titleText8.setText("Total Surface Area (S)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");
                    Double slant;
                    // slantHeight takes h before r and option 0 fields are r then h, so valueB
                    // leads. The returned l feeds the lateral area, total surface and angle
                    // panels.
                    slant = slantHeight(solution4Result, valueB, valueA);
                    coneVolume(solution5Result, valueA, valueB);
                    // coneLateralArea computes 3.14·r·l and coneSurfaceArea computes
                    // 3.14·r·(r + l).
                    coneLateralArea(solution6Result, valueA, slant);
                    circleArea(solution7Result, valueA);
                    coneSurfaceArea(solution8Result, valueA, slant);

                    // arcsinAngle reads r over l: r = 3 and l = 5 give asin(0.6), about 36.87°.
                    arcsinAngle(solution9Result, valueA, slant);

                } else if (selectedOption == 1) {

                    titleText4.setText("Base Radius (r)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Lateral Surface Area (L)");
                    titleText7.setText("Base Surface Area (B)");
                    titleText8.setText("Total Surface Area (S)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                    Double radius;
                    // radiusFromSlant takes l then h, which is the option 1 field order. When l is
                    // smaller than h, the radius is NaN and every later panel shows NaN as well.
                    radius = radiusFromSlant(solution4Result, valueA, valueB);

                    coneVolume(solution5Result, radius, valueB);

                    coneLateralArea(solution6Result, radius, valueA);

                    circleArea(solution7Result, radius);

                    coneSurfaceArea(solution8Result, radius, valueA);

                    arcsinAngle(solution9Result, radius, valueA);


                } else if (selectedOption == 2) {

                    titleText4.setText("Height (h)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Lateral Surface Area (L)");
                    titleText7.setText("Base Surface Area (B)");
                    titleText8.setText("Total Surface Area (S)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                    Double height;
                    // heightFromSlant takes l then r, and option 2 fields are r then l, hence
                    // valueB first. The entered l is used unchanged in the later panels.
                    height = heightFromSlant(solution4Result, valueB, valueA);

                    coneVolume(solution5Result, valueA, height);
                    coneLateralArea(solution6Result, valueA, valueB);
                    circleArea(solution7Result, valueA);

                    coneSurfaceArea(solution8Result, valueA, valueB);

                    arcsinAngle(solution9Result, valueA, valueB);

                } else if (selectedOption == 3) {

                    titleText4.setText("Base Radius (r)");
                    titleText5.setText("Slant Height (l)");
                    titleText6.setText("Lateral Surface Area (L)");
                    titleText7.setText("Base Surface Area (B)");
                    titleText8.setText("Total Surface Area (S)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                    Double radius, slant;
                    // coneRadiusFromVolume takes V then h, matching the option 3 field order. The
                    // derived radius then gives the slant through slantHeight(h, r).
                    radius = coneRadiusFromVolume(solution4Result, valueA, valueB);
                    slant = slantHeight(solution5Result, valueB, radius);

                    coneLateralArea(solution6Result, radius, slant);
                    circleArea(solution7Result, radius);
                    coneSurfaceArea(solution8Result, radius, slant);
                    arcsinAngle(solution9Result, radius, slant);

                } else if (selectedOption == 4) {
                    titleText4.setText("Cone Height (h)");
                    titleText5.setText("Slant Height (l)");
                    titleText6.setText("Lateral Surface Area (L)");
                    titleText7.setText("Base Surface Area (B)");
                    titleText8.setText("Total Surface Area (S)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                    Double height, slant;
                    // coneHeightFromVolume takes V then r, matching the option 4 field order. The
                    // derived height then gives the slant.
                    height = coneHeightFromVolume(solution4Result, valueA, valueB);
                    slant = slantHeight(solution5Result, height, valueB);

                    coneLateralArea(solution6Result, valueB, slant);

                    circleArea(solution7Result, valueB);

                    coneSurfaceArea(solution8Result, valueB, slant);

                    arcsinAngle(solution9Result, valueB, slant);

                } else if (selectedOption == 5) {

                    // The given S is not recomputed here, so the six panels hold l, h, V, L, B and
                    // α. That is why titles 4 and 5 differ from the other options.
                    titleText5.setText("Cone Height (h)");
                    titleText4.setText("Slant Height (l)");
                    titleText6.setText("Volume (V)");
                    titleText7.setText("Lateral Surface Area (L)");
                    titleText8.setText("Base Surface Area (B)");
                    setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                    Double slant, height;
                    // For option 5, field A is S and field B is r. slantFromSurfaceArea returns l,
                    // which gives h for the volume; l and r feed the later panels.
                    slant = slantFromSurfaceArea(solution4Result, valueA, valueB);
                    height = heightFromSlant(solution5Result, slant, valueB);

                    // The volume needs the height derived just above, so the slant-then-height
                    // order cannot be swapped.
                    coneVolume(solution6Result, valueB, height);

                    coneLateralArea(solution7Result, valueB, slant);

                    circleArea(solution8Result, valueB);

                    arcsinAngle(solution9Result, valueB, slant);


                }

            }
        } else if (mainClicked == 20) {//cone frustum
            {
                // Four panels for both frustum options: the derived slant or height, then the
                // lateral area, total surface and volume.
                showSolutionPanels(4);

                if (selectedOption == 0) {
                    titleText4.setText("Slant Height (l)");
                    titleText5.setText("Lateral Area (L)");
                    titleText6.setText("Total Surface Area (S)");
                    titleText7.setText("Volume (V)");

                    // Option 0 fields are h, r, R, and l = √(h² + (R − r)²). h = 4, r = 1, R = 4
                    // give 16 + 9 = 25 and l = 5. The difference is squared, so entering r larger
                    // than R gives the same slant.
                    Double heightSquare = valueA * valueA;
                    Double difference = valueC - valueB;
                    Double differenceSquare = difference * difference;
                    Double sum = heightSquare + differenceSquare;
                    Double slant = Math.sqrt(sum);
                    {
                        String message = math_prefix + "$$l =   \u221a{{" + formatNumber(valueA) + "^2}+{({" + formatNumber(valueC) + "-" + formatNumber(valueB)
                                + "})^2}} $$<br/>$$l =   \u221a{{" + formatNumber(heightSquare) + "}+{{" + formatNumber(difference)
                                + "}^2}} $$<br/>$$l =   \u221a{" + formatNumber(heightSquare) + "+" + formatNumber(differenceSquare)
                                + "} $$<br/>$$l =   \u221a{" + formatNumber(sum) + "} $$<br/>$$l =   " + formatNumber(slant) + " $$" + math_endTag;
                        solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                    }

                    // frustumLateralArea takes r, R and the derived l. With the numbers above,
                    // 3.14 × 5 × 5 = 78.5.
                    frustumLateralArea(solution5Result, valueB, valueC, slant);
                    // frustumSurfaceArea rebuilds the slant from h on its own, so it receives the
                    // entered h rather than the l just computed.
                    frustumSurfaceArea(solution6Result, valueB, valueC, valueA);
                    // frustumVolume's parameters are h, R, r, so valueC (R) precedes valueB (r).
                    // The formula is symmetric in r and R, so the order does not change the
                    // result.
                    frustumVolume(solution7Result, valueA, valueC, valueB);

                } else if (selectedOption == 1) {
                    titleText4.setText("Frustum Height (h)");
                    titleText5.setText("Lateral Area (L)");
                    titleText6.setText("Total Surface Area (S)");
                    titleText7.setText("Volume (V)");
                    // For option 1 the first field is l. h = √(l² − (R − r)²). For example, l = 5,
                    // r = 1, R = 4 gives 25 − 9 = 16 and h = 4. When l < |R − r| the result is
                    // NaN, and it flows into the surface area and volume.
                    Double slantSquare = valueA * valueA;
                    Double difference = valueC - valueB;
                    Double differenceSquare = difference * difference;
                    Double rest = slantSquare - differenceSquare;
                    Double height = Math.sqrt(rest);
                    {
                        String message = math_prefix + "$$h =   \u221a{{" + formatNumber(valueA) + "^2}-{({" + formatNumber(valueC) + "-" + formatNumber(valueB)
                                + "})^2}} $$<br/>$$h =   \u221a{{" + formatNumber(slantSquare) + "}-{{" + formatNumber(difference)
                                + "}^2}} $$<br/>$$h =   \u221a{" + formatNumber(slantSquare) + "-" + formatNumber(differenceSquare)
                                + "} $$<br/>$$h =   \u221a{" + formatNumber(rest) + "} $$<br/>$$h =   " + formatNumber(height) + " $$" + math_endTag;
                        solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
                    }

                    // In option 1 the lateral area uses the entered l directly, and the surface
                    // area and volume use the derived h.
                    frustumLateralArea(solution5Result, valueB, valueC, valueA);
                    frustumSurfaceArea(solution6Result, valueB, valueC, height);
                    // The derived height comes first, then R and r, as in option 0.
                    frustumVolume(solution7Result, height, valueC, valueB);


                }

            }
        } else if (mainClicked == 15) {
            //  parallelepiped

            {

                // The parallelepiped has no options: a, b and c always feed six panels, namely the
                // surface, volume, space diagonal and three face diagonals.
                showSolutionPanels(6);

                {
                    // S = 2(ab + bc + ca): a = 2, b = 3, c = 4 give 6 + 12 + 8 = 26 and S = 52.
                    Double ab = valueA * valueB;
                    Double bc = valueB * valueC;
                    Double ca = valueC * valueA;
                    Double sum = ab + bc + ca;
                    Double area = sum * 2.0;
                    String message = math_prefix + "$$S =  2  &times  ((" + formatNumber(valueA) + " &times " + formatNumber(valueB) + ") + ("
                            + formatNumber(valueB) + " &times " + formatNumber(valueC) + ") + (" + formatNumber(valueC) + " &times "
                            + formatNumber(valueA) + "))$$<br/>$$S =  2  &times  (" + formatNumber(ab) + " + " + formatNumber(bc) + " + "
                            + formatNumber(ca) + ")$$<br/>$$S =  2  &times  " + formatNumber(sum) + "$$<br/>$$S =  " + formatNumber(area) + "$$" + math_endTag;
                    solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                {
                    // With the same edges, V = 2 × 3 × 4 = 24.
                    Double volume = valueA * valueB * valueC;
                    String message = math_prefix + "$$V =  " + formatNumber(valueA) + " &times " + formatNumber(valueB) + " &times "
                            + formatNumber(valueC) + "$$<br/>$$V =  " + formatNumber(volume) + "$$" + math_endTag;
                    solution5Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                {
                    // Space diagonal √(a² + b² + c²): 4 + 9 + 16 = 29, so D is about 5.39.
                    Double aSquare = valueA * valueA;
                    Double bSquare = valueB * valueB;
                    Double cSquare = valueC * valueC;
                    Double sum = aSquare + bSquare + cSquare;
                    Double diagonal = Math.sqrt(sum);
                    String message = math_prefix + "$$D =  \u221a{{" + formatNumber(valueA) + "^2} + {" + formatNumber(valueB) + "^2}+{"
                            + formatNumber(valueC) + "^2}}$$<br/>$$D =  \u221a{" + formatNumber(aSquare) + " + " + formatNumber(bSquare) + " + "
                            + formatNumber(cSquare) + "}$$<br/>$$D =  \u221a{" + formatNumber(sum) + "}$$<br/>$$D =  " + formatNumber(diagonal) + "$$" + math_endTag;
                    solution6Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                {
                    // Face diagonal of the a-by-b face: with a = 3 and b = 4 it is √25 = 5.
                    Double aSquare = valueA * valueA;
                    Double bSquare = valueB * valueB;
                    Double sum = aSquare + bSquare;
                    Double diagonal = Math.sqrt(sum);
                    String message = math_prefix + "$$d1 =  \u221a{{" + formatNumber(valueA) + "^2} + {" + formatNumber(valueB)
                            + "^2}}$$<br/>$$d1 =  \u221a{" + formatNumber(aSquare) + " + " + formatNumber(bSquare) + "}$$<br/>$$d1 =  \u221a{"
                            + formatNumber(sum) + "}$$<br/>$$d1 =  " + formatNumber(diagonal) + "$$" + math_endTag;
                    solution7Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                {
                    // Face diagonal of the b-by-c face. The page lists b² before c², while the sum
                    // is formed as c² + b², which gives the same value.
                    Double cSquare = valueC * valueC;
                    Double bSquare = valueB * valueB;
                    Double sum = cSquare + bSquare;
                    Double diagonal = Math.sqrt(sum);
                    String message = math_prefix + "$$d2 =  \u221a{{" + formatNumber(valueB) + "^2} + {" + formatNumber(valueC)
                            + "^2}}$$<br/>$$d2 =  \u221a{" + formatNumber(bSquare) + " + " + formatNumber(cSquare) + "}$$<br/>$$d2 =  \u221a{"
                            + formatNumber(sum) + "}$$<br/>$$d2 =  " + formatNumber(diagonal) + "$$" + math_endTag;
                    solution8Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                {
                    // Face diagonal of the c-by-a face, shown as d3.
                    Double cSquare = valueC * valueC;
                    Double aSquare = valueA * valueA;
                    Double sum = cSquare + aSquare;
                    Double diagonal = Math.sqrt(sum);
                    String message = math_prefix + "$$d3 =  \u221a{{" + formatNumber(valueC) + "^2} + {" + formatNumber(valueA)
                            + "^2}}$$<br/>$$d3 =  \u221a{" + formatNumber(cSquare) + " + " + formatNumber(aSquare) + "}$$<br/>$$d3 =  \u221a{"
                            + formatNumber(sum) + "}$$<br/>$$d3 =  " + formatNumber(diagonal) + "$$" + math_endTag;
                    solution9Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

            }
        } else if (mainClicked == 23) {//prism
            {
                // Three prism panels from n, a, h: lateral area, total surface and volume. The
                // option is not consulted.
                showSolutionPanels(3);
                titleText4.setText("Lateral Area (L)");
                titleText5.setText("Surface Area (A)");
                titleText6.setText("Volume (V)");

                {
                    // L = n·a·h, the n rectangular side faces each measuring a by h. n = 4, a = 2,
                    // h = 3 give 24.
                    Double lateral = valueA * valueB * valueC;
                    String message = math_prefix + "$$L =   " + formatNumber(valueA) + " &times " + formatNumber(valueB) + " &times "
                            + formatNumber(valueC) + " $$<br/>$$L =   " + formatNumber(lateral) + " $$" + math_endTag;
                    solution4Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                {
                    // Adds the two regular n-gon bases, 2·n·a²/(4·tan(180°/n)), to the lateral
                    // area. For n = 4, a = 2, h = 3: the angle is 45° with tan near 1, the
                    // numerator is 32 and the denominator 4, so the bases are 8 and S is 32. n is
                    // not checked: n = 2 gives an angle of 90°, where tan is huge and the base
                    // term nearly vanishes.
                    Double lateral = valueA * valueB * valueC;
                    Double aSquare = valueB * valueB;
                    Double angle = 180.0 / valueA;
                    Double numerator = aSquare * (valueA * 2.0);
                    Double tan = Math.tan(Math.toRadians(angle));
                    Double denominator = tan * 4.0;
                    Double bases = numerator / denominator;
                    Double area = lateral + bases;
                    String message = math_prefix + "$$S =   {{2 &times " + formatNumber(valueA) + " &times {" + formatNumber(valueB)
                            + "^2}}/{4 &times tan({{180}/{" + formatNumber(valueA) + "}})}} + (" + formatNumber(valueA) + " &times "
                            + formatNumber(valueB) + " &times " + formatNumber(valueC) + ") $$<br/>$$S =   {{2 &times " + formatNumber(valueA)
                            + " &times " + formatNumber(aSquare) + "}/{4 &times tan({" + formatNumber(angle) + "})}} + (" + formatNumber(lateral)
                            + ") $$<br/>$$S =   {{" + formatNumber(numerator) + "}/{4 &times " + formatNumber(tan) + "}} + (" + formatNumber(lateral)
                            + ") $$<br/>$$S =   {{" + formatNumber(numerator) + "}/{" + formatNumber(denominator) + "}} + (" + formatNumber(lateral)
                            + ") $$<br/>$$S =   {" + formatNumber(bases) + "} + (" + formatNumber(lateral) + ") $$<br/>$$S =  " + formatNumber(area)
                            + " $$<br/>" + math_endTag;
                    solution5Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
                }


                {
                    // V is the base area times h: n·a²·h/(4·tan(180°/n)). With n = 4, a = 2, h = 3
                    // this is 48/4 = 12. Each block recomputes its own angle and tangent instead
                    // of sharing them.
                    Double product = valueA * valueB * valueB * valueC;
                    Double angle = 180.0 / valueA;
                    Double tan = Math.tan(Math.toRadians(angle));
                    Double denominator = tan * 4.0;
                    Double volume = product / denominator;
                    String message = math_prefix + "$$V =   {{" + formatNumber(valueA) + " &times {" + formatNumber(valueB) + "^2} &times "
                            + formatNumber(valueC) + "}/{4 &times tan({180}/{" + formatNumber(valueA) + "})}} $$<br/>$$V =   {{"
                            + formatNumber(product) + "}/{4 &times tan(" + formatNumber(angle) + ")}} $$<br/>$$V =   {{" + formatNumber(product)
                            + "}/{4 &times " + formatNumber(tan) + "}} $$<br/>$$V =   {{" + formatNumber(product) + "}/{" + formatNumber(denominator)
                            + "}} $$<br/>$$V =   " + formatNumber(volume) + " $$" + math_endTag;
                    solution6Result.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
            }
        } else if (mainClicked == 21) {//pyramid
            {
                // Four pyramid panels. The lateral area and base area are captured because
                // totalArea adds them, so those two calls must come before it.
                showSolutionPanels(4);
                titleText4.setText("Lateral Area (L)");
                titleText5.setText("Base Area (B)");
                titleText6.setText("Surface Area (S)");
                titleText7.setText("Volume (V)");


                Double lateral, base;
                // pyramidLateralArea takes n, a, h in the same order as the fields.
                lateral = pyramidLateralArea(solution4Result, valueA, valueB, valueC);

                base = pyramidBaseArea(solution5Result, valueA, valueB);
                totalArea(solution6Result, lateral, base);

                // pyramidVolume takes h first, so valueC leads, followed by n and a.
                pyramidVolume(solution7Result, valueC, valueA, valueB);
            }

        } else if (mainClicked == 22) {//pyramid frustum
            {
                // Six panels for both options: the derived slant or height, both base areas, the
                // lateral area, the total surface and the volume.
                showSolutionPanels(6);
                if (selectedOption == 0) {
                    titleText4.setText("Slant Height (l)");
                    titleText5.setText("Short Base Area (S2)");
                    titleText6.setText("Long Base Area (S1)");
                    titleText7.setText("Lateral Area (Sl)");
                    titleText8.setText("Total Surface Area (S)");
                    titleText9.setText("Volume (V)");

                    // For option 0 the fields are n, a, b, h. polygonBaseArea takes the edge
                    // before n, so S2 is built from a and S1 from b. The slant returned here is
                    // the l used by pyramidFrustumLateralArea.
                    Double slant = slantHeightFromEdges(solution4Result, valueA, valueB, valueC, valueD);
                    Double shortBase = polygonBaseArea(solution5Result, "S2", valueB, valueA);
                    Double longBase = polygonBaseArea(solution6Result, "S1", valueC, valueA);
                    // The lateral area uses n, a, b from the fields and the slant returned just
                    // above.
                    Double lateral = pyramidFrustumLateralArea(solution7Result, valueA, valueB, valueC, slant);
                    totalSurface(solution8Result, shortBase, longBase, lateral);
                    // valueD is the entered height in option 0, which the volume formula needs
                    // directly.
                    pyramidFrustumVolume(solution9Result, shortBase, longBase, valueD);

                } else if (selectedOption == 1) {
                    titleText4.setText("Height (h)");
                    titleText5.setText("Short Base Area (S2)");
                    titleText6.setText("Long Base Area (S1)");
                    titleText7.setText("Lateral Area (Sl)");
                    titleText8.setText("Total Surface Area (S)");
                    titleText9.setText("Volume (V)");

                    // For option 1 the fields are n, a, b, l, so heightFromSlantAndEdges receives
                    // them in reverse order.
                    Double height = heightFromSlantAndEdges(solution4Result, valueD, valueC, valueB, valueA);
                    Double shortBase = polygonBaseArea(solution5Result, "S2", valueB, valueA);
                    Double longBase = polygonBaseArea(solution6Result, "S1", valueC, valueA);
                    // In option 1 the entered slant (valueD) goes straight into the lateral area.
                    Double lateral = pyramidFrustumLateralArea(solution7Result, valueA, valueB, valueC, valueD);
                    // The two base areas are passed in the opposite order from option 0. That does
                    // not change either result, because totalSurface adds them and
                    // pyramidFrustumVolume uses only their sum and product.
                    totalSurface(solution8Result, longBase, shortBase, lateral);
                    pyramidFrustumVolume(solution9Result, longBase, shortBase, height);
                }

            }

        } else if (mainClicked == 24) {//octahedron
            {
                // Three octahedron panels. Each option derives the edge first when it is not
                // given, and the derived edge feeds the rest.
                showSolutionPanels(3);
                if (selectedOption == 0) {
                    titleText4.setText("Surface Area (S)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Volume diagonal (D)");
                    // Option 0 gives the edge directly, so all three helpers take valueA.
                    octahedronSurfaceArea(solution4Result, valueA);
                    octahedronVolume(solution5Result, valueA);
                    octahedronDiagonal(solution6Result, valueA);


                } else if (selectedOption == 1) {
                    titleText4.setText("Side Length (a)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Volume diagonal (D)");
                    Double edge;
                    // Here the single field holds S. edgeFromSurfaceArea computes a = √(S / (2√3)).
                    edge = edgeFromSurfaceArea(solution4Result, valueA);
                    octahedronVolume(solution5Result, edge);
                    octahedronDiagonal(solution6Result, edge);

                } else if (selectedOption == 2) {
                    titleText4.setText("Side Length (a)");
                    titleText5.setText("Surface Area (S)");
                    titleText6.setText("Volume diagonal (D)");
                    Double edge;
                    // Option 2's field holds V. edgeFromVolume returns a = ∛(3V/√2), and that edge
                    // feeds the surface and diagonal panels.
                    edge = edgeFromVolume(solution4Result, valueA);
                    octahedronSurfaceArea(solution5Result, edge);
                    octahedronDiagonal(solution6Result, edge);

                }

            }
        }

    }


    /**
     * Titles the panels and loads the general formula pages for mainClicked and selectedOption
     * before any numbers exist, and solve later fills the matching result pages. Each shape branch
     * reveals its panels first, so an unhandled option returns with the panels visible but their
     * formula pages unchanged.
     */
    public void showSolutions() {
        // GONE is replaced at once by INVISIBLE, so each separator ends up hidden while still
        // taking its layout space.
        separator_4.setVisibility(View.GONE);
        separator_4.setVisibility(View.INVISIBLE);

        separator_5.setVisibility(View.GONE);
        separator_5.setVisibility(View.INVISIBLE);

        separator_6.setVisibility(View.GONE);
        separator_6.setVisibility(View.INVISIBLE);

        separator_7.setVisibility(View.GONE);
        separator_7.setVisibility(View.INVISIBLE);

        separator_8.setVisibility(View.GONE);
        separator_8.setVisibility(View.INVISIBLE);

        separator_9.setVisibility(View.GONE);
        separator_9.setVisibility(View.INVISIBLE);

        separator_10.setVisibility(View.GONE);
        separator_10.setVisibility(View.INVISIBLE);

        separator_11.setVisibility(View.GONE);
        separator_11.setVisibility(View.INVISIBLE);

        if (mainClicked == 16) {//cube
            showSolutionPanels(3);
            // The common tail after the option branches loads the diagonal formula into panel 6
            // for all three cube options.
            if (selectedOption == 0) { // a

                setHtmlText(titleText4, "Surface Area ( S )");
                titleText5.setText("Volume ( V )");
                titleText6.setText("Volume Diagonal (D)");

                showCubeSurfaceFormula(solution4Formula);
                showCubeVolumeFormula(solution5Formula);

            } else if (selectedOption == 1) { //S

                setHtmlText(titleText4, "Side ( a )");
                titleText5.setText("Volume (V)");
                titleText6.setText("Volume Diagonal (D)");

                {
                    // Panel 4 holds the derived side in option 1, so its formula page shows S =
                    // 6a² rearranged for a.
                    String message = math_prefix + "As $$S =  6 &times {a^2} $$" + "<br/> Therefore, $$a = \u221A{{S}/{6}}$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                showCubeVolumeFormula(solution5Formula);
            } else if (selectedOption == 2) {//V
                setHtmlText(titleText4, "Side ( a )");
                titleText5.setText("Area (A)");
                titleText6.setText("Volume Diagonal (D)");
                {
                    // The rearranged volume formula matches the cube root that solve takes in
                    // option 2.
                    String message = math_prefix + "As $$V =   {a^3} $$" + " <br/> Therefore, $$a = {(V) ^ {{1}/{3}}}$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                showCubeSurfaceFormula(solution5Formula);

            } else {
                return;
            }
            // Reached only by handled options, because the else branch above returns first.
            showDiagonalFormula(solution6Formula);
        } else if (mainClicked == 18) {//cylinder
            showSolutionPanels(4);
            if (selectedOption == 0) {//solution -r ,h
                titleText4.setText("Total Surface Area (S)");
                titleText5.setText("Volume (V)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Volume Diagonal (D)");

                // Option 0 shows the forward formulas, since both r and h are given.
                showCylinderSurfaceFormula(solution4Formula);
                showCylinderVolumeFormula(solution5Formula);
            } else if (selectedOption == 1) {//solution -r ,S

                titleText4.setText("height (h)");
                titleText5.setText("Volume (V)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Volume Diagonal (D)");

                {
                    // Panel 4 holds h in option 1, so the page shows S rearranged for h. solve
                    // fills in the numbers using 3.14.
                    String message = math_prefix + "As $$ S =  2 &times \u03c0 &times r &times (h+r) $$ <br/> Therefore $$ h =  {{S}/{2 &times \u03c0 &times r}} - r $$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                showCylinderVolumeFormula(solution5Formula);

            } else if (selectedOption == 2) {//solution -r ,V
                titleText4.setText("height (h)");
                titleText5.setText("Surface Area (S)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Volume Diagonal (D)");

                {
                    // Option 2 derives h from V and r, so panel 4 shows the volume formula solved
                    // for h.
                    String message = math_prefix + "As $$ V =   \u03c0 &times {r^2} &times h $$<br/> Therefore, $$h ={{V}/{\u03c0 &times {r^2}}}$$ " + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
                }
                showCylinderSurfaceFormula(solution5Formula);

            } else if (selectedOption == 3) {//solution -h ,V
                titleText4.setText("Radius (r)");
                titleText5.setText("Surface Area (S)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Volume Diagonal (D)");
                {
                    // Option 3 derives r from V and h, hence the square-root form.
                    String message = math_prefix + "As $$ V =   \u03c0 &times {r^2} &times h $$<br/> Therefore, $$r = \u221a{{V}/{\u03c0 &times {h}}}$$ " + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

                showCylinderSurfaceFormula(solution5Formula);

            } else {
                return;
            }
            // The lateral area and diagonal formulas are the same for every handled cylinder
            // option.
            showCylinderLateralFormula(solution6Formula);
            showCylinderDiagonalFormula(solution7Formula);

        } else if (mainClicked == 19) {//cone
            showSolutionPanels(6);

            // Each cone option fills panels 4 and 5 here and leaves the rest to the common tail
            // below, except option 5, which returns early.
            if (selectedOption == 0) {//r ,h
                titleText4.setText("Slant Height (l)");
                titleText5.setText("Volume (V)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Base Surface Area (B)");
                titleText8.setText("Total Surface Area (S)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");
                showSlantHeightFormula(solution4Formula);
                showConeVolumeFormula(solution5Formula);
            } else if (selectedOption == 1) {//l ,h

                titleText4.setText("Base Radius (r)");
                titleText5.setText("Volume (V)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Base Surface Area (B)");
                titleText8.setText("Total Surface Area (S)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                {
                    // Panel 4 holds r in option 1, derived from the slant relation.
                    String message = math_prefix + "As $$ l =    \u221a{{h^2}+{r^2}}$$ <br/> Therefore, $$r =   \u221a{{l^2}-{h^2}}$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }


                showConeVolumeFormula(solution5Formula);
            } else if (selectedOption == 2) {//r ,l

                titleText4.setText("Height (h)");
                titleText5.setText("Volume (V)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Base Surface Area (B)");
                titleText8.setText("Total Surface Area (S)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                showConeHeightFormula(solution4Formula);

                showConeVolumeFormula(solution5Formula);
            } else if (selectedOption == 3) {//V ,h

                titleText4.setText("Base Radius (r)");
                titleText5.setText("Slant Height (l)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Base Surface Area (B)");
                titleText8.setText("Total Surface Area (S)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");
                {
                    // Option 3 derives r from V and h, and panel 5 then shows the slant formula.
                    String message = math_prefix + "As $$ V =  {{1}/{3}} &times \u03c0 &times {r^2} &times h $$ <br/> Therefore, $$r = \u221a{{{3 &times V}/{\u03c0 &times h}}}$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                showSlantHeightFormula(solution5Formula);
            } else if (selectedOption == 4) {//V ,r

                titleText4.setText("Cone Height (h)");
                titleText5.setText("Slant Height (l)");
                titleText6.setText("Lateral Surface Area (L)");
                titleText7.setText("Base Surface Area (B)");
                titleText8.setText("Total Surface Area (S)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");

                {
                    // Option 4 derives h from V and r.
                    String message = math_prefix + "As $$ V =  {{1}/{3}} &times \u03c0 &times {r^2} &times h $$ <br/> Therefore, $$h = {{3 &times V}/{\u03c0 &times {r^2}}}$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                showSlantHeightFormula(solution5Formula);
            } else if (selectedOption == 5) {//S ,r

                titleText5.setText("Cone Height (h)");
                titleText4.setText("Slant Height (l)");
                titleText6.setText("Volume (V)");
                titleText7.setText("Lateral Surface Area (L)");
                titleText8.setText("Base Surface Area (B)");
                setHtmlText(titleText9, "Cone Angle (" + alphaEntity + ")");
                {
                    // Option 5 starts from S and r and solves S = π·r·(r + l) for l, which is what
                    // slantFromSurfaceArea computes.
                    String message = math_prefix + "As $$ S =   \u03c0 &times r &times (r+l) $$ <br/> Therefore, $$l = {{S}/{\u03c0 &times r}} - r$$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
                showConeHeightFormula(solution5Formula);
                showConeVolumeFormula(solution6Formula);
                showConeLateralFormula(solution7Formula);
                showCircleAreaFormula(solution8Formula);
                showConeAngleFormula(solution9Formula);
                // Returns before the common tail because option 5's panels are shifted by one: the
                // tail would put the lateral, base and surface formulas in panels 6 to 8, where
                // this option shows V, L and B.
                return;
            } else {
                return;
            }
            // The remaining cone panels show the same formulas whatever was given (option 5 sets
            // its own above), so only the first two depend on the option.
            showConeLateralFormula(solution6Formula);
            showCircleAreaFormula(solution7Formula);
            showConeSurfaceFormula(solution8Formula);

            showConeAngleFormula(solution9Formula);
        } else if (mainClicked == 20) {//cone frustum
            showSolutionPanels(4);

            // Both frustum options put their derived quantity in panel 4. The common tail then
            // adds the lateral area, surface and volume formulas.
            if (selectedOption == 0) {//slant height
                titleText4.setText("Slant Height (l)");
                titleText5.setText("Lateral Area (L))");
                titleText6.setText("Total Surface Area (S))");
                titleText7.setText("Volume (V)");
                {
                    String message = math_prefix + "$$l =   \u221a{{h^2}+{({R-r})^2}} $$" +
                            math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
                }

            } else if (selectedOption == 1) {//height
                titleText4.setText("Frustum Height (h)");
                titleText5.setText("Lateral Area (L))");
                titleText6.setText("Total Surface Area (S))");
                titleText7.setText("Volume (V)");
                {
                    // Option 1 shows the slant relation and its rearrangement for h.
                    String message = math_prefix + "As $$l =   \u221a{{h^2}+{{R-r}^2}} $$" +
                            " <br/> Therefore, " +
                            "$$h = " +
                            "\u221a{{l^2}- {(R - r)^2}}$$"
                            + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
                }
            } else {
                return;
            }
            // These three formula pages do not depend on the option.
            showFrustumLateralFormula(solution5Formula);
            showFrustumSurfaceFormula(solution6Formula);
            showFrustumVolumeFormula(solution7Formula);
        } else if (mainClicked == 15) {//parallelepiped
            // One fixed set of six formulas, whatever the option.
            showSolutionPanels(6);
            titleText4.setText("Surface Area (S)");
            titleText5.setText("Volume (V)");
            titleText6.setText("Volume Diagonal(D)");
            titleText7.setText("Side Diagonal (d1)");
            titleText8.setText("Side Diagonal (d2)");
            titleText9.setText("Side Diagonal (d3)");
            {
                String message = math_prefix + "$$S =  2 &times  ((a &times b) + (b &times c) + (c &times a))$$" + math_endTag;
                solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
            {
                String message = math_prefix + "$$V =  a &times b &times c$$" + math_endTag;
                solution5Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
            {
                String message = math_prefix + "$$D =  \u221a{{a^2} + {b^2}+{c^2}}$$" + math_endTag;
                solution6Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

            {
                String message = math_prefix + "$$d1 =  \u221a{{a^2} + {b^2}}$$" + math_endTag;
                solution7Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
            {
                String message = math_prefix + "$$d2 =  \u221a{{b^2} + {c^2}}$$" + math_endTag;
                solution8Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
            {
                String message = math_prefix + "$$d3 =  \u221a{{c^2} + {a^2}}$$" + math_endTag;
                solution9Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

        } else if (mainClicked == 23) {//prism
            showSolutionPanels(3);
            titleText4.setText("Lateral Area (L)");
            titleText5.setText("Surface Area (A)");
            titleText6.setText("Volume (V)");

            {
                String message = math_prefix + "$$L =   n &times a &times h $$" + math_endTag;
                solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

            {
                // The first term is both n-gon bases, written with 2·n·a² over 4·tan(180°/n), and
                // the second term is the lateral area.
                String message = math_prefix + "$$S =   {{2 &times n &times {a^2}}/{4 &times tan({{180}/{n}})}} + (n &times a &times h) $$" + math_endTag;
                solution5Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

            {
                String message = math_prefix + "$$V =   {{n &times {a^2} &times h}/{4 &times tan({180}/{n})}} $$" + math_endTag;
                solution6Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
        } else if (mainClicked == 21) {//pyramid
            showSolutionPanels(4);

            titleText4.setText("Lateral Area (L)");
            titleText5.setText("Base Area (B)");
            titleText6.setText("Surface Area (S)");
            titleText7.setText("Volume (V)");

            {
                // The square-root term is the slant height of a face, built from h and the base
                // apothem a/(2·tan(180/n)).
                String message = math_prefix + "$$ L =   {{n &times {a}}/{2}} &times  \u221a{{h^2}+{({a}/{2 &times tan({180}/{n})})^2}} $$" + math_endTag;
                solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

            {
                String message = math_prefix + "$$ B =   {n &times {a^2}}/{4 &times tan({180}/{n})} $$" + math_endTag;
                solution5Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }

            {
                String message = math_prefix + "$$ A =   Lateral Area (L) + Base Area (B) $$" + math_endTag;
                solution6Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
            {
                // Written with 12 in the denominator: the base area n·a²/(4·tan(180/n)) times h
                // over 3.
                String message = math_prefix + "$$ V =   {h &times n &times {a^2}}/{12 &times tan ({180}/{n})} $$" + math_endTag;
                solution7Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

            }
        } else if (mainClicked == 22) {//pyramid frustum
            showSolutionPanels(6);
            if (selectedOption == 0) {
                titleText4.setText("Slant Height (l)");
                titleText5.setText("Short Base Area (S2)");
                titleText6.setText("Long Base Area (S1)");
                titleText7.setText("Lateral Area (Sl)");
                titleText8.setText("Total Surface Area (S)");
                titleText9.setText("Volume (V)");
                {
                    // Option 0 derives the slant from h and the apothem difference,
                    // ½·cot(180/n)·(b − a).
                    String message = math_prefix + "$$ l =  \u221a{ {h^2} + {{1}/{4}} &times {cot^2}({180}/{n}) &times {(b-a)^2}} $$" + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }
            } else if (selectedOption == 1) {
                titleText4.setText("Height (h)");
                titleText5.setText("Short Base Area (S2)");
                titleText6.setText("Long Base Area (S1)");
                titleText7.setText("Lateral Area (Sl)");
                titleText8.setText("Total Surface Area (S)");
                titleText9.setText("Volume (V)");

                {
                    String message = math_prefix + "As $$l =  \u221a{ {h^2} + {{1}/{4}} &times {cot^2}({180}/{n}) &times {(b-a)^2}}$$" +
                            " <br/> Therefore, $$h  = \u221a{ {l^2} - {{1}/{4}} &times {cot^2}({180}/{n}) &times {(b-a)^2}} $$"
                            + math_endTag;
                    solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                }

            } else {
                return;
            }
            // S2 is built from edge a and S1 from edge b, matching the polygonBaseArea calls in
            // solve.
            showBaseAreaFormula(solution5Formula, "S2", "a");
            showBaseAreaFormula(solution6Formula, "S1", "b");

            showPyramidFrustumLateralFormula(solution7Formula);
            showPyramidFrustumSurfaceFormula(solution8Formula);
            showPyramidFrustumVolumeFormula(solution9Formula);

        } else if (mainClicked == 24) {//octahedron
            {
                // Same pattern as the cube: panel 4 holds the derived or first quantity, and the
                // common tail adds the diagonal formula.
                showSolutionPanels(3);
                if (selectedOption == 0) {//a

                    titleText4.setText("Surface Area (S)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Volume diagonal (D)");

                    showOctahedronSurfaceFormula(solution4Formula);
                    showOctahedronVolumeFormula(solution5Formula);


                } else if (selectedOption == 1) {//S
                    titleText4.setText("Side Length (a)");
                    titleText5.setText("Volume (V)");
                    titleText6.setText("Volume diagonal (D)");
                    {
                        // Option 1 shows the surface formula solved for a, matching
                        // edgeFromSurfaceArea.
                        String message = math_prefix + "As $$S  =  {2 &times {a^2} &times  \u221a{3}} $$" +
                                " <br/> Therefore, $$a = \u221a{{S}/{2 &times \u221a{3}}} $$" + math_endTag;
                        solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                    }
                    showOctahedronVolumeFormula(solution5Formula);


                } else if (selectedOption == 2) {//V

                    titleText4.setText("Side Length (a)");
                    titleText5.setText("Surface Area (S)");
                    titleText6.setText("Volume diagonal (D)");
                    {
                        // Option 2 shows the volume formula solved for a, matching edgeFromVolume.
                        String message = math_prefix + "As $$V  =   {{a^3}/{3}}  &times  \u221a{2} $$" +
                                " <br/> Therefore, $$a = {({3 &times V}/{\u221a{2}})}^{{1}/{3}}$$" + math_endTag;
                        solution4Formula.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

                    }

                    showOctahedronSurfaceFormula(solution5Formula);


                } else {
                    return;
                }

                showOctahedronDiagonalFormula(solution6Formula);
            }
        }

    }


    /**
     * Hides all four input rows, then shows the one whose field count is rows and stores that
     * count in noOfParams, which the calculate listener uses to pick fields. Values outside 1 to 4
     * leave every row hidden and noOfParams unchanged.
     */
    public void showParamRows(int rows) {
        // INVISIBLE is overwritten by GONE, so a hidden row takes no space and the visible row
        // sits where the layout puts it.
        paramOneContainer.setVisibility(View.INVISIBLE);
        paramOneContainer.setVisibility(View.GONE);

        paramTwoContainer.setVisibility(View.INVISIBLE);
        paramTwoContainer.setVisibility(View.GONE);

        paramThreeContainer.setVisibility(View.INVISIBLE);
        paramThreeContainer.setVisibility(View.GONE);

        paramFourContainer.setVisibility(View.INVISIBLE);
        paramFourContainer.setVisibility(View.GONE);
        if (rows == 1) {
            paramOneContainer.setVisibility(View.VISIBLE);
            noOfParams = 1;
        } else if (rows == 2) {
            paramTwoContainer.setVisibility(View.VISIBLE);
            noOfParams = 2;
        } else if (rows == 3) {
            paramThreeContainer.setVisibility(View.VISIBLE);
            noOfParams = 3;
        } else if (rows == 4) {
            paramFourContainer.setVisibility(View.VISIBLE);
            noOfParams = 4;
        }


    }

    /**
     * Hides panels 4 to 11, then makes the first panels of them visible in order: 1 shows panel 4
     * and 8 shows panels 4 to 11. A count outside 1 to 8 leaves all of them hidden. The later
     * INVISIBLE call wins over GONE, so hidden panels keep their space.
     */
    public void showSolutionPanels(int panels) {

        layoutSolutions4.setVisibility(View.GONE);
        layoutSolutions4.setVisibility(View.INVISIBLE);

        layoutSolutions5.setVisibility(View.GONE);
        layoutSolutions5.setVisibility(View.INVISIBLE);

        layoutSolutions6.setVisibility(View.GONE);
        layoutSolutions6.setVisibility(View.INVISIBLE);

        layoutSolution7.setVisibility(View.GONE);
        layoutSolution7.setVisibility(View.INVISIBLE);

        layoutSolution8.setVisibility(View.GONE);
        layoutSolution8.setVisibility(View.INVISIBLE);

        layoutSolution9.setVisibility(View.GONE);
        layoutSolution9.setVisibility(View.INVISIBLE);

        layoutSolution10.setVisibility(View.GONE);
        layoutSolution10.setVisibility(View.INVISIBLE);

        layoutSolution11.setVisibility(View.GONE);
        layoutSolution11.setVisibility(View.INVISIBLE);

        if (panels == 1) {
            layoutSolutions4.setVisibility(View.VISIBLE);
        } else if (panels == 2) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
        } else if (panels == 3) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
        } else if (panels == 4) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
            layoutSolution7.setVisibility(View.VISIBLE);
        } else if (panels == 5) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
            layoutSolution7.setVisibility(View.VISIBLE);
            layoutSolution8.setVisibility(View.VISIBLE);
        } else if (panels == 6) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
            layoutSolution7.setVisibility(View.VISIBLE);
            layoutSolution8.setVisibility(View.VISIBLE);
            layoutSolution9.setVisibility(View.VISIBLE);
        } else if (panels == 7) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
            layoutSolution7.setVisibility(View.VISIBLE);
            layoutSolution8.setVisibility(View.VISIBLE);
            layoutSolution9.setVisibility(View.VISIBLE);
            layoutSolution10.setVisibility(View.VISIBLE);
        } else if (panels == 8) {
            layoutSolutions4.setVisibility(View.VISIBLE);
            layoutSolutions5.setVisibility(View.VISIBLE);
            layoutSolutions6.setVisibility(View.VISIBLE);
            layoutSolution7.setVisibility(View.VISIBLE);
            layoutSolution8.setVisibility(View.VISIBLE);
            layoutSolution9.setVisibility(View.VISIBLE);
            layoutSolution10.setVisibility(View.VISIBLE);
            layoutSolution11.setVisibility(View.VISIBLE);
        }


    }

    /**
     * This and the following show* helpers load a fixed page of symbols with no numbers. Each call
     * replaces the whole content of the given view.
     */
    public void showSlantHeightFormula(WebView view) {
        String message = math_prefix + "$$ l =    \u221a{{h^2}+{r^2}}$$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    /**
     * The formula shows π while coneVolume computes with fixed decimal constants.
     */
    public void showConeVolumeFormula(WebView view) {
        String message = math_prefix + "$$ V =  {{1}/{3}} \u03c0 &times {r^2} &times h $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }


    public void showCubeSurfaceFormula(WebView view) {
        String message = math_prefix + "$$S =  6 &times {a^2} $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showCubeVolumeFormula(WebView view) {
        String message = math_prefix + "$$V =   {a^3} $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showOctahedronDiagonalFormula(WebView view) {
        String message = math_prefix + "$$D  =  a  &times  \u221a{2} $$ " + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showOctahedronVolumeFormula(WebView view) {
        String message = math_prefix + "$$V  =   {{a^3}/{3}}  &times  \u221a{2} $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showCircleAreaFormula(WebView view) {
        String message = math_prefix + "$$ B =    \u03c0 &times {r^2}$$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showConeSurfaceFormula(WebView view) {
        String message = math_prefix + "$$S =   \u03c0 &times r &times (r+l) $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showConeLateralFormula(WebView view) {
        String message = math_prefix + "$$ L =   \u03c0 &times r &times l $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    /**
     * The angle is arcsin(r/l) in degrees, the same ratio that arcsinAngle evaluates.
     */
    public void showConeAngleFormula(WebView view) {
        String message = math_prefix + " $$ " + alphaEntity + "&deg; =    arcsin({{r}/{l}})$$ " + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    /**
     * Shows the slant relation and its rearrangement for h. It is used when h is derived (cone
     * option 2) and when it follows the slant (option 5).
     */
    public void showConeHeightFormula(WebView view) {
        String message = math_prefix + "As $$ l =    \u221a{{h^2}+{r^2}}$$" +
                " <br/> Therefore, " +
                "$$h =   \u221a{{l^2}-{r^2}}$$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }


    /**
     * label and edge are pasted into the formula text, for example "S2" with "a", and "S1" with
     * "b".
     */
    public void showBaseAreaFormula(WebView view, String label, String edge) {
        String message = math_prefix + "$$" + label + "  =  {n &times {" + edge + "^2}}/{4 &times tan({180}/{n})} $$" +
                math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showCylinderSurfaceFormula(WebView view) {
        String message = math_prefix + "$$ S =  2 &times \u03c0 &times r &times (h+r) $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showCylinderVolumeFormula(WebView view) {
        String message = math_prefix + " $$ V =   \u03c0 &times {r^2} &times h $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showCylinderLateralFormula(WebView view) {
        String message = math_prefix + "$$ L =  2 &times \u03c0 &times r &times h $$" + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    /**
     * The diagonal runs across the diameter 2r and up the height h.
     */
    public void showCylinderDiagonalFormula(WebView view) {
        String message = math_prefix + "$$ D =  \u221a{{h^2}+{( 2 &times r )^2}}$$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showFrustumSurfaceFormula(WebView view) {
        // The slant inside the formula is written out from h and R − r, which matches
        // frustumSurfaceArea deriving it from h.
        String message = math_prefix + " $$S =    \u03c0 &times ({r^2}+{R^2}+(r+R) &times \u221a{{h^2}+{(R-r)^2}}) $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showFrustumVolumeFormula(WebView view) {
        // The volume formula is symmetric in r and R, so swapping the two radii leaves it
        // unchanged.
        String message = math_prefix + " $$V =    \u03c0 &times h &times {({R^2}+{r^2}+{(r &times R)})}/{3} $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showFrustumLateralFormula(WebView view) {
        String message = math_prefix + " $$L =    \u03c0 &times (r+R) &times l $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showOctahedronSurfaceFormula(WebView view) {
        String message = math_prefix + "$$S  =  {2 &times {a^2}  &times  \u221a{3}} $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    /**
     * Used for the cube's space diagonal, a·√3.
     */
    public void showDiagonalFormula(WebView view) {
        String message = math_prefix + "$$D =   a &times  \u221a{3}$$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    /**
     * Loads a page with only the head and closing tags, which leaves the view blank but still
     * styled.
     */
    public void showEmptyFormula(WebView view) {
        String message = math_prefix + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
    }

    public void showPyramidFrustumLateralFormula(WebView view) {
        String message = math_prefix + "$$ Sl  =  {(n &times a) + (n &times b)}/{2} &times l $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showPyramidFrustumSurfaceFormula(WebView view) {
        String message = math_prefix + "$$S  =  Sa + Sb + Sl $$" + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    public void showPyramidFrustumVolumeFormula(WebView view) {
        // The volume uses both bases and the square root of their product, as pyramidFrustumVolume
        // computes.
        String message = math_prefix + "$$V  =  {h &times (Sa + ( \u221a{Sa &times Sb }) + Sb}/ {3} $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

    }

    /**
     * Computes l = √(h² + r²), shows each step and returns l for later panels. h = 4 and r = 3
     * give 16 + 9 = 25, so l = 5. The parameters are h then r, and callers reorder fields to
     * match.
     */
    public Double slantHeight(WebView view, Double h, Double r) {
        Double hSquare = h * h;
        Double rSquare = r * r;
        Double sum = hSquare + rSquare;
        Double value = Math.sqrt(sum);
        String message = math_prefix + "$$ l =    \u221a{{" + formatNumber(h) + "^2}+{" + formatNumber(r) + "^2}}$$<br/>" +
                "$$ l =    \u221a{" + formatNumber(hSquare) + "+" + formatNumber(rSquare) + "}$$<br/>" +
                "$$ l =    \u221a{" + formatNumber(sum) + "}$$<br/>"
                + "$$ l =    " + formatNumber(value) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return value;

    }

    /**
     * Computes r = √(l² − h²). l = 5 and h = 4 give 25 − 16 = 9, so r = 3. When l is smaller than
     * h the difference is negative, r is NaN, and that NaN is both displayed and returned.
     */
    public Double radiusFromSlant(WebView view, Double l, Double h) {
        Double hSquare = h * h;
        Double difference = l * l - hSquare;
        Double value = Math.sqrt(difference);

        // l * l is recomputed for display instead of stored, and it gives the same value as the
        // one used in difference.
        String message = math_prefix + "$$ r =    \u221a{{" + formatNumber(l) + "^2}-{" + formatNumber(h) + "^2}}$$<br/>" +
                "$$ r =    \u221a{" + formatNumber(l * l) + "-" + formatNumber(hSquare) + "}$$<br/>" +
                "$$ r =    \u221a{" + formatNumber(difference) + "}$$<br/>"
                + "$$ r =    " + formatNumber(value) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return value;

    }

    /**
     * The mirror of radiusFromSlant with r in place of h: h = √(l² − r²). l = 5 and r = 3 give h =
     * 4. A slant shorter than r yields NaN.
     */
    public Double heightFromSlant(WebView view, Double l, Double r) {
        Double rSquare = r * r;
        Double difference = l * l - rSquare;
        Double value = Math.sqrt(difference);

        String message = math_prefix + "$$ h =    \u221a{{" + formatNumber(l) + "^2}-{" + formatNumber(r) + "^2}}$$<br/>" +
                "$$ h =    \u221a{" + formatNumber(l * l) + "-" + formatNumber(rSquare) + "}$$<br/>" +
                "$$ h =    \u221a{" + formatNumber(difference) + "}$$<br/>"
                + "$$ h =    " + formatNumber(value) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return value;

    }

    // whole numbers are shown without decimals, others with two decimals
    public String formatNumber(Double number) {
        // The remainder keeps the sign of the number: −2.5 gives −0.5. Since −0.0 == 0.0 is true,
        // −3.0 still counts as whole and prints as −3.
        double fraction = number % 1.0;
        String s = "";
        if (fraction == 0.0) {
            s = "" + number.longValue();
        } else if (number % 1.0 != 0.0) {
            // Pattern #.00 prints two decimals with no required integer digit: 2.5 becomes 2.50
            // and 0.25 becomes .25. DecimalFormat rounds half-even by default, so 0.125 becomes
            // .12. It uses the default locale's symbols, so the separator may be a comma.
            DecimalFormat df = new DecimalFormat("#.00");
            s = df.format(number);
        }
        return s;
    }

    /**
     * L = 3.14·(r + R)·l, with l supplied by the caller: derived in option 0, entered in option 1.
     * r = 1, R = 4, l = 5 give 3.14 × 5 × 5 = 78.5.
     */
    public Double frustumLateralArea(WebView view, Double r, Double R, Double l) {
        Double sum = r + R;
        Double value = sum * 3.14 * l;


        String message = math_prefix + " $$L =    3.14 &times (" + formatNumber(r) + "+" + formatNumber(R) + ") &times " + formatNumber(l) + " $$" +
                "<br/> $$L =    3.14 &times " + formatNumber(sum) + " &times " + formatNumber(l) + " $$" +
                "<br/> $$L =    " + formatNumber(value) + " $$"
                + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return value;
    }

    /**
     * Total surface 3.14·(r² + R² + (r + R)·l), with l rebuilt from h as √((R − r)² + h²). r = 1,
     * R = 4, h = 4 give a slant of 5 and a bracket of 1 + 16 + 25 = 42, so S = 131.88. The result
     * is returned, though solve does not use it.
     */
    public Double frustumSurfaceArea(WebView view, Double r, Double R, Double h) {

        Double RSquare, radiusSum, hSquare, difference, rSquare, bracket, differenceSquare, slantSquare, slant;

        RSquare = R * R;
        radiusSum = r + R;
        hSquare = h * h;
        difference = R - r;
        rSquare = r * r;
        differenceSquare = difference * difference;
        slantSquare = differenceSquare + hSquare;
        slant = Math.sqrt(slantSquare);
        bracket = rSquare + RSquare + radiusSum * slant;

        Double value = 3.14 * bracket;
        String message = math_prefix + " $$S =    3.14 &times ({" + formatNumber(r) + "^2}+{" + formatNumber(R) + "^2}+(" + formatNumber(r) + "+" + formatNumber(R) + ") &times \u221a{{" + formatNumber(h)
                + "^2}+{(" + formatNumber(R) + "-" + formatNumber(r) + ")^2}}) $$" +
                "<br/>$$S =    3.14 &times (" + formatNumber(rSquare) + "+" + formatNumber(RSquare) + "+ " + formatNumber(radiusSum) + " &times \u221a{" + formatNumber(hSquare) + "+{(" + formatNumber(difference) + ")^2}}) $$" +
                "<br/>$$S =    3.14 &times (" + formatNumber(rSquare) + "+" + formatNumber(RSquare) + "+ " + formatNumber(radiusSum) + " &times \u221a{" + formatNumber(slantSquare) + "}) $$" +
                "<br/>$$S =    3.14 &times " + formatNumber(bracket) + " $$" +
                "<br/>$$S =    " + formatNumber(value) + " $$"
                + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

        return value;

    }

    /**
     * V = 3.14·h·(R² + r² + R·r)/3, with parameters in the order h, R, r. h = 4, R = 4, r = 1 give
     * a sum of 21, a third of 7 and V = 87.92.
     */
    public Double frustumVolume(WebView view, Double h, Double R, Double r) {
        Double RSquare, rSquare, product, sum, third;
        RSquare = R * R;
        rSquare = r * r;
        product = R * r;
        sum = RSquare + rSquare + product;
        third = sum / 3.0;


        Double value = h * 3.14 * third;
        String message = math_prefix + " $$V =    3.14 &times " + formatNumber(h) + " &times {({" + formatNumber(R) + "^2}+{" + formatNumber(r) + "^2}+{(" + formatNumber(r) +
                " &times " + formatNumber(R) + ")})}/{3} $$" +
                "<br/> $$V =    3.14 &times " + formatNumber(h) + " &times {(" + formatNumber(RSquare) + "+" + formatNumber(rSquare) + "+" + formatNumber(product) +
                ")}/{3} $$" +
                "<br/> $$V =    3.14 &times " + formatNumber(h) + " &times {" + formatNumber(sum) + "}/{3} $$" +
                "<br/> $$V =    3.14 &times " + formatNumber(h) + " &times " + formatNumber(third) + " $$" +
                "<br/> $$V =    " + formatNumber(value) + " $$"
                + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return value;

    }

    /**
     * Returns a³: a = 3 gives 27. solve uses this for both the given side and a derived one.
     */
    public Double cubeVolume(WebView view, Double a) {
        Double volume = a * a * a;
        String message = math_prefix + "$$V =   {" + formatNumber(a) + "^3} $$<br/>" +
                "$$V =   " + formatNumber(volume) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return volume;
    }

    /**
     * S = 6a²: a = 3 gives 9 and then 54. The page shows the square before the product.
     */
    public Double cubeSurfaceArea(WebView view, Double a) {
        Double square = a * a;
        Double area = square * 6.0;

        String message = math_prefix + "$$S =  6 &times {" + formatNumber(a) + "^2} $$<br/>" +
                "$$S =  6 &times " + formatNumber(square) + " $$<br/>" +
                "$$S =  " + formatNumber(area) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return area;
    }

    /**
     * D = a·√3. With a = 3 the page shows √3 as 1.73 and D as 5.20, since formatNumber rounds each
     * displayed value separately from the unrounded product.
     */
    public Double sqrt3Diagonal(WebView view, Double a) {
        Double root = Math.sqrt(3.0);
        Double result = root * a;
        String message = math_prefix + "$$D =   " + formatNumber(a) + " &times  \u221a{3}$$<br/>" +
                "$$D =   " + formatNumber(a) + " &times  " + formatNumber(root) +
                "$$<br/>$$D =   " + formatNumber(result) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * The 6.28 factor is applied after r: r = 2 and h = 3 give a sum of 5, so S = 2 × 6.28 × 5 =
     * 62.8. h is the first parameter.
     */
    public Double cylinderSurfaceArea(WebView view, Double h, Double r) {
        // S =  2πr(h+r)
        Double sum = h + r;
        Double result = r * 6.28 * sum;
        String message = math_prefix + "$$ S =  2 &times 3.14 &times " + formatNumber(r) + " &times (" + formatNumber(h) + "+" + formatNumber(r) + ") $$<br/>" +
                "$$ S =  2 &times 3.14 &times " + formatNumber(r) + " &times " + formatNumber(sum) + " $$<br/>" +
                "$$ S =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * V = 3.14·r²·h: r = 2 and h = 3 give 4 and V = 37.68.
     */
    public Double cylinderVolume(WebView view, Double r, Double h) {
        Double square = r * r;
        Double result = square * 3.14 * h;
        String message = math_prefix + " $$ V =   3.14 &times {" + formatNumber(r) + "^2} &times " + formatNumber(h) + " $$<br/>" +
                "$$ V =   3.14 &times " + formatNumber(square) + " &times " + formatNumber(h) + " $$<br/>" +
                "$$ V =   " + formatNumber(result) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;

    }

    /**
     * L = 6.28·r·h: r = 2 and h = 3 also give 37.68. The page skips the intermediate product.
     */
    public Double cylinderLateralArea(WebView view, Double r, Double h) {
        Double result = r * 6.28 * h;
        String message = math_prefix + "$$L =  2 &times 3.14 &times " + formatNumber(r) + " &times " + formatNumber(h) + " $$<br/>" +
                "$$L =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * D = √(h² + (2r)²): h = 3 and r = 2 give 9 + 16 = 25, so D = 5. The parameters are h then r.
     */
    public Double diagonalCylinder(WebView view, Double h, Double r) {
        Double hSquare = h * h;
        Double doubleR = r * 2.0;
        Double diameterSquare = doubleR * doubleR;
        Double sum = hSquare + diameterSquare;
        Double diagonal = Math.sqrt(sum);

        String message = math_prefix + "$$ D =  \u221a{{" + formatNumber(h) + "^2}+{( 2 &times " + formatNumber(r) + " )^2}}$$<br/>" +
                "$$ D =  \u221a{" + formatNumber(hSquare) + "+" + formatNumber(diameterSquare) + "}$$<br/>" +
                "$$ D =  \u221a{" + formatNumber(sum) + "}$$<br/>" +
                "$$ D =  " + formatNumber(diagonal) + "$$"
                + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return diagonal;
    }

    /**
     * Base area 3.14·r²: r = 3 gives 28.26. Callers pass either the entered or the derived radius.
     */
    public Double circleArea(WebView view, Double r) {
        Double square = r * r;
        Double result = square * 3.14;
        String message = math_prefix + "$$ B =    3.14 &times {" + formatNumber(r) + "^2}$$<br/>" +
                "$$ B =    3.14 &times " + formatNumber(square) + "$$<br/>" +
                "$$ B =   " + formatNumber(result) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Converts asin(r/l) to degrees: r = 3 and l = 5 give 0.6, about 36.87°. A ratio above 1 (r >
     * l) gives NaN, and l = 0 gives an infinite ratio and then NaN.
     */
    public Double arcsinAngle(WebView view, Double r, Double l) {
        Double ratio = r / l;
        Double output = Math.toDegrees(Math.asin(ratio));
        String message = math_prefix + " $$ " +
                alphaEntity + "&deg; =    arcsin({{" + formatNumber(r) + "}/{" + formatNumber(l) + "}})$$<br/>" +
                " $$ " + alphaEntity + "&deg; =    arcsin({" + formatNumber(ratio) + "})$$ <br/>" +
                " $$ " + alphaEntity + "&deg; =   " + formatNumber(output) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return output;
    }

    /**
     * With r = 3 and h = 4 the constant gives 9 × 1.0362 × 4, about 37.30. The page's second line
     * shows the 0.33 and 3.14 factors separately.
     */
    public Double coneVolume(WebView view, Double r, Double h) {
        Double square = r * r;
        // 1.0362 is 0.33 * 3.14
        Double result = square * 1.0362 * h;
        String message = math_prefix + "$$ V =  {{1}/{3}} &times 3.14 &times {" + formatNumber(r) + "^2} &times " + formatNumber(h) + " $$<br/>" +
                "$$ V =  0.33 &times 3.14 &times " + formatNumber(square) + " &times " + formatNumber(h) + " $$<br/>" +
                "$$ V =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * r = 3 and l = 5 give 3.14 × 3 × 5 = 47.1.
     */
    public Double coneLateralArea(WebView view, Double r, Double l) {
        Double result = r * 3.14 * l;
        String message = math_prefix + "$$ L =   3.14 &times " + formatNumber(r) + " &times " + formatNumber(l) + " $$<br/>" +
                "$$ L =   " + formatNumber(result) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * r = 3 and l = 5 give a sum of 8, so S = 3.14 × 8 × 3 = 75.36.
     */
    public Double coneSurfaceArea(WebView view, Double r, Double l) {
        Double sum = r + l;
        Double result = sum * 3.14 * r;
        String message = math_prefix + "$$S =   3.14 &times " + formatNumber(r) + " &times (" + formatNumber(r) + "+" + formatNumber(l) + ") $$<br/>" +
                "$$S =   3.14 &times " + formatNumber(r) + " &times " + formatNumber(sum) + " $$<br/>" +
                "$$S =   " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Adds the values returned by pyramidLateralArea and pyramidBaseArea. The page names the sum
     * A.
     */
    public Double totalArea(WebView view, Double lateral, Double base) {
        Double total;

        total = lateral + base;

        String message = math_prefix + "$$ A =   " + formatNumber(lateral) + " + " + formatNumber(base) + " $$<br/>" +
                "$$ A = " + formatNumber(total) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return total;
    }

    /**
     * Sums both bases and the lateral area. Addition ignores order, which is why solve can pass
     * the bases either way round.
     */
    public Double totalSurface(WebView view, Double firstBase, Double secondBase, Double lateral) {
        Double total = firstBase + secondBase + lateral;
        String message = math_prefix + "$$S  =  " + formatNumber(firstBase) + " + " + formatNumber(secondBase) + " + " + formatNumber(lateral) + " $$<br/>" +
                "$$S  =  " + formatNumber(total) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return total;
    }

    /**
     * The two base areas enter only through their sum and product, so swapping them gives the same
     * volume.
     */
    public Double pyramidFrustumVolume(WebView view, Double firstBase, Double secondBase, Double height) {
        // S1 = 16, S2 = 4, h = 3 give a sum of 20 and a product of 64, so the root is 8, the total
        // 28, the product 84 and V = 28.
        Double sum = firstBase + secondBase;
        Double areaProduct = firstBase * secondBase;
        Double root = Math.sqrt(areaProduct);
        Double total = sum + root;
        Double product = total * height;
        Double volume = product / 3.0;
        String message = math_prefix + "$$V  =  {" + formatNumber(height) + " &times (" + formatNumber(firstBase) + " + ( \u221a{" + formatNumber(firstBase) + " &times " + formatNumber(secondBase)
                + " }) + " + formatNumber(secondBase) + "}/ {3} $$<br/>" +
                "$$V  =  {" + formatNumber(height) + " &times (" + formatNumber(firstBase) + " + ( \u221a{" + formatNumber(areaProduct) + " }) + " + formatNumber(secondBase) + "}/ {3} $$<br/>" +
                "$$V  =  {" + formatNumber(height) + " &times (" + formatNumber(firstBase) + " + " + formatNumber(root) + " + " + formatNumber(secondBase) + "}/ {3} $$<br/>" +
                "$$V  =  {" + formatNumber(height) + " &times " + formatNumber(total) + "}/ {3} $$<br/>" +
                "$$V  =  {" + formatNumber(product) + "}/ {3} $$<br/>" +
                "$$V  =  " + formatNumber(volume) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return volume;
    }

    /**
     * L = (n·a/2)·√(h² + apothem²), where apothem = a/(2·tan(180°/n)), so the square root is each
     * face's slant height. n = 4, a = 6, h = 4 give an apothem of 3, a root of 5, a half of 12 and
     * L = 60.
     */
    public Double pyramidLateralArea(WebView view, Double n, Double a, Double h) {
        Double half = a * n / 2.0;
        Double tan = Math.tan(Math.toRadians(180.0 / n));
        Double hSquare = h * h;
        Double apothem = a / (tan * 2.0);
        Double apothemSquare = apothem * apothem;
        Double root = Math.sqrt(apothemSquare + hSquare);
        Double result = root * half;
        String message = math_prefix + "$$ L =   {{" + formatNumber(n) + " &times {" + formatNumber(a) + "}}/{2}} &times  \u221a{{" + formatNumber(h)
                + "^2}+{({" + formatNumber(a) + "}/{2 &times tan({180}/{" + formatNumber(n) + "})})^2}} $$<br>" +
                "$$ L =   " + formatNumber(half) + " &times  \u221a{" + formatNumber(hSquare) + "+{({" + formatNumber(a) + "}/{2 &times " + formatNumber(tan) + "})^2}} $$<br/>" +
                "$$ L =   " + formatNumber(half) + " &times  \u221a{" + formatNumber(hSquare) + "+(" + formatNumber(apothem) + ")^2} $$<br/>" +
                "$$ L =   " + formatNumber(half) + " &times  \u221a{" + formatNumber(hSquare) + "+" + formatNumber(apothemSquare) + "} $$<br/>" +
                "$$ L =   " + formatNumber(half) + " &times  " + formatNumber(root) + " $$<br/>" +
                "$$ L =   " + formatNumber(result) + "$$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * n = 4 and a = 6 give 144 over 4·tan 45°, about 36. The parameters are n then a, unlike
     * polygonBaseArea.
     */
    public Double pyramidBaseArea(WebView view, Double n, Double a) {
        // B = {n*a^2}/{4*tan(180/n)}
        Double angle = 180.0 / n;
        Double square = a * a;
        Double numerator = square * n;
        Double tan = Math.tan(Math.toRadians(angle));
        Double denominator = tan * 4.0;
        Double result = numerator / denominator;
        String message = math_prefix + "$$ B =   {" + formatNumber(n) + " &times {" + formatNumber(a) + "^2}}/{4 &times tan({180}/{" + formatNumber(n) + "})} $$<br/>" +
                "$$ B =   {" + formatNumber(n) + " &times " + formatNumber(square) + "}/{4 &times tan(" + formatNumber(angle) + ")} $$<br/>" +
                "$$ B =   {" + formatNumber(numerator) + "}/{4 &times " + formatNumber(tan) + "} $$<br/>" +
                "$$ B =   {" + formatNumber(numerator) + "}/{" + formatNumber(denominator) + "} $$<br/>" +
                "$$ B =   " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * V = h·n·a²/(12·tan(180°/n)), the base area times h over 3. n = 4, a = 6, h = 4 give 576/12 =
     * 48. The parameters are h, n, a.
     */
    public Double pyramidVolume(WebView view, Double h, Double n, Double a) {
        Double square = a * a;
        Double angle = 180.0 / n;
        Double numerator = h * n * square;
        Double tan = Math.tan(Math.toRadians(angle));
        Double denominator = tan * 12.0;
        Double result = numerator / denominator;
        String message = math_prefix + "$$ V =   {" + formatNumber(h) + " &times " + formatNumber(n) + " &times {" + formatNumber(a) + "^2}}/{12 &times tan ({180}/{" + formatNumber(n) + "})} $$<br/>" +
                "$$ V =   {" + formatNumber(h) + " &times " + formatNumber(n) + " &times " + formatNumber(square) + "}/{12 &times tan (" + formatNumber(angle) + ")} $$<br/>" +
                "$$ V =   {" + formatNumber(numerator) + "}/{12 &times " + formatNumber(tan) + "} $$<br/>" +
                "$$ V =   {" + formatNumber(numerator) + "}/{" + formatNumber(denominator) + "} $$<br/>" +
                "$$ V =   " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;

    }

    /**
     * The same formula as pyramidBaseArea, but the edge comes before n. label only names the lines
     * on the page. For example, a = 3 and n = 4 gives 36 / 4 = 9.
     */
    public Double polygonBaseArea(WebView view, String label, Double a, Double n) {
        Double square = a * a;
        // n = 0 makes the angle infinite and tan NaN, so the area is NaN. Values of n below 3 are
        // not rejected.
        Double angle = 180.0 / n;
        Double numerator = n * square;
        Double tan = Math.tan(Math.toRadians(angle));
        Double denominator = tan * 4.0;
        Double result = numerator / denominator;
        String message = math_prefix + "$$" + label + "  =  {" + formatNumber(n) + " &times {" + formatNumber(a) + "^2}}/{4 &times tan({180}/{" + formatNumber(n) + "})} $$<br/>" +
                "$$" + label + "  =  {" + formatNumber(n) + " &times " + formatNumber(square) + "}/{4 &times tan(" + formatNumber(angle) + ")} $$<br/>" +
                "$$" + label + "  =  {" + formatNumber(numerator) + "}/{4 &times " + formatNumber(tan) + "} $$<br/>" +
                "$$" + label + "  =  {" + formatNumber(numerator) + "}/{" + formatNumber(denominator) + "} $$<br/>" +
                "$$" + label + "  =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Sl = (n·a + n·b)/2 · l, the mean of the two base perimeters times the slant. n = 4, a = 2, b
     * = 4, l = 3 give 8 + 16 = 24, a half of 12 and Sl = 36.
     */
    public Double pyramidFrustumLateralArea(WebView view, Double n, Double a, Double b, Double l) {
        Double top = a * n;
        Double base = b * n;
        Double sum = top + base;
        Double half = sum / 2.0;
        Double result = l * half;
        String message = math_prefix + "$$ Sl  =  {(" + formatNumber(n) + " &times " + formatNumber(a) + ") + (" + formatNumber(n) + " &times " + formatNumber(b) + ")}/{2} &times " + formatNumber(l) + " $$<br/>" +
                "$$ Sl  =  {" + formatNumber(top) + " + " + formatNumber(base) + "}/{2} &times " + formatNumber(l) + " $$<br/>" +
                "$$ Sl  =  {" + formatNumber(sum) + "}/{2} &times " + formatNumber(l) + " $$<br/>" +
                "$$ Sl  =   " + formatNumber(half) + " &times " + formatNumber(l) + " $$<br/>" +
                "$$ Sl  =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Called for every result and formula WebView in onCreate. JavaScript must be on for jqMath to
     * typeset, and the transparent background lets the white text from math_prefix show over the
     * screen behind.
     */
    public void configureWebView(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Html.fromHtml with a mode flag is available from API 24 (N), so older devices use the
     * one-argument form. Labels that carry alphaEntity or font tags go through here.
     */
    public void setHtmlText(TextView textView, String msg) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(msg));  // Deprecated from api level 24
        } else {
            textView.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Shown both for empty fields and for text that does not parse. From API 21 it uses the
     * Material alert theme. OK only cancels the dialog and leaves the fields and results as they
     * were.
     */
    public void showMissingFieldsDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage("Some of the fields are missing?");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void setOptionText(RadioButton option, String text) {
        // Same split as setHtmlText, so the option labels can use entities such as α and &deg;.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            option.setText(Html.fromHtml(text));  // Deprecated from api level 24
        } else {
            option.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * h = 3V/(3.14·r²). V = 37.68 and r = 3 give 113.04/28.26 = 4. With r = 0 and V > 0 the result
     * is infinite.
     */
    public Double coneHeightFromVolume(WebView view, Double v, Double r) {
        Double numerator = v * 3.0;

        Double denominator = r * r * 3.14;
        Double result = numerator / denominator;
        String message = math_prefix + "$$h = {{3 &times " + formatNumber(v)
                + "}/{3.14 &times " + formatNumber(r) + "^2}}$$<br/>" +
                "$$h = {" + formatNumber(numerator) + "}/{" + formatNumber(denominator) + "}$$<br/>" +
                "$$h = " + formatNumber(result) + "$$";
        // The closing tags are appended separately, which produces the same page shape as the
        // other helpers.
        message += math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

        return result;
    }

    /**
     * Inverts S = 3.14·r·(r + l) to l = S/(3.14·r) − r. r = 3 and S = 75.36 give 9.42 and 8, so l
     * = 5. S below 3.14·r² gives a negative l, which the caller passes on to heightFromSlant.
     */
    public Double slantFromSurfaceArea(WebView view, Double area, Double r) {
        Double piR = r * 3.14;
        Double quotient = area / piR;
        Double l = quotient - r;
        String message = math_prefix + "$$l = {{" + formatNumber(area)
                + "}/{3.14 &times " + formatNumber(r) + "}} - " + formatNumber(r) + "$$<br/>" +
                "$$l = {{" + formatNumber(area) + "}/{" + formatNumber(piR) + "}} - " + formatNumber(r) + "$$<br/>" +
                "$$l = " + formatNumber(quotient) + " - " + formatNumber(r) + "$$<br/>" +
                "$$l = " + formatNumber(l) + "$$";
        message += math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return l;
    }

    /**
     * r = √(3V/(3.14·h)). V = 37.68 and h = 4 give 113.04/12.56 = 9, so r = 3. The steps string is
     * built in four appends and wrapped once at the end.
     */
    public Double coneRadiusFromVolume(WebView view, Double v, Double h) {
        Double numerator = v * 3.0;
        Double denominator = h * 3.14;
        Double quotient = numerator / denominator;
        Double r = Math.sqrt(quotient);
        String steps = "$$r = \u221A{{{3 &times " + formatNumber(v)
                + "}/{3.14 &times " + formatNumber(h) + "}}}$$<br/>";

        steps += "$$r = \u221A{{{" + formatNumber(numerator)
                + "}/{" + formatNumber(denominator) + "}}}$$<br/>";
        steps += "$$r = \u221A{{" +
                formatNumber(quotient) + "}}$$<br/>";

        steps += "$$r = " + formatNumber(r) +
                "$$";

        String message = math_prefix + steps + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

        return r;
    }

    /**
     * h = V/(3.14·r²). r = 2 and V = 37.68 give a base of 12.56 and h = 3. The parameters are V
     * then r.
     */
    public Double cylinderHeightFromVolume(WebView view, Double v, Double r) {
        Double base = r * 3.14 * r;
        Double h = v / base;
        String message = math_prefix + "$$h ={{" + formatNumber(v) + "}/{3.14 &times {" + formatNumber(r) + "^2}}}$$<br/>" +
                "$$h ={{" + formatNumber(v) + "}/{" + formatNumber(base) + "}}$$<br/>" +
                "$$h =" + formatNumber(h) + "$$ "
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return h;
    }

    /**
     * r = √(V/(3.14·h)). h = 3 and V = 37.68 give 9.42 and 4, so r = 2.
     */
    public Double cylinderRadiusFromVolume(WebView view, Double v, Double h) {
        Double base = h * 3.14;
        Double quotient = v / base;
        Double r = Math.sqrt(quotient);
        String message = math_prefix + "$$r =\u221a{{" + formatNumber(v) + "}/{3.14 &times " + formatNumber(h) + "}}$$<br/>" +
                "$$r =\u221a{{{" + formatNumber(v) + "}/{" + formatNumber(base) + "}}$$<br/>" +
                "$$r =\u221a{" + formatNumber(quotient) + "}$$<br/>" +
                "$$r =" + formatNumber(r) + "$$ "
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return r;
    }

    /**
     * l = √(h² + ¼·cot²(180°/n)·(b − a)²), with the cotangent taken as tan(90° − angle).
     * ½·cot(180°/n)·(b − a) is the difference between the two base apothems. n = 4, a = 2, b = 4,
     * h = 3 give cot near 1 and 9 + 1 = 10, so l is about 3.16.
     */
    public Double slantHeightFromEdges(WebView view, Double n, Double a, Double b, Double h) {
        Double angle = 180.0 / n;
        Double difference = b - a;
        Double hSquare = h * h;
        Double cot = Math.tan(Math.toRadians(90.0 - angle));
        Double differenceSquare = difference * difference;
        double quarterCot = cot * cot * 0.25;
        Double radicand = hSquare + differenceSquare * quarterCot;
        Double slant = Math.sqrt(radicand);
        String steps =
                "$$ l =  \u221A{ {" + formatNumber(h) + "^2} + {{1}/{4}} &times {cot^2}({180}/{" + formatNumber(n)
                        + "}) &times {(" + formatNumber(b) + "-" + formatNumber(a) + ")^2}} $$<br/>" +

                        "$$ l =  \u221A{ {" + formatNumber(h) + "^2} + 0.25 &times {cot^2}(" + formatNumber(angle)
                        + ") &times {(" + formatNumber(difference) + ")^2}} $$<br/>" +

                        "$$ l =  \u221A{ " + formatNumber(hSquare) + " + 0.25 &times {" + formatNumber(cot)
                        + "^2} &times " + formatNumber(differenceSquare) + "} $$" +
                        "<br/>$$ l =  \u221A{ " + formatNumber(radicand) + "} $$" +
                        "<br/>$$ l =  " + formatNumber(slant) + " $$";
        String message = math_prefix + steps + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);

        return slant;
    }

    /**
     * h = √(l² − ¼ × cot²(180/n) × (b − a)²). For example, n = 4, a = 2, b = 4, l² = 10 gives
     * √(10 − 1) = 3.
     */
    public Double heightFromSlantAndEdges(WebView view, Double l, Double b, Double a, Double n) {
        Double lSquare = l * l;
        Double difference = b - a;
        Double angle = 180.0 / n;
        Double cot = Math.tan(Math.toRadians(90.0 - angle));
        Double differenceSquare = difference * difference;
        Double offset = cot * cot * 0.25 * differenceSquare;
        // If the offset exceeds l², the square root gives NaN, and that NaN becomes the height
        // passed to the volume.
        Double h = Math.sqrt(lSquare - offset);
        String steps = "$$h  = \u221a{ {" + formatNumber(l) + "^2} - {{1}/{4}} &times {cot^2}({180}/{" + formatNumber(n)
                + "}) &times {(" + formatNumber(b) + "-" + formatNumber(a) + ")^2}} $$<br/>" +

                "$$h  = \u221a{ " + formatNumber(lSquare) + " - 0.25 &times {cot^2}(" + formatNumber(angle) + ") &times {(" + formatNumber(difference) + ")^2}}$$<br/>" +

                "$$h  = \u221a{ " + formatNumber(lSquare) + " - 0.25 &times {" + formatNumber(cot)
                + "^2} &times " + formatNumber(differenceSquare) + "}$$<br/>" +
                "$$h  = \u221a{ " + formatNumber(lSquare) + " - " + formatNumber(offset) + "}$$<br/>" +
                "$$h  = " + formatNumber(h) + "$$";
        String message = math_prefix + steps + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return h;
    }

    /**
     * S = 2·√3·a²: a = 2 gives 8·√3, about 13.86.
     */
    public Double octahedronSurfaceArea(WebView view, Double a) {
        Double square = a * a;
        Double root = Math.sqrt(3.0);
        Double result = square * 2.0 * root;
        String message = math_prefix + "$$S  =  {2 &times {" + formatNumber(a) + "^2}  &times  \u221a{3}} $$<br/>" +
                "$$S  =  {2 &times " + formatNumber(square) + "  &times  " + formatNumber(root) + "} $$<br/>" +
                "$$S  =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * V = (a³/3)·√2: a = 3 gives 27/3 = 9, and times √2 about 12.73.
     */
    public Double octahedronVolume(WebView view, Double a) {
        Double cube = a * a * a;
        Double root = Math.sqrt(2.0);
        Double third = cube / 3.0;
        Double result = root * third;
        String message = math_prefix + "$$V  =   {{" + formatNumber(a) + "^3}/{3}}  &times  \u221a{2} $$<br/>" +
                "$$V  =   {{" + formatNumber(cube) + "}/{3}}  &times  " + formatNumber(root) + " $$<br/>" +
                "$$V  =   " + formatNumber(third) + "  &times  " + formatNumber(root) + " $$<br/>" +
                "$$V  =   " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * D = a·√2: a = 3 gives about 4.24.
     */
    public Double octahedronDiagonal(WebView view, Double a) {
        Double root = Math.sqrt(2.0);
        Double result = root * a;
        String message = math_prefix + "$$D  =  " + formatNumber(a) + "  &times  \u221a{2} $$<br/> " +
                "$$D  =  " + formatNumber(a) + "  &times  " + formatNumber(root) + " $$<br/>" +
                "$$D  =  " + formatNumber(result) + " $$"
                + math_endTag;
        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * Inverts S = 2√3·a² to a = √(S/(2√3)). S = 13.86 divided by about 3.46 is about 4, so a is
     * about 2. A negative S gives NaN.
     */
    public Double edgeFromSurfaceArea(WebView view, Double s) {
        Double denominator = Math.sqrt(3.0) * 2.0;
        Double quotient = s / denominator;
        Double a = Math.sqrt(quotient);

        String steps = "$$a = \u221A{{" + formatNumber(s) + "}/{2 &times \u221A{3}}} $$<br/>" +
                "$$a = \u221A{{" + formatNumber(s) + "}/{" + formatNumber(denominator) + "}} $$<br/>" +
                "$$a = \u221A{" + formatNumber(quotient) + "} $$<br/>" +
                "$$a = " + formatNumber(a) + " $$";
        String message = math_prefix + steps + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return a;
    }

    /**
     * Inverts V = (a³/3)·√2 to a = ∛(3V/√2). V = 12.73 gives about 38.19/1.414 ≈ 27, so a ≈ 3.
     * Math.cbrt keeps the sign of a negative V.
     */
    public Double edgeFromVolume(WebView view, Double v) {
        Double numerator = v * 3.0;
        Double root = Math.sqrt(2.0);
        Double quotient = numerator / root;
        Double a = Math.cbrt(quotient);

        String steps = "$$a = {({3 &times " + formatNumber(v) + "}/{\u221A{2}})}^{{1}/{3}}$$<br/>" +
                "$$a = {({" + formatNumber(numerator) + "}/{" + formatNumber(root) + "})}^{{1}/{3}}$$<br/>" +
                "$$a = {(" + formatNumber(quotient) + ")}^{{1}/{3}}$$<br/>" +
                "$$a = " + formatNumber(a) + "$$";
        String message = math_prefix + steps + math_endTag;

        view.loadDataWithBaseURL(math_url, message, "text/html", "UTF-8", null);
        return a;
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when ads are on, the interstitial-extension flag is false, a loaded
        // ad exists, and the app process is at least STARTED. super.onBackPressed runs afterwards
        // in every case, so the activity finishes behind the ad instead of waiting for it to close.
        if (showAds && !interstitialExtension && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the banner AdView created in onCreate along with the activity.
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main_second, menu);
        // Returning true lets the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the options item opens the chooser. Any other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_options) {

            // A new dialog is built on every tap, so its labels and checked button always reflect
            // the current mainClicked and selectedOption.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.for_triangle_start_end);
            // Setting the layout after setContentView stretches the dialog window to the full
            // screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button ok = dialog.findViewById(R.id.dialog_ok);
            Button cancel = dialog.findViewById(R.id.dialog_cancel);
            ImageView img = dialog.findViewById(R.id.dialog_img);
            RelativeLayout timeStartNdEnd = dialog.findViewById(R.id.time_start_nd_end);
            RadioGroup optionsGroup = dialog.findViewById(R.id.options_selector);
            TextView dialogHeading = dialog.findViewById(R.id.dialog_start_time_text);
            TextView paramText = dialog.findViewById(R.id.param_text);


            // The layout holds sixteen option buttons. Each shape labels the first few and hides
            // the rest, and the label order defines the selectedOption index for each choice.
            final RadioButton option_a = dialog.findViewById(R.id.option_a);
            final RadioButton option_b = dialog.findViewById(R.id.option_b);
            final RadioButton option_c = dialog.findViewById(R.id.option_c);
            final RadioButton option_d = dialog.findViewById(R.id.option_d);
            final RadioButton option_e = dialog.findViewById(R.id.option_e);
            final RadioButton option_f = dialog.findViewById(R.id.option_f);
            final RadioButton option_g = dialog.findViewById(R.id.option_g);
            final RadioButton option_h = dialog.findViewById(R.id.option_h);
            final RadioButton option_i = dialog.findViewById(R.id.option_i);
            final RadioButton option_j = dialog.findViewById(R.id.option_j);
            final RadioButton option_k = dialog.findViewById(R.id.option_k);
            final RadioButton option_l = dialog.findViewById(R.id.option_l);
            final RadioButton option_m = dialog.findViewById(R.id.option_m);
            final RadioButton option_n = dialog.findViewById(R.id.option_n);
            final RadioButton option_o = dialog.findViewById(R.id.option_o);
            final RadioButton option_p = dialog.findViewById(R.id.option_p);

            // The dialog shows the same shape image as the title image set in updateLabels.
            if (mainClicked == 16) {
                img.setImageResource(R.drawable.mui_cube);

            } else if (mainClicked == 15) {//parallelepiped
                img.setImageResource(R.drawable.mui_parallelipiped);

            } else if (mainClicked == 18) {//cylinder
                img.setImageResource(R.drawable.mui_cylinder);

            } else if (mainClicked == 19) {//cone
                img.setImageResource(R.drawable.mui_cone);

            } else if (mainClicked == 20) {//cone frustum
                img.setImageResource(R.drawable.mui_cone_frustum);

            } else if (mainClicked == 21) {//pyramid
                img.setImageResource(R.drawable.mui_pyramid);

            } else if (mainClicked == 23) {//prism
                img.setImageResource(R.drawable.mui_prism);

            } else if (mainClicked == 22) {//pyramid frustum
                img.setImageResource(R.drawable.mui_pyramid_frustum);

            } else if (mainClicked == 24) {//octahedron
                img.setImageResource(R.drawable.mui_octahedron);

            }

            // Pre-checks the button whose index matches selectedOption (0 is option_a, 15 is
            // option_p), so the dialog opens on the current choice.
            if (selectedOption == 0) {
                option_a.setChecked(true);
            } else if (selectedOption == 1) {
                option_b.setChecked(true);
            } else if (selectedOption == 2) {
                option_c.setChecked(true);
            } else if (selectedOption == 3) {
                option_d.setChecked(true);
            } else if (selectedOption == 4) {
                option_e.setChecked(true);
            } else if (selectedOption == 5) {
                option_f.setChecked(true);
            } else if (selectedOption == 6) {
                option_g.setChecked(true);
            } else if (selectedOption == 7) {
                option_h.setChecked(true);
            } else if (selectedOption == 8) {
                option_i.setChecked(true);
            } else if (selectedOption == 9) {
                option_j.setChecked(true);
            } else if (selectedOption == 10) {
                option_k.setChecked(true);
            } else if (selectedOption == 11) {
                option_l.setChecked(true);
            } else if (selectedOption == 12) {
                option_m.setChecked(true);
            } else if (selectedOption == 13) {
                option_n.setChecked(true);
            } else if (selectedOption == 14) {
                option_o.setChecked(true);
            } else if (selectedOption == 15) {
                option_p.setChecked(true);
            }

            if (mainClicked == 16) {//cube
                // paramText explains the symbols, and the option labels list the givens before the
                // bar and the results after it.
                setHtmlText(paramText, "<font color='#ffffff'>a :</font> Side Length - <font color='#ffffff'>D : </font>Volume Diagonal   <br/><font color='#ffffff'> S : </font>Surface Area - <font color='#ffffff'> V : </font> Volume");
                // Cube options a, S, V map to selectedOption 0, 1, 2, the indices that
                // updateLabels, showSolutions and solve branch on.
                setOptionText(option_a, " a | S=? V=? D=?");
                setOptionText(option_b, " S | a=? V=? D=?");
                setOptionText(option_c, " V | a=? S=? D=?");
                // Each hidden button gets two visibility calls, and the second one decides whether
                // it keeps its space (INVISIBLE) or collapses (GONE).
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 15) {//parallelepiped

                setHtmlText(paramText, "<font color='#ffffff'>b :</font> first edge - <font color='#ffffff'> a : </font>second edge -  <font color='#ffffff'> c : </font>third edge   <br/><font color='#ffffff'> d1, d2, d3 :</font>Side Diagonals - <font color='#ffffff'> D : </font> Volume Diagonal<font color='#ffffff'> - V : </font>Volume - <font color='#ffffff'> S : </font> Surface Area <br/>");
                // The parallelepiped offers only index 0, which is all that solve needs since it
                // ignores the option.
                setOptionText(option_a, "a, b, c | S=? V=? D=? d1=? d2=? d3=?");
                option_b.setVisibility(View.GONE);
                option_b.setVisibility(View.INVISIBLE);
                option_c.setVisibility(View.GONE);
                option_c.setVisibility(View.INVISIBLE);
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 18) {//cylinder

                setHtmlText(paramText, "<font color='#ffffff'>r :</font> Base radius - <font color='#ffffff'> h : </font> Cylinder Height <br/>  <font color='#ffffff'> L : </font>Lateral Surface Area - <font color='#ffffff'> V :</font>Volume Diagonal <br/>  <font color='#ffffff'> S : </font> Surface Area <font color='#ffffff'> - V : </font>Volume ");
                // The four cylinder options follow the order of solve's branches: r,h / r,S / r,V
                // / h,V.
                setOptionText(option_a, "r , h | S=? V=? L=? D=?");
                setOptionText(option_b, "r , S | h=? V=? L=? D=?");
                setOptionText(option_c, "r , V | h=? S=? L=? D=?");
                setOptionText(option_d, "h , V | r=? S=? L=? D=?");
                option_e.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 19) {//cone


                setHtmlText(paramText, "<font color='#ffffff'>r :</font> Base radius - <font color='#ffffff'> h : </font> Cylinder Height <br/>  <font color='#ffffff'> l : </font>Slant height - <font color='#ffffff'> " + alphaEntity + " : </font>Opening Angle  <br/> <font color='#ffffff'> L :</font>Lateral Surface Area -  <font color='#ffffff'> B :</font>Base Surface Area <br/>  <font color='#ffffff'> S :</font>Total Surface Area  <font color='#ffffff'> V :</font>Volume  <br/>  ");
                // setOptionText renders alphaEntity and &deg; as symbols. The six cone options map
                // to indices 0 to 5 in the order solve handles them.
                setOptionText(option_a, "r, h | l=? V=? L=? B=? S=? " + alphaEntity + "&deg;=?");
                setOptionText(option_b, "l, h | r=? V=? L=? B=? S=? " + alphaEntity + "&deg;=?");
                setOptionText(option_c, "r, l | h=? V=? L=? B=? S=? " + alphaEntity + "&deg;=?");
                setOptionText(option_d, "V, h | r=? l=? L=? B=? S=? " + alphaEntity + "&deg;=?");
                setOptionText(option_e, "V, r | h=? l=? L=? B=? S=? " + alphaEntity + "&deg;=?");
                setOptionText(option_f, "S, r | l=? h=? V=? L=? B=? " + alphaEntity + "&deg;=?");
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 20) {//cone frustum
                setHtmlText(paramText, "<font color='#ffffff'>R :</font> Base radius - <font color='#ffffff'>r :</font> Top face radius - <font color='#ffffff'> h : </font>  Height <br/>  <font color='#ffffff'> l : </font>Slant height - <font color='#ffffff'> V:</font> Volume <br/> <font color='#ffffff'> L :</font>Lateral  Area -   <font color='#ffffff'> S :</font>Total Surface Area <br/>   ");
                // Index 0 takes h and index 1 takes l, each together with r and R.
                setOptionText(option_a, "h, r,  R | l=? L=? S=? V=?");
                setOptionText(option_b, "l, r,  R | h=? L=? S=? V=?");
                option_c.setVisibility(View.GONE);
                option_c.setVisibility(View.INVISIBLE);
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 21) {//pyramid
                setHtmlText(paramText, "<font color='#ffffff'>a :</font> Edge Length - <font color='#ffffff'>n :</font> total edges of Prism - <font color='#ffffff'><br/> h : </font>  Height   <font color='#ffffff'> V : </font>Volume <br/> <font color='#ffffff'> L:</font> Lateral Area <font color='#ffffff'> B :</font>Base Area <br/><font color='#ffffff'> S :</font>Surface Area");
                // The pyramid has a single option, which matches the n, a, h row.
                setOptionText(option_a, "n, a,  h | L=? B=? S=? V=?");
                option_b.setVisibility(View.GONE);
                option_b.setVisibility(View.INVISIBLE);
                option_c.setVisibility(View.GONE);
                option_c.setVisibility(View.INVISIBLE);
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 23) {//prism
                setHtmlText(paramText, "<font color='#ffffff'>a :</font> Edge Length - <font color='#ffffff'>n :</font> total edges of Prism - <font color='#ffffff'><br/> h : </font>  Height   <font color='#ffffff'> V : </font>Volume <br/> <font color='#ffffff'> L:</font> Lateral Area <font color='#ffffff'> S :</font>Surface Area");
                // The prism also has one option, since solve does not consult selectedOption for
                // it.
                setOptionText(option_a, "n, a,  h | L=? S=? V=?");
                option_b.setVisibility(View.GONE);
                option_b.setVisibility(View.INVISIBLE);
                option_c.setVisibility(View.GONE);
                option_c.setVisibility(View.INVISIBLE);
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 22) {//pyramid frustum

                setHtmlText(paramText, "<font color='#ffffff'>a :</font>Top Edge Length - <font color='#ffffff'>b :</font>Base Edge Length <br/> <font color='#ffffff'>n :</font> total edges of Base - <font color='#ffffff'> h : </font>  Height- <font color='#ffffff'> l : </font>Slant  Height  <br/> <font color='#ffffff'> S1 : </font>Long Base Area <font color='#ffffff'> S2:</font> Short Base Area <br/><font color='#ffffff'> Sl :</font>Lateral Area <font color='#ffffff'> S :</font>Total Surface Area");
                // Index 0 takes h and index 1 takes l as the fourth field.
                setOptionText(option_a, "n, a, b,  h | l=? S2=? S1=? Sl=? S=? V=?");
                setOptionText(option_b, "n, a, b,  l | h=? S2=? S1=? Sl=? S=? V=?");
                option_c.setVisibility(View.GONE);
                option_c.setVisibility(View.INVISIBLE);
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            } else if (mainClicked == 24) {//octahedron

                setHtmlText(paramText, "<font color='#ffffff'>a :</font> Edge Length - <font color='#ffffff'>V :</font>Volume <br/> <font color='#ffffff'>S :</font> Surface Area - <font color='#ffffff'> D : </font>  Volume Diagonal ");
                // Octahedron options follow the cube pattern: a, S, V for indices 0 to 2.
                setOptionText(option_a, "a | S=? V=? D=?");
                setOptionText(option_b, "S | a=? V=? D=?");
                setOptionText(option_c, "V | a=? S=? D=?");
                option_d.setVisibility(View.GONE);
                option_d.setVisibility(View.INVISIBLE);
                option_e.setVisibility(View.GONE);
                option_e.setVisibility(View.INVISIBLE);
                option_f.setVisibility(View.GONE);
                option_f.setVisibility(View.INVISIBLE);
                option_g.setVisibility(View.GONE);
                option_g.setVisibility(View.INVISIBLE);
                option_h.setVisibility(View.GONE);
                option_h.setVisibility(View.INVISIBLE);
                option_i.setVisibility(View.GONE);
                option_i.setVisibility(View.INVISIBLE);
                option_j.setVisibility(View.GONE);
                option_j.setVisibility(View.INVISIBLE);
                option_k.setVisibility(View.GONE);
                option_k.setVisibility(View.INVISIBLE);
                option_l.setVisibility(View.GONE);
                option_l.setVisibility(View.INVISIBLE);
                option_m.setVisibility(View.GONE);
                option_m.setVisibility(View.INVISIBLE);
                option_n.setVisibility(View.GONE);
                option_n.setVisibility(View.INVISIBLE);
                option_o.setVisibility(View.GONE);
                option_o.setVisibility(View.INVISIBLE);
                option_p.setVisibility(View.GONE);
                option_p.setVisibility(View.INVISIBLE);

            }


            // The OK listener receives this activity, the dialog and the radio group. The cancel
            // listener receives the activity and the dialog.
            ok.setOnClickListener(new SalorDialogOkListener(Geometric_salor.this, dialog, optionsGroup));
            cancel.setOnClickListener(new SalorDialogDismissListener(Geometric_salor.this, dialog));
            // A non-cancelable dialog ignores back presses and outside taps, so only its two
            // buttons close it.
            dialog.setCancelable(false);
            dialog.show();

            // Returning true marks the menu event as handled, so the superclass does not also
            // process it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
