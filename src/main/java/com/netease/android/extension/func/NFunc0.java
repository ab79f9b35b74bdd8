/*
 * Callback taking no argument and returning nothing, much like a Runnable.
 */
package com.netease.android.extension.func;

public interface NFunc0 {
    void call();
}
