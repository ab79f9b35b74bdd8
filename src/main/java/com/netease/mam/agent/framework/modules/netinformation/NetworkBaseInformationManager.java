/*
 * Reads network facts from Android system services and caches them: the connection type mapped to
 * NetworkType codes, the Wi-Fi BSSID and SSID, the SIM operator, and a description of unrecognized
 * connections. synNetworkTypeInMobile is the main refresh point: it recomputes the type, updates
 * Wi-Fi info only when on Wi-Fi, and re-reads the operator on every call. Most getters return
 * cached fields. getNetworkTypeInMobile and getOperator refresh lazily when nothing is cached. VPN
 * detection scans network interfaces through a five-second memory cache.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.android.extension.cache.memory.SampleMemoryCacheItem;
import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.util.AgentLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkBaseInformationManager {
    /**
     * -1 means never computed; getNetworkTypeInMobile triggers a refresh while it holds.
     */
    private int netWorkType = -1;
    private String operator;
    private String ssid;
    /**
     * getWifiSSID runs only on Wi-Fi, so after a switch to mobile, ssid and wifiInfo keep their
     * values from the last Wi-Fi connection.
     */
    private WifiInfo wifiInfo;
    private String unknownNetwork;
    private Context context;

    public NetworkBaseInformationManager(Context context) {
        this.context = context;
    }

    public synchronized void synNetworkTypeInMobile() {
        try {
            // Reset on each refresh so it only describes the current connection.
            unknownNetwork = null;
            // DEFAULT stays the result for mobile subtypes not listed in the switch and for
            // connections that are neither Wi-Fi nor mobile; unknownNetwork then describes them.
            int netType = NetworkType.NETWORK_TYPE_DEFAULT;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                netType = NetworkType.NETWORK_TYPE_NONE;
            } else {
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

                if (netInfo == null) {
                    netType = NetworkType.NETWORK_TYPE_NONE;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkType.NETWORK_TYPE_WIFI;
                    // The only place where the Wi-Fi identifiers are refreshed.
                    getWifiSSID();
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (netInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            //2G
                            netType = NetworkType.NETWORK_TYPE_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            //4G
                            netType = NetworkType.NETWORK_TYPE_4G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            //3g based on umts
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            //3g 标识
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            netType = NetworkType.NETWORK_TYPE_3G;
                            break;
                        default:
                            // Format is "type|subtype;typeName|subtypeName".
                            unknownNetwork = netInfo.getType() + "|" + netInfo.getSubtype() + ";" + netInfo.getTypeName() + "|" + netInfo.getSubtypeName();
                    }
                } else {
                    // Format is "type;typeName".
                    unknownNetwork = netInfo.getType() + ";" + netInfo.getTypeName();
                }
            }
            this.netWorkType = netType;
        } catch (Exception e) {
            // Any exception while detecting counts as no connection.
            this.netWorkType = NetworkType.NETWORK_TYPE_NONE;
            AgentLog.LOG.error("getNetworkType error: " + e.getMessage());
        }
        // Outside the try, so the operator is refreshed even when type detection throws.
        syncOperator();
    }

    public int getNetworkTypeInMobile() {
        // While MamAgentV3.getInstance() returns null, every call runs the full refresh instead of
        // using the cached type.
        if (this.netWorkType == -1 || MamAgentV3.getInstance() == null) {
            synNetworkTypeInMobile();
        }
        if (this.netWorkType == -1) {
            this.netWorkType = NetworkType.NETWORK_TYPE_NONE;
        }
        return this.netWorkType;
    }

    private void getWifiSSID() {
        ssid = null;
        wifiInfo = null;
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo wifiInfo = wifi_service.getConnectionInfo();
            this.wifiInfo = wifiInfo;
            if (wifiInfo != null) {
                // BSSID followed by SSID, used as the DNS cache key; a null BSSID is concatenated
                // as the text "null".
                ssid = wifiInfo.getBSSID() + wifiInfo.getSSID();
            }
        } catch (Exception e) {
            AgentLog.LOG.error("[NetworkBaseInformationManager]getWifiSSID: " + e.toString());
        }
    }

    public String getSsidWithSafe() {
        try {
            return getSsid();
        } catch (Exception e) {
            AgentLog.LOG.error("[NetworkBaseInformationManager]getSsidWithSafe error : " + e.toString());
        }
        // Reached only if getSsid throws; it returns the same "null" text as an unset SSID.
        return "null";
    }

    private String getSsid() {
        if (ssid == null) {
            // Stores the literal text "null", so callers never get a Java null, and every state
            // without an SSID shares one DNS cache key.
            ssid = "null";
        }
        return ssid;
    }

    private String getWifiSsid() {
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        }
        // Empty string when no Wi-Fi info has been read; the Safe wrapper returns "null" only if
        // this throws.
        return "";
    }

    public String getWifiSsidWithSafe() {
        try {
            return getWifiSsid();
        } catch (Exception e) {
            AgentLog.LOG.error("[NetworkBaseInformationManager]getWifiSsidWithSafe error : " + e.toString());
        }
        return "null";
    }

    private String getWifiBssid() {
        if (wifiInfo != null) {
            return wifiInfo.getBSSID();
        }
        return "";
    }

    public String getWifiBssidWithSafe() {
        try {
            return getWifiBssid();
        } catch (Exception e) {
            AgentLog.LOG.error("[NetworkBaseInformationManager]getWifiBssidWithSafe error : " + e.toString());
        }
        return "null";
    }

    public String getUnknownNetwork() {
        return unknownNetwork;
    }

    private void syncOperator() {
        operator = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager != null) {
                // An empty or null result is kept as returned; otherwise the value becomes
                // "numeric|name".
                operator = telManager.getSimOperator();
                if (!TextUtils.isEmpty(operator)) {
                    // The operator name comes from the app's privacy layer, which caches it.
                    operator = telManager.getSimOperator() + "|" + com.netease.ASMPrivacyUtil.getSimOperatorName2();
                }
            }

        } catch (Exception e) {
            // Empty rather than null, so getOperator does not retry until the next refresh.
            operator = "";
        }
    }

    public String getOperator() {
        // Lazy fill only while nothing has been read since the last reset.
        if (operator == null) {
            syncOperator();
        }
        return operator;
    }

    /**
     * Interface scans go through a SampleMemoryCacheItem (5000 ms) instead of running the scan
     * directly on every call.
     */
    private SampleMemoryCacheItem<Boolean> isVpnEnabled = new SampleMemoryCacheItem<>(5000, new NFunc0R<Boolean>() {
        @Override
        public Boolean call() {
            return isVpnEnabledInternal();
        }
    });

    public boolean isVpnEnabled() {
        return isVpnEnabled.get();
    }

    /**
     * Reports a VPN only when the first interface whose name contains "tun0" or "ppp0" has at
     * least one non-loopback address; any exception yields false.
     */
    private boolean isVpnEnabledInternal() {
        try {
            NetworkInterface ni = null;

            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.getName().contains("tun0") || networkInterface.getName().contains("ppp0")) {
                    ni = networkInterface;
                    break;
                }
            }
            if (ni != null) {
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                while (inetAddresses != null && inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
