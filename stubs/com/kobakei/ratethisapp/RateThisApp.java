package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Stand-in for the rating dialog library's RateThisApp: its state, kept in the "RateThisApp"
 * preferences and mirrored in these statics (the screen reads and writes them directly).
 */
public class RateThisApp {

    static final String PREFS = "RateThisApp";
    static final String KEY_INSTALL_DATE = "rta_install_date";
    static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    static final String KEY_OPT_OUT = "rta_opt_out";
    static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    /**
     * These statics are public here so the screen can set them directly; in the library they are
     * private and are loaded from the preferences in onStart.
     */
    public static Date installDate = new Date();
    public static int launchTimes = 0;
    public static boolean optOut = false;
    public static Date askLaterDate = new Date();
    public static Config config = new Config(7, 10);
    public static Callback callback;
    /** The dialog shown last. */
    public static WeakReference<AlertDialog> dialogRef;

    /** Days after install and launches before the dialog is shown, its message and cancelability. */
    public static class Config {
        /**
         * In the library these options are private behind setters, and Config also carries title,
         * button-text and URL settings that this stub leaves out.
         */
        public int criteriaInstallDays;
        public int criteriaLaunchTimes;
        public int messageId = 0;
        public boolean cancelable = true;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    /** The rating dialog's callback: which button the user chose. */
    public interface Callback {

        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    static void setOptOut(Context context, boolean optOut) {
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
        RateThisApp.optOut = optOut;
    }

    /** "Later": the waiting period starts again from now. */
    static void askLater(Context context) {
        if (callback != null) {
            callback.onCancelClicked();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, 0).edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
        editor.apply();
    }
}
