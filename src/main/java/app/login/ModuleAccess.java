/*
 * Static helpers that look up SDK services from an IServiceKeeperMaster by their ServiceIds key
 * and turn a missing service into an error. Each lookup goes through obtainProxyOrNull. Most
 * getters throw URSException with a service-specific SDKCode, while withLoginModule, runAfterInit
 * and runAfterInitWithString report the error to an optional callback and return. The two
 * runAfterInit variants run their task from the success path of UrsInitModule.ensureInit rather
 * than directly. getNetworkStatus and isSdkStopped never throw.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.func.NFunc1;
import com.netease.android.extension.func.NFunc2;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.networkstatus.NetWorkStatus;

public class ModuleAccess {
    /**
     * When the login module is absent, the callback, if present, receives LOGIN_MODULE_NULL and
     * runnable is never called.
     */
    public static <T> void withLoginModule(final IServiceKeeperMaster master, URSCallback<T> callback, NFunc2<UrsSdkApi, URSCallback<T>> runnable) {
        //判断登录模块是否启动
        UrsSdkApi module = master.obtainProxyOrNull(ServiceIds.login);
        if (null == module) {
            if (null != callback) {
                callback.onError(URSException.create(SDKCode.LOGIN_MODULE_NULL, "LoginModule is null"));
            }
            return;
        }
        // The same callback goes to runnable so it can report the operation's own result.
        runnable.call(module, callback);
    }


    /**
     * 从服务中获取{@link URSConfig}
     *
     * @param master
     * @throws URSException config为null时
     */
    @NonNull
    public static URSConfig getConfig(final IServiceKeeperMaster master) throws URSException {
        //获取配置提供者
        NFunc0R configProvider = master.obtainProxyOrNull(ServiceIds.configuration);
        URSConfig config;
        // A missing provider and a provider that returns null both end in CONFIG_NULL, so the
        // returned config is never null.
        if (null == configProvider || null == (config = (URSConfig) configProvider.call())) {
            throw URSException.create(SDKCode.CONFIG_NULL, "config is null");
        }
        return config;
    }


    /***
     * 在SDK初始化后执行一个任务
     * @param master
     * @param callback 任意回调
     * @param runnable 初始化完成后执行的任务
     */
    public static void runAfterInit(final IServiceKeeperMaster master, ResultCallback<?> callback, NFunc0 runnable) {
        //判断初始化模块是否启动
        UrsInitModule module = master.obtainProxyOrNull(ServiceIds.ursInit);
        if (null == module) {
            if (null != callback) {
                callback.onError(URSException.create(SDKCode.SDK_INIT_MODULE_NULL, "InitModule is null"));
            }
            return;
        }
        // Only onSuccess is overridden here, so init failures are left to InitCallback's handling
        // of the caller's callback.
        module.ensureInit(new InitCallback(callback) {
            @Override
            public void onSuccess(int originCode, String data) {
                runnable.call();
            }
        });
    }


    /***
     * 在SDK初始化后执行一个任务，任务接收初始化返回的数据
     * @param master
     * @param callback 任意回调
     * @param runnable 初始化完成后执行的任务
     */
    public static void runAfterInitWithString(final IServiceKeeperMaster master, ResultCallback<?> callback, NFunc1<String> runnable) {
        //判断初始化模块是否启动
        UrsInitModule module = master.obtainProxyOrNull(ServiceIds.ursInit);
        if (null == module) {
            if (null != callback) {
                callback.onError(URSException.create(SDKCode.SDK_INIT_MODULE_NULL, "InitModule is null"));
            }
            return;
        }
        module.ensureInit(new InitCallback(callback) {
            @Override
            public void onSuccess(int originCode, String data) {
                // Passes on unchanged the string that init returned on success.
                runnable.call(data);
            }
        });
    }


    /**
     * Throws DEVICE_INFO_MODULE_NULL when the device service is not registered.
     */
    public static LoginModule2 getDeviceInfo(final IServiceKeeperMaster master) throws URSException {
        LoginModule2 deviceInfo = master.obtainProxyOrNull(ServiceIds.device);
        if (deviceInfo == null) {
            throw URSException.create(SDKCode.DEVICE_INFO_MODULE_NULL, "DeviceInfoModule is null");
        }
        return deviceInfo;
    }

    public static com.netease.urs.ext.http.RequestExecutor getThreadPool(final IServiceKeeperMaster master) throws URSException {
        NFunc0R provider = master.obtainProxyOrNull(ServiceIds.httpExecutor);
        com.netease.urs.ext.http.RequestExecutor executor;
        // As in getConfig, a provider that yields null is treated the same as a missing provider.
        if (null == provider || null == (executor = (com.netease.urs.ext.http.RequestExecutor) provider.call())) {
            throw URSException.create(SDKCode.HTTP_EXECUTOR_NULL, "线程池获取失败");
        }
        return executor;
    }

    public static NetWorkStatus getNetworkStatus(final IServiceKeeperMaster master) {
        NetworkStatusModule module = master.obtainProxyOrNull(ServiceIds.networkStatus);
        if (null != module) {
            return module.getStatus();
        }
        // Null means the network-status module is unavailable, not that the network is down.
        return null;
    }

    @NonNull
    public static ApiService getSecurityModule(final IServiceKeeperMaster master) throws URSException {
        ApiService module = master.obtainProxyOrNull(ServiceIds.security);
        if (module == null) {
            throw URSException.create(SDKCode.SECURITY_MODULE_NULL, "SecurityModule is null");
        }
        return module;
    }

    /**
     * Unlike runAfterInit, this returns the module without waiting for initialization.
     */
    public static UrsInitModule getInitModule(final IServiceKeeperMaster master) throws URSException {
        //判断初始化模块是否启动
        UrsInitModule module = master.obtainProxyOrNull(ServiceIds.ursInit);
        if (module == null) {
            throw URSException.create(SDKCode.SDK_INIT_MODULE_NULL, "UrsInitModule is null");
        }
        return module;
    }

    public static boolean isSdkStopped(final IServiceKeeperMaster master) {
        final AbstractSDKInstance sdkInstance = master.obtainProxyOrNull(ServiceIds.sdkInstance);
        // A missing SDK instance counts as stopped.
        return sdkInstance == null || !sdkInstance.isRunning();
    }

}
