// Stand-in for OpenVPN for Android's IOpenVPNServiceInternal AIDL interface (obfuscated name as the app calls it); in-process only.
package j.a.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface h_2 extends IInterface {
    /** Stops the VPN; returns whether a stop was done. */
    boolean i0(boolean replaceConnection) throws RemoteException;

    /** Binder side, implemented by the service. */
    abstract class a extends Binder implements h_2 {
        /** asInterface: the service runs in the app's process, so the binder is the object itself. */
        public static h_2 Z(IBinder binder) {
            return (h_2) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
