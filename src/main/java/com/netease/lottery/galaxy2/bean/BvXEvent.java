/*
 * Event holding an id, a type and a pg value, all set once by the constructor, with event id
 * "_bvx".
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.galaxy2.bean.base.BaseEvent;

public class BvXEvent extends BaseEvent {
	/**
	 * 点击对象ID
	 */
	public String id ;

	/**
	 * 点击类型
	 */
	public String type ;

	/**
	 * 点击的参数
	 */
	public String pg ;

	public BvXEvent(String id, String type, String pg) {
		super();
		this.id = id;
		this.type = type;
		this.pg = pg;
	}

	@Override
	protected String getEventId() {
		// Unlike the other ids in this package, this one is lowercase and starts with an
		// underscore.
		return "_bvx" ;
	}

}
