/*
 * Defines compile-time int ids for drawable resources in a class that cannot be instantiated. Most
 * toolbar icons come in pairs whose second name ends in _night. The white button has normal,
 * pressed and selector entries, each in a plain and a night_ form.
 */
package com.netease.hc_h5_sdk;

public final class R$drawable {
    private R$drawable() {
    }

    public static final int biz_ic_media_video_poster = 2131231183;
    public static final int neweb_sdk_btn_white_normal = 2131231615;
    public static final int neweb_sdk_btn_white_pressed = 2131231616;
    /**
     * Ids are plain numbers, so the selector, normal and pressed entries are related here only by
     * name; no constant refers to another.
     */
    public static final int neweb_sdk_btn_white_selector = 2131231617;
    public static final int neweb_sdk_empty_error_net_img = 2131231618;
    public static final int neweb_sdk_night_btn_white_normal = 2131231619;
    public static final int neweb_sdk_night_btn_white_pressed = 2131231620;
    public static final int neweb_sdk_night_btn_white_selector = 2131231621;
    public static final int neweb_sdk_night_news_base_empty_error_net_img = 2131231622;
    public static final int neweb_sdk_night_webview_progress_default_bg = 2131231623;
    /**
     * Each toolbar icon from back to share has a _night counterpart listed right after it.
     */
    public static final int neweb_sdk_toolbar_back = 2131231624;
    public static final int neweb_sdk_toolbar_back_night = 2131231625;
    public static final int neweb_sdk_toolbar_close = 2131231626;
    public static final int neweb_sdk_toolbar_close_night = 2131231627;
    public static final int neweb_sdk_toolbar_more = 2131231628;
    public static final int neweb_sdk_toolbar_more_night = 2131231629;
    public static final int neweb_sdk_toolbar_refresh = 2131231630;
    public static final int neweb_sdk_toolbar_refresh_night = 2131231631;
    public static final int neweb_sdk_toolbar_search = 2131231632;
    public static final int neweb_sdk_toolbar_search_night = 2131231633;
    public static final int neweb_sdk_toolbar_share = 2131231634;
    public static final int neweb_sdk_toolbar_share_night = 2131231635;
    public static final int neweb_sdk_webview_progress_default_bg = 2131231636;
    public static final int night_progress_bar_ct = 2131231637;
    public static final int progress_bar_ct = 2131231685;
}
