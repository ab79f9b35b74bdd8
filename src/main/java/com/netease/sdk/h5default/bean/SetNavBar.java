/*
 * Holds a navigation bar setup for a web page: a mode string, status bar text modes, a title
 * image, an alignment height, the buttons and a colour theme, each kept in its own nested holder.
 * All members are plain get/set fields with no checks, so any of them may be null until set. The
 * class also defines the string values those holders are compared with: the status modes "light"
 * and "dark", the "lite" mode, and the preset button actions. Only the title URL getters and the
 * status dark checks add logic on top of the stored values.
 */
package com.netease.sdk.h5default.bean;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.List;

public class SetNavBar implements IPatchBean{

    private static final long serialVersionUID = 144659409582419685L;

    /**
     * 状态栏字体颜色是浅色
     */
    public static final String STATUS_COLOR_LIGHT = "light";

    /**
     * 状态栏字体颜色是深色
     */
    public static final String STATUS_COLOR_DARK = "dark";

    /**
     * 状态栏模式是深色
     */
    public static final int STATUS_BACKGROUND_COLOR_DARK = 0;

    /**
     * Mode value of "lite"; getMode returns whatever was set, and nothing here compares it to this
     * constant.
     */
    public static final String TYPE_MODE = "lite";

    /**
     * 刷新
     */
    public static final String ACTON_REFRESH = "preset-refresh";

    /**
     * 分享
     */
    public static final String ACTON_SHARE = "preset-share";

    /**
     * 搜索
     */
    public static final String ACTON_SEARCH = "preset-search";

    /**
     * Completes the preset-[refresh, share, search, menu] action set listed on Optional.action.
     */
    public static final String ACTON_MENU = "preset-menu";

    private String mode;

    private Status statusBar;

    private Title graphicTitle;

    /**
     * Defaults to 0 when never set, since it is a primitive float.
     */
    private float alignementHeight;
    private Buttons buttons;
    private Theme theme;

    public SetNavBar() {
    }

    public float getAlignementHeight() {
        return alignementHeight;
    }

    public Buttons getButtons() {
        return buttons;
    }

    public Title getGraphicTitle() {
        return graphicTitle;
    }

    /**
     * Falls back to the main image when imageAlt is null or empty, so a title with image "a.png"
     * and no alt returns "a.png"; returns null only when no title object is set.
     */
    public String getGraphicTitleAltUrl() {
        if (graphicTitle != null) {
            if(TextUtils.isEmpty(graphicTitle.imageAlt)){
                return getGraphicTitleUrl();
            }
            return graphicTitle.imageAlt;
        }
        return null;
    }
    /**
     * Returns null both when no title object is set and when the title has no image.
     */
    public String getGraphicTitleUrl() {
        if (graphicTitle != null) {
            return graphicTitle.image;
        }
        return null;
    }

    public String getMode() {
        return mode;
    }

    public Status getStatusBar() {
        return statusBar;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setAlignementHeight(float alignementHeight) {
        this.alignementHeight = alignementHeight;
    }

    public void setButtons(Buttons buttons) {
        this.buttons = buttons;
    }

    public void setGraphicTitle(Title graphicTitle) {
        this.graphicTitle = graphicTitle;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStatusBar(Status statusBar) {
        this.statusBar = statusBar;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    // 以下为内部类

    public static class Status implements IPatchBean{

        private static final long serialVersionUID = 7762374225174398889L;
        public String mode;
        public String modeAlt;

        public Status() {
        }

        /**
         * 判断状态栏前景模式是否是深色
         */
        public boolean isDark() {
            // TextUtils.equals is null-safe and case-sensitive, so a null mode or "Dark" both give
            // false.
            return TextUtils.equals(mode, STATUS_COLOR_DARK);
        }

        /**
         * 判断状态栏备用前景模式是否是深色
         */
        public boolean isAltDark() {
            // Same rule as isDark, applied to the alternate mode.
            return TextUtils.equals(modeAlt, STATUS_COLOR_DARK);
        }

    }

    public static class Title implements IPatchBean{
        private static final long serialVersionUID = 876167528738837522L;

        public String image;

        public String imageAlt;

        public Title() {
        }
    }

    /**
     * One bar button; action holds a preset name or another value, and iconAlt is an alternate
     * icon.
     */
    public static class Optional implements IPatchBean{

        private static final long serialVersionUID = -8761884258644622226L;
        /**
         * 按钮类型
         * 预设功能：preset-[refresh，share，search，menu]
         */
        public String action;

        /**
         * 图标
         */
        public String icon;
        /**
         * 备用图标
         */
        public String iconAlt;

        public Optional() {
        }

    }

    /**
     * Any of close, optional and back may be null; the optional list is not checked for size or
     * content.
     */
    public static class Buttons implements IPatchBean{

        private static final long serialVersionUID = 2085468787893391687L;
        /**
         * 关闭按钮
         */
        public Optional close;

        /**
         * 可选按钮
         */
        public List<Optional> optional;

        /**
         * 返回按钮
         */
        public Optional back;

        public Buttons() {
        }

    }

    public static class Theme implements IPatchBean{

        private static final long serialVersionUID = -1826185304179997004L;

        /**
         * 标题是否显示
         */
        public boolean titleVisible = true;

        /**
         * 顶部背景颜色
         */
        public String backgroundColor;

        /**
         * 标题文字颜色
         */
        public String titleColor;

        public Theme() {
        }

    }

}
