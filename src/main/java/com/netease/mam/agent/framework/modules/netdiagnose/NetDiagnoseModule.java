/*
 * Wires network diagnosis into the agent's module lifecycle. On launch it copies the debug flag
 * and queue size from the agent config into a NetDiagnoseConfig, builds the NetDiagnose engine and
 * an AutoDiagnoseManager, and registers for network-change callbacks. On shutdown it stops the
 * engine, drops both objects and unregisters. Explicit diagno calls go straight to NetDiagnose,
 * while mayDiagno and network changes go to AutoDiagnoseManager; each entry point checks its field
 * for null, so calls made before launch or after shutdown do nothing.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.netmonitor.NetworkStatusMonitorListener;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

public class NetDiagnoseModule extends AbstractSDKModule<AgentConfig> implements INetDiagnoseModule, NetworkStatusMonitorListener {
	/**
	 * Null before launch and after shutdown; both diagno overloads test it before forwarding.
	 */
	private NetDiagnose netDiagnose;
	private AutoDiagnoseManager autoDiagnoseManager;

	@Override
	public void onModuleLaunch(final SDKLaunchMode mode, final SDKModule.Chain<AgentConfig> launch) throws Exception {
		if (AgentLog.LOG.isDebugEnabled()) {
			AgentLog.LOG.debug("[NetDiagnoseModule]onModuleLaunch...");
		}
		AgentConfig config = launch.config();
		NetDiagnoseConfig netDiagnoseConfig = new NetDiagnoseConfig();
		netDiagnoseConfig.setDebug(config.isDebug());
		netDiagnoseConfig.setQueueSize(config.getQueueSize());
		netDiagnose = new NetDiagnose(netDiagnoseConfig);
        autoDiagnoseManager = new AutoDiagnoseManager();
        // Registering here is what makes onNetworkChange forward each network change to the
        // manager.
        MamAgentUtil.getNetworkMonitorModule().addNetworkMonitorListener(this);
		// An exception from any setup step above leaves the method before the chain continues.
		launch.proceed(mode, launch.config());
	}
	
	@Override
	public void onNetworkChange() {
		if(autoDiagnoseManager != null) {
			autoDiagnoseManager.networkChanged();
		}
	}

	@Override
	public void onModuleShutdown(SDKLaunchMode mode) {
		if (AgentLog.LOG.isDebugEnabled()) {
			AgentLog.LOG.debug("[NetDiagnoseModule]onModuleShutdown...");
		}
		if(netDiagnose != null) {
			netDiagnose.stop();
			netDiagnose = null;
			autoDiagnoseManager = null;
		}
        MamAgentUtil.getNetworkMonitorModule().removeNetworkMonitorListener(this);
	}

	@Override
	public void diagno(DiagnoseRequest request, String reason, NetDiagnose.DiagnoType type, NetworkDiagnoseListener listener,
                       int netEnvironment) {
		if(netDiagnose != null) {
			netDiagnose.diagno(request, reason, type, listener, netEnvironment);
		}
	}

	@Override
	public void diagno(DiagnoseRequest request, String reason, NetDiagnose.DiagnoType type, NetworkDiagnoseListener listener,
                       int netEnvironment,
					   boolean isEexception) {
		if(netDiagnose != null) {
			netDiagnose.diagno(request, reason, type, listener, netEnvironment, isEexception);
		}
	}
	
	@Override
	public void mayDiagno(DiagnoseRequest request) {
	    if(autoDiagnoseManager != null) autoDiagnoseManager.diagno(request);
	}
}
