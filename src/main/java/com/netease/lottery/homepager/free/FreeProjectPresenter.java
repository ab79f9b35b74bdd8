/*
 * Builds a bare full-size RecyclerView for FreeProjectFragment and fills it with today's free
 * plans from getFreeProjectList. createView makes the adapter over the shared projects list.
 * loadData replaces that list when a response arrives and redraws every row. A response that
 * arrives before createView or after the fragment is destroyed is dropped, and loadData overrides
 * only onSuccess.
 */
package com.netease.lottery.homepager.free;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.homepager.free.freeproject.viewholder.FreeProjectViewHolder;
import com.netease.lottery.model.ApiFreeProjectList;
import com.netease.lottery.model.FreeProjectModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the old FreeProjectFragment: today's free plans from /api/front/free/v3.
 */
public class FreeProjectPresenter {
    private final FreeProjectFragment fragment;
    private final List<FreeProjectModel> projects = new ArrayList<>();
    /**
     * Null until createView runs; loadData checks it before touching the list.
     */
    private RecyclerView.Adapter<FreeProjectViewHolder> adapter;

    public FreeProjectPresenter(FreeProjectFragment fragment) {
        this.fragment = fragment;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        // Match-parent in both directions, so the list fills the fragment's container.
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<FreeProjectViewHolder>() {
            @Override
            public FreeProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_project, parent, false);
                return new FreeProjectViewHolder(view, fragment);
            }

            @Override
            public void onBindViewHolder(FreeProjectViewHolder holder, int position) {
                // Reads the shared projects list, so rows show whatever loadData last stored.
                holder.bind(projects.get(position));
            }

            @Override
            public int getItemCount() {
                return projects.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void loadData() {
        RetrofitClient.getApiService().getFreeProjectList().enqueue(new BaseCallback<ApiFreeProjectList>() {
            @Override
            public void onSuccess(ApiFreeProjectList result) {
                // Returning here leaves projects and the rows unchanged when the view is gone or
                // was never created.
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                // Cleared before the result is checked, so a success with null data or null
                // freeThreads leaves an empty list.
                projects.clear();
                if (result != null && result.data != null && result.data.freeThreads != null) {
                    projects.addAll(result.data.freeThreads);
                }
                // Whole-list notify, because the list was replaced rather than edited.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
