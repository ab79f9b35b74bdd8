/*
 * Supplies device and app details from static state. init stores the application context, and the
 * package name, version and device id lookups read that context, returning "" if it is missing or
 * a call throws. The local IPv4 address is computed once, when the class loads.
 */
package author;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.netease.ASMPrivacyUtil;

import app.util.LogUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceInfo2 {
    public static Context appContext;
    public static String cachedVersionName = null;
    public static int buildNumber;
    public static int sdkLevel;
    public static int versionCode;
    public static String product = Build.PRODUCT;
    /**
     * Evaluated during class initialization, before any init call, and null when no address
     * qualifies or enumeration fails.
     */
    public static final String localIp = fetchLocalIp();

    public static String getDeviceId() {
        String str = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Before init, appContext is null, so the call above throws and the catch returns "".
            str = ASMPrivacyUtil.getDeviceId2();
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    public static void init(Application application) {
        // Only the first call sets the context; later calls keep the original one.
        if (appContext == null) {
            appContext = application.getApplicationContext();
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName() {
        try {
            return appContext.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        String str = "";
        try {
            if (appContext != null) {
                // Any failure, such as an unknown package name, leaves the result as "".
                str = appContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            }
        } catch (Exception ignored) {
        }
        return str;
    }

    private static String fetchLocalIp() {

        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                for (Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    // Returns the first non-loopback IPv4 address in interface order, skipping
                    // IPv6 and loopback addresses such as 127.0.0.1.
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address)) {
                        return nextElement.getHostAddress();
                    }
                }
            }
            return null;
        } catch (SocketException e) {
            System.err.print("error");
            return null;
        } catch (Exception e2) {
            LogUtil.logError(LogUtil.exceptionTag, e2.getMessage());
            return null;
        }
    }

}
