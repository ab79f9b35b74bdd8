/*
 * Payment order parameters, all strings; @SerializedName binds the snake_case JSON keys, and three
 * fields use Java names that differ from their keys.
 */
package com.netease.lottery.model;

import com.google.gson.annotations.SerializedName;

public class GoodsInfoModel extends BaseModel {
    @SerializedName("notify_url")
    public String notify_url;
    @SerializedName("out_trade_no")
    public String out_trade_no;
    public String subject;
    public String sign;
    public String seller_id;
    @SerializedName("_input_charset")
    public String charset;
    /**
     * Gson reads and writes this field under it_b_pay, not timeout_express.
     */
    @SerializedName("it_b_pay")
    public String timeout_express;
    @SerializedName("body")
    public String body;
    public String service;
    public String payment_type;
    public String partner;
    /**
     * The amount arrives under total_fee and is kept as a String, not a number.
     */
    @SerializedName("total_fee")
    public String total_amount;
    public String sign_type;
    public String paymethod;
}
