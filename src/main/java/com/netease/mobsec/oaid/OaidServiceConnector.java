/*
 * Reads an OAID and a limit-ad-tracking flag from an identifier service in another package over
 * binder. bindOaidService checks that the package is installed, binds to it and wraps the binder
 * as a local or proxy IIdentifierService. It then packs both values into an OaidResult and
 * unbinds. It returns null when the package is missing, binding is refused or a remote call fails.
 */
package com.netease.mobsec.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OaidServiceConnector {
    public static final String SERVICE_ACTION = decode(new char[] {}, "");
    public static final String ALT_SERVICE_ACTION = decode(new char[] {}, "");
    /**
     * With zero core threads and a 2048-slot queue, tasks wait behind one worker. More threads, up
     * to 3, start only when the queue is full; after that, new tasks are silently dropped.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());

    // Decodes an obfuscated string in place, using the characters of key.
    public static String decode(char[] chars, String key) {
        // key must be non-empty whenever chars is, since position i picks the key character at i
        // modulo its length. Characters above 255 are XORed with that character's low byte. The
        // rest pass through index-dependent byte rotations first.
        int length = key.length();
        for (int i = 0; i < chars.length; i++) {
            int ch = chars[i];
            if (chars[i] > 255) {
                chars[i] = (char) ((ch ^ (key.charAt(i % length) & 255)) & 65535);
            } else {
                int value = ch & 255;
                int rotated = (((((((value << 7) & 255) | (value >> 1)) & 255) + i) & 255) ^ i) & 255;
                int offset = rotated + 148;
                int stepOne = offset & 255;
                int stepTwo = ((((stepOne << 7) & 255) ^ (stepOne >> 1)) & 255) - 108 & 255;
                chars[i] = (char) (((((stepTwo << 5) & 255) | ((stepTwo >> 3) & 255)) & 255 ^ key.charAt(i % length)) & 255);
            }
        }
        return new String(chars);
    }

    public static OaidResult bindOaidService(Context context) {
        OaidServiceConnection conn = null;
        try {
            // Flag 128 requests meta-data. The lookup throws NameNotFoundException when the
            // service package is absent, and the method then returns null.
            context.getPackageManager().getPackageInfo(PackageUtils.getServicePackage(context), 128);
            conn = new OaidServiceConnection();
            Intent i = new Intent(decode(new char[] {}, ""));
            i.setPackage(PackageUtils.getServicePackage(context));
            if (context.bindService(i, conn, Context.BIND_AUTO_CREATE)) {
                OaidResult oaidResult = null;
                IIdentifierService stub;
                try {
                    IBinder binder = conn.getBinder();
                    int code = IIdentifierService.IdentifierStub.DEFAULT_CODE;
                    if (binder == null) {
                        stub = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("");
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof IIdentifierService)) {
                            stub = new IIdentifierService.IdentifierStub.IdentifierProxy(binder);
                        } else {
                            stub = (IIdentifierService) queryLocalInterface;
                        }
                    }
                    // If the binder was null, stub is null and this line throws. The catch leaves
                    // oaidResult null, and finally still unbinds.
                    oaidResult = new OaidResult(stub.getOaid(), stub.isLimitAdTracking());
                } catch (Exception e) {

                } finally {
                    try {
                        context.unbindService(conn);
                    } catch (Exception ignored) {
                    }
                }
                return oaidResult;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return null;
    }

    public static final class OaidResult {

        public OaidResult(String str, boolean z) {
            this.oaid = str;
            this.limitAdTracking = z;
        }

        public final String oaid;
        public final boolean limitAdTracking;
    }

}
