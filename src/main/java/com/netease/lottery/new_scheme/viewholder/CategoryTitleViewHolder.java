/*
 * Binds a section header row from a CategoryTitleSchemeModel. The title text is always set, and
 * the description line is shown only when it has text. The views are looked up once in the
 * constructor, and bindData ignores any other model type.
 */
package com.netease.lottery.new_scheme.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.CategoryTitleSchemeModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

/**
 * 彩种标题
 */

public class CategoryTitleViewHolder extends BaseViewHolder<BaseListModel> {
    /** 方案model */
    private CategoryTitleSchemeModel scheme;
    private Context context;
    private TextView titleView;
    private TextView descView;

    public CategoryTitleViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        titleView = (TextView) itemView.findViewById(R.id.section_title);
        descView = (TextView) itemView.findViewById(R.id.divider_text);
    }

    @Override
    public void bindData(BaseListModel data) {
        if (!(data instanceof CategoryTitleSchemeModel)) {
            return;
        }
        scheme = (CategoryTitleSchemeModel) data;
        titleView.setText(scheme.categoryTitleText);
        // TextUtils.isEmpty treats null and "" alike, so both hide the description. The else
        // branch sets VISIBLE again because a recycled holder may have hidden it for an earlier
        // row.
        if (TextUtils.isEmpty(scheme.des)){
            descView.setVisibility(View.GONE);
        }else{
            descView.setVisibility(View.VISIBLE);
            descView.setText(scheme.des);
        }
    }
}
