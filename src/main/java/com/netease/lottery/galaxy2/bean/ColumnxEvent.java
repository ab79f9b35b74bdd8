/*
 * Event with id "COLUMNX" that records the tab and column given to its constructor in protected
 * fields.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class ColumnxEvent extends BaseEvent {
	/**
	 *所在tab名称
	 */
	protected String tab;

	public ColumnxEvent(String tab, String column) {
		super();
		this.tab = tab;
		this.column = column;
	}

	/**
	 *切换到的二级tab名称
	 */
	protected String column;

	@Override
	protected String getEventId() {
		return "COLUMNX" ;
	}

}
