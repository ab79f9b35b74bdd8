/*
 * Static shortcuts that forward to the MamAgentV3 singleton, fetching the instance again on each
 * call; nothing is cached in this class.
 */
package com.netease.mam.agent.util;

import android.content.Context;

import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.modules.collect.ICollectModule;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.location.ILocationModule;
import com.netease.mam.agent.framework.modules.netdiagnose.INetDiagnoseModule;
import com.netease.mam.agent.framework.modules.netinformation.INetInformationModule;
import com.netease.mam.agent.framework.modules.netmonitor.INetworkMonitorModule;
import com.netease.mam.agent.framework.modules.performance.IPerformanceModule;
import com.netease.mam.agent.framework.modules.phoneinformation.IPhoneInformationModule;
import com.netease.mam.agent.framework.modules.report.IReporterModule;
import com.netease.mam.agent.framework.modules.storage.IEireneStorageModule;

public final class MamAgentUtil {

    /**
     * Reports the singleton's running flag; none of the getters below checks it.
     */
    public static boolean isRunning() {
        return MamAgentV3.getInstance().isRunning();
    }

    /**
     * Takes several candidate hosts and returns the first container found in argument order. For
     * example, ("a.com", "b.com") with only b.com registered returns b.com's container. T is
     * chosen by the caller and not verified here.
     */
    public static <T> CollectNetworkContainer<T> getCollectContainer(String ... templates) {
        // Null or empty arguments return null without touching the singleton.
        if (templates != null && templates.length != 0) {
            if (1 == templates.length) {
                // A single host is a direct lookup, and a null result from it passes through
                // unchanged.
                return MamAgentV3.getInstance().getCollectContainer(templates[0]);
            } else {
                for (String host : templates) {
                    CollectNetworkContainer<T> container = MamAgentV3.getInstance().getCollectContainer(host);
                    if (container != null) {
                        return container;
                    }
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Get the context.
     *
     * @return the context.
     */
    public static Context getApplicationContext() {
        return MamAgentV3.getInstance().getApplicationContext();
    }

    /**
     * Module getters return whatever the singleton currently holds; this class adds no null
     * handling or fallback.
     */
    public static AgentConfig getConfig() {
        return MamAgentV3.getInstance().getConfig();
    }

    public static IReporterModule getReporterModule() {
        return MamAgentV3.getInstance().getReporterModule();
    }

    public static IEireneStorageModule getEireneStorageModule() {
        return MamAgentV3.getInstance().getEireneStorageModule();
    }

    public static INetDiagnoseModule getNetDiagnoseModule() {
        return MamAgentV3.getInstance().getNetDiagnoseModule();
    }

    public static IPerformanceModule getPerformanceModule() {
        return MamAgentV3.getInstance().getPerformanceModule();
    }

    public static INetworkMonitorModule getNetworkMonitorModule() {
        return MamAgentV3.getInstance().getNetworkMonitorModule();
    }

    public static INetInformationModule getNetInformationModule() {
        return MamAgentV3.getInstance().getNetInformationModule();
    }

    public static ILocationModule getLocationModule() {
        return MamAgentV3.getInstance().getLocationModule();
    }

    public static IPhoneInformationModule getPhoneInformationModule() {
        return MamAgentV3.getInstance().getPhoneInformationModule();
    }

    public static ICollectModule getCollectModule() {
        return MamAgentV3.getInstance().getCollectModule();
    }
}
