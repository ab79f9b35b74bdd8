/*
 * Fetches every expert of one sport in a single request and turns the answer into the index rows
 * the fragment shows. requestData(true) starts the request, while requestData(false) only stops
 * the fragment's loading indicator. On success the fragment gets setData with the rows, or
 * showState(2) when no row was built. On failure it gets showState(4), and in both cases the
 * refreshing indicator is stopped first.
 */
package com.netease.lottery.expert.ball.ExpBall;

import com.netease.lottery.model.AllExpertInfoModel;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.ExpItemInfoModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.model.WrapIndexExpItemInfoModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All experts of one sport (1 football, 2 basketball) for the old ExpBallFragment, from the
 * all-experts endpoint: the recommended experts first (pinned, without index letter), then the
 * others under their index letters. The list is not paged, so a load-more only ends the loading.
 */
public class ExpBallPresenter {
    private final ExpBallFragment fragment;
    /**
     * Sent to the all-experts endpoint on each refresh.
     */
    private final int sportType;

    public ExpBallPresenter(ExpBallFragment fragment, ExpertListAdapter adapter, int sportType) {
        this.fragment = fragment;
        this.sportType = sportType;
    }

    public void requestData(boolean refresh) {
        // There is no next page, so a load-more request only ends the loading indicator and sends
        // nothing.
        if (!refresh) {
            fragment.finishRefreshing();
            return;
        }
        RetrofitClient.getApiService().getAllExperts(sportType).enqueue(new BaseCallback<ApiBaseKotlin<AllExpertInfoModel>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<AllExpertInfoModel> result) {
                // Once the fragment is destroyed nothing is touched, not even the refreshing
                // indicator.
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                fragment.finishRefreshing();
                // A fresh list is built on each response and handed over whole, so old rows never
                // mix with new ones.
                List<WrapIndexExpItemInfoModel> list = new ArrayList<>();
                if (result != null && result.getData() != null) {
                    // The recommended experts go first, marked top, and the rest follow unmarked.
                    // With 2 recommended and 5 others the fragment gets 7 rows, the first 2 of
                    // them pinned.
                    addExperts(list, result.getData().recList, true);
                    addExperts(list, result.getData().expertList, false);
                }
                // The list is empty when data is null or both lists are null or empty, and that
                // case shows state 2 instead of setting data.
                if (list.isEmpty()) {
                    fragment.showState(2);
                } else {
                    fragment.setData(list);
                }
            }

            @Override
            public void onFailureDetail(int code, String message) {
                // A failure after the fragment is destroyed is ignored just like a late success.
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                fragment.finishRefreshing();
                fragment.showState(4);
            }
        });
    }

    /**
     * A null infos adds nothing. Otherwise each expert adds exactly one wrapped row, in the order
     * received, with its top flag.
     */
    private static void addExperts(List<WrapIndexExpItemInfoModel> list, List<ExpertAllInfo> infos, boolean top) {
        if (infos == null) {
            return;
        }
        for (ExpertAllInfo info : infos) {
            ExpItemInfoModel model = new ExpItemInfoModel();
            // Nullable numbers from the response become 0, or 0f for the rates, and nullable
            // booleans become false, so the row model never holds null for these fields.
            model.userId = info.getUserId() == null ? 0L : info.getUserId();
            model.avatar = info.getAvatar();
            model.nickname = info.getNickname();
            model.slogan = info.getSlogan();
            model.avgOdds = info.getAvgOdds() == null ? 0f : info.getAvgOdds();
            model.bAllRate = info.getBAllRate();
            model.hasFollowed = Boolean.TRUE.equals(info.getHasFollowed());
            model.hitRate = info.getHitRate() == null ? 0f : info.getHitRate();
            model.leagueMatchStats = info.getLeagueMatchStats();
            model.tacticStatList = info.getTacticStatList();
            model.maxWin = info.getMaxWin() == null ? 0 : info.getMaxWin();
            model.trend = info.getTrend() == null ? 0 : info.getTrend();
            model.eType = info.getEType() == null ? 0 : info.getEType();
            model.eStatus = info.getEStatus() == null ? 0 : info.getEStatus();
            model.packService = info.getPackService();
            model.openPush = Boolean.TRUE.equals(info.getOpenPush());
            model.accountType = info.getAccountType() == null ? 0 : info.getAccountType();
            model.isNewer = info.isNewer() == null ? 0 : info.isNewer();
            model.firstChar = info.getFirstChar();
            model.weight = info.getWeight();
            WrapIndexExpItemInfoModel wrap = new WrapIndexExpItemInfoModel();
            wrap.infoModel = model;
            // setTop's return value is the element added, so the top flag is set on the same wrap
            // that goes into the list.
            list.add(wrap.setTop(top));
        }
    }
}
