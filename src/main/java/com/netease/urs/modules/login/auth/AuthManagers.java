/*
 * Holds one OAuth manager per product id in a concurrent map, so WeChat callbacks that land in an
 * activity can reach the managers bound at that time. Null ids and null managers are ignored.
 * handleWXIntent offers the intent to each manager until one returns true, while onWXAuthResp
 * hands the response to every bound manager.
 */
package com.netease.urs.modules.login.auth;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.concurrent.ConcurrentHashMap;

import app.login.OAuthManager;

/**
 * The OAuth managers of the running SDK instances, by product id, so platform callbacks that
 * arrive in activities (WeChat's entry activity) reach them.
 */
public enum AuthManagers {
    INSTANCE;

    private final ConcurrentHashMap<String, OAuthManager> managers = new ConcurrentHashMap<>();

    public void bindManager(String productId, OAuthManager manager) {
        // Binding a second manager under the same product id replaces the first one.
        if (productId != null && manager != null) {
            managers.put(productId, manager);
        }
    }

    public void unBindManager(String productId) {
        if (productId != null) {
            managers.remove(productId);
        }
    }

    public boolean handleWXIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        for (OAuthManager manager : managers.values()) {
            if (manager.handleWXIntent(intent, eventHandler)) {
                return true;
            }
        }
        return false;
    }

    public void onWXAuthResp(SendAuth.Resp resp) {
        for (OAuthManager manager : managers.values()) {
            manager.onWXAuthResp(resp);
        }
    }
}
