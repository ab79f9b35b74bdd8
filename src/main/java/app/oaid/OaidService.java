/*
 * Binder interface for registering and unregistering a callback with a remote OAID service over
 * IPC. Stub.Proxy wraps the remote IBinder. Each call obtains a request and a reply Parcel, writes
 * the interface token and the callback binder, and transacts synchronously with flag 0. It then
 * rethrows any exception the remote side reported. Register uses transaction code 3 and unregister
 * uses code 2. Both parcels are recycled in a finally block, so they are released even when the
 * transaction or the exception read fails.
 */
package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {

    void registerCallback(OaidCallback oaidCallback) throws RemoteException;

    void unregisterCallback(OaidCallback oaidCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements OaidService {

        public static final int RESULT_OK = 0;

        public static class Proxy implements OaidService {
            /**
             * The remote service's binder. asBinder returns it, and every call is sent through it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // A non-null callback must be an OaidCallback.OaidCallbackProxy, because it is
                    // written as a strong binder. Null is sent as a null binder.
                    data.writeStrongBinder(callback != null ? (OaidCallback.OaidCallbackProxy) callback : null);

                    remote.transact(3, data, reply, 0);
                    // Rethrows an exception written into the reply by the remote side, so remote
                    // failures surface to the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder(callback != null ? (OaidCallback.OaidCallbackProxy) callback : null);
                    // Same request layout as registration, sent with transaction code 2.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
