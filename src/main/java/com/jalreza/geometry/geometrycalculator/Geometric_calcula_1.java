/*
 * Runs a geometry screen that, for one shape chosen by the main_clicked and sub_clicked intent
 * extras, takes one or two typed values and shows both the general formulas and the worked numeric
 * steps as typeset math in WebViews. onCreate binds the views, prepares every WebView, then calls
 * updateParamLabels to title and show the input row and updateSolutionViews to fill the formula
 * panes for the current optionIndex. The calculate button checks the visible fields and passes the
 * numbers to calculateSolution. calculateSolution dispatches on shape and option to value loaders,
 * each of which writes one solution pane and returns its result for later steps. The options menu
 * opens a radio dialog whose buttons are handed to separate listener classes. A banner ad loads on
 * every create, while an interstitial is loaded, and shown on back press, only under flags kept in
 * shared preferences.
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



import java.text.DecimalFormat;

import app.geometry.ui.DialogCancelListener;
import app.geometry.ui.DialogOkListener;

public class Geometric_calcula_1 extends AppCompatActivity {
    /**
     * Banner view built in code in onCreate, placed into adContainer and released in onDestroy;
     * the layout supplies only the empty container.
     */
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * HTML character references, not literal letters. They render as symbols only where the string
     * is parsed as HTML (setParamHtml, setRadioHtml or a WebView page), and they would show as raw
     * entity text if passed to plain setText.
     */
    public String alphaSymbol = "&#945;";
    public String betaSymbol = "&#946;";
    /**
     * Number of input fields in the row now visible. showParamRow sets it to 1, 2 or 3 and the
     * calculate handler branches on it; while it is 0, which holds until a known shape has been
     * set up, a click parses nothing and only hides the keyboard.
     */
    public int paramCount = 0;
    public ImageView titleImage;
    public TextView paramOneTitle;
    public EditText paramOneValue;
    public TextView paramTwoTitleA;
    public EditText paramTwoValueA;
    public TextView paramTwoTitleB;
    public EditText paramTwoValueB;
    public EditText paramThreeValueA;
    public EditText paramThreeValueB;
    public EditText paramThreeValueC;
    /**
     * Each numbered row pairs a formula WebView, filled with the symbolic formula by
     * updateSolutionViews, with a solution WebView, filled with worked numbers by
     * calculateSolution; rows run from 4 to 11 and share their number with a layout and a
     * separator field.
     */
    public WebView formula4;
    public WebView solution4;
    public WebView formula5;
    public WebView solution5;
    public WebView formula6;
    public WebView solution6;
    public WebView formula7;
    public LinearLayout solutionLayout4;
    public LinearLayout solutionLayout5;
    public LinearLayout solutionLayout6;
    public LinearLayout solutionLayout7;
    public WebView formula8;
    public WebView solution8;
    public LinearLayout solutionLayout8;
    public WebView formula9;
    public WebView solution9;
    public LinearLayout solutionLayout9;
    public WebView formula10;
    public LinearLayout solutionLayout10;
    public WebView solution10;
    public WebView solution11;
    public WebView formula11;
    public LinearLayout solutionLayout11;
    public WebView solution7;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView label7;
    public LinearLayout paramOneContainer;
    public Button calculateButton;
    public TextView label8;
    public LinearLayout paramTwoContainer;
    public LinearLayout paramThreeContainer;
    public TextView label9;
    public ImageView separator4;
    public ImageView separator5;
    public ImageView separator6;
    public ImageView separator7;
    public ImageView separator8;
    public ImageView separator9;
    public ImageView separator10;
    public ImageView separator11;
    /**
     * Set only by the load callback below: it is null until a load succeeds and null again after a
     * failure, and onBackPressed checks for null before showing.
     */
    public InterstitialAd interstitialAd;
    private static final String TAG = "geom_ad";
    /**
     * Name of the private preferences file that onCreate reads for the ad counters and flags.
     */
    private static final String PREFS_NAME = "geometry_addpreferece";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Loaded from the geom_count and geom_rewardedat keys. onCreate allows the interstitial only
     * while the two differ, so on a fresh install, where both keys are absent and read as 0, it
     * stays off.
     */
    public int savedCount = 0;
    public int rewardedAt = 0;
    /**
     * Loaded from geom_watchedsecondinter; true blocks both the interstitial load in onCreate and
     * the show call in onBackPressed.
     */
    public boolean watchedSecondInter = false;
    /**
     * Overwritten in onCreate from the counter comparison before anything reads it, so the initial
     * true never takes effect on its own.
     */
    public boolean adAllowed = true;
    /**
     * Interstitial ad callback
     **/
    public InterstitialAdLoadCallback interstitialCallback = new InterstitialAdLoadCallback() {
        // Handed to InterstitialAd.load in onCreate and called when that request finishes; it only
        // stores or clears interstitialAd. A failure clears the reference, so a later back press
        // finds null and skips the show call.
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            interstitialAd = null;
        }

        // Keeps the loaded ad so that onBackPressed can show it.
        @Override
        public void onAdLoaded(InterstitialAd interAd) {
            // all ready to show interstitial
            interstitialAd = interAd;
            // Inside this anonymous class, this is the load callback object, not the activity, and
            // that is what CalculatorAdCallback receives. The content callback is attached at load
            // time, so it is already in place before any later show.
            interAd.setFullScreenContentCallback(new CalculatorAdCallback(this));
        }
    };

    /**
     * Shape selector read from the intent in onCreate: 4 square, 5 rectangle, 9 rhombus, 11 circle
     * family, 12 ellipse and 17 sphere, matching the branches throughout. subClicked splits 11
     * into 0 circle, 1 sector and 2 segment.
     */
    public int mainClicked = 0;
    public int subClicked = 0;
    /**
     * Which set of given quantities is active; radio buttons A to P in the options dialog stand
     * for 0 to 15. updateParamLabels, updateSolutionViews and calculateSolution all branch on it,
     * and no method in this class assigns it beyond the initial 0.
     */
    public int optionIndex = 0;

    /**
     * Prefix of every WebView page. It links a stylesheet and two scripts from the app's bundled
     * assets, and these typeset the text between $$ marks. It also makes the body text white,
     * which sits on the transparent WebView background set in configureWebView.
     */
    public String htmlHead = "<html><head><link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'><script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script><script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script><style type='text/css'>body{color: #fff;}</style></head><body>";
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Closes the body and html opened by htmlHead; every page here is built as htmlHead, then
     * formula markup, then htmlFoot.
     */
    public String htmlFoot = "</body></html>";

    /**
     * Used both for empty fields and for numbers that fail to parse, so the user sees one message
     * in either case.
     */
    public void showMissingFieldsDialog() {
        AlertDialog.Builder builder;
        // From API 21 the dialog uses the platform Material alert theme; older devices get the
        // builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this,
                    android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // The message is written into the builder's parameters before show builds the dialog from
        // them.
        builder.params.message = "Some of the fields are missing?";
        // The only button cancels the dialog and resets nothing, so whatever was typed stays in
        // the fields.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // show builds and displays the dialog in one step; the builder is not kept afterwards.
        builder.show();
    }

    /**
     * Tries to show the loaded interstitial before onBackPressedDispatcher.onBackPressed() runs.
     * The show call happens only while ads are allowed, watchedSecondInter is false, and the state
     * compared with STARTED is at least STARTED.
     */
    @Override
    public void onBackPressed() {

        if (adAllowed && !watchedSecondInter && (ProcessLifecycleOwner.instance.registry.currentState.compareTo(Lifecycle.State.STARTED) >= 0)) {
            // The reference is null when no load was started, the load failed or it has not
            // finished yet; in each case only the normal back handling below runs.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        // Back navigation runs on every press, straight after the show call if there was one; the
        // code does not wait for the ad to close.
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView, and every findViewById below depends on that
        // content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_one_sq);
        adContainer = findViewById(R.id.adContainer);
        // The banner is created in code and sized below, so its unit id and size come from here
        // rather than from the layout.
        adView = new AdView(this);
        String adId = getString(R.string.admob_banner);
        adView.setAdUnitId(adId);

        // Clearing first leaves the container holding this one banner, whatever the layout put
        // there.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // A plain request with no extras, used for the banner; the interstitial gets a separate
        // request further down.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width from pixels to density-independent units, which the adaptive
        // size call expects. For example, 1080 px at density 2.625 gives 411.43, which the cast
        // truncates to 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // Asks for an anchored adaptive banner of that width in the current orientation; the
        // library picks the height.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Both the unit id and the size are set before loadAd, as the banner view requires. The
        // banner loads regardless of adAllowed, which only governs the interstitial.
        adView.loadAd(adRequest);

        prefs = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Missing keys read as 0, 0, false and false. On a fresh install savedCount therefore
        // equals rewardedAt, and the interstitial stays off.
        savedCount = prefs.getInt("geom_count", 0);
        rewardedAt = prefs.getInt("geom_rewardedat", 0);
        watchedSecondInter = prefs.getBoolean("geom_watchedsecondinter", false);
        boolean watchedVideo = prefs.getBoolean("geometry_watchedVideo", false);
        // Logs the four stored values under the geom_ad tag each time the screen is created.
        Log.i(TAG, "cou " + savedCount);
        Log.i(TAG, "rew " + rewardedAt);
        Log.i(TAG, "secInte " + watchedSecondInter);
        Log.i(TAG, "rewarded " + watchedVideo);

        // The stored counters turn the interstitial off only while they are equal: 3 and 3 give
        // adAllowed false, and 4 and 3 give true.
        if (savedCount == rewardedAt) {
            // ad not allowed
            adAllowed = false;

        } else {
            // ad allowed
            adAllowed = true;
        }


        // The interstitial is requested only when a video was watched, ads are allowed and the
        // second-interstitial flag is still false. If any of these fails, interstitialAd stays
        // null and onBackPressed skips the show call.
        if (watchedVideo) {
            // load second interstitial
            if (adAllowed) {
                if (!watchedSecondInter) {
                    AdRequest adRequestInter = new AdRequest(new AdRequest.Builder());
                    InterstitialAd.load(this,
                            getResources().getString(R.string.admob_interestial),
                            adRequestInter,
                            interstitialCallback);
                }

            }
        }


        // Missing extras default to 0, which matches no shape branch below. The screen then keeps
        // its layout defaults, shows no input row and leaves paramCount at 0.
        Intent intent = getIntent();
        mainClicked = intent.getIntExtra("main_clicked", 0);
        subClicked = intent.getIntExtra("sub_clicked", 0);
        titleImage = findViewById(R.id.title_imge_sq);
        // Each lookup assumes the view in layout_one_sq has the field's declared type; a view of
        // another type fails with ClassCastException at the assignment.
        formula4 = findViewById(R.id.solution_4_formula_sq);
        solution4 = findViewById(R.id.solution_4_sol_sq);
        formula5 = findViewById(R.id.solution_5_formula_sq);
        solution5 = findViewById(R.id.solution_5_sol_sq);
        formula6 = findViewById(R.id.solution_6_formula_sq);
        solution6 = findViewById(R.id.solution_6_sol_sq);
        formula7 = findViewById(R.id.solution_7_formula_sq);
        solution7 = findViewById(R.id.solution_container_7_sq);
        formula8 = findViewById(R.id.solution_8_formula_sq);
        solution8 = findViewById(R.id.solution_container_8_sq);
        formula9  = findViewById(R.id.solution_9_formula_sq);
        solution9 = findViewById(R.id.solution_container_9_sq);
        formula10 = findViewById(R.id.solution_10_formula_sq);
        solution10 = findViewById(R.id.solution_container_10_sq);
        formula11 = findViewById(R.id.solution_11_formula_sq);
        solution11 = findViewById(R.id.solution_container_11_sq);
        separator4 = findViewById(R.id.separator_4_sq);
        separator5 = findViewById(R.id.separator_5_sq);
        separator6 = findViewById(R.id.separator_6_sq);
        separator7 = findViewById(R.id.separator_7_sq);
        separator8 = findViewById(R.id.separator_8_sq);
        separator9 = findViewById(R.id.separator_9_sq);
        separator10 = findViewById(R.id.separator_10_sq);
        separator11 = findViewById(R.id.separator_11_sq);
        // Every formula and solution WebView is prepared before anything is loaded, since the
        // pages need JavaScript to typeset and a transparent background behind the white text.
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
        paramOneTitle = findViewById(R.id.params_one_title_a_sq);
        paramOneValue = findViewById(R.id.params_one_value_a_sq);
        paramTwoTitleA = findViewById(R.id.params_two_title_a_sq);
        paramTwoValueA = findViewById(R.id.params_two_value_a_sq);
        paramTwoTitleB =  findViewById(R.id.params_two_title_b_sq);
        paramTwoValueB = findViewById(R.id.params_two_value_b_sq);
        TextView paramThreeTitleA = findViewById(R.id.params_three_title_a_sq);
        paramThreeValueA = findViewById(R.id.params_three_value_a_sq);
        TextView paramThreeTitleB = findViewById(R.id.params_three_title_b_sq);
        paramThreeValueB = findViewById(R.id.params_three_value_b_sq);
        TextView paramThreeTitleC = findViewById(R.id.params_three_title_c_sq);
        paramThreeValueC = findViewById(R.id.params_three_value_c_sq);
        calculateButton = findViewById(R.id.calculate_sq);
        paramOneContainer = findViewById(R.id.param_one_container_sq);
        paramTwoContainer = findViewById(R.id.param_two_container_sq);
        paramThreeContainer = findViewById(R.id.param_three_container_sq);
        solutionLayout4 = findViewById(R.id.layout_solutions_4_sq);
        solutionLayout5 = findViewById(R.id.layout_solutions_5_sq);
        solutionLayout6 = findViewById(R.id.layout_solutions_6_sq);
        solutionLayout7 = findViewById(R.id.layout_solution_7_sq);
        solutionLayout8 = findViewById(R.id.layout_solution_8_sq);
        solutionLayout9 = findViewById(R.id.layout_solution_9_sq);
        solutionLayout10 = findViewById(R.id.layout_solution_10_sq);
        solutionLayout11 = findViewById(R.id.layout_solution_11_sq);
        label4 = findViewById(R.id.tx_4_sq);
        label5 = findViewById(R.id.tx_5_sq);
        label6 = findViewById(R.id.tx_6_sq);
        label7 = findViewById(R.id.tx_7_sq);
        label8 = findViewById(R.id.tx_8_sq);
        label9 = findViewById(R.id.tx_9_sq);
        TextView label10 = findViewById(R.id.tx_10_sq);
        TextView label11 = findViewById(R.id.tx_11_sq);
        // Each branch sets the header image and the toolbar title. The cast throws when
        // getSupportActionBar returns null or a different action bar class, so the screen depends
        // on the theme supplying a WindowDecorActionBar.
        if (mainClicked == 4) {
            titleImage.setImageResource(R.drawable.mui_square);
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Square");
        } else if (mainClicked == 5) {
            titleImage.setImageResource(R.drawable.mui_rectangle);
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Rectangle");
        } else if (mainClicked == 9) {
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Rhombus");
            titleImage.setImageResource(R.drawable.mui_rhombus);
        } else if (mainClicked == 11) {
            // In the circle family, subClicked picks the variant; a value outside 0 to 2 leaves
            // the image and title unchanged.
            if (subClicked == 0) {
                titleImage.setImageResource(R.drawable.mui_circle_a);
                ((WindowDecorActionBar)getSupportActionBar()).
                        decorToolbar.setTitle("Circle");
            } else if (subClicked == 1) {
                titleImage.setImageResource(R.drawable.mui_circle_section);
                ((WindowDecorActionBar)getSupportActionBar()).
                        decorToolbar.setTitle("Circular Sector");
            } else if (subClicked == 2) {
                titleImage.setImageResource(R.drawable.mui_circle_subsection);
                ((WindowDecorActionBar)getSupportActionBar()).
                        decorToolbar.setTitle("Circular Segment");
            }

        } else if (mainClicked == 12) {
            titleImage.setImageResource(R.drawable.mui_ellipse);
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Ellipse");
        }
        else if (mainClicked == 17) {
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Sphere");
            titleImage.setImageResource(R.drawable.mui_sphere);
        }
        // Runs after mainClicked and subClicked are read and all views are bound, because both
        // methods branch on those fields and write to the bound views. updateParamLabels also
        // makes an input row visible, and that sets the paramCount the click handler reads.
        updateParamLabels();
        updateSolutionViews();

    // Registered last, by which point paramCount already reflects the input row that
    // updateParamLabels showed.
    calculateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (paramCount == 1) {
                    // Only empty text is rejected here. Double.parseDouble throws
                    // NumberFormatException for text it can't parse, such as "." or "-", and the
                    // catch below shows the same dialog for it.
                    if ((paramOneValue.getText().toString() == null) || (paramOneValue.getText().toString().equals(""))) {
                        // show dialog
                        showMissingFieldsDialog();
                    } else {

                        // For the one-field row b is fixed at 0.0. None of the one-field branches
                        // in calculateSolution (square, circle and sphere) reads it.
                        Double a = Double.parseDouble(paramOneValue.getText().toString());
                        calculateSolution(a, 0.0);
                    }

                } else if (paramCount == 2) {
                    // Both fields must be non-empty before either is parsed, and a parse failure
                    // in either one lands in the catch below.
                    if ((paramTwoValueA.getText().toString() == null) || (paramTwoValueA.getText().toString().equals(""))
                            || (paramTwoValueB.getText().toString() == null) || (paramTwoValueB.getText().toString().equals(""))) {
                        // show dialog
                        showMissingFieldsDialog();

                    } else {

                        Double a = Double.parseDouble(paramTwoValueA.getText().toString());
                        Double b = Double.parseDouble(paramTwoValueB.getText().toString());
                        // a is always the first field and b the second; what each stands for
                        // depends on shape and option, as titled by updateParamLabels.
                        calculateSolution(a, b);
                    }
                } else if (paramCount == 3) {
                    if ((paramThreeValueA.getText().toString() == null) || (paramThreeValueA.getText().toString().equals(""))
                            || (paramThreeValueB.getText().toString() == null) || (paramThreeValueB.getText().toString().equals(""))
                            || (paramThreeValueC.getText().toString() == null) || (paramThreeValueC.getText().toString().equals(""))) {
                        // show dialog
                        showMissingFieldsDialog();

                    } else {

                        Double a = Double.parseDouble(paramThreeValueA.getText().toString());
                        Double b = Double.parseDouble(paramThreeValueB.getText().toString());
                        // The third value is parsed only so that bad text there raises
                        // NumberFormatException. The result is discarded, and calculateSolution
                        // still receives just the first two fields.
                        Double.parseDouble(paramThreeValueC.getText().toString());
                        calculateSolution(a,b);
                    }
                }
            } catch (NumberFormatException e) {
                // Only NumberFormatException is caught here; any other exception raised inside
                // calculateSolution leaves the click handler.
                showMissingFieldsDialog();
            }
            // The keyboard is hidden after every click, whether a result was shown, the dialog
            // appeared or nothing ran.
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentlyFocusedView = getCurrentFocus();

            // With no focused view, a new View that is not attached to any window stands in so
            // that getWindowToken can still be called; such a view has no window, so its token is
            // null.
            if (currentlyFocusedView == null) {
                currentlyFocusedView = new View(Geometric_calcula_1.this);
            }

            inputManager.hideSoftInputFromWindow(
                    currentlyFocusedView.getWindowToken(), 0);
        }

    });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final Dialog dialog;
        RadioGroup radioGroup;
        // Only the options item opens the dialog; every other item goes to the default handling.
        if (item.getItemId() != R.id.action_options) {
            return super.onOptionsItemSelected(item);
        }
        dialog = new Dialog(this);
        // The no-title feature is requested before setContentView, and the window width is set
        // after it so the dialog spans the full screen width.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.for_triangle_start_end);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button ok = dialog.findViewById(R.id.dialog_ok);
        final Button cancel = dialog.findViewById(R.id.dialog_cancel);
        ImageView image = dialog.findViewById(R.id.dialog_img);
        RelativeLayout timeStartOption = dialog.findViewById(R.id.time_start_nd_end);
        radioGroup = dialog.findViewById(R.id.options_selector);
        TextView titleTextView = dialog.findViewById(R.id.dialog_start_time_text);
        TextView paramTextView = dialog.findViewById(R.id.param_text);
        // Radio buttons A to P stand for optionIndex 0 to 15 in that order. Each shape labels only
        // its first few and hides the rest further down.
        RadioButton radioButtonA = dialog.findViewById(R.id.option_a);
        RadioButton radioButtonB = dialog.findViewById(R.id.option_b);
        RadioButton radioButtonC = dialog.findViewById(R.id.option_c);
        RadioButton radioButtonD = dialog.findViewById(R.id.option_d);
        RadioButton radioButtonE = dialog.findViewById(R.id.option_e);
        RadioButton radioButtonF = dialog.findViewById(R.id.option_f);
        RadioButton radioButtonG = dialog.findViewById(R.id.option_g);
        RadioButton radioButtonH = dialog.findViewById(R.id.option_h);
        RadioButton radioButtonI = dialog.findViewById(R.id.option_i);
        RadioButton radioButtonJ = dialog.findViewById(R.id.option_j);
        RadioButton radioButtonK = dialog.findViewById(R.id.option_k);
        RadioButton radioButtonL = dialog.findViewById(R.id.option_l);
        RadioButton radioButtonM = dialog.findViewById(R.id.option_m);
        RadioButton radioButtonN = dialog.findViewById(R.id.option_n);
        RadioButton radioButtonO = dialog.findViewById(R.id.option_o);
        RadioButton radioButtonP = dialog.findViewById(R.id.option_p);

        // The legend names the symbols used by the choices below. It goes through setParamHtml so
        // that the font tags and Greek entities render.
        if (mainClicked == 4) {
            image.setImageResource(R.drawable.mui_square);
            String dialogText = "<font color='#ffffff'>a:</font> Side Length - " +
                    "<font color='#ffffff'>D:</font> Diagonal Length \n <br/>" +
                    "<font color='#ffffff'>A:</font> Area - " +
                    "<font color='#ffffff'>P:</font> Perimeter";
            setParamHtml(paramTextView, dialogText);
        } else if (mainClicked == 5) {
            image.setImageResource(R.drawable.mui_rectangle);
            String dialogText = "<font color='#ffffff'>a , b:</font> Sides Length - " +
                    "<font color='#ffffff'>" + betaSymbol + " :</font> Angle <br/> " +
                    "<font color='#ffffff'> D:</font> Diagonal Length \n <font color='#ffffff'>A:</font> Area - " +
                    "<font color='#ffffff'>P:</font> Perimeter";
            setParamHtml(paramTextView, dialogText);
        } else if (mainClicked == 9) {
            image.setImageResource(R.drawable.mui_rhombus);
            String dialogText = "<font color='#ffffff'>a :</font> Side Length - " +
                    "<font color='#ffffff'>" + alphaSymbol + " , " + betaSymbol +
                    " -</font> Angles<br/>" +
                    "<font color='#ffffff'> D1, D2 :</font> Diagonals  -   <font color='#ffffff'>A :</font> Area  <font color='#ffffff'><br/>P :</font> Perimeter" +
                            " - <font color='#ffffff'>h :</font> Height";
            setParamHtml(paramTextView, dialogText);
        } else if (mainClicked == 11) {
            if (subClicked == 0) {
                image.setImageResource(R.drawable.mui_circle_a);
                String dialogText = "<font color='#ffffff'>r :</font> Radius - " +
                        "<font color='#ffffff'> D -</font> Diameter<br/> " +
                        " <font color='#ffffff'>A :</font> Area " +
                        " <font color='#ffffff'>P :</font> Circumference ";
                setParamHtml(paramTextView, dialogText);
            } else if (subClicked == 1) {
                image.setImageResource(R.drawable.mui_circle_section);
                String dialogText = "<font color='#ffffff'>r :</font> Radius - " +
                        "<font color='#ffffff'> " + betaSymbol + " :</font> Arc Angle " +
                        " <font color='#ffffff'> - L :</font> Arc Length<br/> " +
                        " <font color='#ffffff'>A :</font> Area " +
                        " <font color='#ffffff'> - P :</font> Perimeter ";
                setParamHtml(paramTextView, dialogText);
            } else if (subClicked == 2) {
                image.setImageResource(R.drawable.mui_circle_subsection);
                String dialogText = "<font color='#ffffff'>r :</font> Radius - " +
                        "<font color='#ffffff'> " + betaSymbol + " :</font> Arc Angle " +
                        " <font color='#ffffff'> - L :</font> Arc Length<br/> " +
                        " <font color='#ffffff'>A :</font> Area - " +
                        "<font color='#ffffff'> - P :</font> Perimeter - " +
                        "<font color='#ffffff'> - D :</font> Diameter ";
                setParamHtml(paramTextView, dialogText);
            }
        } else if (mainClicked == 12) {
                image.setImageResource(R.drawable.mui_ellipse);
                String dialogText = "<font color='#ffffff'>a :</font> Semi Major axis - " +
                        "<font color='#ffffff'> b :</font> Semi Minor Axis  <br/> " +
                        " <font color='#ffffff'>A :</font> Area - <font color='#ffffff'> - C :</font> Circumference ";
                setParamHtml(paramTextView, dialogText);

        } else if (mainClicked == 17) {
            image.setImageResource(R.drawable.mui_sphere);
            String dialogText = "<font color='#ffffff'>r :</font> Radius - " +
                    "<font color='#ffffff'> D :</font> Diameter  <br/> " +
                    " <font color='#ffffff'>S :</font> Surface Area - <font color='#ffffff'> - V :</font> Volume ";
            setParamHtml(paramTextView, dialogText);
        }
        // Pre-checks the button matching the current optionIndex, so the dialog opens on the
        // active choice; a value above 15 checks nothing.
        if (optionIndex == 0) {
            radioButtonA.setChecked(true);
        } else if (optionIndex == 1) {
            radioButtonB.setChecked(true);
        } else if (optionIndex == 2) {
            radioButtonC.setChecked(true);
        } else if (optionIndex == 3) {
            radioButtonD.setChecked(true);
        } else if (optionIndex == 4) {
            radioButtonE.setChecked(true);
        } else if (optionIndex == 5) {
            radioButtonF.setChecked(true);
        } else if (optionIndex == 6) {
            radioButtonG.setChecked(true);
        } else if (optionIndex == 7) {
            radioButtonH.setChecked(true);
        } else if (optionIndex == 8) {
            radioButtonI.setChecked(true);
        } else if (optionIndex == 9) {
            radioButtonJ.setChecked(true);
        } else if (optionIndex == 10) {
            radioButtonK.setChecked(true);
        } else if (optionIndex == 11) {
            radioButtonL.setChecked(true);
        } else if (optionIndex == 12) {
            radioButtonM.setChecked(true);
        } else if (optionIndex == 13) {
            radioButtonN.setChecked(true);
        } else if (optionIndex == 14) {
            radioButtonO.setChecked(true);
        } else if (optionIndex == 15) {
            radioButtonP.setChecked(true);
        }
        // Each choice reads as the given values before the bar and the unknowns after it. The
        // square has four choices, A to D, and E to P are hidden.
        if (mainClicked == 4) {
            setRadioHtml(radioButtonA, " a | A=?, P=?, D=?");
            setRadioHtml(radioButtonB, " D | A=?, P=?, a=?");
            setRadioHtml(radioButtonC, " A | P=?, D=?, a=?");
            setRadioHtml(radioButtonD, " P | A=?, D=?, a=?");
            // In each pair the later call decides. These buttons end INVISIBLE and so still take
            // up layout space; where a pair runs INVISIBLE then GONE, as for some buttons of other
            // shapes, the button ends GONE and takes no space.
            radioButtonE.setVisibility(View.GONE);
            radioButtonE.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);
        } else if (mainClicked == 5) {
            // The rectangle offers five choices, A to E, matching options 0 to 4 in
            // updateParamLabels and calculateSolution; the &deg; entity prints a degree sign after
            // the angle symbol.
            setRadioHtml(radioButtonA, "a, b |A=? P=? D=? " + betaSymbol + "&deg;=? ");
            setRadioHtml(radioButtonB, "a, " + betaSymbol + "&deg; |A=? P=? b=? D=? ");
            setRadioHtml(radioButtonC, "b, " + betaSymbol + "&deg; |A=? P=? a=? D=? ");
            setRadioHtml(radioButtonD, "b, D |A=? P=? a=? " + betaSymbol + "&deg;=? ");
            setRadioHtml(radioButtonE, "D, " + betaSymbol + "&deg; |A=? P=? a=? b=? ");
            radioButtonF.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);

        } else if (mainClicked == 9) {
            // The rhombus offers three choices. Below, D ends INVISIBLE while E and F end GONE,
            // because their pairs run in the other order.
            setRadioHtml(radioButtonA, "a, " + betaSymbol + "&deg; |A=? P=? h=? D1=? D2=?" + alphaSymbol + "&deg;=?");
            setRadioHtml(radioButtonB, "a, h |" + betaSymbol + "&deg;=? A=? P=? D1=? D2=? " + alphaSymbol + "&deg;=?");
            setRadioHtml(radioButtonC, "D1, D2 |a=? " + betaSymbol + "&deg;=? A=? P=? h=? " + alphaSymbol + "&deg;=?");
            radioButtonD.setVisibility(View.GONE);
            radioButtonD.setVisibility(View.INVISIBLE);
            radioButtonE.setVisibility(View.INVISIBLE);
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);

        } else if (mainClicked == 11) {

            // Circle and sector label four choices, and the segment labels two and hides C and D
            // just below. In every variant E and F end GONE and G to P end INVISIBLE.
            if (subClicked == 0) {
                setRadioHtml(radioButtonA, "r | A=? P=? D=?");
                setRadioHtml(radioButtonB, "D | A=? P=? r=?");
                setRadioHtml(radioButtonC, "A | r=? P=? D=?");
                setRadioHtml(radioButtonD, "P | A=? r=? D=?");
            } else if (subClicked == 1) {
                setRadioHtml(radioButtonA, "r , " + betaSymbol + "&deg; | A=? P=? L=?");
                setRadioHtml(radioButtonB, "r , L | " + betaSymbol + "&deg;=? A=? P=?");
                setRadioHtml(radioButtonC, "D , " + betaSymbol + "&deg; | r=? A=? P=? L=? ");
                setRadioHtml(radioButtonD, "D , L | r=? A=? P=? " + betaSymbol + "&deg;=?");

            } else if (subClicked == 2) {
                setRadioHtml(radioButtonA, "r , " + betaSymbol + "&deg; | A=? L=?");
                setRadioHtml(radioButtonB, "D , " + betaSymbol + "&deg; | A=? L=? r=?");
            }
            if (subClicked == 2) {
                radioButtonC.setVisibility(View.GONE);
                radioButtonC.setVisibility(View.INVISIBLE);
                radioButtonD.setVisibility(View.GONE);
                radioButtonD.setVisibility(View.INVISIBLE);
            }
            radioButtonE.setVisibility(View.INVISIBLE);
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);
        } else if (mainClicked == 12) {
        // The ellipse has one choice, a and b given, so every other button is hidden; depending on
        // the order of each pair, some end GONE and some INVISIBLE.
        setRadioHtml(radioButtonA, "a, b | A=? C=?");
            radioButtonB.setVisibility(View.INVISIBLE);
            radioButtonB.setVisibility(View.GONE);
            radioButtonC.setVisibility(View.INVISIBLE);
            radioButtonC.setVisibility(View.GONE);
            radioButtonD.setVisibility(View.GONE);
            radioButtonD.setVisibility(View.INVISIBLE);
            radioButtonE.setVisibility(View.GONE);
            radioButtonE.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);
        } else if (mainClicked == 17) {
            // The sphere lists radius, volume, surface area and diameter as the given value,
            // matching options 0 to 3 in calculateSolution.
            setRadioHtml(radioButtonA, "r | D=? S=? V=?");
            setRadioHtml(radioButtonB, "V | D=? S=? r=?");
            setRadioHtml(radioButtonC, "S | r=? D=? V=?");
            setRadioHtml(radioButtonD, "D | r=? S=? V=?");
            radioButtonE.setVisibility(View.GONE);
            radioButtonE.setVisibility(View.INVISIBLE);
            radioButtonF.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.INVISIBLE);
            radioButtonG.setVisibility(View.GONE);
            radioButtonG.setVisibility(View.INVISIBLE);
            radioButtonH.setVisibility(View.GONE);
            radioButtonH.setVisibility(View.INVISIBLE);
            radioButtonI.setVisibility(View.GONE);
            radioButtonI.setVisibility(View.INVISIBLE);
            radioButtonJ.setVisibility(View.GONE);
            radioButtonJ.setVisibility(View.INVISIBLE);
            radioButtonK.setVisibility(View.GONE);
            radioButtonK.setVisibility(View.INVISIBLE);
            radioButtonL.setVisibility(View.GONE);
            radioButtonL.setVisibility(View.INVISIBLE);
            radioButtonM.setVisibility(View.GONE);
            radioButtonM.setVisibility(View.INVISIBLE);
            radioButtonN.setVisibility(View.GONE);
            radioButtonN.setVisibility(View.INVISIBLE);
            radioButtonO.setVisibility(View.GONE);
            radioButtonO.setVisibility(View.INVISIBLE);
            radioButtonP.setVisibility(View.GONE);
            radioButtonP.setVisibility(View.INVISIBLE);
        }
        // Both buttons hand their clicks to listener objects built with this activity and the
        // dialog; the OK listener also receives the radio group.
        ok.setOnClickListener(new DialogOkListener(
                this,
                dialog,
                radioGroup));

        cancel.setOnClickListener(
                new DialogCancelListener(this, dialog));

        //now that the dialog is set up, it's time to show it
        dialog.setCancelable(false);
        // With cancelling turned off, a back press or a touch outside the dialog does not cancel
        // it.
        dialog.show();

        // Returning true marks the menu event as consumed.
        return true;
    }

    /**
     * Resets the result area for the current shape and option. It hides the separators, blanks the
     * solution panes, shows the needed number of rows, sets the row labels and loads the symbolic
     * formulas into the formula panes, but computes no numbers.
     */
    public void updateSolutionViews() {
        // Each pair ends INVISIBLE. Only the square value loaders and the square branches of
        // calculateSolution make separators visible again.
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

        String formulaText;
        if (mainClicked == 4) { // square

            // Blanking the solution panes keeps numbers from a previous option from appearing
            // beside the new labels.
            solution4.loadData("", "text/html", "UTF-8");
            solution5.loadData("", "text/html", "UTF-8");
            solution6.loadData("", "text/html", "UTF-8");
            showSolutionRows(3);
            // For the square, option 0 gives a, 1 gives D, 2 gives A and 3 gives P, and the three
            // rows list the other three quantities. Options 0 to 2 fall through to the perimeter
            // formula in row 6.
            if (optionIndex == 0) {
                label4.setText("Diagonal (D)");
                label5.setText("Area (A)");
                label6.setText("Perimeter (P)");
                loadSquareDiagonal(formula4);
                loadSquareArea(formula5);
            } else if (optionIndex == 1) {
                label4.setText("Side (a)");
                label5.setText("Area (A)");
                label6.setText("Perimeter (P)");
                formulaText = htmlHead + "As $$D = a &times \u221a{2} $$<br/> Therefore $$a = " +
                        "{D }" + "/" + "{\u221a2} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                loadSquareArea(formula5);

            } else if (optionIndex == 2) {
                label4.setText("Side (a)");
                label5.setText("Diagonal (D)");
                label6.setText("Perimeter (P)");
                formulaText = htmlHead + "As $$A = a^2 $$ <br/> "
                        + "Therefore $$a=\u221a{A} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                loadSquareDiagonal(formula5);


            } else if (optionIndex == 3) {
                label4.setText("Side (a)");
                label5.setText("Diagonal (D)");
                label6.setText("Area (A)");
                formulaText = htmlHead + "As $$P = 4 &times a$$ <br/> " +
                        "Therefore $$a={P}/{4} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadSquareDiagonal(formula5);

                loadSquareArea(formula6);
                // Returns early because P is the given value here, and row 6 already holds the
                // area formula instead of the perimeter one.
                return;

            } else {
                // An unknown option leaves the labels and formula panes as they were, with only
                // the solutions blanked.
                return;
            }

            // Shared last row for options 0 to 2, where the perimeter is one of the unknowns.
            loadSquarePerimeterFormula(formula6);

        } else if (mainClicked == 5) { // rectangle
            // The rectangle always uses four rows. There is no early return here, so an unknown
            // option keeps the previous labels and formulas.
            showSolutionRows(4);
            solution4.loadData("", "text/html", "UTF-8");
            solution5.loadData("", "text/html", "UTF-8");
            solution6.loadData("", "text/html", "UTF-8");
            solution7.loadData("", "text/html", "UTF-8");

            // Option 0 gives a and b, so the rows are area, perimeter, diagonal and angle.
            if (optionIndex == 0) {
                label4.setText("Area (A)");
                label5.setText("Perimeter(P)");
                label6.setText("Diagonal (D)");
                label7.setText("Angle (β)");
                loadRectangleArea(formula4);
                loadRectanglePerimeter(formula5);
                formulaText = htmlHead + "$$D = \u221a{{a^2}+{b^2}}$$" + htmlFoot;
                formula6.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadAngleFormula(formula7);
            } else if (optionIndex == 1) {
                label4.setText("Diagonal (D)");
                label5.setText("Side (b)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                // Option 1 gives a and β: D comes from a over cos(β/2), and b then comes from D
                // and a.
                formulaText = htmlHead + "$$D = {a}/{cos({β/2})} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                loadRectangleSideFormula(formula5, "a", "b");
                loadRectangleArea(formula6);
                loadRectanglePerimeter(formula7);

            } else if (optionIndex == 2) {
                label4.setText("Diagonal (D)");
                label5.setText("Side (a)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                formulaText = htmlHead + "$$D = {b}/{sin{(β/2)}} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                // Option 2 gives b and β, so D uses sin(β/2) and the side formula solves a from D
                // and b.
                loadRectangleSideFormula(formula5, "b", "a");
                loadRectangleArea(formula6);
                loadRectanglePerimeter(formula7);

            } else if (optionIndex == 3) {
                label4.setText("Side (a)");
                label5.setText("Angle(β)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                // Option 3 gives b and D: a comes from D and b, and the angle, area and perimeter
                // formulas follow.
                loadRectangleSideFormula(formula4,"b", "a");
                loadAngleFormula(formula5);
                loadRectangleArea(formula6);
                loadRectanglePerimeter(formula7);

            } else if (optionIndex == 4) {
                label4.setText("Side (a)");
                label5.setText("Side (b)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                // Option 4 gives D and β; each side is D times the cosine or sine of β/2.
                formulaText = htmlHead + "$$a = D&times cos {({β}/{2})}$$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);


                formulaText = htmlHead + "$$b = D &times sin {({β}/{2})}$$" + htmlFoot;
                formula5.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                loadRectangleArea(formula6);
                loadRectanglePerimeter(formula7);
            }
        } else if (mainClicked == 9) { // rhombus

            // The rhombus uses six rows. Each valid option ends with the α formula in row 9, while
            // an unknown option returns before it.
            showSolutionRows(6);
            solution4.loadData("", "text/html", "UTF-8");
            solution5.loadData("", "text/html", "UTF-8");
            solution6.loadData("", "text/html", "UTF-8");
            solution7.loadData("", "text/html", "UTF-8");
            solution8.loadData("", "text/html", "UTF-8");
            solution9.loadData("", "text/html", "UTF-8");

            // Option 0 gives a and β, and the rows are area, perimeter, h, D1, D2 and α.
            if (optionIndex == 0) {
                label4.setText("Area (A)");
                label5.setText("Perimeter (P)");
                label6.setText("Height (h)");
                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");
                label9.setText("Angle (α)");
                loadRhombusArea(formula4);
                loadRhombusPerimeter(formula5);
                loadHeight(formula6);
                loadDiagonal1(formula7);
                loadDiagonal2(formula8);


            } else if (optionIndex == 1) {
                label4.setText("Angle (β)");
                label5.setText("Area (A)");
                label6.setText("Perimeter (P)");
                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");
                label9.setText("Angle (α)");

                // Option 1 gives a and h, so β comes from arcsin(h/a) and the later rows are
                // written in terms of it.
                formulaText = htmlHead + "$$β&deg; = arcsin( {{h}/{a}} ) $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadRhombusArea(formula5);
                loadRhombusPerimeter(formula6);
                loadDiagonal1(formula7);
                loadDiagonal2(formula8);
            } else if (optionIndex == 2) {
                label4.setText("Side (a)");
                label5.setText("Angle (β)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");
                label8.setText("Height (h)");
                label9.setText("Angle (α)");

                // Option 2 gives both diagonals: the side is half the root of the sum of their
                // squares, and β then follows from D1 and a.
                formulaText = htmlHead + "$$a =" + "\u221a{{{D1}^2}+{{D2}^2}}" + "/{2} $$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                formulaText = htmlHead + "$$β&deg; = 2 &times arcsin({{D1}/{2 &times a}}) $$" + htmlFoot;
                formula5.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadRhombusArea(formula6);
                loadRhombusPerimeter(formula7);
                loadHeight(formula8);
            } else {
                return;
            }
            // Writes α = 180° − β, the supplementary angle, for all three options.
            loadAlphaBetaFormula(formula9, "α", "β");

        } else if (mainClicked == 11) { // circle, sector, segment
            // For the circle (subClicked 0), options 0 to 3 give r, D, A or P respectively.
            if (subClicked == 0) {
                showSolutionRows(3);
                solution4.loadData("", "text/html", "UTF-8");
                solution5.loadData("", "text/html", "UTF-8");
                solution6.loadData("", "text/html", "UTF-8");

                if (optionIndex == 0) {
                    label4.setText("Diameter (D)");
                    label5.setText("Area(A)");
                    label6.setText("Circumference(P)");
                    loadDiameterFormula(formula4);
                    loadCircleAreaFormula(formula5);

                } else if (optionIndex == 1) {
                    label4.setText("radius (r)");
                    label5.setText("Area(A)");
                    label6.setText("Circumference(P)");
                    loadRadiusFormula(formula4);
                    loadCircleAreaFormula(formula5);


                } else if (optionIndex == 2) {
                    label5.setText("Diameter (D)");
                    label4.setText("radius (r)");
                    label6.setText("Circumference(P)");
                    formulaText = htmlHead + "As $$A = {\u03c0 &times {r^2}}$$" +
                            "<br/> Therefore, $$r = \u221a{{A}/{\u03c0}} $$" + htmlFoot;
                    formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                    loadDiameterFormula(formula5);

                } else if (optionIndex == 3) {
                    label5.setText("Diameter (D)");
                    label4.setText("radius (r)");
                    label6.setText("Area (A)");
                    formulaText = htmlHead + "As $$P = {2 &times \u03c0 &times r}$$ <br/> " +
                            "Therefore, $$r = {P}/{2 &times \u03c0}$$" + htmlFoot;
                    formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                    loadDiameterFormula(formula5);
                    loadCircleAreaFormula(formula6);
                    // P is given here, so the circumference formula after the chain is skipped and
                    // row 6 shows the area formula.
                    return;

                } else {
                    return;
                }
                // Shared last row for options 0 to 2, where the circumference is one of the
                // unknowns.
                loadCircumferenceFormula(formula6);

            } else if (subClicked == 1) {
                // For the sector (subClicked 1), each option blanks and sizes its own rows.
                // Options 0 and 1 use three rows and options 2 and 3 use four, because with a
                // diameter given the radius takes its own first row; any other option touches
                // nothing.
                if (optionIndex == 0) {
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    solution6.loadData("", "text/html", "UTF-8");
                    showSolutionRows(3);
                    label4.setText("Area(A)");
                    label5.setText("Length (L)");
                    label6.setText("Perimeter (P)");
                    loadSectorArea(formula4);
                    loadArcLengthFormula(formula5);
                    loadSectorPerimeterFormula(formula6);

                } else if (optionIndex == 1) {
                    label4.setText("Angle (β)");
                    label5.setText("Area (A)");
                    label6.setText("Perimeter (P)");
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    solution6.loadData("", "text/html", "UTF-8");
                    showSolutionRows(3);
                    loadAngleFromArcFormula(formula4);
                    loadSectorArea(formula5);
                    loadSectorPerimeterFormula(formula6);
                } else if (optionIndex == 2) {
                    label4.setText("Radius (r)");
                    label5.setText("Area (A)");
                    label6.setText("Length (L)");
                    label7.setText("Perimeter (P)");
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    solution6.loadData("", "text/html", "UTF-8");
                    solution7.loadData("", "text/html", "UTF-8");
                    showSolutionRows(4);
                    loadRadiusFormula(formula4);
                    loadSectorArea(formula5);
                    loadArcLengthFormula(formula6);
                    loadSectorPerimeterFormula(formula7);
                } else if (optionIndex == 3) {
                    showSolutionRows(4);
                    label4.setText("Radius (r)");
                    label5.setText("Angle (β)");
                    label6.setText("Area (A)");
                    label7.setText("Perimeter (P)");
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    solution6.loadData("", "text/html", "UTF-8");
                    solution7.loadData("", "text/html", "UTF-8");
                    loadRadiusFormula(formula4);
                    loadAngleFromArcFormula(formula5);
                    loadSectorArea(formula6);
                    loadSectorPerimeterFormula(formula7);
                }
            } else if (subClicked == 2) {
                // For the segment (subClicked 2), option 0 gives r and β, and option 1 gives D and
                // β and shows the radius first.
                if (optionIndex == 0) {
                    showSolutionRows(2);
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    label4.setText("Length (L)");
                    label5.setText("Area (A)");
                    loadArcLengthFormula(formula4);
                    loadSegmentAreaFormula(formula5);
                } else if (optionIndex == 1) {
                    showSolutionRows(3);
                    label4.setText("Radius (r)");
                    label5.setText("Length (L)");
                    label6.setText("Area (A)");
                    solution4.loadData("", "text/html", "UTF-8");
                    solution5.loadData("", "text/html", "UTF-8");
                    solution6.loadData("", "text/html", "UTF-8");
                    loadRadiusFormula(formula4);
                    loadArcLengthFormula(formula5);
                    loadSegmentAreaFormula(formula6);
                }

            }
        } else if (mainClicked == 12) { // ellipse
            // The ellipse has a single mode, with a and b given, and does not read optionIndex.
            showSolutionRows(2);
            solution4.loadData("", "text/html", "UTF-8");
            solution5.loadData("", "text/html", "UTF-8");
            label4.setText("Area (A)");
            label5.setText("Circumference (C)");
            String html = htmlHead + "$$A = { \u03c0 &times a &times b} $$ <br/>" + htmlFoot;
            formula4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
            html = htmlHead + "$$C = { \u03c0 &times [ 3(a+b)-"
                    + " \u221a{(3a+b) &times (a+3b)} ]} $$ <br/>" + htmlFoot;
            formula5.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        } else if (mainClicked == 17) { // sphere
            showSolutionRows(3);
            solution4.loadData("", "text/html", "UTF-8");
            solution5.loadData("", "text/html", "UTF-8");
            solution6.loadData("", "text/html", "UTF-8");

            // For the sphere, option 0 gives r, 1 gives V, 2 gives S and 3 gives D; options 0, 2
            // and 3 end with the volume formula in row 6.
            if (optionIndex == 0) {
                label4.setText("Diameter (D)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                loadDiameterFormula(formula4);
                loadSphereSurfaceFormula(formula5);

            } else if (optionIndex == 1) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Surface Area (S)");
                formulaText = htmlHead + "As $$V = {{4}/{3} &times \u03c0 &times {r^3}}$$ <br/> "
                        + "Therefore, $$r = ({3 &times V}/{4 &times \u03c0})^{{1}/{3}}$$" + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadDiameterFormula(formula5);
                loadSphereSurfaceFormula(formula6);
                // V is the given value here, so the shared volume formula is skipped.
                return;
            } else if (optionIndex == 2) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Volume (V)");
                formulaText = htmlHead + "As $$S = {4 &times \u03c0 &times {r^2}} $$" +
                        "<br/> Therefore, $$r= \u221a{{S}/{4 &times \u03c0}}$$  " + htmlFoot;
                formula4.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
                loadDiameterFormula(formula5);
            } else if (optionIndex == 3) {
                label4.setText("Radius (r)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                loadRadiusFormula(formula4);
                loadSphereSurfaceFormula(formula5);
            } else {
                return;
            }
            loadSphereVolumeFormula(formula6);
        }
    }

    /**
     * Like the formula-only loaders below, this wraps one fixed formula in htmlHead and htmlFoot
     * and loads it into the WebView it is given; none of them takes a number.
     */
    public void loadDiameterFormula(WebView webView) {
        String formulaText = htmlHead + "$$D = {2 &times r}$$" + htmlFoot;
        webView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    /**
     * Shows D = 2r and then its inversion r = D/2.
     */
    public void loadRadiusFormula(WebView webView) {
        String formulaText = htmlHead + "" +
                "As $$D = {2 &times r}$$<br/>" +
                " Therefore, $$r = {D}/{2} $$" + htmlFoot;
        webView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void configureWebView(WebView webView) {
        // render in software
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // the math renderer runs in JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom controls are off, so the typeset rows stay at their laid-out size.
        webView.getSettings().setBuiltInZoomControls(false);
        // The transparent background lets the white body text from htmlHead appear over the
        // activity's own background.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void loadCircleAreaFormula(WebView formulaWebView) {
        String formulaText = htmlHead + "$$A = {\u03c0 &times {r^2}}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

    }

    public void loadCircumferenceFormula(WebView formulaWebView) {
        String formulaText = htmlHead + "$$P = {2 &times \u03c0 &times r}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

    }

    public void loadSquareDiagonal(WebView formulaWebView) {
        String formulaText = htmlHead + "$$D = a &times \u221a{2} $$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSquareArea(WebView formulaWebView) {
        String formulaText = htmlHead + "$$A = a^2 $$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadRectangleArea(WebView formulaWebView) {
        String formulaText = htmlHead + "$$A = a &times b$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadRectanglePerimeter(WebView formulaWebView) {
        String formulaText = htmlHead + "$$P = 2 &times (a+b)$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSquarePerimeterFormula(WebView formulaWebView) {
        String formulaText = htmlHead + "$$P = 4 &times a $$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    /**
     * knownSide and solvedSide are symbol names printed in the formula, not numbers. solvedSide
     * names the side solved for from D and the side named knownSide.
     */
    public void loadRectangleSideFormula(WebView formulaWebView, String knownSide, String solvedSide) {
        // Builds "As D = √(a²+b²), therefore solvedSide = √(D² − knownSide²)". With ("a", "b") the
        // second line reads b = √(D² − a²).
        StringBuilder formulaText = new StringBuilder();
        String html = formulaText.append(htmlHead).append("As " +
                "$$D = \u221a{{a^2}+{b^2}}$$ <br/> ").append("Therefore " +
                "$$").append(solvedSide).append("=\u221a{{D^2}-{").append(knownSide).append("^2}}$$ ")
                .append(htmlFoot).toString();


        formulaWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public void loadAngleFormula(WebView formulaWebView) {
        // β is twice the angle whose cosine is a over the diagonal; loadRectangleAngleValue works
        // through the same expression with numbers.
        String formulaText = htmlHead + "$$β&deg; = 2&times arccos ({{a}/{\u221a{{a^2}+{b^2}}}})$$"
                + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    /**
     * Unlike the other visibility pairs in this class, each pair here ends GONE, so hidden input
     * rows take no space. A count outside 1 to 3 hides all three rows and leaves paramCount as it
     * was.
     */
    public void showParamRow(int count) {
        paramOneContainer.setVisibility(View.INVISIBLE);
        paramOneContainer.setVisibility(View.GONE);
        paramTwoContainer.setVisibility(View.INVISIBLE);
        paramTwoContainer.setVisibility(View.GONE);
        paramThreeContainer.setVisibility(View.INVISIBLE);
        paramThreeContainer.setVisibility(View.GONE);
        if (count == 1) {
            paramOneContainer.setVisibility(View.VISIBLE);
            // paramCount changes together with the visible row, so the click handler reads the
            // same fields the user sees.
            paramCount = 1;
        } else if (count == 2) {
            paramTwoContainer.setVisibility(View.VISIBLE);
            paramCount = 2;
        } else if (count == 3) {
            paramThreeContainer.setVisibility(View.VISIBLE);
            paramCount = 3;
        }
    }


    public void loadEmptyHtml(WebView formulaWebView) {
        // A page with the typesetting scripts and styling but no formula.
        String formulaText = htmlHead + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadArcLengthFormula(WebView formulaWebView) {
        // Arc length with β in degrees: L = βπr/180.
        String formulaText = htmlHead + "$$L = {β&deg; &times \u03c0 &times {r}}/{180}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadAngleFromArcFormula(WebView formulaWebView) {
        // Inverts the arc length relation to get β from L and r.
        String formulaText = htmlHead + "As $$L = {β&deg; &times \u03c0 &times {r}}/{180}$$" +
                " <br/> Therefore $$β&deg; = {L &times 180}/{r &times \u03c0}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSectorPerimeterFormula(WebView formulaWebView) {
        // The sector perimeter is two radii plus the arc.
        String formulaText = htmlHead + "$$P = {(2 &times r)+L}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSegmentAreaFormula(WebView formulaWebView) {
        // Segment area as the sector area minus the triangle, factored as (βπ/360 − sin β/2)·r².
        String formulaText = htmlHead + "$$A = {({{β&deg; &times \u03c0}/{360}}-  " +
                "{sin ({β&deg;}) }/{2}}) &times {r^2} $$ <br/>" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSectorArea(WebView formulaWebView) {
        // Sector area with β in degrees: A = βπr²/360.
        String formulaText = htmlHead +
                "$$A = {β&deg; &times \u03c0 &times {r^2}}/{360}$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    /**
     * solvedAngle is the symbol being solved for and knownAngle the symbol of the known angle.
     */
    public void loadAlphaBetaFormula(WebView formulaWebView, String solvedAngle, String knownAngle) {
        StringBuilder formulaText = new StringBuilder();
        // With ("α", "β") this prints α° = 180° − β°.
        String html = formulaText.append(htmlHead).append("$$")
                .append(solvedAngle).append("&deg; =180&deg;-").append(knownAngle).append("&deg; $$")
                .append(htmlFoot).toString();
        formulaWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public void loadRhombusArea(WebView formulaWebView) {
        // Rhombus area as a²·sin β.
        String formulaText = htmlHead + "$$A = {a^2} &times {sin( {β&deg;} )} $$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadDiagonal1(WebView formulaWebView) {
        // D1 = 2a·sin(β/2); loadDiagonal2 uses the cosine in its place.
        String formulaText = htmlHead + "$$D1 = 2 &times a &times sin( {{β&deg;}/{2}} )$$"
                + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadDiagonal2(WebView formulaWebView) {
        String formulaText = htmlHead + "$$D2 = 2 &times a &times cos( {{β&deg;}/{2}} )$$" +
                htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadHeight(WebView formulaWebView) {
        // Rhombus height as a·sin β.
        String formulaText = htmlHead + "$$h = a &times sin( {β&deg;} )$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadRhombusPerimeter(WebView formulaWebView) {
        String formulaText = htmlHead + "$$P = 4 &times a$$" + htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSphereSurfaceFormula(WebView formulaWebView) {
        // Sphere surface area S = 4πr², shown symbolically; loadSphereSurfaceValue uses 12.56 for
        // 4π.
        String formulaText = htmlHead + "$$S = {4 &times \u03c0 &times {r^2}} $$" +
                htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void loadSphereVolumeFormula(WebView formulaWebView) {
        // Sphere volume V = 4/3·πr³, shown symbolically; loadSphereVolumeValue uses 12.56/3.
        String formulaText = htmlHead + "$$V = {{4}/{3} &times \u03c0 &times {r^3}} $$" +
                htmlFoot;
        formulaWebView.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);
    }

    public void setRadioHtml(RadioButton radioButton, String htmlValue) {
        // From API 24 the overload with a mode flag is used; earlier versions, which lack that
        // overload, get the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            radioButton.setText(Html.fromHtml(htmlValue, Html.FROM_HTML_MODE_COMPACT));
        } else {
            radioButton.setText(Html.fromHtml(htmlValue));
        }
    }

    public void setParamHtml(TextView textView, String titleValue) {
        // The same version split as setRadioHtml, used for titles and legends that carry entities
        // or font tags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(titleValue, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(titleValue));
        }
    }

    /**
     * Sets the toolbar title and, for the current option, the input titles, clears the input
     * values, and shows the one- or two-field row. Two-field shapes return right after
     * showParamRow(2), while the square, the circle (subClicked 0) and the sphere fall through to
     * showParamRow(1) at the end.
     */
    public void updateParamLabels() {
        if (mainClicked == 4) { // square
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Square");

            // The square's single field takes a, D, A or P for options 0 to 3, and it is cleared
            // each time so a stale number cannot be reused.
            if (optionIndex == 0) {
                paramOneTitle.setText("a :");
                paramOneValue.setText("");
            } else if (optionIndex == 1) {
                paramOneTitle.setText("d :");
                paramOneValue.setText("");
            } else if (optionIndex == 2) {
                paramOneTitle.setText("A :");
                paramOneValue.setText("");
            } else if (optionIndex == 3) {
                paramOneTitle.setText("P :");
                paramOneValue.setText("");
            }
        } else if (mainClicked == 5) { // rectangle
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Rectangle");
            // Rectangle titles follow the given pairs of options 0 to 4; the angle titles go
            // through setParamHtml so that the entity renders.
            if (optionIndex == 0) {
                paramTwoTitleA.setText("a :");
                paramTwoTitleB.setText("b :");
                paramTwoValueA.setText("");
                paramTwoValueB.setText("");
            } else if (optionIndex == 1) {
                paramTwoTitleA.setText("a :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
                paramTwoValueA.setText("");
                paramTwoValueB.setText("");
            } else if (optionIndex == 2) {
                paramTwoTitleA.setText("b :");

                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
                paramTwoValueA.setText("");
                paramTwoValueB.setText("");
            } else if (optionIndex == 3) {
                paramTwoTitleA.setText("b :");
                paramTwoTitleB.setText("D :");
                paramTwoValueA.setText("");
                paramTwoValueB.setText("");
            } else if (optionIndex == 4) {
                paramTwoTitleA.setText("D :");
                setParamHtml(paramTwoTitleB,betaSymbol + "&deg; :");
                paramTwoValueA.setText("");
                paramTwoValueB.setText("");
            }
            showParamRow(2);
            return;
        } else if (mainClicked == 9) { // rhombus
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Rhombus");
            // For every rhombus option both values are cleared before the titles change.
            paramTwoValueA.setText("");
            paramTwoValueB.setText("");
            if (optionIndex == 0) {
                paramTwoTitleA.setText("a :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
            } else if (optionIndex == 1) {
                paramTwoTitleA.setText("a :");
                paramTwoTitleB.setText("h :");
            } else if (optionIndex == 2) {
                paramTwoTitleA.setText("D1 :");
                paramTwoTitleB.setText("D2 :");
            }
            showParamRow(2);
            return;
        } else if (mainClicked == 11) { // circle, sector, segment
            if (subClicked == 0) {
                ((WindowDecorActionBar)getSupportActionBar()).
                        decorToolbar.setTitle("Circle");

                // Only the title depends on the option; the value is cleared once after the chain.
                if (optionIndex == 0) {
                    paramOneTitle.setText("r :");
                } else if (optionIndex == 1) {
                    paramOneTitle.setText("D :");
                } else if (optionIndex == 2) {
                    paramOneTitle.setText("A :");
                } else if (optionIndex == 3) {
                    paramOneTitle.setText("P :");
                }
                // The circle branch has no return, so it reaches showParamRow(1) at the end of the
                // method.
                paramOneValue.setText("");
        } else if (subClicked == 1) {
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Circular Sector");
            // Sector options put r or D in the first field and β or L in the second.
            paramTwoValueA.setText("");
            paramTwoValueB.setText("");
            if (optionIndex == 0) {
                paramTwoTitleA.setText("r :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
            } else if (optionIndex == 1) {
                paramTwoTitleA.setText("r :");
                paramTwoTitleB.setText("L :");
            } else if (optionIndex == 2) {
                paramTwoTitleA.setText("D :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
            } else if (optionIndex == 3) {
                paramTwoTitleA.setText("D :");
                paramTwoTitleB.setText("L :");
            }
            showParamRow(2);
            return;
        } else if (subClicked == 2) {
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Circular Segment");
            paramTwoValueA.setText("");
            paramTwoValueB.setText("");
            if (optionIndex == 0) {
                paramTwoTitleA.setText("r :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
            } else if (optionIndex == 1) {
                paramTwoTitleA.setText("D :");
                setParamHtml(paramTwoTitleB, betaSymbol + "&deg; :");
            }
            showParamRow(2);
            return;
        } else {
            // A circle variant outside 0 to 2 returns without showing a row, so paramCount keeps
            // its previous value.
            return;
        }

        } else if (mainClicked == 12) { // ellipse
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Ellipse");
            // The ellipse always asks for a and b in the two-field row.
            paramTwoValueA.setText("");
            paramTwoValueB.setText("");
            paramTwoTitleA.setText("a :");
            paramTwoTitleB.setText("b :");
            showParamRow(2);
            return;
        } else if (mainClicked == 17) { // sphere
            ((WindowDecorActionBar)getSupportActionBar()).
                    decorToolbar.setTitle("Sphere");
            // The sphere clears the value, titles the field by option and then falls through to
            // the one-field row.
            paramOneValue.setText("");

            if (optionIndex == 0) {
                paramOneTitle.setText("Radius(r) :");
            } else if (optionIndex == 1) {
                paramOneTitle.setText("Volume(V) :");
            } else if (optionIndex == 2) {
                paramOneTitle.setText("Surface Area(S) :");
            } else if (optionIndex == 3) {
                paramOneTitle.setText("Diameter(D) :");
            } else if (optionIndex == 4) {
                paramOneTitle.setText("V :");

            }
        } else {
            // An unknown shape returns before showParamRow, so no input row becomes visible and
            // paramCount stays 0 on first creation.
            return;
        }
        showParamRow(1);
    }

    /**
     * Each value loader from here on computes a result, writes the substituted formula, the
     * intermediate steps and the result as HTML into the WebView it is given, and returns the
     * result for later steps. For the sector perimeter, r 5 and L 10 give 2r = 10 and P = 20.
     */
    public Double loadSectorPerimeterValue(WebView webView, Double radius, Double arcLength) {


        Double twoR = radius * 2.00;
        Double perimeter = arcLength + twoR;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$P = {(2 &times ")
                .append(formatNumber(radius)).append(")+")
                .append(formatNumber(arcLength)).append("}$$<br/>")

                .append("$$P = { ").append(formatNumber(twoR)).append("+").append(formatNumber(arcLength)).append("}$$<br/>")

                .append("$$P = ").append(formatNumber(perimeter))
                .append("$$").append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }

    /**
     * Computes β = 2·arccos(a / √(a² + b²)) in degrees, with b as the second side. Example: a 3
     * and b 4 give 25, then 5, then 0.6, then 53.13°, and the returned value is 106.26°. When
     * both sides are zero the ratio is 0/0, so the result is NaN.
     */
    public Double loadRectangleAngleValue(WebView webView, Double a, Double b) {

        Double sumOfSquares = b * b + a * a;
        Double diagonal = Math.sqrt(sumOfSquares);
        Double cosHalfAngle = a / diagonal;
        Double halfAngle = Math.toDegrees(Math.acos(cosHalfAngle));
        Double angle = halfAngle * 2.00;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$β&deg; = 2&times arccos ({")
                .append("{").append(formatNumber(a)).append("}")
                .append("/{\u221a{{(").append(formatNumber(a)).append(")^2}+{(")
                .append(formatNumber(b)).append(")^2}}}})$$<br/>")

                .append("$$β&deg; = 2&times arccos ({").append(formatNumber(a)).append("}/{\u221a{").append(formatNumber(sumOfSquares)).append("}})$$<br/>")
                .append("$$β&deg; = 2&times arccos ({").append(formatNumber(a)).append("}/{").append(formatNumber(diagonal)).append("})$$<br/>")
                .append("$$β&deg; = 2&times arccos ({").append(formatNumber(cosHalfAngle)).append("})$$<br/>")
                .append("$$β&deg; = 2&times ").append(formatNumber(halfAngle)).append("$$<br/>")
                .append("$$β&deg; = ").append(formatNumber(angle)).append("$$<br/>")

                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angle;
    }

    /**
     * Rectangle area from two sides: 3 and 4 give 12.
     */
    public Double loadRectangleAreaFromSides(WebView webView, Double a, Double b) {
        Double area = b * a;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$A = ")
                .append(formatNumber(a)).append(" &times ")
                .append(formatNumber(b)).append("$$ <br/> ")

                .append("$$A = ")
                .append(formatNumber(area)).append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    public Double loadRectanglePerimeterValue(WebView webView, Double a, Double b) {


        // sideSum is computed separately only for the middle display line; 3 and 4 give 7 and then
        // P = 14.
        Double perimeter =  (b + a) * 2.00 ;
        Double sideSum = b + a;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$P = 2 &times (")
                .append(formatNumber(a)).append("+")
                .append(formatNumber(b)).append(")$$ <br/> ")

                .append("$$P = 2 &times ")
                .append(formatNumber(sideSum)).append("$$ <br/> ")
                .append("$$P = ")
                .append(formatNumber(perimeter)).append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }

    /**
     * Returns the other leg of a right triangle from the hypotenuse and the known leg. The symbol
     * parameter is only the symbol printed on the left of each step. Example: hypotenuse 5 and
     * knownLeg 3 give 25 − 9 = 16, so the result is 4.
     */
    public Double loadSideFromDiagonal(WebView webView, Double knownLeg, Double hypotenuse, String symbol) {

        Double hypotenuseSquared = hypotenuse * hypotenuse;
        Double legSquared = knownLeg * knownLeg;

        // keep the difference of the squares positive
        Double difference = (hypotenuseSquared - legSquared);
        // Swapping the operands keeps the radicand non-negative, so Math.sqrt never sees a
        // negative finite value. With hypotenuse 3 and knownLeg 5 the returned leg is still 4.
        if (legSquared > hypotenuseSquared) {
            difference = (legSquared - hypotenuseSquared);

        }
        Double otherLeg = Math.sqrt(difference);

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$")
                .append(symbol).append("=\u221a{{")
                .append(formatNumber(hypotenuse)).append("^2}-{")
                .append(formatNumber(knownLeg)).append("^2}}$$ <br/> $$")
                .append(symbol).append("=\u221a{{").append(formatNumber(hypotenuseSquared)).append("}-{")
                .append(formatNumber(legSquared)).append("}}$$ <br/> $$")
                .append(symbol).append("=\u221a{{").append(formatNumber(difference))
                .append("}}$$ <br/>$$").append(symbol).append("={").append(formatNumber(otherLeg))
                .append("}$$").append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return otherLeg;
    }

    /**
     * Returns the supplementary angle, so 60° gives 120°. The symbol parameter is only the symbol
     * printed on the left.
     */
    public Double loadAlphaValue(WebView webView, String symbol, Double angle) {
        Double supplement = 180.0 - angle;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$").append(symbol).append("&deg; =180&deg;-")
                .append(formatNumber(angle)).append("&deg; $$ <br/> $$").append(symbol)
                .append("&deg; = ").append(formatNumber(supplement)).append("&deg;$$")
                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // Recomputes the same difference held in supplement, so the displayed value and the
        // returned value agree.
        return 180.0 - angle;

    }

    public Double loadRhombusAreaByAngle(WebView webView, Double a, Double angle) {

        // Rhombus area as a² times the sine of β, converting degrees to radians for Math.sin: a 2
        // and 90° give 4 × 1 = 4.
        Double sideSquared = a * a;

        Double sinAngle = Math.sin(Math.toRadians(angle));

        Double areaRhombus = sinAngle * sideSquared;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$A = {").append(formatNumber(a)).append("^2} &times {sin( {")
                .append(formatNumber(angle)).append("} )} $$ <br/> $$A = {")
                .append(formatNumber(sideSquared)).append("} &times {")
                .append(formatNumber(sinAngle)).append("} $$ <br/> $$A = ")
                .append(formatNumber(areaRhombus)).append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return areaRhombus;
    }

    public Double loadDiagonal1Value(WebView webView, Double a, Double angle) {

        // Halves the angle in degrees, then takes the sine in radians: a 2 and 60° give a
        // half-angle of 30°, a sine of about 0.5 and D1 of about 2.
        Double angleHalf = angle / 2.00;

        Double sinHalfAngle = Math.sin(Math.toRadians(angleHalf));

        Double d1 = sinHalfAngle * (a * 2.00);

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$D1 = 2 &times ")
                .append(formatNumber(a))
                .append(" &times sin( {{")
                .append(formatNumber(angle)).append("&deg;}/{2}} )$$ <br/> $$D1 = 2 &times ")
                .append(formatNumber(a)).append(" &times sin( ")
                .append(formatNumber(angleHalf)).append("&deg; )$$<br/> $$D1 = 2 &times ")
                .append(formatNumber(a)).append(" &times ").append(formatNumber(sinHalfAngle)).append("$$ <br/> $$D1 = ")
                .append(formatNumber(d1))
                .append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return d1;
    }

    /**
     * D2 = 2a·cos(β/2). a 2 and 60° give 4 × 0.866 = 3.46.
     */
    public Double loadDiagonal2Value(WebView webView, Double a, Double angle) {

        Double angleHalf = angle / 2.00;

        Double cosHalfAngle = Math.cos(Math.toRadians(angleHalf));

        Double d2 = cosHalfAngle * (a * 2.00);

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$D2 = 2 &times ")
                .append(formatNumber(a)).append(" &times cos( {{")
                .append(formatNumber(angle)).append("}/{2}} )$$ <br/> $$D2 = 2 &times ")
                .append(formatNumber(a)).append(" &times cos(")
                .append(formatNumber(angleHalf)).append(")$$<br/> $$D2 = 2 &times ")
                .append(formatNumber(a)).append(" &times ").append(formatNumber(cosHalfAngle)).append("$$ <br/> $$D2 = ")
                .append(formatNumber(d2))
                .append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return d2;
    }

    public Double loadHeightValue(WebView webView, Double a, Double angle) {


        // Height a·sin β: a 5 and 90° give 5.
        Double sinAngle = Math.sin(Math.toRadians(angle));


        Double height = sinAngle * a;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$h = ")
                .append(formatNumber(a)).append(" &times sin( {")
                .append(formatNumber(angle)).append("} )$$ <br/> $$h =  ")
                .append(formatNumber(a)).append(" &times ")
                .append(formatNumber(sinAngle))
                .append("$$<br/> $$h = ")
                .append(formatNumber(height))
                .append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return height;
    }

    public Double loadRhombusPerimeterValue(WebView webView, Double a) {
        // Perimeter 4a: a 2.5 gives 10.
        Double perimeter = a * 4.00;

        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$P = 4 &times ").append(formatNumber(a))
                .append("$$ <br/> $$P = ")
                .append(formatNumber(perimeter))
                .append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }
public Double loadCircleAreaFromRadius(WebView webView, Double radius) {

    // Uses 3.14 as π both on the page and in the result; r 2 gives 4 × 3.14 = 12.56.
    Double radiusSqr = radius * radius;
    Double area = radiusSqr * 3.14;

    StringBuilder sb = new StringBuilder();

    sb.append(htmlHead).append("$$A = 3.14 &times {")
            .append(formatNumber(radius)).append("^2}$$ <br/>$$A = 3.14 &times ")
            .append(formatNumber(radiusSqr)).append("$$ <br/>$$A = ")
            .append(formatNumber(area)).append("$$")

            .append(htmlFoot);

    String html = sb.toString();

    webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    return area;
}
    public Double loadDiameterFromRadius(WebView webView, Double radius) {

        // D = 2r: r 1.5 gives 3.
        Double diameter = radius * 2.00;


        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$D = {2 &times ")
                .append(formatNumber(radius)).append("}$$ <br/>$$D = ")
                .append(formatNumber(diameter)).append("$$")
                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return diameter;
    }

    public Double loadCircumferenceFromRadius(WebView webView, Double radius) {

        // One multiplication by 6.28, while the page shows 2 × 3.14 × r; r 5 gives about 31.4,
        // displayed as 31.40.
        Double circumference = radius * 6.28;


        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$P = {2 &times 3.14 &times ")
                .append(formatNumber(radius)).append("}$$ <br/>$$P = ")
                .append(formatNumber(circumference)).append("$$ ")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return circumference;
    }

    public Double loadRadiusFromDiameter(WebView webView, Double diameter) {

        // r = D/2: D 7 gives 3.5, which formatNumber displays as 3.50.
        Double radius = diameter / 2.00;


        StringBuilder sb = new StringBuilder();

        sb.append(htmlHead).append("$$r = {")
                .append(formatNumber(diameter)).append("}/{2} $$ <br/>$$r = ")
                .append(formatNumber(radius)).append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return radius;
    }

    public Double loadAngleFromSectorValue(WebView webView, Double length, Double radius) {
        // β = 180L/(3.14·r) in degrees: L 6.28 and r 2 give about 1130.4 / 6.28, close to 180.
        Double lengthTimes180 = length * 180.00;
        Double radiusTimesPi = radius * 3.14;
        Double angle = lengthTimes180 / radiusTimesPi;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$β = {")
                .append(formatNumber(length)).append(" &times 180}/{")
                .append(formatNumber(radius)).append("&times 3.14}$$<br/>$$β = {")
                .append(formatNumber(lengthTimes180)).append("}/{")

                .append(formatNumber(radiusTimesPi))
                .append("}$$<br/>$$β = ").append(formatNumber(angle)).append("&deg;$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item selections reach onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main_second, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the call if onCreate never got as far as creating the banner.
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * Whole values print in full with no decimals, so 25.0 prints as "25" and 1e10 as
     * "10000000000". Every other value goes through "#.00", which
     * keeps two decimals but has no mandatory leading digit: 3.14159 gives "3.14" and 0.5 gives
     * ".50". NaN and infinities fail the first test and take the DecimalFormat branch. A null
     * argument throws on unboxing.
     */
    public String formatNumber(Double value) {
        String display = "";
        // A remainder of zero marks a whole value, including 0.0 and -3.0. Negative fractions keep
        // their sign, so -2.5 takes the second branch and prints as -2.50.
        if ((value % 1) == 0) {
            display = new java.math.BigDecimal(value).toPlainString();
        } else if ((value % 1) != 0) {
            // DecimalFormat rounds half-even and uses the default locale's symbols: 0.125 prints
            // as .12 and 0.375 as .38, and in a locale whose decimal separator is a comma, the
            // comma appears inside the typeset formula.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            display = decimalFormat.format(value);
        }
        return display;
    }

public Double loadSquareAreaValue(WebView webView,ImageView separator, Double a) {

    // The square loaders also make their WebView and separator visible, undoing the INVISIBLE set
    // by updateSolutionViews; a 3 gives 9.
    Double area = a * a;
    webView.setVisibility(View.VISIBLE);
    separator.setVisibility(View.VISIBLE);
    StringBuilder sb = new StringBuilder();


    sb.append(htmlHead).append("$$A = (").append(formatNumber(a))
            .append(")^2 $$ <br/> $$A = ")
            .append(formatNumber(area)).append("$$")


            .append(htmlFoot);

    String html = sb.toString();

    webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    return area;
}
    public Double loadSquareDiagonalValue(WebView webView,ImageView separator, Double a) {
        // Uses 1.414 for √2 in the result, while the first display line shows the root sign; a 10
        // gives 14.14.
        Double diagonal = a * 1.414;

        webView.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$D = ").append(formatNumber(a))
                .append(" &times \u221a{2} $$ <br/> " +
                        " $$D = ").append(formatNumber(a))
                .append(" &times 1.414 $$ <br/> $$D = ")
                .append(formatNumber(diagonal)).append(" $$<br/>")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return diagonal;
    }

    public Double loadSquarePerimeterValue (WebView webView,ImageView separator, Double a) {
        // P = 4a: a 2.5 gives 10.
        Double perimeter = a * 4.00;

        webView.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$P = 4 &times ")
                .append(formatNumber(a)).append(" $$<br/>")
                .append("$$P = ").append(formatNumber(perimeter)).append(" $$<br/>")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }

    public Double loadSectorAreaValue(WebView webView, Double angle, Double radius) {
        // Takes the angle before the radius, the reverse of loadSectorLengthValue. 90° and r 2
        // give r² = 4, a numerator of 1130.4 and an area of about 3.14.
        Double rSqr = radius * radius;
        Double numerator = rSqr * angle * 3.14;
        Double area = numerator / 360.00;
        StringBuilder sb = new StringBuilder();



        sb.append(htmlHead).append("$$A = {").append(formatNumber(angle))
                .append(" &times 3.14 &times {")
                .append(formatNumber(radius)).append("^2}}/{360}$$<br/>")
                .append("$$A = {").append(formatNumber(angle))
                .append(" &times 3.14 &times {")
                .append(formatNumber(rSqr)).append("}}/{360}$$<br/>")
                .append("$$A = {").append(formatNumber(numerator)).append("}/{360}$$ <br/>")
        .append("$$A = ").append(formatNumber(area))
                .append("$$")
                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    public Double loadSectorLengthValue(WebView webView, Double radius, Double angle) {
        // Takes the radius before the angle; r 2 and 90° give 565.2 / 180, about 3.14.
        Double numerator = angle * radius * 3.14;
        Double length = numerator / 180.00;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$L = {").append(formatNumber(angle))
                .append(" &times 3.14 &times {")
                .append(formatNumber(radius)).append("}}/{180}$$ <br/>")

                .append("$$L = {").append(formatNumber(numerator))
                .append("}/{180}$$ <br/>")
                .append("$$L = ").append(formatNumber(length))
                .append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return length;
    }
    public Double loadSegmentAreaValue(WebView webView, Double degrees, Double radius) {

        // Uses 3.14 for π in the sector term and Math.sin on the radian angle for the triangle
        // term. 90° and r 2 give 282.6/360 = 0.785 and 1/2 = 0.5, so the difference is 0.285 and
        // the area 1.14.
        Double degreesTimesPi = degrees * 3.14;
        Double sinAngle = Math.sin(Math.toRadians(degrees));
        Double radiusSquared = radius * radius;

        Double sectorTerm = degreesTimesPi / 360.00;
        Double sineTerm = sinAngle / 2.00;
        Double difference = sectorTerm - sineTerm;
        Double area = radiusSquared * difference;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$A = {({{{").append(formatNumber(degrees))
                .append(" &times 3.14}/{360}}")
                .append("-  {sin({").append(formatNumber(degrees)).append("})}/{2}}) &times {")
                .append(formatNumber(radius)).append("^2} $$ <br/>")

                .append("$$A = ({{{").append(formatNumber(degreesTimesPi))
                .append("}/{360}}")
                .append("-  {").append(formatNumber(sinAngle)).append("}/{2}}) &times ")
                .append(formatNumber(radiusSquared)).append(" $$ <br/>")

                .append("$$A = {({").append(formatNumber(sectorTerm))
                .append("}")
                .append("-  {").append(formatNumber(sineTerm)).append("})}")
                .append(" &times {").append(formatNumber(radiusSquared)).append("} $$ <br/>")

                .append("$$A = ").append("{").append(formatNumber(difference))
                .append("} &times {").append(formatNumber(radiusSquared)).append("} $$")
                .append(" <br/>")

                .append("$$A = ").append(formatNumber(area)).append(" $$ ")


                .append(htmlFoot);

        String html = sb.toString();


        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }
    public Double loadSphereVolumeValue(WebView webView, Double radius) {
        // V = 12.56·r³/3, with 12.56 standing for 4 × 3.14; r 1 gives 12.56/3, displayed as 4.19.
        Double radiusCubed = radius * (radius * radius);
        Double numerator = radiusCubed * 12.56;
        Double volume = numerator / 3.00;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$V = {{4}/{3} &times 3.14 &times {")
                .append(formatNumber(radius)).append("^3}} $$<br/>")

                .append("$$V = {{4}/{3} &times 3.14 &times ").append(formatNumber(radiusCubed)).append("} $$")
                .append("$$V = ").append(formatNumber(volume)).append("$$")


                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return volume;
    }
    public Double loadSphereSurfaceValue(WebView webView, Double radius) {
        Double radiusSquared = radius * radius;
        // S = 12.56·r²; r 1 gives 12.56.
        Double surface = radiusSquared * 12.56;

        StringBuilder sb = new StringBuilder();


        sb.append(htmlHead).append("$$S = {4 &times 3.14 &times {")
                .append(formatNumber(radius)).append("^2}} $$<br/>")

                .append("$$S = {4 &times 3.14 &times ").append(formatNumber(radiusSquared))
                .append("} $$$$S = ").append(formatNumber(surface))
                .append(" $$")
                .append(htmlFoot);

        String html = sb.toString();

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return surface;
    }

    /**
     * Dispatches on mainClicked, subClicked and optionIndex to fill the solution panes, where a is
     * the first field and b the second (0.0 for one-field shapes). The steps run in order because
     * later loaders take the values returned by earlier ones.
     */
    public void calculateSolution(Double a, Double b) {
        if (mainClicked == 4) { // square
            if (optionIndex == 0) {
                loadSquareDiagonalValue(solution4, separator4, a);
                loadSquareAreaValue(solution5, separator5, a);
                loadSquarePerimeterValue(solution6, separator6, a);
            } else if (optionIndex == 1) {
                // Side from the diagonal, using 1.414 for √2: D 14.14 gives about 10, and the area
                // and perimeter rows use that side.
                Double side = a / 1.414;

                solution4.setVisibility(View.VISIBLE);
                separator4.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append("$$a = {").append(formatNumber(a))
                        .append(" }/{").append(1.414).append("} $$ <br/> " +
                                "$$a = ").
                        append(formatNumber(side))
                        .append("$$")


                        .append(htmlFoot);

                String html = sb.toString();

                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

                loadSquareAreaValue(solution5, separator5, side);
                loadSquarePerimeterValue(solution6, separator6, side);
            } else if (optionIndex == 2) {
                // The side is the root of the area: A 9 gives 3. A negative area gives NaN from
                // Math.sqrt, which carries into both later rows.
                Double side = Math.sqrt(a);

                solution4.setVisibility(View.VISIBLE);
                separator4.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append(" $$a=\u221a{").append(formatNumber(a))
                        .append("} $$ <br/> $$a =").
                        append(formatNumber(side))
                        .append("$$")


                        .append(htmlFoot);

                String html = sb.toString();

                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

                loadSquareDiagonalValue(solution5, separator5, side);
                loadSquarePerimeterValue(solution6, separator6, side);
            } else if (optionIndex == 3) {
                // The side is a quarter of the perimeter: P 10 gives 2.5, which then feeds the
                // diagonal and area rows.
                Double side = a / 4.00;

                solution4.setVisibility(View.VISIBLE);
                separator4.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append("$$a={").append(formatNumber(a))
                        .append("}/{4}$$ <br/> $$a = ").
                        append(formatNumber(side))
                        .append("$$")


                        .append(htmlFoot);

                String html = sb.toString();
                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

                loadSquareDiagonalValue(solution5, separator5, side);
                loadSquareAreaValue(solution6, separator6, side);
            }
        } else if (mainClicked == 5) { // rectangle
            if (optionIndex == 0) {
                loadRectangleAreaFromSides(solution4, a, b);
                loadRectanglePerimeterValue(solution5, a,b);
                // Diagonal from both sides: 3 and 4 give 9 + 16 = 25 and D = 5, and the angle row
                // then shows 106.26°.
                Double diagonal = Math.sqrt(b * b + a * a);
                Double sumOfSquares = b * b + a * a;
                String formulaText = htmlHead + "$$D = \u221a{{(" + formatNumber(a) + ")^2}" +
                        "+{(" + formatNumber(b) + ")^2}}$$<br/> $$D =\u221a{"+
                    formatNumber(a * a)+"+"+formatNumber(b * b)+"}$$<br/> " + "$$D =\u221a{"+
                        formatNumber(sumOfSquares) + "}$$<br/> $$D = "+formatNumber(diagonal)+ "$$" +htmlFoot;

                solution6.loadDataWithBaseURL(baseUrl, formulaText, "text/html", "UTF-8", null);

                loadRectangleAngleValue(solution7, a, b);

            } else if (optionIndex == 1) {
                // Here b holds β. With a 3 and β 106.26, the half-angle is 53.13, its cosine about
                // 0.6 and D about 5, and the side loader then gives b of about 4.
                Double halfBeta = b / 2;
                Double cosHalfBeta = Math.cos(Math.toRadians(halfBeta));
                Double diagonal = a / cosHalfBeta;

                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append("$$D = {")
                        .append(formatNumber(a)).append("}/{cos{(").append(formatNumber(b))
                        .append("/2)}} $$ <br/> $$D = {").
                        append(formatNumber(a)).append("}/{cos{(").append(formatNumber(halfBeta))
                        .append(")}} $$ <br/> $$D = {").append(formatNumber(a)).append("}/{")
                        .append(formatNumber(cosHalfBeta)).append("} $$ <br/> $$D = {").
                        append(formatNumber(diagonal)).append("} $$")


                        .append(htmlFoot);

                String html = sb.toString();
                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                // a is passed as the known leg and D as the hypotenuse, so the result is side b,
                // which the area and perimeter rows use.
                Double bSide = loadSideFromDiagonal(solution5, a, diagonal, "b");

                loadRectangleAreaFromSides(solution6, a, bSide);
                loadRectanglePerimeterValue(solution7, a,bSide);
            } else if (optionIndex == 2) {
                // In option 2 the first field is side b, so the parameter named a holds b. With b
                // 4 and β 106.26, sin 53.13 is about 0.8 and D about 5.
                Double halfBeta = b / 2;
                Double sinHalfBeta = Math.sin(Math.toRadians(halfBeta));

                Double diagonal = a / sinHalfBeta;

                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append("$$D = {")
                        .append(formatNumber(a)).append("}/{sin{(").append(formatNumber(b))
                        .append("/2)}} $$ <br/> $$D = {").
                        append(formatNumber(a)).append("}/{sin{(").append(formatNumber(halfBeta))
                        .append(")}} $$ <br/> $$D = {").append(formatNumber(a)).append("}/{")
                        .append(formatNumber(sinHalfBeta)).append("} $$ <br/> $$D = {").
                        append(formatNumber(diagonal)).append("} $$")


                        .append(htmlFoot);

                String html = sb.toString();

                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                // Solves side a from D and the given b; area and perimeter then take the computed
                // a first and the given b second.
                Double aSide =loadSideFromDiagonal(solution5, a, diagonal, "a");

                loadRectangleAreaFromSides(solution6, aSide, a);
                loadRectanglePerimeterValue(solution7, aSide, a);
            }
            else if (optionIndex == 3) {
                // Option 3 has b in the first field and D in the second. b 4 and D 5 give a = 3,
                // and the angle from sides 3 and 4 is 106.26°.
                Double aSide = loadSideFromDiagonal(solution4, a, b, "a");
                loadRectangleAngleValue(solution5, aSide, a);

                loadRectangleAreaFromSides(solution6, aSide, a);
                loadRectanglePerimeterValue(solution7, aSide,a);
            }
            else if (optionIndex == 4) {
                // Sets the same four labels that updateSolutionViews sets for option 4.
                label4.setText("Side (a)");
                label5.setText("Side (b)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");
                Double halfBeta = b / 2;
                Double cosHalfBeta = Math.cos(Math.toRadians(halfBeta));
                // a = D·cos(β/2): D 5 and β 106.26 give about 3, and the block below gives b of
                // about 4 from the sine.
                Double aSide = cosHalfBeta * a;

                StringBuilder sb = new StringBuilder();


                sb.append(htmlHead).append("$$a = ")
                        .append(formatNumber(a)).append(" &times cos {({").append(formatNumber(b))
                        .append("}/{2})}$$ <br/> $$a = ").
                        append(formatNumber(a)).append(" &times ")
                        .append(formatNumber(cosHalfBeta))
                        .append("$$<br/> $$a = ").
                        append(formatNumber(aSide))
                        .append("$$")


                        .append(htmlFoot);

                String html = sb.toString();
                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

                halfBeta = b / 2;
                Double sinHalfBeta = Math.sin(Math.toRadians(halfBeta));

                Double bSide = sinHalfBeta * a;

                StringBuilder sb2 = new StringBuilder();


                sb2.append(htmlHead).append("$$b = ")
                        .append(formatNumber(a)).append(" &times sin {({").append(formatNumber(b))
                        .append("}/{2})}$$ <br/> $$b = ").
                        append(formatNumber(a)).append(" &times ").append(formatNumber(sinHalfBeta))

                        .append("$$<br/> $$b = ").append(formatNumber(bSide)).append("$$")


                        .append(htmlFoot);

                String html2 = sb2.toString();

                solution5.loadDataWithBaseURL(baseUrl, html2, "text/html", "UTF-8", null);
                loadRectangleAreaFromSides(solution6, aSide, bSide);
                loadRectanglePerimeterValue(solution7, aSide,bSide);
            }
        } else if (mainClicked == 9) { // rhombus
            // betaDegrees starts as the second field, which is the angle in option 0; option 2
            // replaces it with the computed β before the shared α row.
            Double betaDegrees = b;
            if (optionIndex == 0) {
                label4.setText("Area (A)");
                label5.setText("Perimeter (P)");
                label6.setText("Height (h)");
                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");
                label9.setText("Angle (α)");

                // Option 0 fills rows 4 to 8 from a and β; row 9 is written by the shared α call
                // at the end.
                loadRhombusAreaByAngle(solution4, a, b);
                loadRhombusPerimeterValue(solution5, a);
                loadHeightValue(solution6, a, b);
                loadDiagonal1Value(solution7, a, b);
                loadDiagonal2Value(solution8, a, b);


            } else if (optionIndex == 1) {
                label4.setText("Angle (β)");
                label5.setText("Area (A)");
                label6.setText("Perimeter (P)");
                label7.setText("Diagonal (D1)");
                label8.setText("Diagonal (D2)");
                label9.setText("Angle (α)");

                // In option 1, b is h: a 10 and h 5 give 0.5 and β of about 30°. When h exceeds a
                // the ratio is above 1, Math.asin returns NaN, and NaN flows into every later row.
                Double sinBeta = b / a;

                StringBuilder sb = new StringBuilder();
                Double angle = Math.toDegrees(Math.asin(sinBeta));


                sb.append(htmlHead).append("$$β&deg; = arcsin({{")
                        .append(formatNumber(b)).append("}/{").append(formatNumber(a))
                        .append("}}) $$ <br/> $$β&deg; = arcsin(").
                        append(formatNumber(sinBeta)).append(") $$ <br/> $$β&deg; = ")
                        .append(formatNumber(angle)).append("$$")


                        .append(htmlFoot);

                String html = sb.toString();
                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                loadRhombusAreaByAngle(solution5, a, angle);
                loadRhombusPerimeterValue(solution6, a);
                loadDiagonal1Value(solution7, a, angle);
                loadDiagonal2Value(solution8, a, angle);
                loadAlphaValue(solution9, "α", angle);
                // This branch returns early because α has already been written to solution9 just
                // above. Falling through would run the shared loadAlphaValue call with
                // betaDegrees, which in this branch still holds the entered height rather than an
                // angle.
                return;

            } else if (optionIndex == 2) {
                label4.setText("Side (a)");
                label5.setText("Angle (β)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");
                label8.setText("Height (h)");
                label9.setText("Angle (α)");

                // In option 2, a is D1 and b is D2: D1 6 and D2 8 give 36 + 64 = 100, a root of 10
                // and a side of 5.
                Double d1Squared = a * a;
                Double d2Squared = b * b;
                Double diagonalRoot = Math.sqrt(d2Squared + d1Squared);
                Double side = diagonalRoot / 2.00;

                StringBuilder sb = new StringBuilder();

                sb.append(htmlHead).append("$$a =\u221a{{({")
                        .append(formatNumber(a)).append("})^2}+{({").append(formatNumber(b))
                        .append("})^2}}/{2} $$ <br/> $$a =\u221a{{").append(formatNumber(d1Squared))
                        .append("+").append(formatNumber(d2Squared)).append("}}/{2} $$ <br/>$$a =")
                        .append("{").append(formatNumber(diagonalRoot)).append("}/{2} $$ <br/>$$a = {").append(formatNumber(side))
                        .append("} $$")
                        .append(htmlFoot);

                String html = sb.toString();
                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

                // β = 2·arcsin(D1 / (2a)). With D1 6 and side 5 this is 6 / 10 = 0.6, then asin
                // gives 36.87°, so β = 73.74°.
                Double twiceSide = side * 2.00;
                Double sinHalfBeta = a / twiceSide;
                Double halfBeta = Math.toDegrees(Math.asin(sinHalfBeta));
                Double beta = halfBeta * 2.00;

                StringBuilder sb2 = new StringBuilder();


                sb2.append(htmlHead).append("$$β = 2 &times arcsin({{")
                        .append(formatNumber(a)).append("}/{2 &times ").append(formatNumber(side))
                        .append("}}) $$$$β = 2 &times arcsin({{")
                        .append(formatNumber(a)).append("}/{").append(formatNumber(twiceSide))
                        .append("}}) $$ <br/>$$β = 2 &times arcsin(")
                        .append(formatNumber(sinHalfBeta)).append(") $$ <br/>$$β = 2 &times ")
                        .append(formatNumber(halfBeta)).append(" $$ <br/>$$β = ")
                        .append(formatNumber(beta)).append("&deg;$$")


                        .append(htmlFoot);

                String html2 = sb2.toString();

                solution5.loadDataWithBaseURL(baseUrl, html2, "text/html", "UTF-8", null);
                // Area, perimeter and height use the computed side and β. The diagonals are inputs
                // in this option, so rows 7 and 8 hold the perimeter and height.
                loadRhombusAreaByAngle(solution6, side, beta);
                loadRhombusPerimeterValue(solution7, side);
                loadHeightValue(solution8, side, beta);
                betaDegrees = beta;
            } else {
                return;
            }
            // Row 9 shows the supplementary angle; option 0 with β 60 shows 120.
            loadAlphaValue(solution9, "α", betaDegrees);
        } else if (mainClicked == 11) { // circle, sector, segment
            if (subClicked == 0) {
                // Circle from r: the diameter, area and circumference rows all take the same r.
                if (optionIndex == 0) {
                    label4.setText("Diameter (D)");
                    label5.setText("Area(A)");
                    label6.setText("Circumference(P)");
                    loadDiameterFromRadius(solution4, a);
                    loadCircleAreaFromRadius(solution5, a);
                    loadCircumferenceFromRadius(solution6, a);

                } else if (optionIndex == 1) {
                    label4.setText("radius (r)");
                    label5.setText("Area(A)");
                    label6.setText("Circumference(P)");
                    // Option 1 halves D first and passes that radius to the area and circumference
                    // rows.
                    Double radius = loadRadiusFromDiameter(solution4, a);
                    loadCircleAreaFromRadius(solution5, radius);
                    loadCircumferenceFromRadius(solution6, radius);

                } else if (optionIndex == 2) {
                    label5.setText("Diameter (D)");
                    label4.setText("radius (r)");
                    label6.setText("Circumference(P)");
                    // Radius from area with 3.14 for π: A 12.56 gives about 4 under the root and r
                    // about 2.
                    Double areaOverPi = a / 3.14;
                    Double radius = Math.sqrt(areaOverPi);

                    StringBuilder sb = new StringBuilder();


                    sb.append(htmlHead).append("$$r = \u221a{{")
                            .append(formatNumber(a)).append("}/{3.14}} $$").append("<br/>$$r = \u221a{")
                            .append(formatNumber(areaOverPi)).append("} $$ <br/>$$r = {").
                            append(formatNumber(radius)).append("}$$")


                            .append(htmlFoot);

                    String html = sb.toString();

                    solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                    loadDiameterFromRadius(solution5, radius);
                    loadCircumferenceFromRadius(solution6, radius);
                } else if (optionIndex == 3) {
                    label5.setText("Diameter (D)");
                    label4.setText("radius (r)");
                    label6.setText("Area (A)");
                    Double twoPi = 6.28;
                    // Radius from circumference with 6.28 for 2π: P 31.4 gives r of about 5.
                    Double radius = a / twoPi;

                    StringBuilder sb = new StringBuilder();


                    sb.append(htmlHead).append("$$r = {")
                            .append(formatNumber(a)).append("}/{2 &times 3.14}$$").append("<br/>$$r = {")
                            .append(formatNumber(a)).append("}/{")
                            .append(formatNumber(twoPi)).append("}$$<br/>$$r = ").
                            append(formatNumber(radius)).append("$$")


                            .append(htmlFoot);

                    String html = sb.toString();
                    solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                    loadDiameterFromRadius(solution5, radius);
                    loadCircleAreaFromRadius(solution6, radius);
                }
            } else if (subClicked == 1) {
                if (optionIndex == 0) {
                    // In option 0, a is r and b is β. The area loader takes (β, r) and the length
                    // loader (r, β). r 2 and 90° give A and L of about 3.14 each and P of about
                    // 7.14.
                    loadSectorAreaValue(solution4, b, a);
                    Double length = loadSectorLengthValue(solution5, a, b);
                    loadSectorPerimeterValue(solution6, a, length);
                }  else if (optionIndex == 1) {
                    // In option 1, a is r and b is L. The angle comes from L and r, and the
                    // perimeter uses the given L directly.
                    Double angle = loadAngleFromSectorValue(solution4, b, a);
                    loadSectorAreaValue(solution5, angle, a);
                    loadSectorPerimeterValue(solution6, a, b);
                }  else if (optionIndex == 2) {
                    // In options 2 and 3, a is a diameter, and the halved value is used as the
                    // radius from here on.
                    Double radius = loadRadiusFromDiameter(solution4, a);
                    loadSectorAreaValue(solution5, b, radius);
                    Double length = loadSectorLengthValue(solution6, radius, b);

                    loadSectorPerimeterValue(solution7, radius, length);
                }  else if (optionIndex == 3) {
                    // Option 3 gives D and L: the radius comes first, then β from L and that
                    // radius, then area and perimeter.
                    Double radius = loadRadiusFromDiameter(solution4, a);
                    Double angle = loadAngleFromSectorValue(solution5, b, radius);
                    loadSectorAreaValue(solution6, angle, radius);
                    loadSectorPerimeterValue(solution7, radius, b);
                }
            } else if (subClicked == 2) {
                if (optionIndex == 0) {
                    // Segment from r and β: the arc length and area rows are independent, and both
                    // read the inputs directly.
                    loadSectorLengthValue(solution4, a, b);
                    loadSegmentAreaValue(solution5, b, a);
                }  else if (optionIndex == 1) {
                    // Option 1 halves the diameter before both rows.
                    Double radius = loadRadiusFromDiameter(solution4, a);
                    loadSectorLengthValue(solution5, radius, b);
                    loadSegmentAreaValue(solution6, b, radius);

                }
            }
        } else if (mainClicked == 12) { // ellipse

            // Area 3.14·a·b: a 3 and b 2 give about 18.84.
            Double area = b * (a * 3.14);

            StringBuilder sb2 = new StringBuilder();
            sb2.append(htmlHead).append("$$A = { 3.14 &times ").append(formatNumber(a))
                    .append(" &times ").append(formatNumber(b))
                    .append("} $$ <br/>$$A = {").append(formatNumber(area))
                    .append("} $$").append(htmlFoot);
            String html2 = sb2.toString();
            solution4.loadDataWithBaseURL(baseUrl, html2, "text/html", "UTF-8", null);

            StringBuilder sb = new StringBuilder();

            // C = 3.14·[3(a + b) − √((a + 3b)(3a + b))]. This approximation is exact for a circle:
            // a = b = 1 gives 6 − 4 = 2, so C = 6.28. The two factors under the root are taken as
            // b + 3a and 3b + a; their product is the same whichever way round they are taken.
            Double sideSum = b + a;
            Double aTimes3PlusB = b + a * 3.00;
            Double bTimes3PlusA = b * 3.00 + a;
            Double threeSideSum = sideSum * 3.00;
            Double product = bTimes3PlusA * aTimes3PlusB;
            Double root = Math.sqrt(product);
            Double difference = threeSideSum - root;
            Double circumference = difference * 3.14;

            sb.append(htmlHead).append("$$C = { 3.14 [3(")
                    .append(formatNumber(a)).append("+")
                    .append(formatNumber(b)).append(")- \u221a{((3 &times ")
                    .append(formatNumber(a)).append(")+")
                    .append(formatNumber(b)).append(")(")
                    .append(formatNumber(a))
                    .append("+(3&times").append(formatNumber(b)).append(" ))}]} $$ <br/>")

                    .append("$$C = { 3.14 [(3 &times ")
                    .append(formatNumber(sideSum)).append(")- \u221a{(")
                    .append(formatNumber(aTimes3PlusB)).append(")(")
                    .append(formatNumber(bTimes3PlusA))
                    .append(")}]} $$ <br/>")

                    .append("$$C = { 3.14 [").append(formatNumber(threeSideSum))
                    .append("- \u221a{").append(formatNumber(product)).append("}]} $$ <br/>")

                    .append("$$C = { 3.14 [").append(formatNumber(threeSideSum))
                    .append("- ").append(formatNumber(root))
                    .append("]} $$ <br/>").append("$$C = { 3.14 &times ").append(formatNumber(difference))
                    .append("} $$ <br/>").append("$$C = ").append(formatNumber(circumference))
                    .append(" $$ <br/>")
                    .append(htmlFoot);
            String html = sb.toString();

            solution5.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        } else if (mainClicked == 17) { // sphere
            // Sphere from r: the diameter, surface and volume rows all take a directly.
            if (optionIndex == 0) {
                label4.setText("Diameter (D)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                loadDiameterFromRadius(solution4, a);
                loadSphereSurfaceValue(solution5, a);
                loadSphereVolumeValue(solution6, a);

            } else if (optionIndex == 1) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Surface Area (S)");
                // r = ∛(3V / 12.56), where 12.56 is 4 × 3.14. V 113.04 gives 339.12 / 12.56 = 27,
                // so r = 3.
                Double threeV = a * 3;
                Double fourPi = 12.56;
                Double quotient = threeV / fourPi;
                Double radiusOfSphere =  Math.cbrt(threeV / fourPi);
                StringBuilder sb = new StringBuilder();
                sb.append(htmlHead).append("$$r = ({3 &times ")
                        .append(formatNumber(a)).append("}/{4 &times 3.14})^{{1}/{3}}$$ ")
                        .append("<br/>$$r = ({")
                        .append(formatNumber(threeV)).append("}/{")
                        .append(formatNumber(fourPi)).append("})^{{1}/{3}}$$")
                        .append("<br/>$$r = (").append(formatNumber(quotient)).append(")^{{1}/{3}}$$")
                        .append("<br/>$$r = ").append(formatNumber(radiusOfSphere)).append("$$")
                        .append(htmlFoot);
                String html = sb.toString();

                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                loadDiameterFromRadius(solution5, radiusOfSphere);
                loadSphereSurfaceValue(solution6, radiusOfSphere);
            } else if (optionIndex == 2) {
                label4.setText("Radius (r)");
                label5.setText("Diameter (D)");
                label6.setText("Volume (V)");
                // Radius from surface area: S 12.56 gives a quotient of 1 and r = 1.
                Double fourPi = 12.56;
                Double quotient = a / fourPi;
                Double radiusOfSphere = Math.sqrt(quotient);
                StringBuilder sb = new StringBuilder();
                sb.append(htmlHead).append("$$r= \u221a{{")
                        .append(formatNumber(a)).append("}/{4 &times 3.14}}$$ ")
                        .append("$$r= \u221a{{").append(formatNumber(a))
                        .append("}/{").append(formatNumber(fourPi)).append("}}$$ ")
                        .append("$$r= \u221a{").append(formatNumber(quotient)).append("}$$ ")
                        .append("$$r= ").append(formatNumber(radiusOfSphere)).append("$$ ")
                        .append(htmlFoot);


                String html = sb.toString();

                solution4.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                loadDiameterFromRadius(solution5, radiusOfSphere);
                loadSphereVolumeValue(solution6, radiusOfSphere);
            } else if (optionIndex == 3) {
                label4.setText("Radius (r)");
                label5.setText("Surface Area (S)");
                label6.setText("Volume (V)");
                // Option 3 halves the diameter, then computes surface area and volume from the
                // result.
                Double radius = loadRadiusFromDiameter(solution4, a);
                loadSphereSurfaceValue(solution5, radius);
                loadSphereVolumeValue(solution6, radius);


            }
        }
    }

    /**
     * Shows solution rows 4 onward, up to count rows and at most eight. Every row is first hidden
     * as INVISIBLE, since each GONE is overridden, so unused rows keep their space. A count
     * outside 1–8 leaves every row invisible.
     */
    public void showSolutionRows(int count) {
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
        // The cases are cumulative, so count n shows rows 4 through 3 + n; the callers in this
        // class pass 2, 3, 4 or 6.
        if (count == 1) {
            solutionLayout4.setVisibility(View.VISIBLE);
        } else if (count == 2) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
        } else if (count == 3) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
        } else if (count == 4) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
        } else if (count == 5) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
        } else if (count == 6) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            solutionLayout9.setVisibility(View.VISIBLE);
        }  else if (count == 7) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            solutionLayout9.setVisibility(View.VISIBLE);
            solutionLayout10.setVisibility(View.VISIBLE);
        } else if (count == 8) {
            solutionLayout4.setVisibility(View.VISIBLE);
            solutionLayout5.setVisibility(View.VISIBLE);
            solutionLayout6.setVisibility(View.VISIBLE);
            solutionLayout7.setVisibility(View.VISIBLE);
            solutionLayout8.setVisibility(View.VISIBLE);
            solutionLayout9.setVisibility(View.VISIBLE);
            solutionLayout10.setVisibility(View.VISIBLE);
            solutionLayout11.setVisibility(View.VISIBLE);
        }
    }
}
