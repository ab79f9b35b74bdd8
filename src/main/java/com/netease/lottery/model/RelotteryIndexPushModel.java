/*
 * Holds the push settings for red-slip recommendations: whether the push switch is on, the service
 * end date as text and a numeric service status, with a readable toString.
 */
package com.netease.lottery.model;

public class RelotteryIndexPushModel extends BaseModel {

    /**
     * 红单推荐推送的开关是否打开
     */
    public boolean eloMatchPushStatus;
    /**
     * 服务到期时间
     */
    public String endOfServiceDate;
    /**
     * 服务状态
     */
    public int serviceStatus;

    @Override
    public String toString() {
        return "RelotteryIndexPushModel{" +
                "eloMatchPushStatus=" + eloMatchPushStatus +
                ", endOfServiceDate='" + endOfServiceDate + '\'' +
                ", serviceStatus=" + serviceStatus +
                '}';
    }
}
