package sdk;

import android.content.Context;

import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

import java.util.Random;

import config.DetectionConfig;

/**
 * Context and config of the network detection SDK.
 */
public class AppContext {

    public static final Random random = new Random();

    /** Service keeper of the running detection SDK, set by its instance. */
    public static IServiceKeeperMaster master;

    public static Context getContext() {
        return AbstractSDKInstance.APPLICATION_CONTEXT;
    }

    /** The config the configuration module registered, or null before launch. */
    public static DetectionConfig getConfig() {
        return master == null ? null : master.<DetectionConfig>obtainProxyOrNull(SdkContext.ServiceKeys.CONFIG);
    }
}
