/*
 * Gathers device and app facts for the login code: permission checks, identifiers, location,
 * version data, Bluetooth name, MAC address, screen size and an emulator guess. Most getters fill
 * a private static field on first success and return it afterwards, so all callers share one value
 * for the life of the process. getDeviceId combines several of them. It uses generateIdentifier to
 * pick an IMEI, a MAC address or a random UUID, based on the privacy level, then appends the model
 * and hashes the whole string. Sensitive reads go through ASMPrivacyUtil, and several results pass
 * through StringUtils.sanitize before they are cached.
 */
package app.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.ASMPrivacyUtil;
import com.netease.urs.model.PrivacyLevel;
import com.netease.urs.utils.LogcatUtils;

import java.math.BigInteger;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 设备信息工具类
 */
@SuppressLint("MissingPermission")
public class DeviceUtil {


    /**
     * Receives the result of requestLocation; it may be handed null when no location is cached and
     * none can be obtained.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }
    /**
     * The last location reported by the network provider; once it is set, requestLocation answers
     * from it and never asks again.
     */
    private static Location lastLocation;

    /**
     * Cached hash from getDeviceId; when a random UUID feeds it, the value stays the same only
     * within one process.
     */
    private static String deviceId;
    private static String imei;

    private static String macAddress;
    private static String androidId;
    private static String sdkVersion;
    private static String model;
    private static String screenResolution;
    private static String bluetoothName;
    /**
     * Boxed so that null can mean the check has not run yet.
     */
    private static Boolean emulator;

    /**
     * 检查是否有对应的权限
     *
     * @param context     context
     * @param permissions permissions
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An absent or empty permission list needs nothing, so it passes even when the context is
        // null.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        if (context == null) {
            return false;
        }
        String appName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Every listed permission must be granted; the first one that is missing returns false.
        for (String permission : permissions) {
            if (pm.checkPermission(permission, appName) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public static String getAndroidId(Context context){
        if (androidId != null) {return androidId;}

        try {
            // A failed lookup leaves the field null, and the sanitized result of that null is what
            // gets cached.
            androidId = ASMPrivacyUtil.getSecureStringSetting(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId = StringUtils.sanitize(androidId);
    }

    public static String getDeviceId(Context context, PrivacyLevel privacyLevel) {
        if (deviceId != null) return deviceId;
        // A null context returns null without caching anything, so a later call that has a context
        // can still compute the id.
        if (context == null) return null;
        String id;
        // The ANDROID_ID is kept only at a loose privacy level, and only when it is non-empty and
        // differs from one fixed value that counts as absent; in every other case id is blank.
        if (!privacyLevel.isLooseLevel() || TextUtils.isEmpty(id = getAndroidId(context))
                || "9774d56d682e549c".equalsIgnoreCase(id)) {
            id = "";
        }
        // Example: at a loose level with an IMEI available, the hash input is that IMEI followed
        // by Build.MODEL; at other levels generateIdentifier returns a fresh UUID, so each new
        // process gets a new deviceId.
        String identifier = generateIdentifier(context, privacyLevel);
        return deviceId = hashSha((!TextUtils.isEmpty(identifier) ? identifier : id) + getModel());
    }

    public static String hashSha(String value) {
        try {
            // The "SHA" algorithm name selects SHA-1 in the standard Java providers.
            MessageDigest digest = MessageDigest.getInstance("SHA");
            // Signum 1 reads the digest as unsigned; toString(16) drops leading zeros, so a digest
            // that starts with byte 0x0a gives text starting with "a" that is shorter than 40
            // characters.
            return new BigInteger(1, digest.digest(value.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (Exception ignore) {
            // Any failure, including a null value, returns "" instead of throwing.
            return "";
        }
    }


    public static void requestLocation(Context context, LocationCallback callback){
        if(lastLocation != null) {
            if(callback != null) {
                callback.onLocation(lastLocation);
            }
            return;
        }

        // Both fine and coarse location must be granted, because hasPermissions requires every
        // permission it is given.
        boolean hasPermission = hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION");
        if(!hasPermission) {
            if(callback != null) {
                // lastLocation is still null on this path, so the callback learns that no location
                // is available.
                callback.onLocation(lastLocation);
            }
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if(locationManager != null){
                // Asks the network provider for one update only; with a null looper, the listener
                // is called back on the calling thread's looper.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                    @Override
                    public void onLocationChanged(@NonNull Location location) {
                        // The location is stored before the callback runs, so later
                        // requestLocation calls answer from the cache.
                        lastLocation = location;
                        if(callback != null) {
                            callback.onLocation(lastLocation);
                        }
                    }

                    @Override
                    public void onProviderDisabled(@NonNull String provider) {
                        LogcatUtils.i("DeviceUtil : onProviderDisabled");
                        if(callback != null) {
                            // A disabled provider answers with the cached location, or null if
                            // there is none.
                            callback.onLocation(lastLocation);
                        }
                    }

                    @Override
                    public void onProviderEnabled(@NonNull String provider) {
                        // Provider-enabled and status events only log; the callback is not called
                        // for them.
                        LogcatUtils.i("DeviceUtil : onProviderEnabled");
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                        LogcatUtils.i(String.format("DeviceUtil : onStatusChanged:%s",status));
                    }
                }, null);
            }
        } catch (Exception e){
            LogcatUtils.i(String.format("DeviceUtil : Error:%s",e.toString()));
            if(callback != null) {
                // Any exception while registering also answers with the cached value, so the
                // callback still runs.
                callback.onLocation(lastLocation);
            }
        }
    }

    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageInfo pInfo = context
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 and also carries the major version bits; older
            // devices use the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package returns 0.
            LogcatUtils.e(e.getMessage());
        }
        return versionCode;
    }

    public static String getBluetoothName() {
        if (bluetoothName != null) {
            return bluetoothName;
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                bluetoothName = adapter.getName();
            }
        } catch (Throwable ignore) {
            // Any Throwable from the adapter is swallowed, and the model name takes its place
            // below.
            ignore.printStackTrace();
        }
        if (bluetoothName == null) {
            bluetoothName = getModel();
        }
        return bluetoothName = StringUtils.sanitize(bluetoothName);
    }

    private static String generateIdentifier(Context context, PrivacyLevel privacyLevel) {
        // At a loose level the IMEI is tried first, then the MAC address; every other path returns
        // a random UUID as 32 hex characters without dashes, so the result is never empty.
        if (privacyLevel.isLooseLevel()) {
            String identifier = getImei(context);
            if (!TextUtils.isEmpty(identifier)) {
                return identifier;
            }
            identifier = getMacAddress(context);
            if (!TextUtils.isEmpty(identifier)) {
                return identifier;
            }
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getVersionName(Context context) {
        String version;
        try {
            PackageInfo pi =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // noinspection ConstantConditions
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives "?", which is non-empty and is returned as is; a null or
            // empty versionName becomes "NoVersion".
            version = "?";
        }
        return TextUtils.isEmpty(version) ? "NoVersion" : version;
    }

    private static String getWifiMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read; if it does not exist, the loop ends and
                // the fallback below is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = ASMPrivacyUtil.getHardwareAddress(nif);
                if (macBytes == null) {
                    // A wlan0 interface without a readable address returns "" rather than the
                    // fallback.
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (Byte b : macBytes) {
                    // Byte values format as unsigned, so (byte)0xAB prints "AB"; for example,
                    // bytes {0x1A, 0xAB} build "1A:AB:", and the trailing colon is removed below.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface exists or when enumerating the interfaces throws.
        return "02:00:00:00:00:00";
    }

    public static String getImei(Context context) {
        if (imei != null) return imei;
        try {
            // Without READ_PHONE_STATE the id is never read. Once the field is non-null, later
            // calls return it without checking the permission again.
            if (hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // The TelephonyManager only decides whether the read happens; the id itself
                    // comes from ASMPrivacyUtil.
                    @SuppressWarnings("deprecation") String id = ASMPrivacyUtil.getDeviceId2();
                    imei = id;
                }

            }
        } catch (Exception ignore) {
        }
        // Exceptions are swallowed, so callers always receive the sanitized field.
        return imei = StringUtils.sanitize(imei);
    }

    public static String getModel() {
        if (model == null) {
            model = android.os.Build.MODEL;
        }
        return model;
    }

    public static String getMacAddress(Context context) {
        if (macAddress != null) return macAddress;
        macAddress = "02:00:00:00:00:00";
        // The field ends up holding the sanitized result of getWifiMacAddress, and that value is
        // returned from then on.
        return macAddress = StringUtils.sanitize(macAddress = getWifiMacAddress());
    }

    public static String getSdkVersion() {
        if (sdkVersion == null) {
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        }
        return sdkVersion;
    }

    public static String getScreenResolution(Context context) {
        if (screenResolution != null) return screenResolution;
        // A missing context or window manager returns "" without caching, so a later call can try
        // again.
        if (context == null) return "";
        final DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return "";
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Example: a display 1080 pixels wide and 2340 tall yields "1080*2340".
        return screenResolution = dm.widthPixels + "*" + dm.heightPixels;
    }

    public static boolean isEmulator() {
        if (emulator != null) return emulator;

        try {
            // Any one of these build markers is enough to report an emulator; the lowercase checks
            // also catch variants that differ only in case.
            if (Build.FINGERPRINT.startsWith("generic")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.toLowerCase().contains("droid4x")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HARDWARE.equals("goldfish")
                    || Build.HARDWARE.equals("vbox86")
                    || Build.PRODUCT.equals("sdk")
                    || Build.PRODUCT.equals("google_sdk")
                    || Build.PRODUCT.equals("sdk_x86")
                    || Build.PRODUCT.equals("vbox86p")
                    // 夜神
                    || Build.BOARD.toLowerCase().contains("nox")
                    || Build.BOOTLOADER.toLowerCase().contains("nox")
                    || Build.HARDWARE.toLowerCase().contains("nox")
                    || Build.PRODUCT.toLowerCase().contains("nox")
                    || ASMPrivacyUtil.getBuildSerial().toLowerCase().contains("nox")) {
                return emulator = true;
            }
            emulator = false;
            // A generic brand together with a generic device also counts as an emulator.
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                return emulator = true;
            }
            emulator = false;
            // Every branch that returns normally caches its answer in the emulator field.
            return emulator = "google_sdk".equals(Build.PRODUCT);
        } catch (Exception ignore) {
        }
        // An exception while reading the build fields returns false without caching, so the next
        // call checks again.
        return false;
    }

    public static String getSimSerial(Context context) {
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Returns the sanitized value of getSimOperatorName2; it is not cached, so each
                // call reads it again.
                return StringUtils.sanitize(
                         ASMPrivacyUtil.getSimOperatorName2());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null TelephonyManager or any exception gives "".
        return "";
    }


}
