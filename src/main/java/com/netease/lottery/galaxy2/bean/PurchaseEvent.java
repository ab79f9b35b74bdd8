/*
 * BasePageEvent subclass with event id "PURCHASE" carrying id, source, amount, type, tag and _pm
 * as Strings. The one-argument constructor leaves them null.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;

public class PurchaseEvent extends BasePageEvent {

	/**
	 * 购彩对象ID
	 */
	public String id ;

	/**
	 * 购彩来源
	 */
	public String source ;

	/**
	 * 购买金额
	 */
	public String amount ;

	/**
	 * 购彩类型
	 */
	public String type ;

	/**
	 * 标签
	 */
	public String tag ;

	/**
	 * 来源
	 */
	public String _pm ;

	public PurchaseEvent(PageInfo pageInfo) {
		super(pageInfo);
	}

	/**
	 * tab is not declared in this class, so its assignment goes to the field inherited from the
	 * base class. amount is kept as the String passed in.
	 */
	public PurchaseEvent(PageInfo pageInfo, LinkInfo dataSet, String id,
						 String source, String amount, String type, String tag,
						 String tab, String _pm) {
		super(pageInfo, dataSet);
		this.id = id;
		this.source = source;
		this.amount = amount;
		this.type = type;
		this.tag = tag;
		this.tab = tab;
		this._pm = _pm;
	}

	@Override
	protected String getEventId() {
		return "PURCHASE" ;
	}

}
