/*
 * Supplies the current DNS server address from two sources. On Wi-Fi it uses a value parsed from
 * NetDiagnose.getNsInfo() output and cached per SSID key; otherwise it reads the net.dns1 system
 * property by reflection. Both cached values expire after three hours. getDnsServer prefers a
 * fresh Wi-Fi entry and queues at most one background NsInfoTask when none exists and the last
 * failure is more than thirty minutes old; meanwhile it falls back to the system property.
 * networkChanged re-reads the property and, on Wi-Fi, starts the background lookup and clears the
 * failure time.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnose;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DnsServerManager {
    class DnsServerEntity {
        long updateTime;
        String dnsServer;
        /**
         * Three hours: 3 * 60 * 60 * 1000 = 10,800,000 ms.
         */
        final long expiredTime = 3 * 60 * 60 * 1000;

        public DnsServerEntity() {
            super();
            // Back-dated by exactly expiredTime so isExpired() is already true; a
            // default-constructed entry never counts as fresh.
            updateTime = System.currentTimeMillis() - expiredTime;
        }

        public DnsServerEntity(long updateTime, String dnsServer) {
            super();
            this.updateTime = updateTime;
            this.dnsServer = dnsServer;
        }

        boolean isExpired() {
            // Because of >=, an entry updated exactly 10,800,000 ms ago is already expired.
            return System.currentTimeMillis() - updateTime >= expiredTime;
        }
    }

    /**
     * Keyed by getSsidWithSafe(), which is BSSID plus SSID or the text "null"; every access
     * synchronizes on the map itself.
     */
    private final Map<String, DnsServerEntity> dnsServerMap = new HashMap<>();
    private DnsServerEntity sysPropDnsServerEntity;
    /**
     * Keeps at most one NsInfoTask queued or running: it is set under the map lock in
     * syncDnsServerFromNstool and cleared in the task's finally block.
     */
    private volatile boolean isUpdating = false;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Zero means no failure is recorded, so the first retry check in getDnsServer passes.
     */
    private long failedTime = 0;
    /**
     * Thirty minutes: 1,800,000 ms.
     */
    private static final long RETRY_INTERVAL = 30 * 60 * 1000;


    private INetInformationModule getNetInformationModule() {
        return MamAgentUtil.getNetInformationModule();
    }

    /**
     * Returns the cached server for the current SSID key only when it exists and has not expired,
     * else null. The lock is reentrant, so this also works when called from
     * syncDnsServerFromNstool, which already holds it.
     */
    private String getDnsServerIpFormNstool() {
        String ssid = getNetInformationModule().getSsidWithSafe();
        synchronized (dnsServerMap) {
            if (dnsServerMap.containsKey(ssid) && !dnsServerMap.get(ssid).isExpired()) {
                return dnsServerMap.get(ssid).dnsServer;
            }
        }
        return null;
    }

    private synchronized String getDnsServerIpFormSysProp() {
        // Re-reads the property lazily when there is no entry yet or the entry is three hours old.
        if (sysPropDnsServerEntity == null || sysPropDnsServerEntity.isExpired()) {
            syncDnsServerFromSysProp();
        }
        return sysPropDnsServerEntity != null ? sysPropDnsServerEntity.dnsServer : null;

    }
    private void syncDnsServerFromNstool() {
        synchronized (dnsServerMap) {
            // The check and the submit share one lock, so two concurrent callers cannot both queue
            // a task.
            if (getDnsServerIpFormNstool() != null) {
                return;
            } else if (isUpdating) {
                return;
            }
            isUpdating = true;
            executorService.submit(new NsInfoTask());
        }
    }

    class NsInfoTask implements Runnable {

        @Override
        public void run() {
            try {
                // The type is checked again because it may change while the task waits in the
                // queue; off Wi-Fi the task does nothing and records no failure.
                if (getNetInformationModule().getNetworkTypeInMobile() == NetworkType.NETWORK_TYPE_WIFI) {
                    String str = NetDiagnose.getNsInfo();
                    if (str != null && str.contains("dns = ")) {
                        int index = str.indexOf("dns = ");
                        // skips one extra character after the prefix and one before the ';'
                        str = str.substring(index + "dns = ".length() + 1, str.indexOf(";", index) - 1);
                        // The key is read after parsing, not when the task was queued, so the
                        // result is filed under whatever network is current at that moment.
                        String key = getNetInformationModule().getSsidWithSafe();
                        synchronized (dnsServerMap) {
                            dnsServerMap.put(key, new DnsServerEntity(System.currentTimeMillis(), str));
                        }
                    } else {
                        // Null output or output without the prefix records the failure time, which
                        // blocks retries from getDnsServer for thirty minutes.
                        markFailed();
                        if (str != null && !str.contains("Unable to resolve host")) {
                            addLog("nstool result did not contains dns : " + str);
                        }
                    }
                }
            } catch (Exception e) {
                markFailed();
            } finally {
                // Cleared on every path, including exceptions, so a later call can queue a new
                // task.
                isUpdating = false;
            }
        }
    }
    private synchronized void syncDnsServerFromSysProp() {
        // Installed before the reflective read so the field is never left null.
        sysPropDnsServerEntity = new DnsServerEntity();
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", new Class[]{String.class});
            String dnsServer = (String) method.invoke(null, new Object[]{"net.dns1"});
            // A successful read is cached with the current time even when the property value is
            // null or empty.
            sysPropDnsServerEntity = new DnsServerEntity(System.currentTimeMillis(), dnsServer);
        } catch (Exception e) {
            // On failure null is cached with a fresh time, so getDnsServerIpFormSysProp does not
            // retry for three hours; networkChanged still forces a re-read.
            sysPropDnsServerEntity = new DnsServerEntity(System.currentTimeMillis(), null);
            AgentLog.LOG.error("getDnsFromSysProp error: " + e.getMessage());
        }
    }

    public void networkChanged() {

        // With no connection, neither source is refreshed.
        if (getNetInformationModule().getNetworkTypeInMobile() > NetworkType.NETWORK_TYPE_NONE) {
            syncDnsServerFromSysProp();
            if (getNetInformationModule().getNetworkTypeInMobile() == NetworkType.NETWORK_TYPE_WIFI) {
                syncDnsServerFromNstool();
                // Clearing the failure time lets getDnsServer retry the Wi-Fi lookup at once
                // instead of waiting out a failure from an earlier network.
                failedTime = 0;
            }
        }
    }

    private void addLog(String logContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message", logContent);
        } catch (JSONException e) {
        }
    }

    public String getDnsServer() {
        // With no connection, null is returned and neither cache is touched.
        if (getNetInformationModule().getNetworkTypeInMobile() == NetworkType.NETWORK_TYPE_NONE) {
            return null;
        }
        if (getNetInformationModule().getNetworkTypeInMobile() == NetworkType.NETWORK_TYPE_WIFI) {
            String dnsFromNstool = getDnsServerIpFormNstool();
            if (dnsFromNstool != null) {
                return dnsFromNstool;
            }
            long time = System.currentTimeMillis();
            // Example: a failure at time T blocks new lookups until more than T + 1,800,000 ms;
            // until then the system-property value is returned.
            if (time - failedTime > RETRY_INTERVAL) {
                syncDnsServerFromNstool();
            }
        }

        // Reached on mobile networks, or on Wi-Fi while the lookup is missing, queued or held back
        // by a recent failure.
        return getDnsServerIpFormSysProp();
    }

    private void markFailed() {
        this.failedTime = System.currentTimeMillis();
    }
}
