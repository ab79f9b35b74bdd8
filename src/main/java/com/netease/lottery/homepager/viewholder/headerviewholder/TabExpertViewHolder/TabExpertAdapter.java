/*
 * Lists the experts of one category on one tab page of TabExpertViewHolder, creating a
 * TabExpertItemViewHolder for each row. Each bind attaches a GalaxyItemTrack to the row view as a
 * tag. TabExpertViewHolder.collectExposures later reads that tag back. When this adapter's
 * category is not the tab on screen, the track is paused at bind time.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.updatesdk.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.list.GalaxyItemTrack;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TabExpertAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The owning tab card, asked for the current tab on every bind. The parameter named holder in
     * onBindViewHolder shadows this field, which is why the bind code uses this.holder.
     */
    private final TabExpertViewHolder holder;
    private final BaseFragment fragment;
    List<ExpItemModel> items = new ArrayList<>();

    /**
     * 1 or 2, fixed for the adapter's life and compared with getCurrentTabId. Page 0 maps to 1 and
     * page 1 maps to 2.
     */
    private int categoryId;

    public TabExpertAdapter(TabExpertViewHolder holder, BaseFragment fragment, int categoryId) {
        this.holder = holder;
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ExpItemModel expItemModel = items.get(position);


        GalaxyItemTrack galaxyItemTrack = new GalaxyItemTrack(
                "专家区域", expItemModel.refreshId, expItemModel.getId(),
                "expert", position, "H");

        //非当前tab的卡片不计曝光
        if (this.holder.getCurrentTabId() != categoryId)
            galaxyItemTrack.pauseExposure();


        // This tag key must match the one collectExposures reads, otherwise the row's track is
        // never collected.
        holder.itemView.setTag(R.id.divider, galaxyItemTrack);

        holder.bindData(expItemModel);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TabExpertItemViewHolder.create(parent, fragment, this);
    }

    /**
     * A null list is accepted, and getItemCount then reports 0 rows.
     */
    public void setItems(List<ExpItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
