package com.netease.lottery.expert.Popularity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.PopularityModel;
import com.netease.lotterynews.R;

/**
 * Popularity ranking of one ball category (the fragment's BALL_PAGER_KEY) for the old
 * PopularityFragment, from the popularity ranking endpoint; a row opens the expert's page.
 */
public class PopularityController extends ExpRankListController<PopularityFragment, PopularityModel, PopularityViewHolder> {

    public PopularityController(PopularityFragment fragment, int categoryId) {
        super(fragment, categoryId, POPULARITY);
    }

    @Override
    protected PopularityViewHolder createHolder(ViewGroup parent) {
        return new PopularityViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popularity_rank, parent, false));
    }

    @Override
    protected void bindHolder(PopularityViewHolder holder, PopularityModel model, int position) {
        holder.bind(model);
    }

    public void onItemClick(PopularityModel model) {
        if (model == null) {
            return;
        }
        openExpert(model.userId);
    }
}
