package league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.expert.LeagueTotal.LeagueTotalFragment;
import com.netease.lottery.expert.LeagueTotal.LeagueTotalViewHolder;
import com.netease.lottery.model.ApiExpProfile;
import com.netease.lottery.model.ExpGoodAtMatchModel;
import com.netease.lottery.model.ExpLeagueInfoModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Leagues of one expert for the old LeagueTotal/LeagueTotalFragment. No endpoint of the tree serves
 * the league list with its hit rates, so the rows are the leagues of the expert's profile
 * (expertDetail.leagueMatchStats of the expert detail endpoint), in the server's order and without
 * hit rates; a row opens that league's plans of the expert.
 */
public class LeagueTotalListHelper {
    private final LeagueTotalFragment fragment;
    private final List<ExpLeagueInfoModel> leagues = new ArrayList<>();
    private RecyclerView.Adapter<LeagueTotalViewHolder> adapter;

    public LeagueTotalListHelper(LeagueTotalFragment fragment) {
        this.fragment = fragment;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<LeagueTotalViewHolder>() {
            @Override
            public LeagueTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LeagueTotalViewHolder holder = new LeagueTotalViewHolder(fragment, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_total, parent, false));
                holder.setLeagueExpId(fragment.getLeagueExpId());
                return holder;
            }

            @Override
            public void onBindViewHolder(LeagueTotalViewHolder holder, int position) {
                holder.bindData(leagues.get(position));
            }

            @Override
            public int getItemCount() {
                return leagues.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void refresh() {
        RetrofitClient.getApiService().getExpProfile(fragment.getLeagueExpId(), 0, 1).enqueue(new BaseCallback<ApiExpProfile>() {
            @Override
            public void onSuccess(ApiExpProfile result) {
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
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
