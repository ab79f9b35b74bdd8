/*
 * Adapter for the expert list, reading from a list it shares with the fragment through
 * setDataList. Every position reports view type 1, so rows are built by ExpertViewHolder, though
 * createHolder also handles type 2 with ErrorPageViewHolder. Binding tags each row with an
 * ExposureTag before handing the item's infoModel to the holder.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.galaxy2.list.ExposureTag;
import com.netease.lottery.model.ExpAllItemModel;
import com.netease.lottery.model.WrapIndexExpItemInfoModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 专家列表数据适配器
 */

public class ExpertListAdapter extends RecyclerView.Adapter {

    private List<WrapIndexExpItemInfoModel> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private ExpBallFragment fragment;
    private int sportType;
    /**
     * Never assigned here, so getHeaderCount returns 0.
     */
    private int headerCount;

    public ExpertListAdapter(ExpBallFragment fragment, int sportType, Activity activity) {

        this.fragment = fragment;
        this.activity = activity;
        this.sportType = sportType;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // Any view type other than 1 or 2 yields null.
        if (viewType == 1) {
            viewHolder = ExpertViewHolder.create(parent, fragment, sportType);
        }else if(viewType == 2){
            View errorPageView = inflater.inflate(R.layout.macau_star_error_page, parent, false);
            viewHolder = new ErrorPageViewHolder(fragment,errorPageView, getHeaderCount());
        }
        return viewHolder;

    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Rows whose wrapper or infoModel is null are not bound, so a recycled holder keeps what
        // it showed before.
        if(dataList.get(position)==null||dataList.get(position).infoModel==null){
            return ;
        }
        ExpAllItemModel ex_ModelInfo = dataList.get(position).infoModel;
        // The tag records the refresh id, expert id and adapter position of the row, for example
        // position 3 for the fourth row.
        holder.itemView.setTag(com.netease.R.id.divider, new ExposureTag("内容列表区域", ex_ModelInfo.refreshId, ex_ModelInfo.getId(), "expert", position, "S"));
        holder.bind(ex_ModelInfo);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof WrapIndexExpItemInfoModel) {
            // every item is shown as an expert entry
        }
        // The type check has no effect; every position returns 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : dataList.size();
    }

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public void setDataList(List<WrapIndexExpItemInfoModel> dataList) {
        // Stores the reference rather than a copy, so the fragment's clear and addAll on its list
        // change what the adapter shows once notified.
        this.dataList = dataList;
    }
}
