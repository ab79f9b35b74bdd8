/*
 * BasePageEvent subclass with event id "RCC" for a single list item, filled entirely from an
 * ExposureItem at construction.
 */
package com.netease.lottery.galaxy2.bean;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;
import com.netease.lottery.galaxy2.list.ExposureItem;

public class ListItemClickEvent extends BasePageEvent {
	private String id;
	private String offset;
	private String rid;
	private String type;
	private String layout_type;
	private String dus;
	private String _pm;

	/**
	 * id comes from getPageType and offset is the position as text (3 becomes "3"). rid comes from
	 * getColumn, type from getItemKey, layout_type from getExtra and _pm from getTab.
	 */
	public ListItemClickEvent(PageInfo pageInfo, ExposureItem item) {
		super(pageInfo);
		id = item.getPageType();
		offset = item.getPosition() + "";
		rid = item.getColumn();
		type = item.getItemKey();
		layout_type = item.getExtra();
		_pm = item.getTab();
	}

	@Override
	protected String getEventId() {
		return "RCC" ;
	}

}
