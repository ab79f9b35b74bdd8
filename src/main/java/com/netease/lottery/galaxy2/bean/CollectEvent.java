/*
 * BasePageEvent subclass with event id "COLLECT", built from a PageInfo and a LinkInfo, that
 * carries action, id, type, tab and _pm.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class CollectEvent extends BasePageEvent {

	/**
	 * 操作
	 */
	public String action ;

	/**
	 * 对象ID
	 */
	public String id ;

	/**
	 * 对象类型
	 */
	public String type ;

	/**
	 * 所在tab
	 */
	public String tab ;

	public String _pm ;

	/**
	 * Leaves all five fields null for the caller to assign.
	 */
	public CollectEvent(PageInfo pageInfo, LinkInfo dataSet) {
		super(pageInfo, dataSet);
	}

	/**
	 * pm is stored in _pm; each other argument goes to the field of the same name.
	 */
	public CollectEvent(PageInfo pageInfo, LinkInfo dataSet, String action,
						String id, String type, String tab, String pm) {
		super(pageInfo,dataSet);
		this.action = action;
		this.id = id;
		this.type = type;
		this.tab = tab;
		this._pm = pm;
	}

	@Override
	protected String getEventId() {
		return "COLLECT" ;
	}

}
