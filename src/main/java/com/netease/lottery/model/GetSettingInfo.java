/*
 * Holds the user's push settings from the server: simple pushes are plain on/off flags, while
 * pushes that carry service state use nested models such as OddsChangesPushModel with its status
 * and expiry.
 */
package com.netease.lottery.model;

public class GetSettingInfo extends BaseModel {
    //跨比赛推送
    public CrossTradePushModel crossTradePush;
    //关注大V开售推送
    public boolean followExpertPush;
    //竞彩比赛关注
    public boolean followMatchPush;
    //澳客新消息推送
    public FiveStarPushModel macausPush;
    //赔率变化推送
    public OddsChangesPushModel oddsChangesPush;
    //跟踪赛事推送
    public RelotteryIndexPushModel eloMatchPush;
    //大神动态推送
    public boolean beAboutThreadPush;

    /**
     * Builds a one-line debug string by concatenation, so nested models print through their own
     * toString and a null one prints as "null".
     */
    @Override
    public String toString() {
        return "GetSettingInfo{" +
                "crossTradePush=" + crossTradePush +
                ", followExpertPush=" + followExpertPush +
                ", followMatchPush=" + followMatchPush +
                ", macausPush=" + macausPush +
                ", oddsChangesPush=" + oddsChangesPush +
                ", eloMatchPush=" + eloMatchPush +
                '}';
    }
}
