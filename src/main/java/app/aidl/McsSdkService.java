/*
 * Declares a Binder interface with one call that hands a Bundle across a process boundary, plus
 * its Stub and Proxy. asInterface returns the object itself when the binder lives in this process
 * and otherwise wraps it in a Proxy. The Proxy writes the interface token, a presence flag and the
 * Bundle into a Parcel, then sends it as transaction code 1.
 */
package app.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface{
    void sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements McsSdkService
    {
        public static McsSdkService asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface yields an object only for a binder in this process registered
            // under this descriptor, so those calls skip Parcel marshalling.
            IInterface iin = obj.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (((iin!=null)&&(iin instanceof McsSdkService))) {
                return ((McsSdkService)iin);
            }
            return new McsSdkService.Stub.Proxy(obj);
        }
        public static McsSdkService getDefaultImpl()
        {
            return McsSdkService.Stub.Proxy.sDefaultImpl;
        }
        private static class Proxy implements McsSdkService
        {
            private IBinder remote;
            /**
             * When non-null, this object receives the call if transact returns false.
             */
            public static McsSdkService sDefaultImpl;
            Proxy(IBinder remote)
            {
                this.remote = remote;
            }
            public IBinder asBinder()
            {
                return remote;
            }
            @Override
            public void sendBundle(Bundle bundle) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The 1/0 flag precedes the Bundle so the receiver can tell a null Bundle from
                    // an empty one.
                    if (bundle!=null)
                    {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a synchronous call that waits for the reply parcel.
                    boolean _status = remote.transact(1, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    // readException rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                }
                finally
                {
                    // The finally block recycles both parcels on every path, including the early
                    // return to the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
