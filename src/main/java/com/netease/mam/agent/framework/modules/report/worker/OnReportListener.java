/*
 * Callback that ReportWorker invokes with the report type and collection just before sending; the
 * worker checks whether the collection is empty only after every listener has run.
 */
package com.netease.mam.agent.framework.modules.report.worker;

import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.storage.wrapper.EireneDataCollection;

public interface OnReportListener {

    /**
     * 上报事件发送前
     * @param reportType 上报类型
     * @param eireneDataCollection 将要发送的上报数据
     */
    void onPreReport(ReportType reportType, EireneDataCollection eireneDataCollection);

}
