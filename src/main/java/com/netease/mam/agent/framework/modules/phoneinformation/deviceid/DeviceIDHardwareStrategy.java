/*
 * Derives a device id from system values: the build serial, the Android ID, the Wi-Fi MAC address
 * and the device model are concatenated and MD5-hashed. If hashing gives an empty result, a random
 * id is stored once in the global preferences under UUID and reused after that. If anything
 * throws, a fresh random id is returned each time. save never persists anything.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.netease.ASMPrivacyUtil;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DeviceUtils;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.NTextUtil;
import com.netease.mam.agent.util.PackUtils;
import com.netease.mam.agent.util.SharePreferenceHelper;

import java.lang.reflect.Field;

public class DeviceIDHardwareStrategy implements DeviceIDStrategy {

    /**
     * An Android ID equal to this value, compared after lowercasing, is discarded as if it were
     * absent.
     */
    private static final String INVALID_ANDROID_ID = "9774d56d682e549c";

    @Override
    public String query() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDHardwareStrategy]query...");
        }
        // Returns null when no application context is available; otherwise the id is recomputed on
        // every query.
        return getDeviceId(MamAgentUtil.getApplicationContext());
    }

    @Override
    public boolean save(String deviceID) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDHardwareStrategy]save..." + deviceID);
        }
        // Nothing is stored, so every query derives the id again from the device values.
        return false;
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String serialDisplay = getsSerial();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Both null and the rejected value become empty strings, so the concatenation below
            // never contains the text "null" for this part.
            if (androidId == null) {
                androidId = "";
            } else if (androidId.toLowerCase().equals(INVALID_ANDROID_ID)) {
                androidId = "";
            }
            // Missing parts contribute empty strings. For example, serial "S1" with no Android ID
            // and no MAC hashes "S1" followed by the model.
            String uniqueCode = serialDisplay + androidId + getMacAddr(context) + DeviceUtils.getModel();
            String deviceId = PackUtils.getMD5(uniqueCode);
            if (TextUtils.isEmpty(deviceId)) {
                // The fallback id lives in the global preferences under UUID. It is generated and
                // written only the first time and reused afterwards.
                deviceId = SharePreferenceHelper.getGlobalString("UUID", null);
                if (deviceId == null) {
                    deviceId = NTextUtil.randomID();
                    SharePreferenceHelper.putGlobalString("UUID", deviceId);
                }
            }
            return deviceId;

        } catch (Throwable e) {
            AgentLog.LOG.error("[DeviceIDHardwareStrategy]getDeviceId, error: ", e);
        }
        // Reached only after an exception. This random id is not stored, so repeated failures
        // yield different ids.
        return NTextUtil.randomID();
    }

    /**
     * Reads Build.SERIAL by reflection. Any failure, including a null field value whose toString
     * throws, leaves the empty string.
     */
    private static String getsSerial() {
        String serial = "";
        try {
            Class<?> c = Build.class;
            Field field = c.getField("SERIAL");

            serial = field.get(null).toString();
        } catch (Exception e) {
            // NOP
        }
        return serial;
    }

    /**
     * Returns an empty string unless ACCESS_WIFI_STATE is granted to this package, the Wi-Fi
     * service exists and getConnectionInfo returns non-null. The address itself comes from
     * ASMPrivacyUtil, and any exception is logged and yields the empty string.
     */
    private static String getMacAddr(Context context) {
        int permCheck = context.getPackageManager().checkPermission(Manifest.permission.ACCESS_WIFI_STATE, context.getPackageName());
        String macAddr = "";
        if (permCheck == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifi == null) {
                    return "";
                }
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    macAddr = ASMPrivacyUtil.getMacAddress();
                }
            } catch (Exception e) {
                AgentLog.LOG.warn(e.getMessage());
            }
        }
        return macAddr;
    }
}
