/*
 * Binds a league head model into the views of ItemExpLegHeadBinding and posts the model's nickname
 * on EventBus each time it binds. The binding is created once per holder and reused on every bind.
 */
package com.netease.lottery.expert.ExpLeague;

import android.view.View;

import com.netease.lottery.databinding.ItemExpLegHeadBinding;
import com.netease.lottery.event.LeagueNameEvent;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.LeagueMatchHeadModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Header row used when the page's type is 0: league name, hit rate and league plan count.
 */
public class ExpLeagueHeadViewHolder extends BaseViewHolder<BaseModel> {
    private final ItemExpLegHeadBinding binding;

    public ExpLeagueHeadViewHolder(View view) {
        super(view);
        binding = ItemExpLegHeadBinding.bind(view);
    }

    @Override
    public void bindData(BaseModel item) {
        // Any other BaseModel, or null, leaves the views as they were; on a recycled holder that
        // means the previous row's text.
        if (!(item instanceof LeagueMatchHeadModel)) {
            return;
        }
        LeagueMatchHeadModel headModel = (LeagueMatchHeadModel) item;
        binding.legName.setText(headModel.leagueMatchName);
        binding.hitRadioNumber.setText(headModel.bestMatchesHitRate);
        binding.hitRadioDesc.setText(headModel.bestMatchesHitRateDesc);
        binding.leagueCount.setText(headModel.totalLeagueMatch);
        binding.legCountDesc.setText(headModel.totalHitRateDesc);
        // Posts on every bind, including rebinds after scrolling, so subscribers may receive the
        // same name more than once.
        EventBus.getDefault().post(new LeagueNameEvent(headModel.nickname));
    }
}
