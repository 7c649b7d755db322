package f2;

import android.content.Context;

import k2.b_2;
import k2.c_2;

/** Stand-in for the ads SDK's MobileAds; {@code a} is initialize. No ad service is started here. */
public class l_2 {

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
