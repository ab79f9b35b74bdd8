package com.netease.mobsec.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {

    abstract class DeviceIdManagerStub extends Binder implements IDeviceIdManager {
        public static final int DEFAULT_CODE = 0;

        public static class DeviceIdManagerProxy implements IDeviceIdManager {
            public IBinder remote;

            public DeviceIdManagerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getDeviceIdentifier(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    // The key must follow the token, because the remote side reads arguments in
                    // the order they were written.
                    data.writeString(key);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getDeviceIdentifier(String key) throws RemoteException;
}
