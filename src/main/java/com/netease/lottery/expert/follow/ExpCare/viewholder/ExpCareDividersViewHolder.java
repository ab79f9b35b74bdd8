/*
 * Shows a section title row by writing the text of a DividersModel into its divider_text view. A
 * null model or any other model type is ignored, so the view keeps its earlier text.
 */
package com.netease.lottery.expert.follow.ExpCare.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.DividersModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

/**
 * 分割线
 */

public class ExpCareDividersViewHolder extends BaseViewHolder<BaseModel> {
    DividersModel dividersModel;

    TextView dividerText;


    public ExpCareDividersViewHolder(View itemView) {
        super(itemView);

        dividerText = (TextView) itemView.findViewById(R.id.divider_text);
    }

    @Override
    public void bindData(BaseModel model) {
        if (model == null) {
            return;
        }

        if (!(model instanceof DividersModel)) {
            return;
        }
        // The last bound model is kept alongside the view it filled.
        this.dividersModel = (DividersModel) model;

        dividerText.setText(dividersModel.DividersText);
    }
}
