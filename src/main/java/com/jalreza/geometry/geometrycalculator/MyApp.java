package com.jalreza.geometry.geometrycalculator;


import androidx.lifecycle.ProcessLifecycleOwner;
import f2.l_2;

public class MyApp extends x0.f_2

{


    @Override
    public void onCreate() {
        super.onCreate();

        // The observer is registered before the ads SDK starts.
        ApplicationObserver applicationObserver = new ApplicationObserver();
        ProcessLifecycleOwner.f().a().a(applicationObserver );
        // The initialization status is ignored.
        l_2.a(this, new k2.c_2() {
            @Override
            public void a(k2.b_2 initializationStatus) {
            }
        });
        new AppOpenManager(MyApp.this);

    }


}
