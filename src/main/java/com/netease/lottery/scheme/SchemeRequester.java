/*
 * Requests a plan's detail, turns it into list rows for SchemeDetailAdapter, and drives
 * SchemeDetailFragment's load state and refresh indicator. Both public requests go through
 * enqueue, which calls the same detail endpoint and records the Call so cancelAll can stop it.
 * requestDetail rebuilds the whole list and then tells an optional DetailCallback. loadCoupons
 * fetches the detail again but uses only its coupon list. Each handler first checks whether the
 * fragment is destroyed and does nothing if it is.
 */
package com.netease.lottery.scheme;

import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.ErrorStatusModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Loads the old plan detail from the plan-detail endpoint (front/thread/v7/query/{threadId}/{userId})
 * and hands it to SchemeDetailFragment: the rows to its adapter, the detail to bindScheme, the usable
 * coupons (the detail's userCouponInfo) to setCoupons.
 */
public class SchemeRequester {

    /** Told once when the detail a call asked for has arrived, or failed. */
    public interface DetailCallback {
        void onSuccess(ApiSchemeDetail response);

        void onFailure();
    }

    private final SchemeDetailFragment fragment;
    private final SchemeDetailAdapter adapter;
    /**
     * Calls stay here, finished or not, until cancelAll empties the list.
     */
    private final List<Call<?>> calls = new ArrayList<>();

    public SchemeRequester(SchemeDetailFragment fragment, SchemeDetailAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void requestDetail(final DetailCallback callback) {
        // State 3 is shown only when the adapter has no rows, so a refresh over existing rows
        // leaves them on screen.
        if (adapter.isEmpty()) {
            fragment.showLoadState(3);
        }
        enqueue(fragment.getThreadId(), new BaseCallback<ApiBaseKotlin<SchemeDetailModel>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<SchemeDetailModel> result) {
                // A destroyed fragment gets no view updates, and its DetailCallback is not told
                // either.
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                fragment.finishRefreshing();
                SchemeDetailModel detail = result == null ? null : result.getData();
                // A reply without detail counts as a failure: state 1 is shown and the callback
                // gets onFailure.
                if (detail == null) {
                    fragment.showLoadState(1);
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                // Holders register their countdowns again when they are bound.
                fragment.clearCountdownItems();
                // The rows are rebuilt from the new detail, not merged. The fragment then binds
                // the same detail and shows state 4.
                adapter.setModels(buildModels(detail));
                adapter.notifyDataSetChanged();
                fragment.bindScheme(detail);
                fragment.showLoadState(4);
                if (callback != null) {
                    // The callback gets a new ApiSchemeDetail wrapping the same detail object that
                    // now backs the rows.
                    ApiSchemeDetail response = new ApiSchemeDetail();
                    response.data = detail;
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailureDetail(int code, String message) {
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                fragment.finishRefreshing();
                // Forbidden and server errors show state 5 even over existing rows. Other errors
                // change the state only when no rows are shown: failCode gives 1 and any other
                // code gives 2. A failed refresh over shown rows keeps them.
                if (code == ErrorCodes.errorCodeForbidden || code == ErrorCodes.errorCodeServer) {
                    fragment.showLoadState(5);
                } else if (adapter.isEmpty()) {
                    fragment.showLoadState(code == ErrorCodes.failCode ? 1 : 2);
                }
                // onFailure follows every failure that reaches this point, whichever state was
                // shown.
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * The coupons usable for the plan come with its detail, so the detail is asked again.
     */
    public void loadCoupons(long threadId, final boolean showCouponView, final Long couponId) {
        // Only success is handled here, and the threadId comes from the caller, not from the
        // fragment.
        enqueue(threadId, new BaseCallback<ApiBaseKotlin<SchemeDetailModel>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<SchemeDetailModel> result) {
                SchemeDetailModel detail = result == null ? null : result.getData();
                // With no detail or no coupon info, the fragment's coupons stay as they are.
                if (ActivityUtils.isDestroyed(fragment) || detail == null || detail.userCouponInfo == null) {
                    return;
                }
                // showCouponView and couponId pass through to setCoupons unchanged.
                fragment.setCoupons(detail.userCouponInfo.canUseCouponList, showCouponView, couponId);
            }
        });
    }

    public void cancelAll() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    private void enqueue(long threadId, BaseCallback<ApiBaseKotlin<SchemeDetailModel>> callback) {
        // The user id argument is 0 for both requests.
        Call<ApiBaseKotlin<SchemeDetailModel>> call = RetrofitClient.getApiService().getSchemeDetail(threadId, 0L);
        calls.add(call);
        call.enqueue(callback);
    }

    /**
     * Rows in list order: header, the any-nine/SFC title, the matches (or an error row when there
     * are none), the bought content, the footer and the guide tips.
     */
    private List<BaseModel> buildModels(SchemeDetailModel data) {
        List<BaseModel> models = new ArrayList<>();
        ApiSchemeDetail.MatchHeaderModel head = new ApiSchemeDetail.MatchHeaderModel();
        head.businessTypeId = data.businessTypeId;
        head.threadId = data.threadId;
        head.title = data.title;
        head.refund = data.refund;
        head.refundTips = data.refundTips;
        head.refundTipsPay = data.refundTipsPay;
        head.expertData = data.expertData;
        head.lotteryCategoryId = data.lotteryCategoryId;
        head.publishTime = data.publishTime;
        head.inPackService = data.inPackService;
        head.hitRateValue = data.hitRateValue;
        head.isWin = data.isWin;
        head.purchased = data.purchased;
        head.price = data.price;
        head.plock = data.plock;
        head.saleEndTime = data.saleEndTime;
        head.viewCount = data.viewCount;
        head.firstOrderRefund = data.firstOrderRefund;
        head.canPurchase = data.canPurchase;
        head.showPriceType = data.showPriceType;
        head.xStringOne = data.xStringOne;
        head.matchInfoIds = data.matchInfoIds;
        // A null eType becomes 0, and the content row below uses the same default.
        head.eType = data.eType == null ? 0 : data.eType;
        // The buy reason is set only when showContent is not 1, while the content row needs
        // showContent 1, so the two are never both filled.
        if (data.showContent != 1) {
            head.buyReason = data.buyReason;
        }
        models.add(head);

        // Only categories 3 and 4 get the extra title row carrying the stake.
        if (data.lotteryCategoryId == 3 || data.lotteryCategoryId == 4) {
            ApiSchemeDetail.AnynineSFCTitleSchemeModel title = new ApiSchemeDetail.AnynineSFCTitleSchemeModel();
            title.lotteryCategoryId = data.lotteryCategoryId;
            title.hitRateValue = data.hitRateValue;
            title.isWin = data.isWin;
            title.stake = data.stake;
            title.plock = data.plock;
            models.add(title);
        }
        if (data.matchList != null && !data.matchList.isEmpty()) {
            // The response's MatchModel objects are changed in place. Each takes the plan's
            // purchase, lock, price-display and category values, and isfree is true exactly when
            // the price is 0.
            for (MatchModel match : data.matchList) {
                match.purchased = data.purchased;
                match.isfree = data.price == 0;
                match.showPriceType = data.showPriceType;
                match.plock = data.plock;
                match.lotteryCategoryId = data.lotteryCategoryId;
                models.add(match);
            }
        } else {
            // An empty or missing match list leaves one error row with status 2 where the matches
            // would go.
            ErrorStatusModel error = new ErrorStatusModel();
            error.errorStatus = 2;
            models.add(error);
        }
        if (data.showContent == 1 && data.content != null && !data.content.isEmpty()) {
            ApiSchemeDetail.SchemeWebViewContentModel content = new ApiSchemeDetail.SchemeWebViewContentModel();
            content.content = data.content;
            content.eType = data.eType == null ? 0 : data.eType;
            models.add(content);
        }
        ApiSchemeDetail.MatchFooterModel footer = new ApiSchemeDetail.MatchFooterModel();
        footer.saleEndTime = data.saleEndTime;
        footer.showContent = data.showContent;
        footer.plock = data.plock;
        footer.canPurchase = data.canPurchase;
        footer.tcmEntrance = data.tcmEntrance;
        // The footer is always added, so the shortest list is header, error row and footer.
        // Category 3 with two matches, shown content and guide tips gives seven rows: header,
        // title, two matches, content, footer and tips.
        models.add(footer);
        if (data.threadGuideTips != null) {
            models.add(data.threadGuideTips);
        }
        return models;
    }
}
