package com.netease.mobsec.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIdProviderService extends IInterface {
    String getOaid() throws RemoteException;

    abstract class IdProviderStub extends Binder implements IIdProviderService {
        public static final int DEFAULT_CODE = 0;

        public static class IdProviderProxy implements IIdProviderService {
            public IBinder remote;

            public IdProviderProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("");
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    // A remote failure surfaces here as a thrown exception rather than a null
                    // result; the string read after it can still be null if the service wrote
                    // none.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
