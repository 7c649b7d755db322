package androidx.multidex;

import android.app.Application;

/** Stand-in for androidx's MultiDexApplication: a plain Application (one dex is all there is here). */
public class MultiDexApplication extends Application {
}
