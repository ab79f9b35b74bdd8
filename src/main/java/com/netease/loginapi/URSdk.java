/*
 * Entry point that holds process-wide error handlers keyed by error type and builds API objects
 * for an instance id. CallbackAdapter consults getGlobalErrorHandler when a request fails. attach
 * returns a working URSdkImpl when the id has an instance, and otherwise an UninitializedURSAPIs
 * that reports each call as an error.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.util.Commons;

/**
 * <p/>
 * 该类为各个业务SDK的入口类
 *
 */
public class URSdk extends NELoginAPIFactory implements MethodReserved {

    private static final SparseArray<URSErrorHandler> errorHandlers = new SparseArray<URSErrorHandler>();

    /**
     * Only these four types can be registered; 7 is the type CallbackAdapter consults first for
     * every error.
     */
    private static boolean isKnownErrorType(int type) {
        return Commons.inArray(type, new int[]{
                536870912, 1073741824, 1610612736, 7
        });
    }

    /**
     * One handler per type: a second handler of the same type replaces the first, and a handler of
     * any other type throws.
     */
    public static void addGlobalErrorHandler(URSErrorHandler handler) {
        if (handler != null) {
            if (isKnownErrorType(handler.getErrorType())) {
                errorHandlers.put(handler.getErrorType(), handler);
            } else {
                throw new RuntimeException("未知的的错误处理器被添加");
            }
        }
    }

    /**
     * Removal is by type, so it drops whatever handler is registered for that type, not
     * necessarily this one.
     */
    public static void removeGlobalErrorHandler(URSErrorHandler handler) {
        if (handler != null) {
            errorHandlers.remove(handler.getErrorType());
        }
    }

    public static URSErrorHandler getGlobalErrorHandler(int type) {
        return errorHandlers.get(type);
    }

    public static URSAPIs attach(String instanceId, URSAPICallback callback) {
        if (getURSInstance(instanceId) == null) {
            return new UninitializedURSAPIs(callback);
        }
        return new URSdkImpl(getContext(),
                new URSAPIBuilder(getContext(), callback, instanceId)
                        .config(getConfig(instanceId)));
    }

    public static URSAPIBuilder customize(String instanceId, URSAPICallback callback) {
        return new URSAPIBuilder(getContext(), callback, instanceId)
                .config(getConfig(instanceId));
    }

    /**
     * @return null or 业务app 的 context
     */
    @Nullable
    public static Context getContext() {
        return SdkInstance.getAppContext();
    }

    /**
     * Goes through SdkInstance.getInstance, which creates an empty instance for an unknown id (so
     * this returns null) and throws for a released one.
     */
    @Nullable
    public static NEConfig getConfig(String instanceId) {
        return SdkInstance.getInstance(instanceId).getConfig();
    }
}
