package com.netease.lottery.model;

/**
 * 卡片消息详情
 *
 */
public class ApiSchemeDetail extends ApiBase {
    /**
     * The payload is one SchemeDetailModel. The nested static classes below extend BaseListModel
     * for use as list items.
     */
    public SchemeDetailModel data;

    public static class SchemeWebViewContentModel extends BaseListModel {
        public String content; //内容
        public int eType; //排版类型
    }

    /**
     * The flags are ints, not booleans, even where a note says true or false. userGrouponStatus is
     * boxed and may be null besides 0 and 1.
     */
    public static class SchemeBeforeCheck extends BaseListModel {
        public int accountType; // 1: 未购彩户, 0: 购彩户
        public boolean canPurchase; // 判断是否可以进行一键购买
        public String coverUrl;
        public long expId; //专家id
        public int mediaType; // 3：普通帖子 4：赛果合买 5：投注合买
        public int plock; // 是否加密
        public int purchased; // 是否购买

        /* 查看方式 0：不限制，1：购买 */
        public int showPriceType;
        /* false：不可查看  true：可查看*/
        public int showContent;
        public String saleEndTime;
        /** 0关闭，1：开启 */
        public Integer userGrouponStatus;
    }

    /**
     * The scheme header. price below is in fen, so 1990 stands for 19.90 yuan.
     */
    public static class MatchHeaderModel extends BaseListModel {
        public ExpDetailModel expertData; // 专家信息
        public boolean canPurchase;
        public String buyReason; // 购买原因
        public String xStringOne; // 标签标志
        public String title; // 标题
        public String publishTime; // 发布时间
        public String matchInfoIds;
        public int eType; // 标签标志
        public int plock; // 是否加密
        public int purchased; // 是否已经购买
        /* 尾页内容列 0不处理，1普通查看，2能查不可购，3可查可购 */
        public int showPriceType;
        public String saleEndTime;
        public String hitRateValue;
        public int isWin;
        public long threadId;
        public int refund; // 是否退款过,0没有退款过 1退款过
        public String refundTips;
        public String refundTipsPay; //赛果合买，或者投注合买，退款内容提示有变化
        public int lotteryCategoryId; // 投注项类型 1：普通彩种 2：竞彩彩种
        public int businessTypeId; //10050070从购彩流程进入 不显示 + ||| 其它为正常值 |||

        public int firstOrderRefund; // 是否显示标签， 0 不显示， 1 表示显示标签

        /**
         * inPackService, viewCount and mediaType are boxed, so each may be null, unlike the int
         * fields.
         */
        public Boolean inPackService; // true续费 false未续费
        public Integer viewCount; // 查看
        public Integer mediaType; //media的类型 12 竞猜方案

        /* 计价方案使用 */
        public int price; //单位是分

    }

    /**
     * Footer of the old plan detail: the sale countdown and the betting entry, built from the
     * detail by scheme/SchemeRequester.
     */
    public static class MatchFooterModel extends BaseListModel {
        public String saleEndTime;
        public int showContent;
        public int plock;
        public boolean canPurchase;
        public TcmEntranceModel tcmEntrance;
    }

    /**
     * Title item for any-nine and SFC schemes. All its fields are primitives that default to 0.
     */
    public static class AnynineSFCTitleSchemeModel extends BaseListModel {
        public String hitRateValue;
        public int lotteryCategoryId; // 投注项类型 1：普通彩种 2：竞彩彩种
        public int isWin; // 中奖封面 仅content封面才有 2：已计算
        public int plock; // 是否上锁 1上锁0 未上锁
        public int stake; // 普通 1 奖池 2
    }//任九、胜负彩标题和编辑器
}
