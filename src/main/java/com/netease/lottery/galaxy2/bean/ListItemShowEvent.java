/*
 * BasePageEvent subclass with event id "EV" that batches several list items into one record. The
 * constructor keeps the raw ExposureItem list and the PageInfo in @EventIgnore fields. dealField
 * later flattens the list into comma-joined strings, and isSend decides whether the batch
 * qualifies.
 */
package com.netease.lottery.galaxy2.bean;

import android.text.TextUtils;

import annotation.EventIgnore;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.base.BasePageEvent;
import com.netease.lottery.galaxy2.list.ExposureItem;
import com.netease.lottery.util.ListUtils;

import java.util.List;

public class ListItemShowEvent extends BasePageEvent {
	private String ids;
	private String offsets;
	private String types;
	private String layout_types;
	private String dus;
	private String _pm;
	private String id;
	@EventIgnore
	private PageInfo pageInfo;
	@EventIgnore
	private List<ExposureItem> list;

	/**
	 * ch becomes _pm and rid becomes id. The list is only read later, in dealField and isSend.
	 */
	public ListItemShowEvent(PageInfo pageInfo, String ch, String rid, List<ExposureItem> list) {
		super(pageInfo);
		this.pageInfo = pageInfo;
		_pm = ch;
		this.id = rid;
		this.list = list;
	}

	@Override
	protected void dealField() {
		super.dealField();
		StringBuilder ids = new StringBuilder();
		StringBuilder typesSb = new StringBuilder();
		StringBuilder dus = new StringBuilder();
		StringBuilder offsets = new StringBuilder();
		StringBuilder layout_types = new StringBuilder();
		// Null entries are skipped. Every other item adds one value to each of the five strings,
		// and its timing is reset only after its duration has been read.
		for (ExposureItem item : list) {
			if (item == null) continue;
			ids.append(item.getPageType()).append(",");
			typesSb.append(item.getItemKey()).append(",");
			dus.append(item.getDuration()).append(",");
			offsets.append(item.getPosition()).append(",");
			layout_types.append(item.getExtra()).append(",");
			item.resetTiming();
		}
		// Drops the trailing comma: positions 3 and 5 build "3,5," and store "3,5". With no
		// non-null items, the field is the empty string.
		this.ids = ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
		this.types = typesSb.length() > 0 ? typesSb.substring(0, typesSb.length() - 1) : "";
		this.dus = dus.length() > 0 ? dus.substring(0, dus.length() - 1) : "";
		this.offsets = offsets.length() > 0 ? offsets.substring(0, offsets.length() - 1) : "";
		this.layout_types = layout_types.length() > 0 ? layout_types.substring(0, layout_types.length() - 1) : "";
	}

	@Override
	protected String getEventId() {
		return "EV";
	}

	@Override
	public boolean isSend() {
		// Does not consult super.isSend(). It requires a non-empty list, a PageInfo, and either a
		// non-empty id or a non-empty pageInfo.column.
		if(ListUtils.isEmpty(list)){
			return false;
		}
		if(pageInfo == null){
			return false;
		}
		if(!TextUtils.isEmpty(id) || !TextUtils.isEmpty(pageInfo.column)){
			return true;
		}else {
			return false;
		}
	}
}
