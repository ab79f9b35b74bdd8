/*
 * Odds for one handicap market, with win, draw and loss odds as strings, hit counts, and integer
 * scope and source flags.
 */
package com.netease.lottery.model;

//热门大盘信息
public class HandicapInfoModel extends BaseModel {
    public int area;//0:本场，1：全部
    public String concede;
    public String drawsOdds;
    public String lossesOdds;
    public int hits;//命中
    public int hitStatus;//命中状态
    public String winsOdds;
    public int modelRecommend;//0:专家推荐，1：模型推荐
}
