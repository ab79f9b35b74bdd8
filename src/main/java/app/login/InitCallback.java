package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;

/**
 * Waits for the SDK init (the app id); a failed init is handed to the caller's callback.
 */
public abstract class InitCallback implements URSCallback<String> {
    private final ResultCallback<?> callback;

    public InitCallback(ResultCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull URSException e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
