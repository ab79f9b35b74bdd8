/*
 * Declares the reporting module's contract. Collected records of several kinds are handed in for
 * reporting, listeners are registered with the upload worker, and a worker run can be triggered on
 * demand. It is launched as an SDK module configured by AgentConfig.
 */
package com.netease.mam.agent.framework.modules.report;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecord;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.framework.modules.report.worker.OnReportListener;

public interface IReporterModule extends SDKModule<AgentConfig> {

    void reportCallRecord(NCallRecord callRecord);

    void reportWebViewRecord(NWebViewRecord webViewRecord);

    void reportNetDiagnoseRecord(NetDiagnoseRecord record);

    void reportReportable(Reportable reportable);

    void reportCDNErrorMsg(String msg);

    void addOnReportListener(OnReportListener onReportListener);

    void removeOnReportListener(OnReportListener onReportListener);

    void triggerWorkerInThread();

}
