package com.netease.lottery.widget.indexlib.IndexBar.bean;

/**
 * List item that the index bar and the suspension headers group by its index tag (a letter, or
 * "#"). The tag is set by the list's owner or, when unset, derived from {@link #target()}.
 */
public abstract class BaseIndexBean extends com.netease.lottery.model.BaseListModel {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    /** Text the tag is derived from. */
    public String target() {
        return baseIndexTag;
    }

    public String getId() {
        return String.valueOf(hashCode());
    }

    /** Whether a header with the tag is shown above the first item of its group. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
