/*
 * Integer identifiers for the default add and close layouts.
 */
package com.netease.easyfloat;

public final class R$layout {
    public static final int default_add_layout = 2131558477;
    public static final int default_close_layout = 2131558478;

    private R$layout() {
    }
}
