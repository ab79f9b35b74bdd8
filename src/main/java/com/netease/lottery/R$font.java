/*
 * Holds two constant int handles for fonts, read by name.
 */
package com.netease.lottery;

public final class R$font {
    public static final int oswald_medium = 0x7f090000;
    public static final int ping_fang_sc = 0x7f090001;

    private R$font() {
    }
}
