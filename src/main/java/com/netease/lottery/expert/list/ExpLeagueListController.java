/*
 * Shows one expert's plans in one league in a vertical list built by createView and filled by
 * loadData. loadData reads the expert and league match ids from the fragment at call time,
 * replaces the plans list with the answer and refreshes the adapter. The result is dropped while
 * the adapter is null, so createView must come first. Only success is handled, so a failed request
 * leaves the rows already shown.
 */
package com.netease.lottery.expert.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.expert.league.ExpLeagueFragment;
import com.netease.lottery.expert.paper.ExpLeagueViewHolder;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans of one expert in one league for the old ExpLeagueFragment, from the league's plan list
 * endpoint (expert id, league match id).
 */
public class ExpLeagueListController {
    private final ExpLeagueFragment fragment;
    /**
     * The adapter's backing list; row position equals the index here, in the order the endpoint
     * answered.
     */
    private final List<ExpPlanModel> plans = new ArrayList<>();
    /**
     * Null until createView runs, and loadData uses this to drop a result that has no list to
     * fill.
     */
    private RecyclerView.Adapter<ExpLeagueViewHolder> adapter;

    public ExpLeagueListController(ExpLeagueFragment fragment) {
        this.fragment = fragment;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Each call builds a new list view and a new adapter over the same plans list.
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<ExpLeagueViewHolder>() {
            @Override
            public ExpLeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpLeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_league_plan, parent, false));
            }

            @Override
            public void onBindViewHolder(ExpLeagueViewHolder holder, int position) {
                // position is always below plans.size() because getItemCount reports that size.
                holder.bind(plans.get(position));
            }

            @Override
            public int getItemCount() {
                return plans.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void loadData() {
        // The ids are read when the request is made, so a later loadData uses whatever ids the
        // fragment holds then.
        RetrofitClient.getApiService().getWonderfulMatchThread(fragment.getExpLeagueId(), fragment.getExpLeagueMatchId())
                .enqueue(new BaseCallback<ApiBaseKotlin<List<ExpPlanModel>>>() {
                    @Override
                    public void onSuccess(ApiBaseKotlin<List<ExpPlanModel>> result) {
                        // A result that arrives after the fragment is destroyed, or before
                        // createView, is ignored.
                        if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                            return;
                        }
                        // Clearing comes before the null checks, so a response with null data
                        // empties the list.
                        plans.clear();
                        if (result != null && result.getData() != null) {
                            plans.addAll(result.getData());
                        }
                        // A full refresh, because the whole list was replaced.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
