/*
 * Groups card and coupon center data: two strings, a nested PointCardInfo of point card texts, int
 * fields and a CardInfo, plus an IndexDialogModel.
 */
package com.netease.lottery.model;

public class CardCouponCenterModel extends BaseModel {

    public String serviceNumStr;
    public String couponNumStr;
    public PointCardInfo pointCardInfo;
    public IndexDialogModel couponDialog;

    /**
     * Being static, it is created without an enclosing CardCouponCenterModel instance.
     */
    public static class PointCardInfo implements java.io.Serializable {
        public String noPointCardText;
        public String pointCardEntranceText;
        public int showLotteryEntrance;
        public CardInfo showPointCard;
        public int showPointCardRedDot;
        public String noPointCardGuid;
        public int noPointCardGuidLinkType;
        public String noPointCardTextDesc;

        /**
         * Output is labelled CardCouponCenterModel and leaves out noPointCardGuid,
         * noPointCardGuidLinkType and noPointCardTextDesc.
         */
        @Override
        public String toString() {
            return "CardCouponCenterModel{" +
                    "noPointCardText='" + noPointCardText + '\'' +
                    ", pointCardEntranceText='" + pointCardEntranceText + '\'' +
                    ", showLotteryEntrance=" + showLotteryEntrance +
                    ", showPointCard=" + showPointCard +
                    ", showPointCardRedDot=" + showPointCardRedDot +
                    '}';
        }
    }
}
