/*
 * Turns a set of headers and a body string into one signed, optionally gzip-compressed POST to the
 * endpoint chosen by the data-type header. Any failure reaches the caller as
 * APMReportFailException.
 */
package com.netease.mam.agent.framework.modules.report;

import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.framework.api.call.APMCallFactory;
import com.netease.mam.agent.framework.ext.datahandler.DataHandler;
import com.netease.mam.agent.framework.ext.exception.APMReportFailException;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.PackUtils;
import com.netease.mam.agent.util.SignUtils;

import java.util.Map;

public class V3DefaultDataHandler implements DataHandler {

    private AgentConfig config;

    public V3DefaultDataHandler(AgentConfig config) {
        this.config = config;
    }

    @Override
    public void handle(Map<String, String> headers, String body) {
        try {
            int networkType = MamAgentUtil.getNetInformationModule().getNetworkTypeInMobile();
            // Network type values below the configured minimum are refused. The exception thrown
            // here is caught below and rethrown wrapped, so callers see it as a report failure.
            if (networkType < config.getUploadNetwork()) {
                AgentLog.LOG.warn("[V3DefaultDataHandler]handle, Network Type not allowed to report!");
                throw new APMReportFailException("Network Type not allowed!");
            }
            byte[] content = body.getBytes("utf-8");
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[V3DefaultDataHandler]handle, before compress, data size=" + content.length);
            }
            // Compression follows the global agent config, not the config passed to the
            // constructor.
            if ((MamAgentUtil.getConfig()).isCompressed()) {
                content = PackUtils.compressionGzipData(content);
                if (AgentLog.LOG.isEnabled()) {
                    AgentLog.LOG.debug("[V3DefaultDataHandler]handle, compressed data size="
                            + content.length);
                }
                headers.put("X-MAM-Compressed", "true");
            }

            // The data-type header is removed before signing, so it is neither sent nor part of
            // the signature; it only selects the endpoint below.
            String dataType = headers.remove("X-NAPM-DataType");
            String secret = this.config.getSecret();
            if (secret != null) {
                // The signature covers the headers as they stand, including the compression flag,
                // and the uncompressed body string.
                String sign = SignUtils.signApmRequest(headers, secret, body);
                if (sign != null) {
                    headers.put("X-Sign", sign);
                }
            }
            ReportType reportType = ReportType.parseReportType(dataType);
            if (reportType == null) {
                // An unknown or missing type returns without sending and without an exception, so
                // the caller treats it as handled.
                return;
            }
            APMRequest request = reportType.getCreateReportRequestFunc().call();
            request.setHeaders(headers);
            request.setContent(content);
            String result = APMCallFactory.getReportCall(request).getResponseString();
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[V3DefaultDataHandler]handle, responseString: " + result);
            }
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[V3DefaultDataHandler]handle, report successful");
            }
        } catch (Throwable throwable) {
            // Any error, including a null body or a headers map that rejects changes, is logged
            // and rethrown as a failure carrying the original's text.
            AgentLog.LOG.error("[V3DefaultDataHandler]handle, error: ", throwable);
            throw new APMReportFailException("[V3DefaultDataHandler]handle, report failed :" + throwable.toString());
        }
    }
}
