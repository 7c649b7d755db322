package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.DecorToolbar;

/** Stand-in for AppCompat's WindowDecorActionBar, whose toolbar the screens title directly. */
public class WindowDecorActionBar extends ActionBar {

    public final DecorToolbar decorToolbar;

    WindowDecorActionBar(Activity activity) {
        super(activity);
        // AppCompat takes this toolbar from the window's decor view, while this stub makes one
        // that only forwards titles to the activity.
        decorToolbar = new DecorToolbar(activity);
    }
}
