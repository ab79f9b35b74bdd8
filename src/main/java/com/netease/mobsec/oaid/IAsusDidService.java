/*
 * Client-side proxy for a remote binder service that returns a single device identifier string.
 * AsusDidProxy wraps an IBinder and turns getAsusDid into one synchronous transaction, code 3,
 * whose reply carries the identifier. No stub-side dispatch is defined, so callers bind the
 * service elsewhere and wrap the binder they get back.
 */
package com.netease.mobsec.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAsusDidService extends IInterface {
    String getAsusDid() throws RemoteException;

    abstract class AsusDidStub extends Binder implements IAsusDidService {
        public static final int DEFAULT_CODE = 0;

        public static class AsusDidProxy implements IAsusDidService {
            public IBinder remote;

            public AsusDidProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getAsusDid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    // Rethrows any exception the remote side wrote into the reply, so the string
                    // is read only after a successful call.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the shared pool and go back on every path, including
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
