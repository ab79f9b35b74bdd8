/*
 * Event with id "PUSH" carrying the same NotifyBean-derived id, type and content_id as PushAEvent,
 * plus channel but no state.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;
import com.netease.lottery.push.NotifyBean;

public class PushEvent extends BaseEvent {

	/**
	 * 渠道
	 */
	public String channel;

	/**
	 * 推送任务ID
	 */
	public String id;

	/**
	 * 推送任务类型
	 **/
	public String type ;

	/**
	 * 推送消息ID
	 **/
	public String content_id ;

	/**
	 * Reads notifyBean directly, so it must not be null.
	 */
	public PushEvent(NotifyBean notifyBean, String channel) {
		this.channel = channel;

		id = notifyBean.taskId;
		type = notifyBean.pushType ;
		content_id = notifyBean.pushMsgId ;
	}

	@Override
	protected String getEventId() {
		return "PUSH" ;
	}
}
