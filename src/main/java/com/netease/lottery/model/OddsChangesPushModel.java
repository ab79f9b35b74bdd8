/*
 * Odds-change push state, nested in GetSettingInfo: service status and expiry plus the on/off
 * switch; check endOfServiceDate for null before use.
 */
package com.netease.lottery.model;

/**
 * 开通赔率变化推送实体
 */
public class OddsChangesPushModel extends BaseModel {
    public String endOfServiceDate;//赔率变化到期时间，可能为null
    public int serviceStatus;//服务状态。0：未开通，1：服务开通
    public boolean oddsChanges;//赔率变化推送开关

    @Override
    public String toString() {
        return "OddsChangesPushModel{" +
                "endOfServiceDate='" + endOfServiceDate + '\'' +
                ", serviceStatus=" + serviceStatus +
                ", oddsChanges=" + oddsChanges +
                '}';
    }
}
