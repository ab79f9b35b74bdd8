package com.netease.lottery.model;

/**
 * Odds and the concede line are strings and changeValue is a double. An unset filterType reads 0,
 * which is not among its listed codes.
 */
public class FilterOddsVo extends BaseModel {

    /**
     * 变化数值
     */
    public double changeValue;

    /**
     * 赔率公司ID
     */
    public long companyId;
    /**
     * 赔率公司名称
     */
    public String companyName;

    /**
     * 当前盘口
     */
    public String concede;
    /**
     * 赔率公司权重
     */
    public int cweight;

    /**
     * 赔率变化类型 1:初盘胜平负 2:初盘让球胜平负 3:初盘大小球 4:初盘单双
     * 5:即时盘胜平负 6:即时盘让球胜平负 7:即时盘大小球 8:即时盘单双
     * 9：赔率变化 10:盘口变化 11:水位变化
     */
    public int filterType;

    /**
     * 高亮位置 指向下标 0开始 1高亮显示0下标
     */
    public int highlightPlace;

    /**
     * 高亮实际值
     */
    public String highlightValue;

    /**
     * 输赔率
     */
    public String lossesOdds;

    /**
     * 服务端对应方案赔率
     * 16:GeneralRatio该字段现么属性下不使用
     * 17:胜
     * 18:平
     * 18：负
     */
    public int matchCode;

    /**
     * 赔率公司优先权重 参与排序
     */
    public int orderWeight;

    /**
     * 当前盘口 升or降
     */
    public int upOrLow;

    /**
     * 胜赔率
     */
    public String winsOdds;
}
