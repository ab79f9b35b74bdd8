/*
 * Order list response; data is private, so getListData is the only way the shown code reads it.
 */
package com.netease.lottery.model;

import java.util.List;

//我的订单列表
public class ApiMyOrderList extends ApiListBase<MyOrderModel> {

    private List<MyOrderModel> data;

    @Override
    public List<MyOrderModel> getListData(boolean isRefresh) {
        return data;
    }
}
