/*
 * Event with id "DU" that copies tab, column and _pt from a PageInfo at construction and keeps the
 * PageInfo itself in an @EventIgnore field.
 */
package com.netease.lottery.galaxy2.bean;

import annotation.EventIgnore;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class DUEvent extends BaseEvent {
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

	/**
	 * Reads the fields of pageInfo right away, so pageInfo must not be null.
	 */
	public DUEvent(PageInfo pageInfo) {
		super();
		this.pageInfo = pageInfo ;
		this.tab = pageInfo.tab;
		this.column = pageInfo.column;
		this._pt = pageInfo._pt ;
	}

	@Override
	protected String getEventId() {
		return "DU" ;
	}

	/**
	 * Adds a non-null pageInfo to the base class's own condition.
	 */
	@Override
	public boolean isSend() {
		return super.isSend() && pageInfo != null ;
	}
}
