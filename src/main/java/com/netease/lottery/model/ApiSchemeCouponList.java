/*
 * Scheme coupon response that returns its SchemeCouponModel list directly, whatever isRefresh is.
 */
package com.netease.lottery.model;

import java.util.List;

//获取所有鼓励ID
public class ApiSchemeCouponList extends ApiListBase<SchemeCouponModel> {
    public List<SchemeCouponModel> data;


    @Override
    public List<SchemeCouponModel> getListData(boolean isRefresh) {
        return data;
    }
}
