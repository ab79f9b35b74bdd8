/*
 * BasePageEvent subclass with event id "LOGIN" carrying type, action and _pm. The constructor sets
 * none of them, so callers assign them after construction.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class LoginxEvent extends BasePageEvent {

	/**
	 * 登录入口类型
	 */
	public String type ;

	/**
	 * 操作
	 */
	public String action ;

	/**
	 * 收集曝光
	 */
	public String _pm ;

	public LoginxEvent(PageInfo pageInfo, LinkInfo dataSet) {
		super(pageInfo, dataSet);
	}

	@Override
	protected String getEventId() {
		return "LOGIN" ;
	}

}
