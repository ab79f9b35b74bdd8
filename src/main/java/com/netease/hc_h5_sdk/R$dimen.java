/*
 * Defines compile-time int ids for dimension resources; classes that read them hold copies of the
 * values, so they must be rebuilt whenever a number here changes.
 */
package com.netease.hc_h5_sdk;

public final class R$dimen {
    /**
     * Private so the class serves only as a holder of constants.
     */
    private R$dimen() {
    }

    /**
     * The graphic_title_ entries share one stem and stand apart from the neweb_sdk_ group.
     */
    public static final int graphic_title_bottom = 2131165447;
    public static final int graphic_title_height = 2131165448;
    public static final int graphic_title_width = 2131165449;
    /**
     * Unlike the color and drawable ids, no dimension here has a neweb_sdk_night_ twin.
     */
    public static final int neweb_sdk_actionbar_button_width = 2131166066;
    public static final int neweb_sdk_actionbar_image_interval = 2131166067;
    public static final int neweb_sdk_actionbar_image_margin = 2131166068;
    public static final int neweb_sdk_error_message_height = 2131166069;
    public static final int neweb_sdk_error_message_text_size = 2131166070;
    public static final int neweb_sdk_image_padding = 2131166071;
    public static final int neweb_sdk_retry_height = 2131166072;
    public static final int neweb_sdk_retry_text_size = 2131166073;
    public static final int neweb_sdk_toolbar_button_height = 2131166074;
    public static final int neweb_sdk_toolbar_button_width = 2131166075;
    public static final int neweb_sdk_toolbar_image_margin = 2131166076;
    public static final int neweb_sdk_toolbar_image_margin_interval = 2131166077;
    public static final int neweb_sdk_toolbar_image_padding = 2131166078;
    public static final int neweb_sdk_toolbar_text_size = 2131166079;
    public static final int neweb_sdk_view_toolbar_height = 2131166080;
    public static final int status_height = 2131166167;
}
