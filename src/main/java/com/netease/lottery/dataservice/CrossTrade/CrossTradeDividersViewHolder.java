/*
 * Row holder for CrossTradeListModel items whose bindData ignores its data, so the row shows only
 * what its item view already contains.
 */
package com.netease.lottery.dataservice.CrossTrade;

import android.view.View;

import com.netease.lottery.model.CrossTradeListModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class CrossTradeDividersViewHolder extends BaseViewHolder<CrossTradeListModel> {

	protected CrossTradeDividersViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bindData(CrossTradeListModel data) {

	}
}
