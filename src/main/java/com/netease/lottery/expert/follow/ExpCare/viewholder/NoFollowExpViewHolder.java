/*
 * Holds the row shown when no expert is followed; it stores neither the fragment nor the model, so
 * the row shows only its inflated layout.
 */
package com.netease.lottery.expert.follow.ExpCare.viewholder;

import android.view.View;

import com.netease.lottery.expert.follow.ExpCare.ExpCareFragment;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class   NoFollowExpViewHolder extends BaseViewHolder<BaseModel>{

    public NoFollowExpViewHolder(ExpCareFragment fragment, View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BaseModel model) {

    }


}
