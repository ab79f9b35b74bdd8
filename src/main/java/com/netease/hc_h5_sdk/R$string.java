/*
 * Defines compile-time int ids for string resources; code that uses them holds copies and needs
 * rebuilding when a value changes.
 */
package com.netease.hc_h5_sdk;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131951651;
    public static final int js_dialog_title = 2131951823;
    public static final int js_dialog_title_default = 2131951824;
    public static final int neweb_sdk_error_message = 2131951961;
    public static final int neweb_sdk_retry = 2131951962;
}
