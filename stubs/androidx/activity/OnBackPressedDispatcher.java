/*
 * Lacks androidx's addCallback; nothing can intercept Back.
 */
package androidx.activity;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher. No callbacks are registered in this
 * app, so Back always goes to the fallback: the framework's own Back of the activity.
 */
public class OnBackPressedDispatcher {

    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
