/*
 * Plugs computation verification into the SDK module lifecycle and exposes it as the TokenStore
 * service. onPreModuleLaunch builds the manager with its own HTTP executor. The manager is then
 * started and stopped along with the SDK, and token requests and invalidations are passed straight
 * to it.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

import app.login.CommonParamsInterceptor;
import app.login.ModuleAccess;
import app.login.PuzzleCallback;
import app.login.RequestExecutor;
import app.login.ResponseInterceptor;
import app.login.RetryInterceptor;
import app.login.ServiceIds;
import app.login.TokenStore;

public final class CalculationVerificationModule extends AbstractSDKModule<URSConfig> implements TokenStore {

    /**
     * Assigned only in onPreModuleLaunch; until then it is null, which the start and stop hooks
     * check for.
     */
    private CalculationVerificationManager verifier;

    @AnyThread
    @Override
    public void requestToken(@Nullable String api, PuzzleCallback callback) {
        // Delegates without a null check, so it is meant to be called after module launch.
        verifier.requestToken(api, callback);
    }

    @Override
    public void onSDKStart(SDKLaunchMode launchMode, @NonNull URSConfig options) throws Exception {
        super.onSDKStart(launchMode, options);
        if (verifier != null) verifier.start();
    }

    @Override
    public void onSDKStop(SDKLaunchMode launchMode, @NonNull URSConfig options) throws Exception {
        super.onSDKStop(launchMode, options);
        if (verifier != null) verifier.stop();
    }

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPreModuleLaunch(launchMode, chain);
        LogcatUtils.i("SDKInitModule onPreModuleLaunch");
        IServiceKeeperMaster keeper = getServiceKeeperMaster();
        // The executor runs on the shared thread pool from ModuleAccess. Interceptors for common
        // parameters, response handling and retries are added in that order.
        RequestExecutor httpExecutor = new RequestExecutor(ModuleAccess.getThreadPool(keeper))
                .addInterceptor(new CommonParamsInterceptor(keeper))
                .addInterceptor(new ResponseInterceptor(keeper))
                .addInterceptor(new RetryInterceptor(keeper));
        this.verifier = new CalculationVerificationManager(httpExecutor, keeper);
    }

    @Override
    protected ProxyServiceUniqueId<TokenStore> serviceUniqueId() {
        // Registers this module as the provider under the calculation-verification service id.
        return ServiceIds.calculationVerification;
    }

    @AnyThread
    @Override
    public void invalidateToken(String api) {
        verifier.invalidateToken(api);
    }

}
