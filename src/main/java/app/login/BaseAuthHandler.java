/*
 * Base for auth handlers that keeps the config with its app key and scope, gives empty lifecycle
 * hooks, and forwards results to an Android Handler.
 */
package app.login;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.netease.urs.modules.login.auth.AuthConfig;

public abstract class BaseAuthHandler<T extends AuthConfig> implements AuthHandler<T> {
    protected final T config;
    protected final String appKey;
    protected final String scope;
    private final Handler handler;

    public BaseAuthHandler(@NonNull T config, Handler handler) {
        this.config = config;
        this.handler = handler;

        this.appKey = config.getAppKey();
        this.scope = config.getScope();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void postResult(AuthResult2 result) {
        // Without a handler the result is dropped; otherwise it is tagged with the config's auth
        // channel and posted as message 0xff for the handler's own thread.
        if (handler == null || result == null) return;
        result.channel = config.getAuthChannel();
        handler.obtainMessage(0xff, result).sendToTarget();
    }
}
