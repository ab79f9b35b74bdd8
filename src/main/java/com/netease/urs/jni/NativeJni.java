package com.netease.urs.jni;

import android.content.Context;

/**
 * JNI binding of the SDK's native library ursandroidunity (loaded by CryptoHandler through NativeLibLoader).
 */
public class NativeJni {
    public static native String getConsts(int type);

    /**
     * The MD5 of the app's signature as a byte array, an Integer error code on failure, or null.
     */
    public static native Object getSignatureMd5Bytes(Context context, boolean flag);
}
