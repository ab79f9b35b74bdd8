/*
 * Carries a refresh type and, optionally, a source page as plain ints, plus expID and
 * followStatus, which the constructors never set and callers assign afterwards.
 */
package com.netease.lottery.event;

public class ExpFollowRefresh {
    public static int FROM_FOLLOW_EXP_PAGE = 1;//关注达人列表
    public static int FROM_FOLLOW_EXP_SCHEME_PAGE = 2;//关注达人方案流
    public static int FROM_FOOTBALL_EARNING_PAGE = 3;//足球盈利榜
    public static int FROM_FOOTBALL_POPULARITY_PAGE = 4;//足球热门榜
    public static int FROM_FOOTBALL_ALL_PAGE = 5;//足球全部方案
    public static int FROM_BASKTBALL_POPULARITY_PAGE = 6;//篮球热门榜
    public static int FROM_BASKTBALL_ALL_PAGE = 7;//篮球全部方案
    public static int FROM_SCHEME_DETAIL = 8;//方案详情
    /**
     * The REFRESH_ values 1 to 5 overlap the FROM_ values 1 to 5, so a number alone does not tell
     * which set it comes from.
     */
    public static int REFRESH_FOLLOW_PAPER = 1;//刷新关注的方案
    public static int REFRESH_BASKTBALL_PAPER = 2;//刷新篮球方案
    public static int REFRSH_FOLLOW_AND_BALL_PAPER = 3;//刷新方案列表关注和篮球
    public static int REFRESH_FOOTBALL_PAPER = 4;//刷新足球方案
    public static int REFRSH_FOOTBALL_BASKETBALL_PAPER = 5;//刷新足球和篮球方案

    public long expID;
    public int type;
    public int fromepager;
    public boolean followStatus;

    /**
     * With this constructor fromepager stays 0, which matches none of the FROM_ values.
     */
    public ExpFollowRefresh(int type) {
        this.type = type;
    }

    public ExpFollowRefresh(int type, int fromepager) {
        this.type = type;
        this.fromepager = fromepager;
    }
}
