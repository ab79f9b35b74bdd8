/*
 * Integer resource identifiers for three drawables, held as static constants only.
 */
package com.netease.easyfloat;

public final class R$drawable {
    public static final int add_normal = 2131231057;
    public static final int icon_delete_normal = 2131231493;
    public static final int icon_delete_selected = 2131231494;

    private R$drawable() {
    }
}
