/*
 * One expert in a popularity list, with profile, rates, trend, follow state and good-at league
 * stats.
 */
package com.netease.lottery.model;

import java.util.List;

public class PopularityModel extends BaseListModel {
    public long userId;
    public String avatar;
    public String nickname;
    public String popularity;
    public int maxWin;
    public String bAllRate;
    public int trend;//连赢连黑趋势
    public float hitRate;
    public boolean hasFollowed;
    public String slogan;
    public String threadDescribe;
    //公用数据结构
    public List<ExpGoodAtMatchModel> leagueMatchStats;
    public int newlyFollowerNum;
    public int threadCount;

    /**
     * Builds the id from userId, so entries for one user share an id; userId 0 gives "0".
     */
    @Override
    public String getId() {
        return "" + userId;
    }
}
