/*
 * Adapts a public URSCallback to ResultCallback, forwarding success with its original code and
 * errors unchanged.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;

public class UrsCallbackAdapter<T> extends ResultCallback<T> {
    /**
     * May be null, in which case both forwarding methods do nothing.
     */
    protected final URSCallback<T> callback;

    public UrsCallbackAdapter(URSCallback<T> callback, @NonNull Class<T> classOfT) {
        super(classOfT);
        this.callback = callback;
    }

    @Override
    public void onSuccess(int originCode, T data) {
        if (null != callback) {
            callback.onSuccess(originCode, data);
        }
    }

    @Override
    public void onError(@NonNull URSException e) {
        if (null != callback) {
            callback.onError(e);
        }
    }
}
