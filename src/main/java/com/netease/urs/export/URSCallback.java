package com.netease.urs.export;

import com.netease.urs.err.URSException;

/**
 * Result of one SDK call: a status code with the result, or the error.
 */
public interface URSCallback<T> {
    void onSuccess(int code, T result);

    void onError(URSException e);
}
