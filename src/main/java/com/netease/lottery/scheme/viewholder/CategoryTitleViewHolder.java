/*
 * Fills a section title row with the category title text and, when present, a description line.
 * The views are found once in the constructor, and bindModel ignores models other than
 * CategoryTitleSchemeModel.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.CategoryTitleSchemeModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

/**
 * 彩种title
 */
public class CategoryTitleViewHolder extends BaseViewHolder<BaseModel> {

    private Context context;

    private CategoryTitleSchemeModel schemeModel;

    private TextView titleView;
    private TextView dividerView;

    public CategoryTitleViewHolder(View view) {
        super(view);
        context = view.getContext();
        titleView = (TextView) view.findViewById(R.id.section_title);
        dividerView = (TextView) view.findViewById(R.id.divider_text);
    }

    @Override
    public void bindModel(BaseModel model) {
        if (!(model instanceof CategoryTitleSchemeModel)) {
            return;
        }
        schemeModel = (CategoryTitleSchemeModel) model;
        titleView.setText(schemeModel.categoryTitleText);

        // A null or empty des hides the description view, so a recycled row does not show an
        // earlier row's text. Otherwise the view is made visible and its text is set.
        if (TextUtils.isEmpty(schemeModel.des)){
            dividerView.setVisibility(View.GONE);
        } else{
            dividerView.setVisibility(View.VISIBLE);
            dividerView.setText(schemeModel.des);
        }
    }
}
