/*
 * Contract for checking, asynchronously initializing, clearing and reading a cached app id.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.export.URSCallback;

public interface AppIdProvider {

    boolean isInited();

    void ensureInit(@NonNull URSCallback<String> callback);

    /**
     * 清除AppId记录
     */
    void clearAppId();

    String getAppIdFromCache();
}
