/*
 * Builds the paged list for the expert league detail screen. Each page request sends the league id
 * and league-match id read from the owning ExpLeagueFragment. A LeagueMatchHeadModel item gets a
 * head holder whose layout depends on the fragment's expType, and every other item gets an article
 * intro holder wired to two analytics callbacks. The refresh, retry and load-more hooks only
 * report analytics events. The cache key carries both ids, so each league pair has its own cache
 * entry.
 */
package com.netease.lottery.expert.ExpLeague;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.expert.ExpertEventReporter;
import com.netease.lottery.model.ApiLeagueMatchDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.LeagueMatchHeadModel;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.normal.ArticleIntroItemViewHolder;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;
import app.list.BaseListFragment;

import kotlin.Unit;

import retrofit2.Call;

public class ExpLeagueAdapter extends BaseListFragment<BaseModel, ApiLeagueMatchDetail, BaseViewHolder<BaseModel>> {
    /**
     * Created once from the fragment's activity and reused for both head layouts.
     */
    private LayoutInflater inflater;
    private ExpLeagueFragment expLeagueFragment;

    public ExpLeagueAdapter(ExpLeagueFragment fragment) {
        super(fragment, true, true);
        this.expLeagueFragment = fragment;
        inflater = LayoutInflater.from(this.fragment.getActivity());
    }

    @Override
    public int getItemViewType(BaseModel item) {
        // Only a head model is type 1. Every other item, null included, is type 2 and gets an
        // article intro holder.
        if (item instanceof LeagueMatchHeadModel) {
            return 1;
        }
        return 2;
    }

    /**
     * Callback handed to the article holder as a Kotlin function. It reports a thread open,
     * sending a null id when the plan is null, and returns Unit.INSTANCE because a Kotlin function
     * value must return Unit.
     */
    private static Unit openPlanThread(ExpPlanModel planModel) {
        ExpertEventReporter.openThreadDetailLeague(planModel == null ? null : planModel.threadId);
        return Unit.INSTANCE;
    }

    /**
     * The match id stays null when either the plan or its earliestMatch is null, and the event is
     * reported in every case.
     */
    private static Unit openEarliestMatch(ExpPlanModel planModel) {
        Long matchId = null;
        if (planModel != null && planModel.earliestMatch != null) {
            matchId = planModel.earliestMatch.matchInfoId;
        }
        ExpertEventReporter.openMatchDetailLeague(matchId);
        return Unit.INSTANCE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                // expType 0 comes from the fragment arguments' default and picks the standard head
                // layout. Any other value picks the alternative layout, whose holder also posts
                // the league name for the screen title.
                if (expLeagueFragment.getExpType() == 0) {
                    view = inflater.inflate(R.layout.item_exp_leg_head, parent, false);
                    return new ExpLeagueHeadViewHolder(view);
                } else {
                    view = inflater.inflate(R.layout.item_exp_leg_head_1, parent, false);
                    return new ExpLeagueHeadViewHolder_1(view);
                }
            case 2: {
                // Article rows get the fragment's page info, a link info labelled for this
                // section, and the two static callbacks above for plan and match taps.
                BaseViewHolder viewHolder = ArticleIntroItemViewHolder.createWithCallbacks(parent, fragment.getActivity(), expLeagueFragment.getPageInfo(), expLeagueFragment.getPageInfo().createLinkInfo("擅长联赛", ""), ExpLeagueAdapter::openPlanThread, ExpLeagueAdapter::openEarliestMatch);
                return viewHolder;
            }
        }
        // Reached only for view types other than 1 and 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public String getCacheKey() {
        // Appends both ids to the base key so different league pairs are cached under different
        // keys. For example, league 12 with match 34 appends "1234".
        return super.getCacheKey() + expLeagueFragment.getLeagueId() + expLeagueFragment.getLeagueMatchId();
    }

    @Override
    public Call<ApiLeagueMatchDetail> requestPage(boolean isRefresh, int offset, int limit) {
        // Logged on every page request, refreshes included.
        GalaxyTracker.logEvent("Column", "专家联赛详情页");
        // An offset above zero is sent one lower than the list reports, so 20 goes out as 19. An
        // offset of 0 is sent unchanged.
        if (offset > 0) {
            offset -= 1;
        }
        return RetrofitClient.getApiService().getLeagueMatchDetail(expLeagueFragment.getLeagueId(), expLeagueFragment.getLeagueMatchId(), offset, limit);
    }

    @Override
    public void onRefresh() {
        // Only reports the current item count to analytics; nothing here reloads data.
        ExpertEventReporter.loadMoreLeaguePlans(adapter.getItemCount());
    }

    @Override
    public void onErrorRetry() {
        // Only reports an analytics event, as onLoadMore below does.
        ExpertEventReporter.retryLeagueData();
    }

    @Override
    public void onLoadMore() {
        ExpertEventReporter.pullRefreshLeague();
    }
}
