package h3;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote rewarded-ad loader; none exists here. */
public interface py {

    void m3(yk request, cz callback) throws RemoteException;
}
