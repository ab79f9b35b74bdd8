/*
 * Lists the plans of a match in a RecyclerView. addData appends each page of SelectProjectModel
 * and redraws the list. onBindViewHolder copies a plan's fields into its ArticleIntroView's params
 * and renders the view. There is one view type, so each row is a plain ArticleIntroView held in an
 * anonymous ViewHolder.
 */
package com.netease.lottery.competition.page;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.lottery.model.SelectProjectModel;
import com.netease.lottery.normal.ArticleIntroView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans of one match in the old match screen (written from list/MatchSchemeFragment): pages are appended with
 * addData, one ArticleIntroView per plan.
 */
public class MatchSchemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<SelectProjectModel> list = new ArrayList<>();

    public MatchSchemeAdapter(Activity activity) {
        this.activity = activity;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void addData(List<SelectProjectModel> data) {
        list.addAll(data);
        // Redraws the whole list, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleIntroView view = new ArticleIntroView(parent.getContext());
        // The row view is built in code, so its size is set here: full width, with the height
        // taken from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectProjectModel model = list.get(position);
        ArticleIntroView.Params params = ((ArticleIntroView) holder.itemView).getParams();
        params.setActivity(activity);
        // A null thread id or category id is passed as 0.
        params.setThreadId(model.threadId == null ? 0 : model.threadId);
        params.setLotteryCategoryId(model.lotteryCategoryId == null ? 0 : model.lotteryCategoryId);
        params.setLotteryCategoryName(model.lotteryCategoryName);
        params.setTitle(model.getTitle());
        params.setLatestMatch(model.earliestMatch);
        params.setPublishTime(model.publishTime);
        ((ArticleIntroView) holder.itemView).render();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
