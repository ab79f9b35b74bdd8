package com.netease.lottery.expert.ball.Popularity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.PopularityModel;

/**
 * Weekly popularity ranking of one ball category (the fragment's BALL_PAGER_KEY, also its paper
 * type) for the old ball-pager PopularityFragment, from the popularity ranking endpoint.
 */
public class PopularityHelper extends ExpRankListController<PopularityFragment, PopularityModel, PopularityViewHolder> {

    public PopularityHelper(PopularityFragment fragment, int paperType) {
        super(fragment, paperType, POPULARITY);
    }

    public int getPaperType() {
        return categoryId;
    }

    @Override
    protected PopularityViewHolder createHolder(ViewGroup parent) {
        return new PopularityViewHolder(fragment, this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_ball_popularity, parent, false));
    }

    @Override
    protected void bindHolder(PopularityViewHolder holder, PopularityModel model, int position) {
        holder.position = position;
        holder.bind(model);
    }
}
