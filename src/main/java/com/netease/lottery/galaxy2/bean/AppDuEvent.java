/*
 * Event with no fields of its own; it only supplies the event id "APP_DU".
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class AppDuEvent extends BaseEvent {

	@Override
	protected String getEventId() {
		return "APP_DU" ;
	}

}
