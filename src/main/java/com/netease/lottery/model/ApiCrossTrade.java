/*
 * Response wrapper whose data field holds one cross-trade model.
 */
package com.netease.lottery.model;

public class ApiCrossTrade extends ApiBase {
    public CrossTradeModel data;
}
