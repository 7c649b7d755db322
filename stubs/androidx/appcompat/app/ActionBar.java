/*
 * Concrete here; androidx's ActionBar is abstract.
 */
package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AppCompat's ActionBar: its title is the activity's title. */
public class ActionBar {

    final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(CharSequence title) {
        activity.setTitle(title);
    }
}
