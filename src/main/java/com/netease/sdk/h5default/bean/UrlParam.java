/*
 * Groups the settings for one URL: lite-only, title visibility, bar background and title colours,
 * default bar mode, and two status bar front-dark flags. Each field is a plain getter and setter
 * pair with no checks. The defaults are therefore the values to rely on when nothing is set.
 * Lite-only starts false; title visibility, default bar mode and both dark flags start true; both
 * colour strings start null.
 */
package com.netease.sdk.h5default.bean;

import com.netease.sdk.idInterface.IPatchBean;

/** 参数配置类 
 * @ClassName:UrlParam
 * */
public class UrlParam implements IPatchBean {
    private boolean isLiteOnly = false;
    // 标题默认显示
    private boolean titleVisible = true;
    /**
     * Colour strings are stored as given; no format is checked here.
     */
    private String  backgroundColor;
    private String  titleColor;
    private boolean navDefBarMode=true;
    /**
     * Both dark flags default to true, and each is set on its own; setting one never changes the
     * other.
     */
    private boolean isStatusBarFrontDark = true;
    private boolean isStatusBarFrontDarkT = true;

    public UrlParam() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isLiteOnly() {
        return isLiteOnly;
    }

    public void setLiteOnly(boolean liteOnly) {
        isLiteOnly = liteOnly;
    }

    public boolean isNavDefBarMode() {
        return navDefBarMode;
    }

    public void setNavDefBarMode(boolean navDefBarMode) {
        this.navDefBarMode = navDefBarMode;
    }

    public boolean isStatusBarFrontDark() {
        return isStatusBarFrontDark;
    }

    public void setStatusBarFrontDark(boolean statusBarFrontDark) {
        isStatusBarFrontDark = statusBarFrontDark;
    }

    public boolean isStatusBarFrontDarkT() {
        return isStatusBarFrontDarkT;
    }

    public void setStatusBarFrontDarkT(boolean statusBarFrontDarkT) {
        isStatusBarFrontDarkT = statusBarFrontDarkT;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }
}
