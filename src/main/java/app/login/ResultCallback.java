package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.err.URSException;

/**
 * Callback of one SDK request, typed by the class the answer is parsed into. A result goes
 * onResult, then onSuccess; a failure goes onFailure, then onError.
 */
public class ResultCallback<T> {
    private final Class<T> resultType;

    public ResultCallback(Class<T> resultType) {
        this.resultType = resultType;
    }

    public Class<T> getResultType() {
        return resultType;
    }

    public java.lang.reflect.Type getType() {
        return resultType;
    }

    public void onStart() {
    }

    public void onResult(int code, T result) {
        onSuccess(code, result);
    }

    public void onSuccess(int code, T result) {
    }

    public void onFailure(@NonNull URSException e) {
        onError(e);
    }

    public void onError(@NonNull URSException e) {
    }
}
