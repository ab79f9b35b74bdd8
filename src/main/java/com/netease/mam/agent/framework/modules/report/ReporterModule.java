/*
 * Routes collected records into local storage and starts the upload worker only in the chosen
 * report process. Network call records pass through their container's processors, a sampling check
 * and a converter. WebView and diagnosis records use converters taken from the agent instance. All
 * three end in reportReportable, which stores the result through the presenter. CDN messages,
 * listeners and triggers go to the worker directly and are ignored where no worker was started.
 */
package com.netease.mam.agent.framework.modules.report;

import android.text.TextUtils;

import com.netease.android.extension.converter.Converter;
import com.netease.android.extension.error.SDKProcessorInterruptedException;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.ext.exception.APMRuntimeException;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecord;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.framework.modules.report.worker.OnReportListener;
import com.netease.mam.agent.framework.modules.report.worker.ReportWorker;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DeviceUtils;
import com.netease.mam.agent.util.MamAgentUtil;

public class ReporterModule extends AbstractSDKModule<AgentConfig> implements IReporterModule {

    /**
     * Created at launch; reporting before onModuleLaunch would fail on a null presenter.
     */
    private ReportPresenter reportPresenter;
    /**
     * Stays null unless this process is the configured report process, which is why every worker
     * call below checks it first.
     */
    private ReportWorker reportWorker;

    @Override
    public void onModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<AgentConfig> launcher) throws Exception {
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.debug("[ReporterModule]onModuleLaunch...");
        }
        reportPresenter = new ReportPresenter();
        AgentConfig agentConfig = launcher.config();
        String reportProcessName = agentConfig.getReportProcessName();
        boolean needStartWorker;
        // With no report process configured, every process that launches the module runs its own
        // worker.
        if (reportProcessName == null) {
            needStartWorker = true;
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[ReporterModule]onModuleLaunch, shouldStartWorker is true (configuration `reportProcessName` is null).");
            }
        } else {
            String currentProcessName = DeviceUtils.getCurrentProcessName(MamAgentUtil.getApplicationContext());
            // For example, a reportProcessName of "app:push" starts the worker only in the process
            // with exactly that name; any other process logs the warning below.
            needStartWorker = TextUtils.equals(currentProcessName, reportProcessName);
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[ReporterModule]onModuleLaunch, shouldStartWorker is " + needStartWorker + " (configuration `reportProcessName` is " + reportProcessName + ", `currentProcessName` is " + currentProcessName + ")." );
            }
        }
        if (needStartWorker) {
            reportWorker = new ReportWorker(reportPresenter);
            reportWorker.start();
        } else {
            AgentLog.LOG.warn("[ReporterModule]onModuleLaunch，当前进程未启动定时上报任务！原因见如上👆（如果已经设置其他进程为上报进程，请忽略该错误）");
        }

        // Passes control to the next module in the launch chain, whether or not a worker was
        // started.
        launcher.proceed(launchMode, agentConfig);
    }

    @Override
    public void reportCallRecord(NCallRecord recordEntry) {

        // The container supplies both the processors and the converter, so each record is handled
        // by the setup it was collected under.
        CollectNetworkContainer<?> container = ((NCallRecord) recordEntry).getCollectNetworkContainer();

        for (NCallRecordProcessor processor : container.getPreReportCallRecordProcessors()) {
            boolean break_ = false;
            try {
                // A true result stops the remaining processors, but the record still goes on to
                // the sampling check and conversion.
                break_ = processor.process(recordEntry);
            } catch (SDKProcessorInterruptedException interrupt) {
                if (AgentLog.LOG.isEnabled()) {
                    AgentLog.LOG.debug("[reportCallRecord]Processor Interrupted: " + interrupt.getMessage());
                }
                //break 后，后面的processor将不再继续执行！！！
                //并且，本次record将直接丢弃，不会进行任何的 convert 和 上报！
                return;
            } catch (Throwable t) {
                if (AgentLog.LOG.isEnabled()) {
                    AgentLog.LOG.debug("[reportCallRecord]Process error! throwable: " + t);
                }
                //break 后，后面的processor将不再继续执行！！！
                //并且，本次record将直接丢弃，不会进行任何的 convert 和 上报！
                return;
            }
            if (break_) {
                //break 后，后面的processor将不再继续执行！！！
                break;
            }
        }
        // Checked only after every processor has run or one has stopped the chain; a record whose
        // hint is false is dropped before conversion.
        if (!recordEntry.isSamplingHint()) {
            //被采样丢弃
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[ReporterModule]reportCallRecord, Call record sampling missed.");
            }
            return;
        }
        Converter<NCallRecord, Reportable> converter = container.getReportableConverter();
        if (converter == null) {
            //没法上报！
            AgentLog.LOG.error("[ReporterModule]reportCallRecord.", new APMRuntimeException("ReportableConverter is null!"));
            return;
        }
        // A null conversion result is caught in reportReportable.
        reportReportable(converter.convert(recordEntry));
    }

    @Override
    public void reportWebViewRecord(NWebViewRecord webViewRecord) {
        Converter<NWebViewRecord, Reportable> converter =
                MamAgentV3.getInstance().getWebViewRecordReportableConverter();

        if (converter == null) {
            //没法上报！
            AgentLog.LOG.error("[ReporterModule]reportWebViewRecord.", new APMRuntimeException("webViewRecordReportableConverter is null!"));
            return;
        }
        reportReportable(converter.convert(webViewRecord));
    }

    @Override
    public void reportNetDiagnoseRecord(NetDiagnoseRecord netDiagnoseRecord) {
        Converter<NetDiagnoseRecord, Reportable> converter =
                MamAgentV3.getInstance().getNetDiagnoseRecordReportableConverter();

        if (converter == null) {
            //没法上报！
            AgentLog.LOG.error("[ReporterModule]reportNetDiagnoseRecord.", new APMRuntimeException("webViewRecordReportableConverter is null!"));
            return;
        }
        reportReportable(converter.convert(netDiagnoseRecord));
    }

    @Override
    public void reportReportable(Reportable reportable) {
        if (reportable == null) {
            AgentLog.LOG.warn("[ReporterModule]reportInternal, reportable is null! <- reportableConverter convert result is null!");
            return;
        }
        // Only stores the entry and sends nothing from here; this runs whether or not this process
        // has a worker.
        reportPresenter.saveReportable(reportable);
    }

    @Override
    public void reportCDNErrorMsg(String msg) {
        if (reportWorker != null) {
            // CDN messages skip storage and go straight to the worker, tagged with the CDN code;
            // without a worker the message is lost.
            reportWorker.executeReport(msg, ReportType.CDN_DATA.getCode());
        }
    }

    @Override
    public void addOnReportListener(OnReportListener onReportListener) {
        // Listeners attach only when a worker exists, so registering in a non-report process has
        // no effect.
        if (reportWorker != null) {
            reportWorker.addOnReportListener(onReportListener);
        }
    }

    @Override
    public void removeOnReportListener(OnReportListener onReportListener) {
        if (reportWorker != null) {
            reportWorker.removeOnReportListener(onReportListener);
        }
    }

    @Override
    public void triggerWorkerInThread() {
        if (reportWorker != null) {
            reportWorker.onTriggerInThread();
        }
    }

    @Override
    public void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.debug("[ReporterModule]onModuleShutdown...");
        }
        if (reportWorker != null) {
            // The presenter is kept, so reports made after shutdown are still stored.
            reportWorker.cancel();
        }
    }
}
