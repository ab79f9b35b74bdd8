/*
 * Hit detail response that flattens an expert header and a plan list into one list of rows.
 */
package com.netease.lottery.model;

import java.util.ArrayList;
import java.util.List;

public class ApiSfcHitDetail extends ApiListBase<BaseListModel> {
    public SfcHitDetailModel data;

    @Override
    public List<BaseListModel> getListData(boolean isRefresh) {
        List<BaseListModel> datas = new ArrayList<>();
        // The header is kept only if at least one of its four counters is positive; with all four
        // at 0 it is dropped and only plans remain.
        SfcHitDetailHeaderModel model = data != null ? data.expertDetail : null;
        if (model != null && (model.optionalNineNum > 0 || model.winningColoursNum > 0 || model.returnMoney > 0 || model.returnMultiply > 0)) {
            datas.add(model);
        }
        // Null data or an empty plan list still yields an empty list, never null.
        if (data != null && data.expertPlanList != null && !data.expertPlanList.isEmpty()) {
            datas.addAll(data.expertPlanList);
        }
        return datas;
    }
}
