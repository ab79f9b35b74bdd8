/*
 * Wires network monitoring into the SDK module chain. On launch it starts a NetworkMonitor with
 * this module as its refreshable, creates a NetInformationManager that reports back to this
 * module, and registers a NotifyObservableService. refreshNetworkType runs a sync. When the
 * manager reports a changed type, onNetworkTypeChanged emits on the observable service without
 * passing the type. All three fields stay null until launch, so both callbacks do nothing before
 * then.
 */
package netmonitor;

import android.content.Context;

import com.netease.android.extension.ext.ObjectExt;
import com.netease.android.extension.log.NLogger;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.service.observable.NotifyObservableService;
import com.netease.triton.modules.netmonitor.NetworkMonitor;

import config.DetectionConfig;
import sdk.AppContext;
import sdk.SdkContext;

/**
 * 网络连接变化监测模块,内部功能有:
 *  1. 监听网络连接变化 {@link NetworkMonitor}
 *  2. 网络类型变化后发出通知
 */
public class NetworkMonitorModule extends AbstractSDKModule<DetectionConfig>
                                    implements NetworkRefreshable, NetworkTypeListener {
    private NetInformationManager netInfoManager;
    private NetworkMonitor monitor;
    private NotifyObservableService observableService;

    @Override
    public void onNetworkTypeChanged(String networkType) {
        // Runs on the manager's executor thread, so emit is also called from that thread.
        if (ObjectExt.allNonNull(this.netInfoManager, this.observableService)) {
            this.observableService.emit();
        }
    }

    @Override
    public void refreshNetworkType() {
        // Before onModuleLaunch both fields are null and a refresh request is ignored.
        if (ObjectExt.allNonNull(this.netInfoManager, this.monitor)) {
            this.netInfoManager.syncNetworkType();
        }
    }

    @Override
    public void onModuleLaunch(SDKLaunchMode launchMode, final Chain<DetectionConfig> chain) throws Exception {
        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            logger.i("[NetworkMonitorModule]onModuleLaunch...");
        }
        // On a repeated launch, the earlier monitor goes through stop() before a new one replaces it.
        if (monitor != null) {
            monitor.stop();
        }

        // The application context from AppContext is shared by the monitor and the information
        // manager.
        final Context context = AppContext.getContext();
        //初始化 初始化observer
        this.monitor = new NetworkMonitor();
        this.monitor.start(context);
        this.monitor.setRefreshable(this);

        //初始化添加新的监听
        this.netInfoManager = new NetInformationManager(context);
        // Registers this module so that the manager's change notifications reach
        // onNetworkTypeChanged.
        this.netInfoManager.addObserver(this);

        //observable service
        this.observableService = new NotifyObservableService(SdkContext.JCPBusinessKey.observable);
        // The service is registered with the service keeper before the chain continues.
        this.getServiceKeeperController().register(this.observableService);

        // Since onModuleLaunch declares throws Exception, any failure in the setup above
        // propagates and this proceed call is never reached.
        chain.proceed(launchMode, chain.config());
    }
}
