// Stand-in for OpenVPN for Android's IOpenVPNServiceInternal AIDL interface; in-process only.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    /** Stops the VPN; returns whether a stop was done. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    /** Binder side, implemented by the service. */
    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        /** The service runs in the app's process, so the binder is the object itself. */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            // A cross-process binder fails this cast, where AIDL's asInterface would return a
            // proxy.
            return (IOpenVPNServiceInternal) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
