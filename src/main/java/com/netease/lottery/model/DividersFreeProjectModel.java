/*
 * List row for a divider with a title, up to two text lines and a click flag; the constructors
 * differ only in how many fields they set.
 */
package com.netease.lottery.model;

public class DividersFreeProjectModel extends BaseListModel {

    public boolean isShowDivider = true;//是否显示分割赛事的分割线
    public boolean isShowDivider2 = true;//是否显示比赛数

    public String mDividersTitle;
    public String mDividersText;
    public String mDividersText2;
    public boolean mIsClick;


    /**
     * Keeps both show flags at their default of true and leaves mDividersText2 null.
     */
    public DividersFreeProjectModel(String mDividersTitle, String mDividersText, boolean mIsClick) {
        this.mDividersTitle = mDividersTitle;
        this.mDividersText = mDividersText;
        this.mIsClick = mIsClick;
    }

    /**
     * Sets both show flags but leaves mDividersText2 null.
     */
    public DividersFreeProjectModel(String mDividersTitle, String mDividersText, boolean mIsClick, boolean isShowDivider, boolean isShowDivider2) {
        this.mDividersTitle = mDividersTitle;
        this.mDividersText = mDividersText;
        this.isShowDivider = isShowDivider;
        this.isShowDivider2 = isShowDivider2;
        this.mIsClick = mIsClick;
    }

    /**
     * The only constructor that fills mDividersText2. getId stays null, so two dividers with the
     * same refreshId are equal.
     */
    public DividersFreeProjectModel(String mDividersTitle, String mDividersText, String mDividersText2, boolean mIsClick, boolean isShowDivider, boolean isShowDivider2) {
        this.mDividersTitle = mDividersTitle;
        this.mDividersText = mDividersText;
        this.isShowDivider = isShowDivider;
        this.isShowDivider2 = isShowDivider2;
        this.mIsClick = mIsClick;
        this.mDividersText2 = mDividersText2;
    }
}
