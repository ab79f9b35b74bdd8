/*
 * Event with id "PAGE_VIEW" that copies tab, column and _pt from a PageInfo at construction, so
 * the PageInfo must not be null.
 */
package com.netease.lottery.galaxy2.bean;

import android.text.TextUtils;

import annotation.EventIgnore;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class PageViewEvent extends BaseEvent {

	/**
	 * 所在tab名称
	 */
	protected String tab;

	/**
	 * 所在二级tab名称
	 */
	protected String column;

	protected String _pt;

	@EventIgnore
	protected PageInfo pageInfo ;

	public PageViewEvent(PageInfo pageInfo) {
		super();
		this.pageInfo = pageInfo ;
		this.tab = pageInfo.tab;
		this.column = pageInfo.column;
		this._pt = pageInfo._pt ;
	}

	@Override
	protected String getEventId() {
		return "PAGE_VIEW" ;
	}

	/**
	 * Besides the base condition, it requires the PageInfo and a non-empty _pt; isSend returns
	 * false for a page without _pt.
	 */
	@Override
	public boolean isSend() {
		return super.isSend() && pageInfo != null && !TextUtils.isEmpty(_pt);
	}
}
