/*
 * Defines int ids for the attributes preInit and preInitType, which R$styleable also groups.
 */
package com.netease.hc_h5_sdk;

public final class R$attr {
    private R$attr() {
    }

    public static final int preInit = 2130969636;
    public static final int preInitType = 2130969637;
}
