package com.netease.lottery.homepager.free;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.normal.SelectProjectClickHandler;
import com.netease.lottery.normal.SelectProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan list of AttachExpertProjectFragment (written from its caller): one plan row per plan of a followed expert.
 * It keeps the caller's list object, and the caller notifies it of changes. The rows belong to the fragment whose
 * view holds the list.
 */
public class AttachProjectAdapter extends RecyclerView.Adapter<SelectProjectViewHolder> {
    private List<AttachProjectModel> data = new ArrayList<>();

    public void setData(List<AttachProjectModel> list) {
        data = list != null ? list : new ArrayList<AttachProjectModel>();
    }

    @Override
    public SelectProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseFragment fragment = FragmentManager.findFragment(parent);
        return SelectProjectViewHolder.Companion.create(parent, fragment, null, new SelectProjectClickHandler());
    }

    @Override
    public void onBindViewHolder(SelectProjectViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
