/*
 * Holds the record rows shown in the points card detail list and turns each row into an inflated
 * points_record_item view bound through PointsRecordHolder. The fragment feeds it one page at a
 * time through setRecords: a refresh replaces the held list and a later page is appended to it.
 * The item count is zero while no list is held.
 */
package com.netease.lottery.coupon.card.PointsRecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.model.RecordModel;
import com.netease.lotterynews.R;

import java.util.List;

/**
 * 积分卡详情adapter
 */
public class PointsRecordAdapter extends RecyclerView.Adapter {

    private List<RecordModel> records;
    private LayoutInflater inflater;
    PointsRecordFragment fragment;

    public PointsRecordAdapter(PointsRecordFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    public boolean isEmpty() {
        return records == null || records.isEmpty();
    }

    /**
     * A refresh with a non-null list keeps that exact list reference, so later appended pages go
     * into the caller's list object. Every other call appends to the held list. Exceptions are
     * caught and printed, so a failed call leaves the held list as it was.
     */
    public void setRecords(List<RecordModel> records, boolean isRefresh) {
        try {
            if (isRefresh && records != null) {
                this.records = records;
            } else {
                this.records.addAll(records);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Going through isEmpty lets a null list report 0 rows instead of throwing.
        return isEmpty() ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever returns PointsRecordHolder, so this check always passes for
        // holders made by this adapter.
        if (viewHolder instanceof PointsRecordHolder) {
            ((PointsRecordHolder) viewHolder).bindData(records.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.points_record_item, parent, false);
        PointsRecordHolder viewHolder = new PointsRecordHolder(fragment, itemView);
        return viewHolder;
    }
}
