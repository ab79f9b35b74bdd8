/*
 * Drives periodic uploading of stored report records. A timing schedule taken from the agent
 * config calls onTriggerInThread, which walks every ReportType in declaration order. For each type
 * it asks the presenter for records, lets registered listeners see the collection, and hands the
 * wrapped content to the config's data handler with common headers plus a data-type header. It
 * then deletes the sent records by id. A separate single-thread executor sends ready-made string
 * payloads outside the schedule.
 */
package com.netease.mam.agent.framework.modules.report.worker;

import android.text.TextUtils;

import com.netease.android.extension.timingschedule.TimingSchedule;
import com.netease.android.extension.timingschedule.TimingTrigger;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.api.call.APMCallUtil;
import com.netease.mam.agent.framework.modules.report.ReportPresenter;
import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.storage.wrapper.EireneDataCollection;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportWorker implements TimingTrigger {

    /**
     * Runs the direct sends from executeReport(String, String) one at a time, in submission order,
     * off the caller's thread.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private ReportPresenter reportPresenter;

    private TimingSchedule reportSchedule;

    private List<OnReportListener> onReportListenerList;

    public ReportWorker(ReportPresenter reportPresenter) {
        this.reportPresenter = reportPresenter;
        // The schedule comes from the global config, so the config must exist before construction;
        // registering this object as trigger is what makes the schedule call onTriggerInThread.
        reportSchedule = MamAgentUtil.getConfig().getTimingSchedule();
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ReportWorker]Used Timing Schedule: " + reportSchedule.getClass().getSimpleName());
        }
        reportSchedule.setTrigger(this);
        // Copy-on-write lets listeners be added or removed while executeReport is iterating,
        // without a ConcurrentModificationException.
        onReportListenerList = new CopyOnWriteArrayList<>();
    }

    public void start() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ReportWorker]start...");
        }
        // A repeated start call returns here without starting the schedule a second time.
        if (reportSchedule.isRunning()) {
            return;
        }
        reportSchedule.start();
    }

    public void cancel() {
        reportSchedule.cancel();
    }

    public void addOnReportListener(OnReportListener onReportListener) {
        onReportListenerList.add(onReportListener);
    }

    public void removeOnReportListener(OnReportListener onReportListener) {
        onReportListenerList.remove(onReportListener);
    }

    @Override
    public void onTriggerInThread() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ReportWorker]onTriggerInThread, start ------------------------------------");
        }
        try {
            // Each type has its own try, so a failure for one type is logged and the remaining
            // types still run in the same round.
            for (ReportType reportType : ReportType.values()) {
                try {
                    if (AgentLog.LOG.isDebugEnabled()) {
                        AgentLog.LOG.debug("[ReportWorker]onTriggerInThread, start -> reportType: " + reportType);
                    }
                    executeReport(reportType);
                    if (AgentLog.LOG.isDebugEnabled()) {
                        AgentLog.LOG.debug("[ReportWorker]onTriggerInThread, end -> reportType: " + reportType);
                    }
                } catch (Throwable e) {
                    AgentLog.LOG.warn("[ReportWorker]onTriggerInThread, execute report failed, report type: " + reportType);
                }
            }
            if (AgentLog.LOG.isDebugEnabled()) {
                AgentLog.LOG.debug("[ReportWorker]onTriggerInThread, end ------------------------------------");
            }
        } catch (Throwable e) {
            AgentLog.LOG.error("[ReportWorker]onTriggerThread, error: ", e);
        } finally {
            // Runs whether or not reporting failed, so the schedule is always told this round has
            // finished.
            reportSchedule.onTriggerFinished();
        }
    }

    private void executeReport(ReportType reportType) {
        AgentConfig config = MamAgentUtil.getConfig();
        // Batch-capable types query the configured upload batch size, others query one record;
        // e.g. with a batch size of 50, a batch type asks for 50 and a non-batch type for 1.
        int size = reportType.isSupportBatch() ? config.getUploadBatchSize() : 1;
        List reportTypeList = reportPresenter.queryReportableList(
                reportType.getCode(), size);
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ReportWorker]executeReport, queryReportTypeList size: " + reportTypeList.size());
        }
        final EireneDataCollection eireneDataCollection =
                new EireneDataCollection(reportTypeList);
        // Listeners run before the empty check, so anything they change in the collection decides
        // whether a send happens; an exception from one listener is logged and the others still
        // run.
        for (OnReportListener onReportListener : onReportListenerList) {
            try {
                onReportListener.onPreReport(reportType, eireneDataCollection);
            } catch (Throwable e) {
                AgentLog.LOG.error("[eireneDataCollection]executeReport, onPreReport error: ", e);
            }
        }
        // When the collection is empty, nothing is sent and no records are deleted.
        if (eireneDataCollection.isEmpty()) {
            if (AgentLog.LOG.isDebugEnabled()) {
                AgentLog.LOG.debug("[eireneDataCollection]executeReport, eireneDataCollection is empty.");
            }
            return;
        }
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[eireneDataCollection]executeReport, eireneDataCollection size after listener: "
                    + eireneDataCollection.size());
        }
        Map<String, String> params = APMCallUtil.getCommonHeaders();
        // The header map from getCommonHeaders is written to directly; this header carries the
        // type code of the payload.
        params.put("X-NAPM-DataType", reportType.getCode());
        config.getDataHandler().handle(params, eireneDataCollection.getWrapContent());
        // Deletion follows handle, so if handle throws, the exception reaches the per-type catch
        // in onTriggerInThread and the records stay stored for a later round.
        reportPresenter.deleteReportable(eireneDataCollection.getWrapIds());
    }

    /**
     * Sends an already serialized payload under the given type code without touching storage;
     * empty data or an empty code is dropped, and failures inside the task are logged only at
     * debug level.
     */
    public void executeReport(final String reportData, final String reportCode) {
        if (TextUtils.isEmpty(reportData) || TextUtils.isEmpty(reportCode)) {
            if (AgentLog.LOG.isDebugEnabled()) {
                AgentLog.LOG.debug("[ReportWorker]executeReport, reportData or reportCode is null !");
            }
            return;
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AgentConfig config = MamAgentUtil.getConfig();
                Map<String, String> params = APMCallUtil.getCommonHeaders();
                params.put("X-NAPM-DataType", reportCode);
                try {
                    config.getDataHandler().handle(params, reportData);
                } catch (Throwable throwable) {
                    if (AgentLog.LOG.isDebugEnabled()) {
                        AgentLog.LOG.debug("[ReportWorker]executeReport error : " + throwable.getMessage());
                    }
                }
            }
        });
    }
}
