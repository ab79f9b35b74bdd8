/*
 * Pay service response that returns its PayServiceModel list unchanged, ignoring isRefresh.
 */
package com.netease.lottery.model;

import java.util.List;

//获取支付服务类型列表
public class ApiPayServiceList extends ApiListBase<PayServiceModel> {

    public List<PayServiceModel> data;

    @Override
    public List<PayServiceModel> getListData(boolean isRefresh) {
        return data;
    }
}
