/*
 * BasePageEvent subclass with event id "FOLLOWX" carrying id, action and _pm. One constructor
 * fills those three from its arguments. The other passes a LinkInfo to the base class and leaves
 * them null.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class FollowxEvent extends BasePageEvent {

	/**
	 * 对象ID
	 */
	public String id ;

	/**
	 * 关注/取消关注
	 */
	public String action ;

	/**
	 * 收集曝光
	 */
	public String _pm ;

	public FollowxEvent(PageInfo pageInfo, String id, String action, String pm) {
		super(pageInfo);
		this.id = id;
		this.action = action;
		this._pm = pm;
	}

	@Override
	protected String getEventId() {
		return "FOLLOWX" ;
	}

	public FollowxEvent(PageInfo pageInfo, LinkInfo dataSet) {
		super(pageInfo,dataSet);
	}
}
