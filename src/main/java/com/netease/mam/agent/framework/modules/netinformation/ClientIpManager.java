/*
 * Looks up the device's public client IPv4 address and, when the config enables it, its IPv6
 * address. Each lookup is a GetIpTask queued on one shared single-thread executor, and the reply
 * is stored in a volatile field. Every syncClientIp call clears both values and stamps a new
 * random session ID. A reply is kept only if its session still matches, so a slow answer from an
 * earlier network state cannot overwrite a newer one. Readers get null until a matching reply
 * arrives.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import android.text.TextUtils;

import com.netease.mam.agent.util.MamAgentUtil;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClientIpManager {
    /**
     * Static, so the lookups of every instance queue on the same thread and run in the order they
     * were submitted.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private String sessionID = "";
    private volatile String clientIpv4;
    private volatile String clientIpv6;

    public synchronized void syncClientIp() {
        // Cleared first so the getters return null instead of an address from the previous network
        // while the new lookup runs; with no connection both stay null.
        clientIpv4 = null;
        clientIpv6 = null;
        // Any type above NETWORK_TYPE_NONE counts as connected.
        if (MamAgentUtil.getNetInformationModule().getNetworkTypeInMobile() > NetworkType.NETWORK_TYPE_NONE) {
            final String tempSessionId = UUID.randomUUID().toString();
            sessionID = tempSessionId;
            executorService.submit(new GetIpTask("http://clientip.example/api/config/getClientIp", new OnGetClientIpListener() {
                @Override
                public void onGetClientIp(String ip) {
                    // Locks the same monitor as syncClientIp, so the session check and the write
                    // cannot interleave with a new sync replacing sessionID.
                    synchronized (ClientIpManager.this) {
                        if (TextUtils.equals(tempSessionId, sessionID)) {
                            clientIpv4 = ip;
                        }
                    }
                }
            }));
            if (MamAgentUtil.getConfig().isOpenGetClientIpv6()) {
                executorService.submit(new GetIpTask("http://clientip6.example/api/config/getClientIp", new OnGetClientIpListener() {
                    @Override
                    public void onGetClientIp(String ip) {
                        synchronized (ClientIpManager.this) {
                            if (TextUtils.equals(tempSessionId, sessionID)) {
                                clientIpv6 = ip;
                            }
                        }
                    }
                }));
            }
        }
    }


    public String getClientIpv6() {
        return clientIpv6;
    }


    public String getClientIpv4() {
        return clientIpv4;
    }
}
