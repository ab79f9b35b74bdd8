/*
 * Event with id "PUSH_A" that copies the task id, push type and message id from a NotifyBean and
 * adds a channel and a state.
 */
package com.netease.lottery.galaxy2.bean;

import annotation.EventIgnore;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;
import com.netease.lottery.push.NotifyBean;

public class PushAEvent extends BaseEvent {
	@EventIgnore
	public static String PUSH_ARRIVE = "0" ;
	@EventIgnore
	public static String PUSH_SHOW = "1" ;
	/**
	 * 渠道
	 */
	public String channel;

	/**
	 * 推送事件类型，见PUSH_ARRIVE、PUSH_SHOW
	 */
	public String state;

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
	 * Reads the fields of notifyBean directly, so notifyBean must not be null.
	 */
	public PushAEvent(NotifyBean notifyBean, String channel,String state) {
		this.channel = channel;
		this.state = state;

		id = notifyBean.taskId;
		type = notifyBean.pushType ;
		content_id = notifyBean.pushMsgId ;
	}

	@Override
	protected String getEventId() {
		return "PUSH_A" ;
	}
}
