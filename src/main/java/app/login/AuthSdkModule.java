/*
 * Wraps the app-id logic of the login SDK as a module. Before launch it builds an HTTP executor
 * with a fixed interceptor chain and an AppIdManager over it, and on SDK start it starts that
 * manager. The app-id methods only forward to the manager. Until onPreModuleLaunch has run the
 * delegate is null, so they do nothing, return null or return false.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

/**
 * Registered under ServiceIds.ursInit. The app-id calls forward to an AppIdManager.
 */
public class AuthSdkModule extends AbstractSDKModule<URSConfig> implements UrsInitModule {
    /**
     * Created in onPreModuleLaunch and null before then, which is why every forwarding method
     * checks it.
     */
    private AppIdManager delegate;

    @Override
    public void clearAppId() {
        if (delegate != null) {
            delegate.clearAppId();
        }
    }

    @Override
    public void onSDKStart(SDKLaunchMode launchMode, @NonNull URSConfig config) throws Exception {
        // super runs first, so the base module completes its own start before the manager is
        // started.
        super.onSDKStart(launchMode, config);
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public void ensureInit(URSCallback<String> callback) {
        if (delegate != null) {
            delegate.ensureInit(callback);
        }
    }

    @Override
    public String getAppIdFromCache() {
        return delegate != null ? delegate.getAppIdFromCache() : null;
    }

    @Override
    public boolean isInited() {
        return delegate != null && delegate.isInited();
    }

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPreModuleLaunch(launchMode, chain);
        LogcatUtils.i("SDKInitModule onPreModuleLaunch");
        IServiceKeeperMaster master = getServiceKeeperMaster();
        com.netease.urs.ext.http.RequestExecutor httpExecutor = ModuleAccess.getThreadPool(master);
        // Interceptors are registered in a fixed sequence; reordering these calls changes the
        // order handed to RequestExecutor.
        RequestExecutor okHttpExecutor2 = new RequestExecutor(httpExecutor)
                .addInterceptor(new PuzzleInterceptor(master))
                .addInterceptor(new DeviceReportInterceptor(master))
                .addInterceptor(new CommonParamsInterceptor(master))
                .addInterceptor(new ResponseInterceptor(master))
                .addInterceptor(new RtidInterceptor(master))
                .addInterceptor(new RetryInterceptor(master));
        // The manager shares the service keeper master with the interceptors above, so all of them
        // look up the same services.
        delegate = (new AppIdManager(okHttpExecutor2, master, AbstractSDKInstance.APPLICATION_CONTEXT));
    }

    @Override
    protected ProxyServiceUniqueId<UrsInitModule> serviceUniqueId() {
        return ServiceIds.ursInit;
    }
}
