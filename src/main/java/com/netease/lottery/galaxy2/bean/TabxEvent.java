/*
 * Event with id "TABX" whose one private field, id, holds the tab id given to the constructor.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class TabxEvent extends BaseEvent {

	/**
	 * 切换到的tab名称
	 */
	private String id ;

	public TabxEvent( String tabId) {
		super();
		this.id = tabId;
	}

	@Override
	protected String getEventId() {
		return "TABX" ;
	}

}
