/*
 * Launches and shuts down the collection stage of the agent's module chain. On launch it starts
 * each network library container in the agent's used-library map. It then registers a report
 * listener with the reporter module, creates the request snapshot recorder sized from the config,
 * and registers converters for the HTTP and WebView missed-data types. Only after all that does it
 * pass control to the next module. Shutdown removes the listener and both missed-type
 * registrations. The recorder field backs both getters, which return null before launch.
 */
package com.netease.mam.agent.framework.modules.collect;

import com.netease.android.extension.converter.DuplexConverter;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.modules.collect.apmsnapshot.ApmRequestSnapshotRecorder;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.ApmRequestSnapshot;
import com.netease.mam.agent.framework.modules.collect.listener.CollectReportListener;
import com.netease.mam.agent.framework.modules.collect.missed.MissedType;
import com.netease.mam.agent.framework.modules.collect.missed.httpdata.MissedHttpExtraInfoDuplexConverter;
import com.netease.mam.agent.framework.modules.collect.missed.webviewdata.MissedWebViewExtraInfoDuplexConverter;
import com.netease.mam.agent.framework.modules.report.worker.OnReportListener;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedCacheManager;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class CollectModule extends AbstractSDKModule<AgentConfig> implements ICollectModule {

    /**
     * Created in onModuleLaunch and null until then, which is why getApmRequestSnapshotQueue
     * checks it.
     */
    private ApmRequestSnapshotRecorder apmRequestSnapshotRecorder;
    /**
     * Kept so shutdown can remove the same instance that launch added; stays null if launch never
     * reached that step.
     */
    private OnReportListener onReportListener;

    @Override
    public void onModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<AgentConfig> launcher) throws Exception {
        if (AgentLog.LOG.isDebuggable()) {
            AgentLog.LOG.debug("[CollectModule]onModuleLaunch...");
        }
        // The config is read here only for the snapshot queue size.
        AgentConfig config = launcher.config();

        // 全部库类型列表
        Set<Map.Entry<String, CollectNetworkContainer>> networkEntries = MamAgentV3.getInstance().getUsedNetworkLibraryContainerMapper().entrySet();
        // Each container must run onLaunch before use, since that call builds its receiver,
        // processors, converter and holder; until then its getters return null.
        for (Map.Entry<String, CollectNetworkContainer> networkEntrie : networkEntries) {
            CollectNetworkContainer networkContainer = networkEntrie.getValue();
            // 初始化库容器
            networkContainer.onLaunch();
        }

        // 埋点请求的上报数据监听者
        onReportListener = new CollectReportListener();
        // add监听
        MamAgentUtil.getReporterModule().addOnReportListener(onReportListener);

        // 创建请求快照的记录者
        apmRequestSnapshotRecorder = new ApmRequestSnapshotRecorder(config.getRequestSnapshotQueueSize());

        // Each missed type is registered with a factory that builds a new converter whenever it is
        // called, so the cache manager can map stored entries to and from String.
        MissedCacheManager missedCacheManager = MamAgentUtil.getEireneStorageModule().getMissedCacheManager();
        missedCacheManager.registerMissedType(MissedType.HTTP_DATA, new com.netease.android.extension.usage.NLazy<DuplexConverter<?, String>>(new com.netease.android.extension.func.NFunc0R<DuplexConverter<?, String>>() {
            @Override
            public DuplexConverter<?, String> call() {
                return new MissedHttpExtraInfoDuplexConverter();
            }
        }));
        missedCacheManager.registerMissedType(MissedType.WEBVIEW_DATA, new com.netease.android.extension.usage.NLazy<DuplexConverter<?, String>>(new com.netease.android.extension.func.NFunc0R<DuplexConverter<?, String>>() {
            @Override
            public DuplexConverter<?, String> call() {
                return new MissedWebViewExtraInfoDuplexConverter();
            }
        }));
        // Passes the config on to the next module in the chain; placed last so it is reached only
        // after the listener, recorder and missed types are set up, and skipped if any earlier
        // step throws.
        launcher.proceed(launchMode, launcher.config());
    }

    @Override
    protected void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isDebuggable()) {
            AgentLog.LOG.debug("[CollectModule]onModuleShutdown...");
        }
        // remove监听
        if (onReportListener != null) {
            // The null check covers shutdown after a launch that failed before the listener was
            // created.
            MamAgentUtil.getReporterModule().removeOnReportListener(onReportListener);
        }
        // Unregisters the same two types that launch registered; the recorder and the containers
        // are left as they are.
        MissedCacheManager missedCacheManager = MamAgentUtil.getEireneStorageModule().getMissedCacheManager();
        missedCacheManager.unregisterMissedType(MissedType.HTTP_DATA);
        missedCacheManager.unregisterMissedType(MissedType.WEBVIEW_DATA);
    }

    @Override
    public Queue<ApmRequestSnapshot> getApmRequestSnapshotQueue() {
        if (apmRequestSnapshotRecorder != null) {
            return apmRequestSnapshotRecorder.getRequestSnapshotQueue();
        }
        // Null here means the module has not launched yet.
        return null;
    }

    @Override
    public ApmRequestSnapshotRecorder getApmRequestSnapshotRecorder() {
        return apmRequestSnapshotRecorder;
    }
}
