/*
 * The dispatcher is a public field here, not androidx's getOnBackPressedDispatcher(); only
 * subclasses of this stub reach ProcessLifecycleOwner, whereas androidx tracks every activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for AppCompat's AppCompatActivity: a plain Activity with a support action bar that
 * sets the activity's title, and a back dispatcher that falls back to the framework's Back.
 * Started and resumed activities are reported to the process lifecycle.
 */
public class AppCompatActivity extends Activity {

    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            AppCompatActivity.super.onBackPressed();
        }
    });

    private WindowDecorActionBar actionBar;

    public ActionBar getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new WindowDecorActionBar(this);
        }
        return actionBar;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.instance.activityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProcessLifecycleOwner.instance.activityResumed();
    }

    @Override
    protected void onPause() {
        ProcessLifecycleOwner.instance.activityPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ProcessLifecycleOwner.instance.activityStopped();
        super.onStop();
    }
}
