/*
 * Callback taking two arguments, T1 and T2, and returning nothing.
 */
package com.netease.android.extension.func;

public interface NFunc2<T1, T2> {
    void call(T1 t1, T2 t2);
}
