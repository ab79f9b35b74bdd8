/*
 * Launches first in the module chain to validate and complete the agent configuration before
 * passing it on. On launch it works on a clone of the launcher's config, requires a product key,
 * fills in a default data handler, timing schedule and report process name, marks the agent as
 * started and then proceeds with the prepared copy. Shutdown clears the started flag, and
 * getConfig exposes the prepared copy.
 */
package com.netease.mam.agent.framework.modules.configuration;

import android.text.TextUtils;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.timingschedule.alarm.AlarmTimingSchedule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.report.V3DefaultDataHandler;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

public class ConfigurationModule extends AbstractSDKModule<AgentConfig> implements IConfigurationModule {

    private AgentConfig config;

    @Override
    protected void onModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<AgentConfig> launcher) throws Exception {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ConfigurationModule]onModuleLaunch...");
        }
        final AgentConfig config = launcher.config();
        // Defaults are written into the clone and not into the object the launcher holds; later
        // modules receive the clone through proceed.
        this.config = config.clone();
        //配置参数检查
        checkAgentConfig(this.config);
        //默认配置初始化
        initDefaultConfig(this.config);

        // Set only after the checks, so a missing product key throws before the agent counts as
        // started.
        AgentConfig.setStarted(true);

        launcher.proceed(launchMode, this.config);
    }

    /**
     * An empty or null product key aborts the launch with IllegalStateException.
     */
    private void checkAgentConfig(AgentConfig config) {
        if (TextUtils.isEmpty(config.getProductKey())) {
            throw new IllegalStateException("product key required");
        }
    }

    private void initDefaultConfig(AgentConfig config) {
        if (config.getDataHandler() == null) {
            config.setDataHandler(new V3DefaultDataHandler(config));
        }

        if (config.getTimingSchedule() == null) {
            // The upload interval is multiplied by 1000 for the schedule, so an interval of 60
            // gives 60000; the other values are fixed.
            config.setTimingSchedule(new AlarmTimingSchedule(
                    MamAgentUtil.getApplicationContext(),
                    3000L,
                    config.getUploadInterval() * 1000,
                    ""
            ));
        }

        // With a shared database the report process defaults to the app's package name unless one
        // was given; otherwise any configured name is cleared to null.
        if (config.isShareDatabaseInMultiProcess()) {
            //多进程上报
            if (TextUtils.isEmpty(config.getReportProcessName())) {
                config.setReportProcessName(MamAgentUtil.getApplicationContext().getPackageName());
            }
        } else {
            config.setReportProcessName(null);
        }

    }

    @Override
    protected void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[ConfigurationModule]onModuleShutdown...");
        }
        AgentConfig.setStarted(false);
    }

    @Override
    public AgentConfig getConfig() {
        return config;
    }
}
