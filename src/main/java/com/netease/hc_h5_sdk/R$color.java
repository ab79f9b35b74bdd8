/*
 * Defines compile-time int ids for color resources in a class whose private constructor blocks
 * instances. Most names pair a plain entry with a neweb_sdk_night_ twin, such as neweb_sdk_white
 * and neweb_sdk_night_white. Classes that read these hold copies of the values and must be rebuilt
 * after any value changes.
 */
package com.netease.hc_h5_sdk;

public final class R$color {
    private R$color() {
    }

    public static final int icon1 = 2131100052;
    public static final int neweb_sdk_default_red = 2131100646;
    public static final int neweb_sdk_error_message_text_color = 2131100647;
    public static final int neweb_sdk_night_cover_color = 2131100648;
    public static final int neweb_sdk_night_default_red = 2131100649;
    public static final int neweb_sdk_night_error_message_text_color = 2131100650;
    public static final int neweb_sdk_night_retry_text_color = 2131100651;
    public static final int neweb_sdk_night_title_text_color = 2131100652;
    public static final int neweb_sdk_night_toolbar_color = 2131100653;
    public static final int neweb_sdk_night_white = 2131100654;
    public static final int neweb_sdk_retry_text_color = 2131100655;
    public static final int neweb_sdk_title_text_color = 2131100656;
    public static final int neweb_sdk_toolbar_color = 2131100657;
    public static final int neweb_sdk_white = 2131100658;
    public static final int transverse_line = 2131100899;
}
