/*
 * Callback taking one argument of type T and returning nothing.
 */
package com.netease.android.extension.func;

public interface NFunc1<T> {
    void call(T t);
}
