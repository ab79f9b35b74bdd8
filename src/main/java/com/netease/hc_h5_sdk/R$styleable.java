/*
 * WebViewContainer holds R$attr's preInit and preInitType ids, and WebViewContainer_preInit and
 * _preInitType index into it.
 */
package com.netease.hc_h5_sdk;

public final class R$styleable {
    private R$styleable() {
    }

    public static final int WebViewContainer_preInit = 0;
    public static final int WebViewContainer_preInitType = 1;
    public static final int[] WebViewContainer = { 2130969636, 2130969637 };
}
