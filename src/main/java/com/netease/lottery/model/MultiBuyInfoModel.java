/*
 * Purchase prompt data: a dialog model and BuyTipsModel with cost, owned-plan tip, discount code
 * and discount text.
 */
package com.netease.lottery.model;

public class MultiBuyInfoModel extends BaseModel {

    public DialogModel dialogboxVo;
    public BuyTipsModel buyTips;

    public static class BuyTipsModel extends BaseModel {
        public int realCost;//花费
        public String buyThreadTips;//拥有方案时提示
        public long discountEnumId;//优惠枚举,-1无,-2限时特惠，1购买方案折扣
        public String discountTips;//优惠语
    }
}
