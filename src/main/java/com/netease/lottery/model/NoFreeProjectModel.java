/*
 * Placeholder row text; the no-arg constructor sets a fixed Chinese message, the other takes the
 * caller's text.
 */
package com.netease.lottery.model;

public class NoFreeProjectModel extends BaseListModel {
    public String content;

    public NoFreeProjectModel() {
        this.content = "暂无免费方案";
    }

    public NoFreeProjectModel(String noFreeProjectTips) {
        this.content = noFreeProjectTips;
    }
}
