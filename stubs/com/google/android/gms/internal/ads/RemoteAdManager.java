package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad manager. None exists here. */
public interface RemoteAdManager {

    void resume() throws RemoteException;
}
