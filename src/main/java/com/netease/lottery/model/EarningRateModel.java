/*
 * One row of the earning-rate list: profile, follow state, hit rate, average odds, streak and
 * trend figures as returned by the API.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * EarningRateModel 回报率计算 的接口返回数据
 */

public class EarningRateModel extends BaseListModel {

    public String nickname;
    public int eStatus; //达人状态
    public List<ExpGoodAtMatchModel> leagueMatchStats; //擅长赛事
    public String avatar;
    public long userId;
    public String bAllRate; //回报率
    public boolean hasFollowed; //是否关注
    public String slogan; //专家slogan
    public float hitRate;
    public float avgOdds; //平均赔率
    public int trend; //近期走势
    public int maxWin;  //最大连赢记录
    public String earningRate;
    public int threadCount;

    /**
     * The list id is the user id as text; for example, userId 1024 gives "1024".
     */
    @Override
    public String getId() {
        return "" + userId;
    }
}
