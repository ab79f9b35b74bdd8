/*
 * Builds a vertical RecyclerView for one expert ranking and fills it from that ranking's endpoint.
 * createView must run before loadData, because loadData's callback drops the result while the
 * adapter is still null. A Ranking pairs the request, which is called with categoryId, with the
 * function that turns each ExpertAllInfo into the subclass's row model M. loadData replaces the
 * shared experts list with those models and refreshes the adapter, which hands view creation and
 * binding to createHolder and bindHolder. Child attach and detach events go to the exposure helper
 * only once setListHelper has supplied one.
 */
package com.netease.lottery.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy2.list.ExposureController;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.model.PopularityModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import retrofit2.Call;

/**
 * The list of one expert ranking (daily hot, weekly earning rate, weekly popularity) of one ball
 * category for the old ranking pages: a RecyclerView filled from the ranking endpoint the subclass
 * names (a {@link Ranking}; each answers ApiBaseKotlin&lt;List&lt;ExpertAllInfo&gt;&gt;), one row model
 * per expert. Rows report their exposure to the page's list helper once one is set.
 */
public abstract class ExpRankListController<F extends BaseFragment, M, VH extends RecyclerView.ViewHolder> {
    /**
     * Used to check whether the page is gone before a result is applied, and to get the activity
     * and page info when an expert is opened.
     */
    protected final F fragment;
    /**
     * Passed to the Ranking's request on every load. The DAILY_HOT request ignores it, and
     * subclasses read it back through their own getters.
     */
    protected final int categoryId;
    /**
     * Backs the adapter: row position equals the index in this list, in the order the endpoint
     * answered, so position 0 is the first expert returned.
     */
    protected final List<M> experts = new ArrayList<>();
    public RecyclerView recycleView;
    /**
     * Null until createView has run. loadData uses this to tell whether there is a list to refresh
     * yet.
     */
    private RecyclerView.Adapter<VH> adapter;
    private final Ranking<M> ranking;
    /**
     * Read on each attach or detach event rather than captured, so it can be set before or after
     * createView; views attached before it is set are not reported.
     */
    private ExposureController listHelper;

    /** One ranking endpoint and the row model made of each expert it answers. */
    public static final class Ranking<M> {
        private final IntFunction<Call<ApiBaseKotlin<List<ExpertAllInfo>>>> request;
        private final Function<ExpertAllInfo, M> toModel;

        /**
         * Private, so the Ranking values in use are the constants declared in this class.
         */
        private Ranking(IntFunction<Call<ApiBaseKotlin<List<ExpertAllInfo>>>> request, Function<ExpertAllInfo, M> toModel) {
            this.request = request;
            this.toModel = toModel;
        }
    }

    /** Weekly earning rate of the ball category. */
    public static final Ranking<EarningRateModel> EARNING_RATE = new Ranking<>(
            categoryId -> RetrofitClient.getApiService().getEarningRankList(categoryId), ExpRankListController::toEarningRate);

    /** Weekly popularity of the ball category. */
    public static final Ranking<PopularityModel> POPULARITY = new Ranking<>(
            categoryId -> RetrofitClient.getApiService().getExpertPopularity(categoryId), ExpRankListController::toPopularity);

    /** Daily hot experts (the endpoint takes no category). */
    public static final Ranking<EarningRateModel> DAILY_HOT = new Ranking<>(
            categoryId -> RetrofitClient.getApiService().getDailyHotExperts(), ExpRankListController::toEarningRate);

    /**
     * The ranking fixes both the endpoint and the row model, so its M must match the subclass's
     * row type.
     */
    protected ExpRankListController(F fragment, int categoryId, Ranking<M> ranking) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.ranking = ranking;
    }

    /**
     * Called by the adapter each time the RecyclerView needs a new row view.
     */
    protected abstract VH createHolder(ViewGroup parent);

    /**
     * position is the index into experts that model was taken from.
     */
    protected abstract void bindHolder(VH holder, M model, int position);

    public void setListHelper(ExposureController listHelper) {
        this.listHelper = listHelper;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Each call builds a new RecyclerView and adapter, replacing the ones held before.
        recycleView = new RecyclerView(inflater.getContext());
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<VH>() {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(VH holder, int position) {
                // position is always below experts.size() because getItemCount reports that size.
                bindHolder(holder, experts.get(position), position);
            }

            @Override
            public int getItemCount() {
                return experts.size();
            }
        };
        recycleView.setAdapter(adapter);
        // Exposure follows the window: a row counts while it is attached, including rows recycled
        // back on screen.
        recycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (listHelper != null) {
                    listHelper.attachView(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (listHelper != null) {
                    listHelper.detachView(view);
                }
            }
        });
        return recycleView;
    }

    public void loadData() {
        // apply builds a new Call on each load, so loadData can be repeated for refreshes. No
        // failure handler is given here, so the rows already shown stay as they are.
        ranking.request.apply(categoryId).enqueue(new BaseCallback<ApiBaseKotlin<List<ExpertAllInfo>>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<List<ExpertAllInfo>> result) {
                // A result that arrives after the page is destroyed, or before createView, is
                // dropped without touching the list.
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                // The list is cleared before the null checks, so a response with null data empties
                // the list rather than keeping the old rows.
                experts.clear();
                if (result != null && result.getData() != null) {
                    for (ExpertAllInfo info : result.getData()) {
                        experts.add(ranking.toModel.apply(info));
                    }
                }
                // A full refresh, since the new ranking can differ from the old one at every
                // position.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Opens the expert's page from a row of the list. */
    protected void openExpert(long userId) {
        // The link info built from the fragment's page info goes with the expert's user id to the
        // profile page.
        ExpInfoProfileFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), userId);
    }

    /**
     * Nullable numeric fields become 0, so a missing userId gives 0L and a missing avgOdds gives
     * 0f. Boolean.TRUE.equals turns a null hasFollowed into false, and text fields are copied as
     * they are, nulls included.
     */
    private static EarningRateModel toEarningRate(ExpertAllInfo info) {
        EarningRateModel model = new EarningRateModel();
        model.userId = info.getUserId() == null ? 0L : info.getUserId();
        model.avatar = info.getAvatar();
        model.nickname = info.getNickname();
        model.slogan = info.getSlogan();
        model.earningRate = info.getEarningRate();
        model.eStatus = info.getEStatus() == null ? 0 : info.getEStatus();
        model.leagueMatchStats = info.getLeagueMatchStats();
        model.bAllRate = info.getBAllRate();
        model.hasFollowed = Boolean.TRUE.equals(info.getHasFollowed());
        model.avgOdds = info.getAvgOdds() == null ? 0f : info.getAvgOdds();
        model.trend = info.getTrend() == null ? 0 : info.getTrend();
        model.maxWin = info.getMaxWin() == null ? 0 : info.getMaxWin();
        return model;
    }

    /**
     * Follows the same null rules as toEarningRate, with popularity copied as is and a missing
     * newlyFollowerNum becoming 0.
     */
    private static PopularityModel toPopularity(ExpertAllInfo info) {
        PopularityModel model = new PopularityModel();
        model.userId = info.getUserId() == null ? 0L : info.getUserId();
        model.avatar = info.getAvatar();
        model.nickname = info.getNickname();
        model.slogan = info.getSlogan();
        model.popularity = info.getPopularity();
        model.leagueMatchStats = info.getLeagueMatchStats();
        model.bAllRate = info.getBAllRate();
        model.hasFollowed = Boolean.TRUE.equals(info.getHasFollowed());
        model.trend = info.getTrend() == null ? 0 : info.getTrend();
        model.maxWin = info.getMaxWin() == null ? 0 : info.getMaxWin();
        model.newlyFollowerNum = info.getNewlyFollowerNum() == null ? 0 : info.getNewlyFollowerNum();
        return model;
    }
}
