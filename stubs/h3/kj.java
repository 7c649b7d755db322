package h3;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad manager; {@code e} is resume. None exists here. */
public interface kj {

    void e() throws RemoteException;
}
