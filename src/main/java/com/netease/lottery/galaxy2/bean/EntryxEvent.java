/*
 * BasePageEvent subclass with event id "ENTRYX" carrying id, type, tag and _pm. The one-argument
 * constructor leaves them null; the long one fills all four and stores pm in _pm.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class EntryxEvent extends BasePageEvent {
	/**
	 * 入口ID
	 */
	public String id ;

	/**
	 * 对象类型
	 */
	public String type ;

	public EntryxEvent(PageInfo pageInfo) {
		super(pageInfo);
	}

	public EntryxEvent(PageInfo pageInfo, String id, String type, String tag, String pm) {
		super(pageInfo);
		this.id = id;
		this.type = type;
		this.tag = tag;
		this._pm = pm;
	}

	/**
	 * 标签
	 */
	public String tag ;

	/**
	 * 所在页面
	 */
	public String _pm ;

	@Override
	protected String getEventId() {
		return "ENTRYX" ;
	}

}
