/*
 * Defines compile-time int ids for layout resources. container_normal and container_preinit in
 * R$id share their stems with the neweb_sdk_container_ entries here.
 */
package com.netease.hc_h5_sdk;

public final class R$layout {
    private R$layout() {
    }

    public static final int neweb_sdk_ad_media_default_webview = 2131558932;
    public static final int neweb_sdk_container_normal = 2131558933;
    public static final int neweb_sdk_container_preinit = 2131558934;
    public static final int neweb_sdk_default_toolbar = 2131558935;
    public static final int neweb_sdk_default_web_layout = 2131558936;
    public static final int neweb_sdk_default_webview = 2131558937;
    public static final int neweb_sdk_webview_container = 2131558938;
}
