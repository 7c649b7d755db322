/*
 * Shows the main shape picker: a two-column grid of 25 shapes, an adaptive banner ad, and an
 * optional offer to watch a rewarded video, and sends each tapped shape id as the "main_clicked"
 * extra to one of five calculator activities. Some shape groups are gated: unless the stored flag
 * "geometry_watchedVideo" is set, a tap goes through showUnlockDialog. That method either opens
 * the calculator at once or asks the user to watch the rewarded ad, whose dismiss callback then
 * opens pendingMainClicked. onCreate must run first, because it sets prefs, which isVideoWatched
 * reads. Back presses update the rating-dialog counters and may show a rating prompt; a second
 * press within two seconds calls showExitAd.
 */
package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdController;
import com.google.android.gms.internal.ads.AdRequestBuilderData;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.RemoteAdManager;
import com.google.android.gms.internal.ads.RemoteRewardedAdLoader;
import com.google.android.gms.internal.ads.RequestParcelConverter;
import com.google.android.gms.internal.ads.RewardedAdLoadCallbackAdapter;
import com.google.android.gms.internal.ads.RewardedAdLoader;
import com.google.android.gms.internal.ads.SdkErrorLogger;

import com.kobakei.ratethisapp.DialogDismissListener;
import com.kobakei.ratethisapp.LaterCancelListener;
import com.kobakei.ratethisapp.LaterClickListener;
import com.kobakei.ratethisapp.NoThanksClickListener;
import com.kobakei.ratethisapp.RateNowClickListener;
import com.kobakei.ratethisapp.RateThisApp;




import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.geometry.ui.GeoObjectsChoiceListener;
import app.geometry.ui.GeoObjectsDialogListener;
import app.geometry.ui.GeoObjectsDismissListener;
import app.geometry.ui.GeoObjectsRateCallback;
import app.geometry.ui.PrivacyWebViewClient;

public class GeoObjects extends AppCompatActivity implements ShapeAdapter.OnItemClickListener {
    /**
     * Banner built in onCreate; onPause, onResume and onDestroy pause, resume and destroy it, and
     * each checks it for null first.
     */
    public AdView adView;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;

    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a back press
     * while it is true goes to showExitAd.
     */
    public boolean backPressedOnce = false;
    /**
     * Shape id that rewardedCallback opens when the rewarded ad closes; onItemClick sets it on
     * every tap and showUnlockDialog sets it before showing its dialog.
     */
    public int pendingMainClicked = 0;
    /**
     * Cached copy of the "geometry_watchedVideo" preference; onCreate reads it once and
     * isVideoWatched reads it again on every call.
     */
    public boolean watchedVideo = false;
    /**
     * Cleared when the watch-video button starts the rewarded ad, so closing that ad does not open
     * the pending shape.
     */
    public boolean openPendingOnAdClose = true;
    /**
     * The private "geometry_addpreferece" file, which holds the launch counter "geom_count" and
     * the watched-video flag.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Incremented and committed once per onCreate, so it counts how many times this activity has
     * been created.
     */
    public int geomCount = 0;
    /**
     * Bar offering the rewarded video; onCreate hides it, a successful rewarded load shows it, and
     * showing the ad hides it again.
     */
    public LinearLayout notificationContainer;
    /**
     * Null until a load succeeds and set back to null after a failure; showExitAd falls back to
     * ExitScreen while it is null.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing it here makes the next exit attempt open ExitScreen directly instead of
            // trying to show an ad.
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Store the loaded ad
            interstitialAd = ad;

            // The callback is attached as soon as the ad loads, so it is in place before
            // showExitAd can show the ad.
            interstitialAd.setFullScreenContentCallback(new ExitAdCallback(GeoObjects.this));
        }
    };
    /**
     * Non-null only from a successful load until the ad is shown; while it is null,
     * showUnlockDialog skips its prompt and the watch-video button only shows a toast.
     */
    public RewardedAd rewardedAd;
    public FullScreenContentCallback rewardedCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Skipped once the watch-video button has cleared openPendingOnAdClose.
            if (openPendingOnAdClose) {
                // Opens the shape the user picked before agreeing to watch, so the video leads
                // straight into that calculator.
                openActivityFor(pendingMainClicked);
            }
            // Dropping the reference makes the rest of the screen treat the rewarded ad as used
            // up.
            rewardedAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Hides the offer and drops the ad as soon as it appears, so later taps on gated
            // shapes open directly through showUnlockDialog.
            notificationContainer.setVisibility(View.GONE);
            rewardedAd = null;
        }
    };



    public OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {};

    @Override
    public void onBackPressed() {
        // Rating bookkeeping runs only while "rate_app" in the default preferences is false, and
        // in that case it runs on every back press.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean isRateApp = pref.getBoolean("rate_app", false);
        if (isRateApp == false) {
            // Record the install date and launch count used by the rating dialog
            Date lastInstallDate = RateThisApp.installDate;
            SharedPreferences ratePrefs = getSharedPreferences("RateThisApp", 0);
            SharedPreferences.Editor rateEditor = ratePrefs.edit();
            // The install date is written only once, when no date is stored yet; it is taken from
            // the package's firstInstallTime, or falls back to the current time if the package
            // lookup fails.
            if (ratePrefs.getLong("rta_install_date", 0L) == 0L) {
                Date installDate = new Date();
                PackageManager packageManager = getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    installDate = new Date(packageInfo.firstInstallTime);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                rateEditor.putLong("rta_install_date", installDate.getTime());
                installDate.toString();
            }
            // The counter goes up on each back press that reaches here, not on each app launch.
            rateEditor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);
            rateEditor.apply();
            // Copies the stored values into RateThisApp's static fields, which the show decision
            // below reads.
            RateThisApp.installDate = new Date(ratePrefs.getLong("rta_install_date", 0L));
            RateThisApp.launchTimes = ratePrefs.getInt("rta_launch_times", 0);
            RateThisApp.optOut = ratePrefs.getBoolean("rta_opt_out", false);
            RateThisApp.askLaterDate = new Date(ratePrefs.getLong("rta_ask_later_date", 0L));
            SharedPreferences storedRatePrefs = getSharedPreferences("RateThisApp", 0);
            new Date(storedRatePrefs.getLong("rta_install_date", 0L)).toString();
            storedRatePrefs.getInt("rta_launch_times", 0);
            storedRatePrefs.getBoolean("rta_opt_out", false);

            // Rating dialog options
            RateThisApp.Config customOptions = new RateThisApp.Config(0, 0);
            // A cancelable dialog can be dismissed without pressing a button, and that path runs
            // the LaterCancelListener set below.
            customOptions.cancelable = true;
            // Because this id is non-zero, the check further down uses rating_statement instead of
            // the default rta_dialog_message.
            customOptions.messageId = R.string.rating_statement;
            // Stored statically, so both the show decision and the dialog builder read this
            // config.
            RateThisApp.config = customOptions;

            // Show the dialog unless opted out or the waiting period has not passed yet
            boolean showRateDialog;
            // Opted out: never shown. Count at or above criteriaLaunchTimes: shown. Otherwise
            // shown only when the install date and the ask-later date are both at least
            // criteriaInstallDays days old. Example: criteriaInstallDays = 3, installed 5 days
            // ago, asked later 1 day ago: not shown.
            if (!RateThisApp.optOut) {
                if (RateThisApp.launchTimes < RateThisApp.config.criteriaLaunchTimes) {
                    long toMillis = TimeUnit.DAYS.toMillis(RateThisApp.config.criteriaInstallDays);
                    if (new Date().getTime() - RateThisApp.installDate.getTime() < toMillis
                            || new Date().getTime() - RateThisApp.askLaterDate.getTime() < toMillis) {
                        showRateDialog = false;
                    } else {
                        showRateDialog = true;
                    }
                } else {
                    showRateDialog = true;
                }
            } else {
                showRateDialog = false;
            }
            if (showRateDialog) {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                WeakReference<androidx.appcompat.app.AlertDialog> shownDialog = RateThisApp.dialogRef;
                // A new dialog is built only when none is held, or the held one has been garbage
                // collected, so repeated back presses do not stack several prompts.
                if (shownDialog == null || shownDialog.get() == null) {
                    int messageId = RateThisApp.config.messageId;
                    int message = messageId == 0 ? R.string.rta_dialog_message : messageId;
                    // Title, message, cancelable flag and listeners are written straight into the
                    // builder's params instead of going through its setter methods.
                    dialogBuilder.params.title = dialogBuilder.params.context.getText(R.string.rta_dialog_title);
                    dialogBuilder.params.message = dialogBuilder.params.context.getText(message);
                    dialogBuilder.params.cancelable = RateThisApp.config.cancelable;
                    // The three buttons are: positive for rate now, neutral for later, and
                    // negative for no thanks, each handled by its own listener.
                    dialogBuilder.setPositiveButton(R.string.rta_dialog_ok, new RateNowClickListener(this));
                    LaterClickListener cancelListener = new LaterClickListener(this);
                    dialogBuilder.params.neutralButtonText = dialogBuilder.params.context.getText(R.string.rta_dialog_cancel);
                    dialogBuilder.params.neutralButtonListener = cancelListener;
                    NoThanksClickListener noListener = new NoThanksClickListener(this);
                    dialogBuilder.params.negativeButtonText = dialogBuilder.params.context.getText(R.string.rta_dialog_no);
                    dialogBuilder.params.negativeButtonListener = noListener;
                    dialogBuilder.params.onCancelListener = new LaterCancelListener(this);
                    dialogBuilder.params.onDismissListener = new DialogDismissListener();
                    // show() returns the dialog, which is kept only weakly so this reference never
                    // keeps a closed dialog in memory.
                    RateThisApp.dialogRef = new WeakReference<>(dialogBuilder.show());
                }
            }
            // The callback is replaced on every back press while rating is pending, whether or not
            // the dialog was shown, and it receives the default preferences.
            RateThisApp.callback = new GeoObjectsRateCallback(this, pref);
        }


        // A press inside the two-second window exits and returns, so it neither shows the toast
        // again nor posts another reset.
        if (backPressedOnce) {
            showExitAd();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread and uses its looper. Example: presses at 0 s
        // and 1.5 s lead to showExitAd; presses at 0 s and 2.5 s each show the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Each id equals the item's index (0 to 24), and both onItemClick and openActivityFor route by
     * that id, so a new item needs matching ids in both routing methods.
     */
    public ShapeItem[] menuItems = new ShapeItem[]{
            new ShapeItem("Scalene Triangle", "a &#8800; b &#8800; c <br/> &#945;&#8800; &#946; &#8800; &gamma;", R.drawable.ui_scalene, 0),
            new ShapeItem("Right Triangle", "a &#8800; b &#8800; c <br/> &#945;&#8800; &#946; &#8800; &gamma;", R.drawable.ui_right_angle, 1),
            new ShapeItem("Isosceles Triangle", "a &#8800; b &#8800; c <br/> &#945;&#8800; &#946; &#8800; &gamma;", R.drawable.ui_isoceles, 2),
            new ShapeItem("Equilateral Triangle", "a &#8800; b &#8800; c <br/> &#945;&#8800; &#946; &#8800; &gamma;", R.drawable.ui_equilateral, 3),
            new ShapeItem("Square", "One angel = 90", R.drawable.ui_square, 4),

            new ShapeItem("Rectangle", "2 angels and 2 sides <br/> are equal", R.drawable.ui_rectangle, 5),
            new ShapeItem("Parallelogram", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_parallelogram, 6),
            new ShapeItem("Quadrilateral", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_quadrilateral, 7),


            new ShapeItem("trapezium", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_trapezium_b, 8),
            new ShapeItem("Rhombus", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_rhombus, 9),
            new ShapeItem("Polygon", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_polygon_a, 10),
            new ShapeItem("Circle", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_circle_a, 11),
            new ShapeItem("Ellipse", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_ellipse, 12),
            new ShapeItem("Annulus", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_annulus_a, 13),
            new ShapeItem("Torus", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_torus_a, 14),


            new ShapeItem("Parallelpiped", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_parallelipiped, 15),
            new ShapeItem("Cube", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_cube, 16),
            new ShapeItem("Sphere", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_sphere, 17),
            new ShapeItem("Cylinder", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_cylinder, 18),
            new ShapeItem("Cone", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_cone, 19),
            new ShapeItem("frustum of cone", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_cone_frustum, 20),
            new ShapeItem("Pyramid", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_pyramid, 21),
            new ShapeItem("frustum of pyramid", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_pyramid_frustum, 22),
            new ShapeItem("prism", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_prism, 23),
            new ShapeItem("Octahedron", "a = b = c<br/> &#945; = &#946; = &gamma;", R.drawable.ui_octahedron, 24),
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        adContainer = findViewById(R.id.adContainer);
        // The banner is built in code and put into a cleared adContainer, so there is only one
        // AdView on the screen.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive size needs the width in dp. Example: 1080 px at density 2.625 gives 411.43,
        // which the cast truncates to 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GeoObjects.this, adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // The unit id and size are set before loadAd, because the banner needs both before a load
        // can start.
        adView.loadAd(adRequest);


        prefs = getSharedPreferences("geometry_addpreferece", MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // Read once here to decide whether a rewarded ad is requested at all.
        watchedVideo = prefs.getBoolean("geometry_watchedVideo", false);
        geomCount = prefs.getInt("geom_count", 0);
        geomCount = geomCount + 1;
        prefsEditor.putInt("geom_count", geomCount);
        // commit writes synchronously, so the incremented count is stored before onCreate goes on.
        prefsEditor.commit();


        AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder());
        // The load finishes asynchronously and its result goes to interstitialLoadCallback.
        InterstitialAd.load(this, this.getResources().getString(R.string.admob_interestial), interstitialRequest, interstitialLoadCallback);

        notificationContainer = findViewById(R.id.add_notification_container);

        // Only requested while the video is not yet watched; otherwise rewardedAd stays null and
        // the watch-video button only shows a toast.
        if (!watchedVideo) {
            String adUnitId = getResources().getString(R.string.admob_rewarded_interestial);
            AdRequestBuilderData builder = new AdRequestBuilderData();
            // Add in test devices here if needed
            builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData rewardedRequest = new AdRequestData(builder);

            RewardedAdLoadCallback rewardedLoadCallback = new RewardedAdLoadCallback() {

                @Override
                public void onAdLoaded(@androidx.annotation.NonNull RewardedAd ad) {
                    // Store the loaded ad
                    rewardedAd = ad;

                    // The dismiss and show callback is attached before the ad can be shown, then
                    // the offer bar appears.
                    rewardedAd.setFullScreenContentCallback(rewardedCallback);
                    notificationContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                }
            };

            // Fails fast on a missing unit id before the loader is built.
            Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(this, adUnitId);
            try {
                RemoteRewardedAdLoader remoteLoader = rewardedAdLoader.remoteLoader;
                // With no remote loader, nothing is requested and rewardedAd stays null, which
                // gives the same outcome as a failed load.
                if (remoteLoader != null) {
                    remoteLoader.loadAd(RequestParcelConverter.INSTANCE.convert(rewardedAdLoader.context, rewardedRequest), new RewardedAdLoadCallbackAdapter(rewardedLoadCallback, rewardedAdLoader));
                }
            } catch (RemoteException e) {
                // A failed remote call is logged and swallowed, so onCreate goes on building the
                // grid.
                SdkErrorLogger.logError("#007 Could not call remote method.", e);
            }
        }

        final AppCompatButton watchVideoButton = findViewById(R.id.add_btn);
        watchVideoButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The video is shown only once loaded; otherwise the user sees a toast and may tap
                // again later.
                if (rewardedAd != null) {
                    openPendingOnAdClose = false;
                    rewardedAd.show(GeoObjects.this, rewardListener);
                } else {
                    Toast.makeText(GeoObjects.this, "Loading Add!", Toast.LENGTH_LONG).show();

                }
            }
        });
        // Hidden from the start; only the rewarded onAdLoaded callback shows it.
        notificationContainer.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycler_view);
        // This activity is passed as the click listener, so grid taps arrive at onItemClick.
        ShapeAdapter adapter = new ShapeAdapter(this, menuItems, this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.separator);
        // A missing separator drawable throws, which ends onCreate before the adapter is set.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            dividerItemDecoration.divider = drawable;
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_privacy) {
            // Shows the privacy policy in a WebView inside a dialog; JavaScript is enabled and
            // page loading goes through PrivacyWebViewClient.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle("Privacy Policy");

            // Create WebView
            WebView wv;
            wv = new WebView(this);
            wv.getSettings().setLoadsImagesAutomatically(true);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            wv.setWebViewClient(new PrivacyWebViewClient());
            wv.loadUrl("https://geometry-app.example/2019/11/privacy-policy.html");
            alert.setView(wv);

            alert.setNegativeButton("Close", new GeoObjectsDismissListener(this));
            alert.show();

            // Returning true consumes the selection; every other item goes to the superclass.
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the banner through the SDK's controller; if there is no remote manager,
            // nothing is done, and a RemoteException is only logged.
            AdController adController = adView.adController;
            try {
                RemoteAdManager remoteAdManager = adController.remoteAdManager;
                if (remoteAdManager != null) {
                    remoteAdManager.resume();
                }
            } catch (RemoteException e) {
                SdkErrorLogger.logError("#007 Could not call remote method.", e);
            }
        }
    }

    public void showExitAd() {
        // The process counts as in the foreground when its lifecycle is at least STARTED; in the
        // background, nothing is shown and a message is only logged.
        boolean isInForeground = ProcessLifecycleOwner.instance.registry.currentState.compareTo(Lifecycle.State.STARTED) >= 0;
        if (isInForeground) {
            if (interstitialAd != null) {
                // What happens after the ad closes is handled by the ExitAdCallback attached when
                // the ad loaded.
                interstitialAd.show(this);
            } else {
                Intent intent = new Intent(this, ExitScreen.class);
                // These flags clear the existing task, so ExitScreen becomes the only activity and
                // Back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else {
            Log.d("AppInBackground", "App Is In Background Ad Is Not Going To Show");
        }

    }

    /**
     * The prompt is skipped when no rewarded ad is loaded or the video was already watched, and
     * the shape then opens directly. Example: rewardedAd null, tap on Rhombus, Geometric_calcula_1
     * opens at once. Otherwise the id is stored for rewardedCallback, OK goes to
     * GeoObjectsChoiceListener with the id, and Cancel goes to GeoObjectsDialogListener.
     */
    public void showUnlockDialog(int mainClicked) {
        boolean showDialog = true;
        if (rewardedAd == null) {
            showDialog = false;
        } else if (watchedVideo) {
            showDialog = false;
        }
        if (!showDialog) {
            openActivityFor(mainClicked);
            return;
        }
        pendingMainClicked = mainClicked;
        AlertDialog.Builder builder = new AlertDialog.Builder(GeoObjects.this);
        builder.setTitle("Watch Video to Unlock");
        builder.setMessage("To unlock this feature, Watch a small video?");
        builder.setPositiveButton("OK", new GeoObjectsChoiceListener(this, mainClicked));
        builder.setNegativeButton("Cancel", new GeoObjectsDialogListener(this));
        builder.show();
    }

    @Override
    public void onItemClick(ShapeItem shape, int position) {
        // Gated groups open directly only when the stored flag is set, and otherwise fall through
        // to showUnlockDialog. Triangles 0 to 3 always open, and unknown ids do nothing.
        int shapeId = shape.id;
        // Set before any branch, so the rewarded ad's dismiss callback opens the most recently
        // tapped shape.
        pendingMainClicked = shapeId;

        // Parallelogram, Quadrilateral (6, 7)
        if (shapeId == 6 || shapeId == 7) {
            if (isVideoWatched()) {
                Intent intent = new Intent(GeoObjects.this, Geometric_trap_calcula_1.class);
                intent.putExtra("main_clicked", shape.id);
                startActivity(intent);
                return;
            }
        }
        // Square, Rectangle, Rhombus, Ellipse, Sphere (4, 5, 9, 12, 17)
        else if (shapeId == 4 || shapeId == 5 || shapeId == 9 || shapeId == 12 || shapeId == 17) {
            if (isVideoWatched()) {
                Intent intent = new Intent(GeoObjects.this, Geometric_calcula_1.class);
                intent.putExtra("main_clicked", shape.id);
                startActivity(intent);
                return;
            }
        }
        // Circle, trapezium, Polygon, Annulus, Torus (11, 8, 10, 13, 14)
        else if (shapeId == 11 || shapeId == 8 || shapeId == 10 || shapeId == 13 || shapeId == 14) {
            if (isVideoWatched()) {
                Intent intent = new Intent(GeoObjects.this, Triangle.class);
                intent.putExtra("main_clicked", shape.id);
                startActivity(intent);
                return;
            }
        }
        // Solids: parallelepiped, cube, cylinder, cone, pyramid, prism etc (15, 16, 18, 19, 20, 21, 22, 23, 24)
        else if (shapeId == 15 || shapeId == 16 || shapeId == 18 || shapeId == 19 || shapeId == 20 ||
                shapeId == 21 || shapeId == 22 || shapeId == 23 || shapeId == 24) {
            if (isVideoWatched()) {
                Intent intent = new Intent(GeoObjects.this, Geometric_salor.class);
                intent.putExtra("main_clicked", shape.id);
                startActivity(intent);
                return;
            }
        }
        // Handle triangle (0, 1, 2, 3)
        else if (shapeId == 0 || shapeId == 1 || shapeId == 2 || shapeId == 3) {
            Intent intent = new Intent(GeoObjects.this, Triangle_Engineer.class);
            intent.putExtra("main_clicked", shape.id);
            startActivity(intent);
            return;
        } else {
            return;
        }

        // Reached only by a gated shape while the watched flag is false. Example: id 9 with the
        // flag false leads to showUnlockDialog(9).
        showUnlockDialog(shape.id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause runs, and onResume resumes it.
            adView.pause();
        }
        super.onPause();
    }


    public boolean isVideoWatched() {
        // Reads the stored flag each time, so a change made after onCreate takes effect on the
        // next tap.
        watchedVideo = prefs.getBoolean("geometry_watchedVideo", false);
        return watchedVideo;
    }

    /**
     * Uses the same id-to-activity mapping as onItemClick but without the watched check, and
     * returns silently for an unknown id. Example: 13 (Annulus) opens Triangle.class.
     */
    public void openActivityFor(int mainClicked) {
        Intent intent;
        if (mainClicked == 6 || mainClicked == 7) {
            intent = new Intent(GeoObjects.this, Geometric_trap_calcula_1.class);
        } else if (mainClicked == 4 || mainClicked == 5 || mainClicked == 9 || mainClicked == 12 || mainClicked == 17) {
            intent = new Intent(GeoObjects.this, Geometric_calcula_1.class);
        } else if (mainClicked == 11 || mainClicked == 8 || mainClicked == 10 || mainClicked == 13 || mainClicked == 14) {
            intent = new Intent(GeoObjects.this, Triangle.class);
        } else if (mainClicked == 15 || mainClicked == 16 || mainClicked == 18 || mainClicked == 19 || mainClicked == 20 ||
                mainClicked == 21 || mainClicked == 22 || mainClicked == 23 || mainClicked == 24) {
            intent = new Intent(GeoObjects.this, Geometric_salor.class);
        } else if (mainClicked == 0 || mainClicked == 1 || mainClicked == 2 || mainClicked == 3) {
            intent = new Intent(GeoObjects.this, Triangle_Engineer.class);
        } else {
            return;
        }
        // Uses the same extra key as onItemClick, so the target activity receives the shape id the
        // same way on both paths.
        intent.putExtra("main_clicked", mainClicked);
        startActivity(intent);
    }
}
