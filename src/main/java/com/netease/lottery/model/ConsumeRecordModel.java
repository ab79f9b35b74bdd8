/*
 * One entry of a consumption record, with amount, currency symbol and type, time, title and icon.
 */
package com.netease.lottery.model;

public class ConsumeRecordModel extends BaseModel {

    public Float count;
    public String iconUrl;
    public String priceSymbol;
    public String time;
    public int currencyType;
    public String title;
    public Integer type;
    public String tips;
}
