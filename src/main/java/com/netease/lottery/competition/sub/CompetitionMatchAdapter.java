/*
 * Holds the match rows of a list. setData replaces them, addData appends a page, and
 * updateLiveScores writes new scores into the matching rows in place. Each row is a
 * CompetitionInfoViewHolder made with the adapter's tab position and decoration flag, then bound
 * to its CompetitionMatchModel.
 */
package com.netease.lottery.competition.sub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.model.CompetitionMatchModel;
import com.netease.lottery.model.LiveScoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Match rows of the old match lists (written from CompetitionParentFragment): one CompetitionInfoViewHolder per
 * match; live scores update the rows of their matches.
 */
public class CompetitionMatchAdapter extends RecyclerView.Adapter<CompetitionInfoViewHolder> {
    private final Context context;
    private final int tabPosition;
    private final boolean needDecoration;
    private final List<CompetitionMatchModel> items = new ArrayList<>();

    public CompetitionMatchAdapter(Context context, int tabPosition, boolean needDecoration) {
        this.context = context;
        this.tabPosition = tabPosition;
        this.needDecoration = needDecoration;
    }

    public void setData(List<CompetitionMatchModel> list) {
        items.clear();
        items.addAll(list);
        // A replace redraws everything, while addData below announces only the inserted range.
        notifyDataSetChanged();
    }

    public void addData(List<CompetitionMatchModel> list) {
        // Example: with 20 rows and 10 new ones, rows 20 to 29 are announced as inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Every score is checked against every row, so the work grows with scores times rows. A row
     * takes each score whose matchInfoId equals its own, and a score that matches no row is
     * dropped.
     */
    public void updateLiveScores(List<LiveScoreModel> scores) {
        for (LiveScoreModel score : scores) {
            for (int i = 0; i < items.size(); i++) {
                CompetitionMatchModel match = items.get(i);
                if (match.matchInfoId == score.matchInfoId) {
                    match.homeScore = score.homeScore;
                    match.guestScore = score.guestScore;
                    // Only the rows that took a score are redrawn.
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public CompetitionInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        return new CompetitionInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_competition_info, parent, false),
                tabPosition, needDecoration);
    }

    @Override
    public void onBindViewHolder(CompetitionInfoViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
