/*
 * BasePageEvent subclass with event id "SUBPAGE" carrying tab, id, type, tag and _pm.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class SubpageEvent extends BasePageEvent {
	/**
	 * 所在tab
	 */
	public String tab ;

	/**
	 * 二级页面ID
	 */
	public String id ;

	/**
	 * 二级页面类型
	 */
	public String type ;

	/**
	 * 二级页面标签
	 */
	public String tag ;

	/**
	 * 所在页面
	 */
	public String _pm ;

	public SubpageEvent(PageInfo pageInfo) {
		super(pageInfo);
	}

	/**
	 * subUrl is stored in _pm. Neither constructor sets tab, so it stays null unless assigned
	 * later.
	 */
	public SubpageEvent(PageInfo p, String id, String type, String tag, String subUrl) {
		super(p);
		this.id = id;
		this.type = type;
		this.tag = tag;
		this._pm = subUrl ;
	}

	@Override
	protected String getEventId() {
		return "SUBPAGE" ;
	}

}
