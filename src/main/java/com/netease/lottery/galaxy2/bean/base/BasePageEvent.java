package com.netease.lottery.galaxy2.bean.base;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;

/**
 * 页面事件基类
 */
public abstract class BasePageEvent extends BaseEvent {
    /** 一级Tab */
    public String tab;
    /** 二级Tab */
    public String column;
    /** page type */
    public String _pt;
    /** page key */
    public String _pk;
    /** 一级Tab */
    public String _rec_tab;
    /** 二级Tab */
    public String _rec_column;
    /** page type */
    public String _rec_pt;
    /** page key */
    public String _rec_pk;
    /** page module */
    public String _rec_pm;
    /** 平台 */
    public String plat;

    /**
     * pageInfo must not be null here, because pageInfo.linkInfo is read before delegating.
     */
    public BasePageEvent(PageInfo pageInfo) {
        this(pageInfo, pageInfo.linkInfo);
    }

    public BasePageEvent(PageInfo pageInfo, LinkInfo linkInfo) {
        /* 填充页面页面信息 */
        if (pageInfo != null) {
            tab = pageInfo.tab;
            column = pageInfo.column;
            _pt = pageInfo._pt;
            _pk = pageInfo._pk;
            // A passed linkInfo takes precedence. pageInfo.linkInfo is used only when the argument
            // is null, and if both are null the _rec fields
            // and plat stay null.
            if (linkInfo == null) {
                linkInfo = pageInfo.linkInfo;
            }
        }

        /* 填充推荐页位来源信息 */
        if (linkInfo != null) {
            _rec_tab = linkInfo._rec_tab;
            _rec_column = linkInfo._rec_column;
            _rec_pt = linkInfo._rec_pt;
            _rec_pk = linkInfo._rec_pk;
            _rec_pm = linkInfo._rec_pm;
            plat = linkInfo.plat;
        }
    }
}
