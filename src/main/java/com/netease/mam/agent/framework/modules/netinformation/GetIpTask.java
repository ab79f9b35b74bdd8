/*
 * Fetches the client IP with a GET request that carries the common headers, parses the response
 * body as JSON and hands its "result" string to a listener. When a listener is set, it is called
 * once per run from the finally block. It receives null if there is no connection, the request or
 * parse throws, or the key is missing.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.framework.api.call.APMCallFactory;
import com.netease.mam.agent.framework.api.call.APMCallUtil;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import org.json.JSONObject;

public class GetIpTask implements Runnable {
    private String requestUrl;
    private OnGetClientIpListener listener;

    public GetIpTask(String requestUrl, OnGetClientIpListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        INetInformationModule netInformationModule = MamAgentUtil.getNetInformationModule();
        String ip = null;
        try {
            // With no connection no request is sent, and the listener still receives null.
            if (netInformationModule.getNetworkTypeInMobile() > NetworkType.NETWORK_TYPE_NONE) {
                APMRequest apmRequest = new APMRequest(requestUrl, "GET");
                apmRequest.setHeaders(APMCallUtil.getCommonHeaders());
                String responseXML = APMCallFactory.getReportCall(apmRequest).getResponseString();
                // The body must be a JSON object; anything else throws here, is logged, and leaves
                // ip null.
                JSONObject jsonObject = new JSONObject(responseXML);
                if (jsonObject.has("result")) {
                    ip = jsonObject.getString("result");
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.error("getClientIp error: " + e.toString());
        } finally {
            if (listener != null) {
                listener.onGetClientIp(ip);
            }
        }
    }
}
