/*
 * Defines compile-time int ids for views, each name unique in this class; code that uses them
 * holds copies of the numbers and must be rebuilt when one changes. The action_ names come in a
 * plain and a _t form, for example action_left_l and action_left_t_l. The unprefixed left_, right_
 * and tool_ names repeat several of the same stems.
 */
package com.netease.hc_h5_sdk;

public final class R$id {
    /**
     * Private constructor; only the static constants are used.
     */
    private R$id() {
    }

    public static final int action_graphic_title = 2131361875;
    public static final int action_graphic_title_container = 2131361876;
    public static final int action_graphic_title_t = 2131361877;
    public static final int action_graphic_title_t_container = 2131361878;
    public static final int action_left_l = 2131361883;
    public static final int action_left_r = 2131361884;
    public static final int action_left_t_l = 2131361885;
    public static final int action_left_t_r = 2131361886;
    /**
     * Only the right side has a custom slot, in plain and _t form as action_right_custom and
     * action_right_t_custom.
     */
    public static final int action_right_custom = 2131361893;
    public static final int action_right_l = 2131361894;
    public static final int action_right_r = 2131361895;
    public static final int action_right_t_custom = 2131361896;
    public static final int action_right_t_l = 2131361897;
    public static final int action_right_t_r = 2131361898;
    public static final int action_title_t = 2131361900;
    public static final int action_tool_bar = 2131361901;
    public static final int action_tool_bar_t = 2131361902;
    /**
     * container, container_normal and container_preinit share one stem, and the last two match the
     * neweb_sdk_container_ layouts in R$layout by name.
     */
    public static final int container = 2131362025;
    public static final int container_normal = 2131362026;
    public static final int container_preinit = 2131362027;
    public static final int error = 2131362140;
    public static final int error_image = 2131362142;
    public static final int error_message = 2131362144;
    public static final int left_l = 2131362355;
    public static final int left_r = 2131362356;
    public static final int night_cover_toolbar_view = 2131362615;
    public static final int night_cover_web_view = 2131362616;
    public static final int pb = 2131362652;
    public static final int plugin_view = 2131362689;
    public static final int right_custom = 2131362772;
    public static final int right_l = 2131362774;
    public static final int right_r = 2131362775;
    public static final int root = 2131362783;
    public static final int scroll_layout = 2131362806;
    public static final int text_retry = 2131362972;
    public static final int text_title = 2131362973;
    public static final int tool_bar = 2131363001;
    public static final int tool_bar_container = 2131363002;
    public static final int tool_bar_container_layout = 2131363003;
    public static final int tool_graphic_title = 2131363004;
    public static final int tool_graphic_title_container = 2131363005;
    public static final int webview_layout = 2131364610;
}
