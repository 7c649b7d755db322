/*
 * At process start, registers ApplicationObserver on the process lifecycle, starts Mobile Ads
 * initialization without waiting for it to finish, and then creates AppOpenManager with this
 * application.
 */
package com.jalreza.geometry.geometrycalculator;


import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApp extends MultiDexApplication

{


    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationObserver applicationObserver = new ApplicationObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver );
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The instance is not kept in a field here; it is only constructed with the application.
        new AppOpenManager(MyApp.this);

    }


}
