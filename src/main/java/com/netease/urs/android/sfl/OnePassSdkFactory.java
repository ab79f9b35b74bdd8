/*
 * Hands out one OnePassSdk per named instance, caching it in a shared concurrent map, but only
 * once NELoginAPIFactory knows that instance name. init drops the cached object so that the next
 * getInstance builds a fresh one, then pushes the config's business id into the underlying
 * URSInstance.
 */
package com.netease.urs.android.sfl;

import androidx.annotation.NonNull;

import com.netease.loginapi.NELoginAPIFactory;
import com.netease.urs.URSInstance;
import com.netease.urs.err.URSException;

import java.util.concurrent.ConcurrentHashMap;

/**
 * OnePassSdk实例创建工厂类
 */
public class OnePassSdkFactory {


    private static final ConcurrentHashMap<String, OnePassSdk> onePassInstanceMap = new ConcurrentHashMap<>();

    /**
     * 获取OnePassSdk单例对象
     */
    public static OnePassSdk getInstance(String instance) {
        URSInstance ursInstance = NELoginAPIFactory.getURSInstance(instance);
        if (ursInstance == null) {
            // A new placeholder object is returned on every call and is never cached, so a later
            // getInstance can return the real implementation.
            return new UninitializedOnePassSdk();
        }
        OnePassSdk onePass = onePassInstanceMap.get(instance);
        if (onePass == null) {
            onePass = new OnePassSdkImpl(instance);
            onePassInstanceMap.put(instance, onePass);
        }
        return onePass;
    }

    /**
     * 初始化OnePassSdk单例对象
     */
    public static void init(@NonNull String instance, @NonNull OnePassSdkConfig config) {
        // Removing the entry first means the next getInstance builds an OnePassSdkImpl against the
        // current instance and config. An URSException from updateBusinessId is printed and not
        // rethrown.
        onePassInstanceMap.remove(instance);
        URSInstance ursInstance = NELoginAPIFactory.getURSInstance(instance);
        if (ursInstance != null) {
            try {
                ursInstance.updateBusinessId(config.getBizId());
            } catch (URSException e) {
                e.printStackTrace();
            }
        }
    }
}
