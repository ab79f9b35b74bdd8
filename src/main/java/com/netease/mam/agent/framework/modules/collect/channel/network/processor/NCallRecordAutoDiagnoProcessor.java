/*
 * Hands a network diagnosis request to the diagnose module for the newest call record when that
 * call failed on a network or got a 404 response. It always returns false, whether or not a
 * diagnosis was requested.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.netdiagnose.DiagnoseRequest;
import com.netease.mam.agent.framework.modules.netdiagnose.INetDiagnoseModule;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class NCallRecordAutoDiagnoProcessor<T> implements NCallRecordProcessor<T> {

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        mayDiagno(callRecord.getLatestCallRecord());
        return false;
    }

    private void mayDiagno(NCallRecord<T> record) {
        INetDiagnoseModule netDiagnoseModule = MamAgentUtil.getNetDiagnoseModule();
        try {
            // Diagnose only failed calls made on a network, or any call answered with 404
            if ((record.getErrorCode() == 0 || record.getNetwork() == 0) && record.getStatusCode() != 404) {
                return;
            }
            // The host comes from the report URL; a malformed URL throws, is caught below and
            // logged, and no diagnosis is requested.
            URL url = new URL(record.getReportUrl());
            final DiagnoseRequest diagnoseRequest = new DiagnoseRequest(url.getHost(), record.getServerIp(), record.isUseHttpProxy());
            // The record keeps the diagnose target that the request built from the host, the
            // server IP and the proxy flag, set before the module is called.
            record.setDiagnoseTarget(diagnoseRequest.getDiagnoseTarget());
            netDiagnoseModule.mayDiagno(diagnoseRequest);
        } catch (MalformedURLException e) {
            AgentLog.LOG.error("auto diagno failed : " + e.getMessage());
        }
    }
}
