package androidx.appcompat.widget;

import android.app.Activity;

/** Stand-in for AppCompat's DecorToolbar: the title it is given becomes the activity's title. */
public class DecorToolbar {

    private final Activity activity;

    public DecorToolbar(Activity activity) {
        this.activity = activity;
    }

    /**
     * In AppCompat, DecorToolbar is an interface, and its toolbar implementation sets the title on
     * the toolbar view, not the activity.
     */
    public void setTitle(CharSequence title) {
        activity.setTitle(title);
    }
}
