/*
 * Filter options and service state for odds-change alerts: proportion and company option lists,
 * handicap value, trial product id and a sync-setting switch.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 赔率变化推送：大字报筛选参数选项列表
 */
public class OddsChangesFilterSettingModel extends BaseModel {
    public String endOfServiceDate;//赔率变化到期时间，可能为null
    public int serviceStatus;//服务状态。0：未开通，1：服务开通
    public List<OddsChangesProportionModel> oddsChangesProportionList;//赔率率
    public List<OddsChangesCompanyModel> oddsChangesCompanyList;//公司赔率
    public String handicapValue;//盘口值
    public long trialProductId;
    public int syncSettingSwitch;
}
