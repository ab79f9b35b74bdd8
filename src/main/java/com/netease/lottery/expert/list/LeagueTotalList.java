package com.netease.lottery.expert.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.model.ApiExpProfile;
import com.netease.lottery.model.ExpGoodAtMatchModel;
import com.netease.lottery.model.ExpLeagueInfoModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

/**
 * Leagues of one expert for the old league totals pages (LeagueTotalListController,
 * league/LeagueTotalListHelper). No endpoint of the tree serves the league list with its hit rates,
 * so the rows are the leagues of the expert's profile (expertDetail.leagueMatchStats of the expert
 * detail endpoint), in the server's order and without hit rates. Subclasses make and bind the
 * page's row holder (item_league_total).
 */
public abstract class LeagueTotalList<VH extends RecyclerView.ViewHolder> {
    private final Object page;
    private final LongSupplier expId;
    private final List<ExpLeagueInfoModel> leagues = new ArrayList<>();
    private RecyclerView.Adapter<VH> adapter;

    /** expId: the expert whose leagues are listed (asked again at each load and each new row). */
    protected LeagueTotalList(Object page, LongSupplier expId) {
        this.page = page;
        this.expId = expId;
    }

    protected abstract VH createHolder(View itemView, long expId);

    protected abstract void bindHolder(VH holder, ExpLeagueInfoModel league);

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<VH>() {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_total, parent, false), expId.getAsLong());
            }

            @Override
            public void onBindViewHolder(VH holder, int position) {
                bindHolder(holder, leagues.get(position));
            }

            @Override
            public int getItemCount() {
                return leagues.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    protected void load() {
        RetrofitClient.getApiService().getExpProfile(expId.getAsLong(), 0, 1).enqueue(new BaseCallback<ApiExpProfile>() {
            @Override
            public void onSuccess(ApiExpProfile result) {
                if (ActivityUtils.isDestroyed(page) || adapter == null) {
                    return;
                }
                leagues.clear();
                if (result != null && result.data != null && result.data.getExpertDetail() != null
                        && result.data.getExpertDetail().getLeagueMatchStats() != null) {
                    for (ExpGoodAtMatchModel stat : result.data.getExpertDetail().getLeagueMatchStats()) {
                        ExpLeagueInfoModel model = new ExpLeagueInfoModel();
                        model.leagueMatchId = stat.leagueMatchId;
                        model.leagueMatchName = stat.leagueMatchName;
                        leagues.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
