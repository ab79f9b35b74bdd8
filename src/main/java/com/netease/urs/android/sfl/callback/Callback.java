package com.netease.urs.android.sfl.callback;

/**
 * Outcome of a one-pass request.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}
