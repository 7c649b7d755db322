package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.DecorToolbar;

/** Stand-in for AppCompat's WindowDecorActionBar; its toolbar is reachable under both names the screens use. */
public class WindowDecorActionBar extends ActionBar {

    public final DecorToolbar e;
    public final DecorToolbar decorToolbar;

    WindowDecorActionBar(Activity activity) {
        super(activity);
        e = new DecorToolbar(activity);
        decorToolbar = e;
    }
}
