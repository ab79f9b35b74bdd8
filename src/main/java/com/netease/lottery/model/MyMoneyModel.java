/*
 * A user's red-currency balance as a float, with consumption records.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 我的金额
 */
public class MyMoneyModel extends BaseModel {
    public float redCurrency;
    public List<ConsumeRecordModel> detailList;
}
