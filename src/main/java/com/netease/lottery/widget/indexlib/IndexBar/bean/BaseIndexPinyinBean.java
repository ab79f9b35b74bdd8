/*
 * Index bar item whose index text comes from getTarget; target() just returns it, and pinyin
 * conversion is on unless a subclass overrides it.
 */
package com.netease.lottery.widget.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean{
    /**
     * 返回需要转成拼音的文字内容
     */
    public abstract String getTarget();

    @Override
    public String target() {
        return getTarget();
    }

    /**
     * 判断是否需要转拼音，默认为需要
     */
    public boolean isNeedToPinyin() {
        return true;
    }
}
