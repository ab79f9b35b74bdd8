/*
 * Integer view identifiers for finding views from the easyfloat layouts, held as static constants
 * only.
 */
package com.netease.easyfloat;

public final class R$id {
    public static final int circle = 2131361999;
    public static final int oval = 2131362640;
    public static final int rect = 2131362750;
    public static final int tv_add = 2131363035;
    public static final int tv_delete = 2131363043;

    private R$id() {
    }
}
