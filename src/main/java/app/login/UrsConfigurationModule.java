/*
 * Holds the SDK configuration as a launchable module. Before launch, it clones the chain's config
 * on a cold launch or when none is held yet, checks the required fields, and registers a proxy
 * service that returns the current config to other modules. Launch passes the held config on down
 * the chain, and shutdown unregisters the proxy. A non-cold launch that already holds a config
 * keeps that earlier copy and ignores the chain's config.
 */
package app.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

public class UrsConfigurationModule extends AbstractSDKModule<URSConfig> implements SDKConfigurationModule {

    protected URSConfig config;
    private ProxyService<NFunc0R<URSConfig>> configProxy;

    /**
     * Throws IllegalArgumentException at the first missing item, checked in order: a null config,
     * product id, app sign, access id, then either key path.
     */
    private void validateConfig(URSConfig config) {
        if (config == null)
            throw new IllegalArgumentException("URSConfig is null!");
        if (TextUtils.isEmpty(config.getProductId()))
            throw new IllegalArgumentException("URSConfig ProductId is null!");
        if (TextUtils.isEmpty(config.getAppSign()))
            throw new IllegalArgumentException("URSConfig AppSign is null!");
        if (TextUtils.isEmpty(config.getAccessId()))
            throw new IllegalArgumentException("URSConfig AccessId is null!");
        if (TextUtils.isEmpty(config.getPublicKeyPath()) || TextUtils.isEmpty(config.getPrivateKeyPath()))
            throw new IllegalArgumentException("URSConfig PublicKeyPath or PrivateKeyPath is null!");
    }

    @Override
    public URSConfig getConfig() {
        return config;
    }

    @Override
    protected void onModuleLaunch(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        chain.proceed(launchMode, config);
    }

    @Override
    protected void onPostModuleShutdown(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPostModuleShutdown(launchMode, chain);
        // Still null if pre-launch never reached registration, for example when validation threw.
        if(configProxy != null)
            getServiceKeeperMaster().unregister(configProxy);
    }

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPreModuleLaunch(launchMode, chain);

        LogcatUtils.e("ConfigurationModule onPreModuleLaunch");
        // The config is taken from the chain only on a cold launch or a first launch; otherwise
        // the held one is reused.
        if(SDKLaunchMode.COLD == launchMode || config == null) {
            config = chain.config().clone();
        }

        // Validation runs on every pre-launch, including one that reuses a held config. A failure
        // stops the method before the proxy is registered.
        validateConfig(config);

        // 注册configuration服务， 供其它模块获取最新的config
        configProxy = getServiceKeeperMaster().register(new ProxyService<>(ServiceIds.configuration, new NFunc0R<URSConfig>() {
            @Override
            public URSConfig call() {
                return config;
            }
        }));
    }

    @Override
    protected ProxyServiceUniqueId<Object>serviceUniqueId() {
        return ServiceIds.moduleConfiguration;
    }
}
