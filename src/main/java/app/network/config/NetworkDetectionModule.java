/*
 * Configuration step of the network detection SDK's module chain. On launch it takes a clone of
 * the chain's detection config, rejects it if the app context is missing or any timeout or cache
 * time is negative, and fills in defaults for the timing schedule, probes and detection strategy.
 * It then registers a proxy service that hands out this config and passes it on to the next
 * module. A cold launch always re-clones from the chain, while other launch modes reuse the copy
 * kept from an earlier launch.
 */
package app.network.config;

import androidx.annotation.VisibleForTesting;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.android.extension.timingschedule.TimingSchedule;
import com.netease.android.extension.timingschedule.alarm.AlarmTimingSchedule;
import com.netease.android.extension.timingschedule.never.NeverTimingSchedule;

import app.network.strategy.AlphaDetectionStrategy;

import sdk.AppContext;
import sdk.NetworkConfigUtils;
import core.ProbeFactory;
import sdk.SdkContext;

import config.DetectionConfig;

/**
 * 网络检测 SDK - 配置模块
 */
public class NetworkDetectionModule extends AbstractSDKModule<DetectionConfig>
        implements SDKConfigurationModule {

    /**
     * The module's own copy of the config. It is set on the first launch and kept across non-cold
     * launches, so defaults applied earlier are still there.
     */
    private DetectionConfig config;

    /**
     * Zero is allowed for every timeout and cache time; only negative values throw. The context
     * check is global and does not look at the config.
     */
    @VisibleForTesting
    protected void validateConfig(DetectionConfig config) {
        if (AppContext.getContext() == null) {
            throw new IllegalArgumentException("Context is null!");
        }
        if (config.getNetworkStatusCacheTime() < 0) {
            throw new IllegalArgumentException(
                    "Network status cache time can not be negative!");
        }
        if (config.getPingTimeout() < 0) {
            throw new IllegalArgumentException("Ping timeout can not be negative!");
        }
        if (config.getPingCacheTime() < 0) {
            throw new IllegalArgumentException(
                    "Ping cache time can not be negative!");
        }
        if (config.getSocketTimeout() < 0) {
            throw new IllegalArgumentException("Socket timeout can not be negative!");
        }
        if (config.getSocketCacheTime() < 0) {
            throw new IllegalArgumentException(
                    "Socket cache time can not be negative!");
        }
    }

    @Override
    public DetectionConfig getConfig() {
        return this.config;
    }

    /**
     * Only fills in missing values and never overwrites a probe list or strategy that is already
     * set. The timing schedule is the exception: with realtime detection off, any schedule is
     * replaced.
     */
    @VisibleForTesting
    protected void applyDefaults(DetectionConfig config) {
        if (config.isRealtimeDetection()) {
            // Realtime detection keeps a caller-supplied schedule and only creates an alarm-based
            // one when none was given.
            if (config.getTimingSchedule() == null) {
                config.setTimingSchedule(
                        new AlarmTimingSchedule(AppContext.getContext(), 3000L, 3000L,
                                "ACTION_TRITON_ALARM_TIMING_SCHEDULE"));
            }
        } else {
            TimingSchedule ts = config.getTimingSchedule();
            // A non-realtime config is forced onto a never-firing schedule. The error is logged
            // only when a different, non-null schedule was replaced, not when none was set.
            if (!(ts instanceof NeverTimingSchedule)) {
                config.setTimingSchedule(new NeverTimingSchedule());
                if (ts != null) {
                    SdkContext.LOGGER.e("[ConfigurationModule]TimingSchedule is "
                            + "downgrade to NeverTimingSchedule from "
                            + ts.getClass().getSimpleName()
                            + " due to the config of realtimeDetection is false!");
                }
            }
        }

        // A null or empty probe list, as judged by the utility, falls back to the factory's
        // default probes.
        if (NetworkConfigUtils.isEmpty(config.getProbes())) {
            config.setProbes(ProbeFactory.createDefault());
        }

        if (config.getDetectionStrategy() == null) {
            config.setDetectionStrategy(new AlphaDetectionStrategy());
        }
    }

    @Override
    protected void onModuleLaunch(final SDKLaunchMode mode, SDKModule.Chain<DetectionConfig> chain)
            throws Exception {
        if (SdkContext.LOGGER.showLog()) {
            SdkContext.LOGGER.i("[ConfigurationModule]onModuleLaunch...");
        }

        // A cold launch discards any earlier copy. Other modes clone only when nothing is stored
        // yet. Cloning means defaults are written to the module's copy, not to the chain's object.
        if (SDKLaunchMode.COLD == mode || config == null) {
            config = chain.config().clone();
        }

        if (SdkContext.LOGGER.showLog()) {
            SdkContext.LOGGER.i("[ConfigurationModule]Real config: " + config);
        }

        // Validation runs before defaults, so it checks only caller-supplied values. The defaults
        // step sets none of the validated fields.
        validateConfig(config);

        applyDefaults(config);

        // The proxy reads the field each time it is called, so later reassignment on a cold
        // relaunch is what consumers see.
        getServiceKeeperController()
                .register(new ProxyService<DetectionConfig>(SdkContext.ServiceKeys.CONFIG,
                        new NFunc0R<DetectionConfig>() {
                            @Override
                            public DetectionConfig call() {
                                return config;
                            }
                        }));
        // Proceeds only after validation succeeded and the service is registered; a thrown
        // exception stops the chain here.
        chain.proceed(mode, config);
    }

    @Override
    protected ProxyServiceUniqueId serviceUniqueId() {
        return SdkContext.ServiceKeys.CONFIGURATION_MODULE;
    }

}
