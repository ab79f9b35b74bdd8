/*
 * Callback taking no argument and returning an R, such as a cache loader.
 */
package com.netease.android.extension.func;

public interface NFunc0R<R> {
    R call();
}
