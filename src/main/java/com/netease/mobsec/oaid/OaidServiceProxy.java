/*
 * Binder client for a remote OAID service with two calls. getOaid sends transaction 1 and reads
 * back a string. setLimitAdTracking sends transaction 2 with the flag as an int and reads back an
 * int. Both first write an interface token from PackageUtils.decodeString and recycle their
 * parcels in finally.
 */
package com.netease.mobsec.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OaidServiceProxy implements IInterface {
    public final IBinder remote;

    public OaidServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PackageUtils.decodeString(new char[] {}, ""));
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean setLimitAdTracking(boolean limit) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PackageUtils.decodeString(new char[] {}, ""));
            // Booleans travel as ints, 1 for true and 0 for false. The reply is read the same way,
            // with any non-zero int meaning true.
            data.writeInt(limit ? 1 : 0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            boolean result = reply.readInt() != 0;
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
