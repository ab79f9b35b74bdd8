/*
 * Declares the calls a bound client can make on the push service: register, bind or unbind an
 * account, send, report info, and query the state. Stub is the Binder side that the service
 * returns. asInterface only gives back an object living in the same process.
 */
package com.netease.pushservice.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * What a bound client can ask of the push service (PushServiceNews_V1.onBind). The binder is
 * used within the app's process.
 */
public interface IMessageService extends IInterface {

    void register(String appKey, String domain, String channel, String appVersion, Map hybrid) throws RemoteException;

    boolean isRegistered(String domain) throws RemoteException;

    void bindAccount(String token, String userName, String domain, String appKey, String channel, String signature,
                     String timestamp, String expireTime, boolean cycle, Map hybrid) throws RemoteException;

    void cancelBind(String token, String domain, String userName) throws RemoteException;

    void sendMessage(String pkgName, String receiverCls, Map hybrid) throws RemoteException;

    void reportInfo(String tagName, String domain, Map hybrid) throws RemoteException;

    boolean isConnected() throws RemoteException;

    abstract class Stub extends Binder implements IMessageService {

        private static final String DESCRIPTOR = "com.netease.pushservice.core.IMessageService";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder
            // returns it; asInterface relies on that.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder got from bindService, or null. */
        public static IMessageService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process is a proxy, and its queryLocalInterface returns null.
            // No proxy wrapper is built here, so such a binder yields null.
            return local instanceof IMessageService ? (IMessageService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
