/*
 * Refresh event sent under the id "LISTR", carrying the page and link fields filled by
 * BasePageEvent. The booleans become text: a true direction gives "down", otherwise "up", and a
 * true autoType gives "auto", otherwise "manual". refreshType is stored unchanged.
 */
package com.netease.lottery.galaxy2.list;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class ListRefreshEvent extends BasePageEvent {

    protected String tab;// 一级Tab
    protected String column;// 二级Tab
    protected String direction;
    protected String auto_type;
    protected String refresh_type;

    public ListRefreshEvent(PageInfo pageInfo, boolean direction, boolean autoType, String refreshType) {
        super(pageInfo);
        this.direction = direction ? "down" : "up";
        this.auto_type = autoType ? "auto" : "manual";
        this.refresh_type = refreshType;
    }

    @Override
    protected String getEventId() {
        return "LISTR";
    }
}
