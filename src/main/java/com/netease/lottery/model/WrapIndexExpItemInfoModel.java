/*
 * Wraps an ExpItemInfoModel for the index bar. The index text is the item's firstChar, or an empty
 * string when no item is set. A top item skips pinyin conversion and the floating section header.
 */
package com.netease.lottery.model;

import com.netease.lottery.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class WrapIndexExpItemInfoModel extends BaseIndexPinyinBean {
    public ExpItemInfoModel infoModel;
    public boolean isTop;

    @Override
    public String getTarget() {
        return infoModel != null ? infoModel.firstChar : "";
    }

    public boolean isTop() {
        return isTop;
    }

    public WrapIndexExpItemInfoModel setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
