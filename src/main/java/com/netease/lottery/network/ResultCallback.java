package com.netease.lottery.network;

import retrofit2.Callback;

/**
 * Declares {@link #onSuccess} in Java, so a Kotlin subclass of {@link BaseCallback} may take the
 * result as nullable or not.
 */
public abstract class ResultCallback<T> implements Callback<T> {

    /**
     * 请求成功，只有返回码是成功才会走到这个回调，对部分返回码特殊处理就在基类中进行
     */
    public abstract void onSuccess(T result);
}
