/*
 * Integer identifiers for string resources, held as static constants only.
 */
package com.netease.easyfloat;

public final class R$string {
    public static final int add_floating_window = 2131951647;
    public static final int app_name = 2131951651;
    public static final int delete_floating_window = 2131951753;

    private R$string() {
    }
}
