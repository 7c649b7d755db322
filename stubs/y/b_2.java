package y;

import android.util.Log;

/** Stand-in for the ads SDK's internal logger; {@code v} logs an error. */
public class b_2 {

    public static void v(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
