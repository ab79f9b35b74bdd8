package com.netease.lottery.model;

import java.util.List;

/**
 * 24:是否是开奖后专家复盘专家10条 后台设置 -1不开启
 * 25：开奖后解锁可截图的分享方案过期 如立创看空 -1不开启
 * 27：移动端是否开启指定分享方案(包含自己) true开启
 */

public class ApiTrendDesList extends ApiBase {
    /**
     * One TrendDesModel per setting; the class note lists ids 24, 25 and 27.
     */
    public List<TrendDesModel> data;
}
