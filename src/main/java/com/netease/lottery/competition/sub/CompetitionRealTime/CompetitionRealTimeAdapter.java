/*
 * Holds the rows of a live match list together with its top info. setData replaces both, addData
 * appends a page, updateLiveScore writes new scores into the matching rows, and
 * updateWatchMatchSwitch changes the switch in the stored top info. Each row is a
 * CompetitionRealTimeViewHolder that is given this adapter, so the holder can call
 * onFavPushStatusClick. That method follows or unfollows the match through FollowHelper and
 * redraws the row when the call returns ids.
 */
package com.netease.lottery.competition.sub.CompetitionRealTime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import follow.FollowHelper;
import com.netease.lottery.model.LiveScoreModel;
import com.netease.lottery.model.RealTimeMatchTopInfo;
import com.netease.lottery.model.RealTimeModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Rows of the old live list (written from CompetitionRealTimeFragment and CompetitionRealTimeViewHolder): one
 * CompetitionRealTimeViewHolder per match; live scores update their rows, and a tap on a row's push mark follows or
 * unfollows the match.
 */
public class CompetitionRealTimeAdapter extends RecyclerView.Adapter<CompetitionRealTimeViewHolder> {
    private final CompetitionRealTimeFragment fragment;
    private final int matchCategory;
    /**
     * This is the tab position handed to each holder, not a row index.
     */
    private final int position;
    private final boolean needDecoration;
    private final List<RealTimeModel> items = new ArrayList<>();
    /**
     * Stays null until the first setData; while it is null, updateWatchMatchSwitch does nothing.
     */
    private RealTimeMatchTopInfo topInfo;

    public CompetitionRealTimeAdapter(CompetitionRealTimeFragment fragment, int matchCategory, int position, boolean needDecoration) {
        this.fragment = fragment;
        this.matchCategory = matchCategory;
        this.position = position;
        this.needDecoration = needDecoration;
    }

    public void setData(RealTimeMatchTopInfo topInfo, List<RealTimeModel> list) {
        this.topInfo = topInfo;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RealTimeModel> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void updateLiveScore(List<LiveScoreModel> scores) {
        for (LiveScoreModel score : scores) {
            // Every score is compared with every row; a score that matches no row is dropped, and
            // each matching row is redrawn.
            for (int i = 0; i < items.size(); i++) {
                RealTimeModel match = items.get(i);
                if (match.matchInfoId == score.matchInfoId) {
                    match.homeScore = score.homeScore;
                    match.guestScore = score.guestScore;
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void updateWatchMatchSwitch(int watchMatchSwitch) {
        if (topInfo != null) {
            // Only the stored value changes; no row is redrawn.
            topInfo.watchMatchSwitch = watchMatchSwitch;
        }
    }

    public void onFavPushStatusClick(final int adapterPosition, final RealTimeModel model) {
        // A holder no longer in the adapter reports NO_POSITION, so that tap is ignored.
        if (model == null || adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Only status 1 counts as on. Example: status 1 passes on as true, and a non-empty result
        // sets the status to 2; any other status passes false, and success sets it to 1.
        final boolean on = model.favPushStatus == 1;
        FollowHelper.followMatches(String.valueOf(model.matchInfoId), on, ids -> {
            // An empty id list leaves the status and the row unchanged.
            if (!ids.isEmpty()) {
                model.favPushStatus = on ? 2 : 1;
                notifyItemChanged(adapterPosition);
            }
            // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, true);
    }

    @Override
    public CompetitionRealTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompetitionRealTimeViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_info, parent, false), position, needDecoration);
    }

    @Override
    public void onBindViewHolder(CompetitionRealTimeViewHolder holder, int adapterPosition) {
        holder.bindData(items.get(adapterPosition));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
