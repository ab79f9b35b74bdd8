/*
 * A match-list fragment that replaces loadData with a single unpaged getSfcMatches request,
 * ignoring the refresh flag, the offset and the filter ids. Every outcome goes through
 * onDataLoaded, so the list is always replaced and the error or empty states come from the base
 * class. The date dividers are then rebuilt from matchList. onDestroy cancels this fragment's own
 * request after the base class cancels its own call.
 */
package com.netease.lottery.competition.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.model.ApiMatchInfoList;
import com.netease.lottery.model.CompetitionMatchModel;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.ToastUtil;

import java.util.List;

import retrofit2.Call;

public class CompetitionSfcFragment extends CompetitionParentFragment {

    Call<ApiMatchInfoList> matchCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData(final boolean refresh) {
        if (adapter != null && adapter.getItemCount() != 0) {
            showLoading(true);
        }

        // Kept so onDestroy can cancel it; each load replaces the reference.
        matchCall = ApiClient.getInstance().getSfcMatches();
        matchCall.enqueue(new ApiCallback<ApiMatchInfoList>() {
            @Override
            public void onError(String errorMessage) {
                // Here onError also shows the base error state with its retry, and does not only
                // log.
                showLoading(false);
                onDataLoaded(null);

                Logger.error(TAG, "onFail: " + errorMessage);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showLoading(false);

                // Same toast rule as the base class: network errors and blank messages get the
                // default text.
                if (errorCode == ErrorCodes.NETWORK_ERROR || TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.show(R.string.default_network_error);
                } else {
                    ToastUtil.show(errorMessage);
                }

                onDataLoaded(null);
            }

            @Override
            public void onSuccess(ApiMatchInfoList matchInfoList) {
                showLoading(false);

                List<CompetitionMatchModel> matchModels = matchInfoList.data;

                // Always a full replace, so a list shorter than pageSize turns load-more off. The
                // decoration update after it reads matchList as set here.
                onDataLoaded(matchModels);

                // 数据集改变了之后才能设置DateDivider
                updateDecoration(matchList, needDecoration);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so both this request and the base call are cancelled.
        if (matchCall != null) {
            matchCall.cancel();
        }
    }
}
