package r4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

import prefs.PreferenceStore;

/**
 * Stand-in for the rating dialog library's RateThisApp: its state, kept in the "RateThisApp"
 * preferences and mirrored in these statics (the screen reads and writes them directly).
 */
public class f_2 {

    static final String PREFS = "RateThisApp";
    static final String KEY_INSTALL_DATE = "rta_install_date";
    static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    static final String KEY_OPT_OUT = "rta_opt_out";
    static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    /** Install date. */
    public static Date a = new Date();
    /** Launch times. */
    public static int b = 0;
    /** Opted out. */
    public static boolean c = false;
    /** Ask-later date. */
    public static Date d = new Date();
    /** Config. */
    public static b_2 e = new b_2(7, 10);
    /** Callback. */
    public static PreferenceStore.Listener f;
    /** The dialog shown last. */
    public static WeakReference<AlertDialog> g;

    /** Config: days after install and launches before the dialog is shown, its message and cancelability. */
    public static class b_2 {
        public int a;
        public int b;
        public int c = 0;
        public boolean d = true;

        public b_2(int installDays, int launchTimes) {
            a = installDays;
            b = launchTimes;
        }
    }

    static void setOptOut(Context context, boolean optOut) {
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
        c = optOut;
    }

    /** "Later": the waiting period starts again from now. */
    static void askLater(Context context) {
        if (f != null) {
            f.onCancelClicked();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, 0).edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
        editor.apply();
    }
}
