package h3;

import android.content.Context;

/** Stand-in for the ads SDK's internal request converter; {@code a} is its one instance. */
public class zh {

    public static final zh a = new zh();

    public yk a(Context context, yk request) {
        return request;
    }
}
