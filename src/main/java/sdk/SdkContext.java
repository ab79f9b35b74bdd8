/*
 * Holds the detection SDK's shared logger and the ids under which its services are registered and
 * looked up.
 */
package sdk;

import com.netease.android.extension.log.NLogger;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.servicekeeper.service.observable.ObservableServiceUniqueId;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

import config.DetectionConfig;

/**
 * Logger and service ids of the network detection SDK.
 */
public class SdkContext {

    public static final NLogger logger = new NLogger("Triton", false);
    /**
     * The same logger instance as logger, under a second name.
     */
    public static final NLogger LOGGER = logger;

    public interface ServiceKeys {
        /**
         * AppContext.getConfig fetches the config proxy under this id and gets null before a
         * config is registered.
         */
        ProxyServiceUniqueId<DetectionConfig> CONFIG = new ProxyServiceUniqueId<>("TRITON_CONFIG");
        ProxyServiceUniqueId<SDKConfigurationModule<DetectionConfig>> CONFIGURATION_MODULE = new ProxyServiceUniqueId<>("TRITON_MODULE_CONFIGURATION");
    }

    public interface JCPBusinessKey {
        /** Emitted when the network type changes. */
        ObservableServiceUniqueId<Object> observable = new ObservableServiceUniqueId<>("TRITON_OBSERVABLE_NETWORK_TYPE");
    }
}
