/*
 * Holds one option of a bet play, with its odds and flags for recommendation and result.
 */
package com.netease.lottery.model;

public class BetItemModel extends BaseModel {

    public Integer isMRecommend;

    public Integer isMatchResult;

    public Integer isRecommend;

    public Float odds;

    public Float playItemId;

    public String playItemName;
}
