/*
 * Adds to the tips entrance an optional floating image with a redirect type and link.
 */
package com.netease.lottery.model;

/**
 * 我的页面：接口返回的活动入口类
 */
public class ActivityTipsModel extends TipsEntranceModel {

    public Floating floating;

    public static class Floating {
        public int redirectType;

        public String redirectLink;

        public String floatingImagUrl;
    }
}
