package com.netease.lottery.model;

import androidx.annotation.Nullable;

/**
 * isWin and couponPrice are boxed, so null is a real state; isWin uses null for not yet drawn.
 */
public class ExpPlanModel extends BaseListModel {

    /**
     * 机选号码
     */
    public String xStringOne;
    public long threadId;

    public String title;

    @Nullable
    public String hitRateValue;

    /** 购买状态，0代表未购买，1代表已购买 */
    public int purchased;

    /** 是否可购买，0代表不可购买，1代表可购买 */
    public int plock;

    public int reviewStatus;

    public int price;

    public int showType;

    public int eType;

    public int mediaType;

    public LatestMatchModel earliestMatch;
    /** 竞彩类型 1.竞彩足球 2.北京单场 3.竞彩篮球 4.亚洲盘 5.欧赔 6.大小球 7.单期大乐透 */
    public int lotteryCategoryId;

    public String lotteryCategoryName;

    public int businessTypeId;

    /**
     * 发帖时间
     */
    public String publishTime;

    /**
     * 方案拼团提示
     */
    public String guideBuy;

    /**
     * 免费方案 拼单用的红包  0为字面值 free-为免费
     */
    public Integer couponPrice;

    /** 方案是否命中 null代表未开奖 0代表未中奖 1代表已中奖 */
    public Integer isWin;

    public String threadGiftTips;

    /**
     * 方案是否退款 (1退款 2未退款)
     */
    public int refund;

    @Nullable
    public UserLiveRoom liveRoomVo;

    public int threadAiType;

    /**
     * 专家战绩
     */
    public WinningColoursModel winningColours;

    public AppGrouponVo appGrouponVo;

    @Override
    public String getId() {
        // Id is threadId as text, so in-sale and out-sale rows with the same threadId and
        // refreshId compare equal.
        return "" + threadId;
    }
}
