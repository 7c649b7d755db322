/*
 * Keeps at most one app-open ad ready and shows it when the process returns to the foreground. The
 * constructor registers the manager for activity callbacks, which track the activity to show on,
 * and for process lifecycle events, whose onStart either shows the held ad or starts a load. The
 * isLoadingAd flag and the appOpenAd field gate loadAd, so only one request is ever in flight or
 * held. The static isShowingAd, which this class only reads, blocks a second show.
 */
package com.jalreza.geometry.geometrycalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.geometry.ui.AppOpenCallback;

/**
 * Loads an app-open ad and shows it, over the current activity, each time the app comes to the
 * foreground. AppOpenCallback tracks the shown ad and asks for the next one when it closes.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so all instances share it; while it is true, onStart falls through to loadAd instead
     * of showing.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd = false;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Returns early when a request is pending or an ad is already held, so repeated foreground
        // events never stack requests.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The flag is cleared on failure as well, so the next onStart can retry.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * The app came to the foreground: a held ad is shown once, otherwise one is requested.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            AppOpenAd ad = appOpenAd;
            // The field is cleared before show, so the same ad cannot be shown twice; the next
            // onStart finds it null and loads a fresh one.
            appOpenAd = null;
            ad.setFullScreenContentCallback(new AppOpenCallback(this));
            ad.show(currentActivity);
        } else {
            // Also reached when an ad is held but no activity is tracked or an ad is showing; in
            // that case loadAd returns at once because appOpenAd is set.
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target, so it follows whichever activity is in
        // front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so destroying a background
        // activity does not drop the foreground target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * This and the remaining empty overrides are required by the interface; no state depends on
     * these events.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
