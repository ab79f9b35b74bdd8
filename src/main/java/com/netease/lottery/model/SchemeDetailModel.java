/*
 * Carries what the scheme detail screen shows: content and title, price and refund tips, expert
 * and match data, coupons, red-currency card info, AI analysis state, votes, gifts and the
 * join-game entrance. Nested types group sub-blocks: list-item wrappers for content and matches,
 * guide tips for the thread and VIP, and a coupon bundle whose couponTipInfo and canUseCouponList
 * pair one SchemeCouponInfo with SchemeCouponModel entries.
 */
package com.netease.lottery.model;

import java.util.List;

public class SchemeDetailModel extends BaseModel {
    public String content;
    public int firstOrderRefund;
    public long threadId;
    public long userId;
    public String title;
    public SchemeMediaModel video; //视频信息
    public String saleEndTime;
    public int price;
    public GrouponModel groupon;
    public ExpDetailModel expertData;
    public String xStringOne;
    public int refund;
    public ThreadGuideTips threadGuideTips;
    public VipGuideTips vipGuideTips;
    public ScoreRecordModel vip;
    public List<MatchModel> matchList;
    public String matchInfoIds;
    public float redCurrency;
    public int plock; //预览内容最大长度
    public int isWin;
    public int purchased;
    public boolean buyGift; //是否单独购买了礼物打赏
    public String buyReason;// 不能购买帖子的原因 可能为空
    public int showContent;

    /**
     * Pairs the coupon tip with the coupons usable here; see UserCouponInfoModel.
     */
    public UserCouponInfoModel userCouponInfo;

    public boolean canPurchase;//方案是否可以购买
    public String refundTips;  // 如果胜平负无0退
    public String refundTipsPay;  //如果付款后无0退
    public int discountsType;  // 优惠类型
    public String planReview; //小程序-分享内容 使用
    public String hitRateValue; //小程序-分享内容 使用
    //比分+非让球+信心
    public List<LiveAnalyse> liveAnalyseList;
    //购买红币相关信息
    public UserPointCardInfo userPointCardInfo;

    public GuaranteeVo guaranteeVo; // 退款信息

    public String evaluateLink;      //赛中AI评估分享链接
    public int predictWin;    //预测AI是否准确
    public MultiBuyInfoModel multiBuyInfo; //段位多买档位

    public String gptModelType; //智能体ID
    /**
     * Boxed fields such as eType, viewCount, giftCount, threadAiType and inPackService can hold
     * null, and unboxing a null throws.
     */
    public Integer eType; //大模型type

    public ThreadVoteInfoVo threadVoteInfoVo;// 投票详细信息
    public int showPriceType;

    public Integer viewCount;//曝光量
    public int hasFavorite;
    public int openType;
    public int stake;
    public UserLiveRoom userLiveRoom;
    public String publishTime;//创建时间
    public AiStatusInfo aiStatusInfo;//大模型分析状态信息
    public int lotteryCategoryId;
    public List<ThreadGift> threadGifts;//打赏礼物
    public Integer giftCount; //打赏总额
    public Integer threadAiType;
    public Boolean inPackService;//是否可购买打包服务
    public int businessTypeId;
    public TcmEntranceModel tcmEntrance; // 竞猜入口 (the old plan detail's join-game button)

    /**
     * SchemeContent and SchemeMatch each wrap a list of BaseListModel items, so a whole block can
     * sit as one entry in a list.
     */
    public static class SchemeContent extends BaseListModel {
        public List<BaseListModel> content;
    }

    public static class SchemeMatch extends BaseListModel {
        public List<BaseListModel> match;
    }

    public static class ThreadGuideTips extends BaseListModel {
        public String tips;
        public int type;
    }

    public static class VipGuideTips extends BaseListModel {
        public String tips;
        public int type;
    }
    /**
     * Unlike its siblings, this nested class extends nothing, so it is not a list item.
     */
    public static class UserCouponInfoModel {
        public SchemeCouponInfo couponTipInfo;
        public List<SchemeCouponModel> canUseCouponList;
    }

    //AI比分 双方战绩
    public static class SchemeAnalyzeTitle extends BaseListModel {
        public String gptModelType; //智能体ID
        public Integer eType; //大模型type
        public Integer mediaType;//封面类型
        public Integer showContent;//内容是否展开
        public Long duration;
    }
}
