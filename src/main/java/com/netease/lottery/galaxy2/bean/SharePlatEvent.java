/*
 * BasePageEvent subclass with event id "SHARE_PLAT" carrying id, type, tab, tag and _pm. The
 * constructor passes only PageInfo and LinkInfo to the base class and leaves these fields null.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class SharePlatEvent extends BasePageEvent {

	/**
	 * 对象ID
	 */
	public String id;

	/**
	 * 父内容类型
	 */
	public String type;

	/**
	 * 所在tab
	 */
	public String tab;

	/**
	 * 标签
	 */
	public String tag;

	/**
	 * 收集曝光
	 */
	public String _pm;

	public SharePlatEvent(PageInfo pageInfo, LinkInfo dataSet) {
		super(pageInfo, dataSet);
	}

	@Override
	protected String getEventId() {
		return "SHARE_PLAT";
	}

}
