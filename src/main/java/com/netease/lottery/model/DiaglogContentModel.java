/*
 * Carries the content of one dialog. bizType picks the business case from the constants below,
 * bizPojo holds its payload as text, and title, subTitle and bizKey describe and key it.
 */
package com.netease.lottery.model;

/***
 * Diaglog Content
 */

public class DiaglogContentModel extends BaseModel {

    /**
     * These are the values of bizType; the numbers have gaps, so code must match on the named
     * constants and not on a range.
     */
    public static final int DEFAULT = 0;//不处理 默认值
    public static final int VIP = 1;//VIP过期
    public static final int REDLIST = 2;//红单推荐
    public static final int VIP_ONLINE = 3;//VIP上线公告和VIP续期公告
    public static final int ONE_RMB_EXPERIENCE = 4;//一元体验
    public static final int HOMEPAGE_BOTTOM_SCROLL = 5;//首页底部滚动公告
    public static final int REBUY_SCHEME = 6;//补发昨天方案
    public static final int SHARE_PULL_NEW = 7;//分享拉新
    public static final int RECOMMEND_EXPERT = 8;//推荐专家
    public static final int BUY_X_GIVE_N = 9;//买X送N
    public static final int FREE_PROJECT = 10;//免费方案
    public static final int UP_VERSION_SEND_SCORE = 11;//升级送积分
    public static final int VIP_ALERT_UPGRADE = 12;//充值用户未开通pushteam用户升级弹框
    public static final int BIRTHDAY_GIFT = 14;//生日礼包,不开通VIP，膨胀截图后购买方案，方案开赛前弹出
    public static final int VIP_NEW_RELEASE = 16; //续费会员特权公告

    public static final int VIP_OUT_DATE = 17;//VIP到期
    public static final int TYPE_MEDAL_UPGRADE = 18;   //勋章升级
    public static final int TYPE_GROUPON_SUCCESS_FAIL = 26;   //拼团
    public static final int TYPE_EXPONENTIAL_MODEL_TIPS = 31;   //指数模型胜场Tips
    public static final int HOMEPAGE_BOTTOM_DEADLINE_TIPS = 32;//首页底部截止Tips
    public static final int HOMEPAGE_BOTTOM_POINT_CART_TIP = 40;//猜友圈积分卡到期提示
    public static final int EXPERT_FOLLOW_OUT = 41;//关注专家异常

    /**
     * Leaves bizType at 0, which equals DEFAULT, and leaves every string null.
     */
    public DiaglogContentModel() {

    }

    public int bizType;
    public String bizPojo;
    public String title;

    /**
     * 对应数据库中的key.
     */
    public String bizKey;

    /**
     * 二级标题
     */
    public String subTitle;

    @Override
    public String toString() {
        // Prints only bizPojo, bizType and title; bizKey and subTitle are left out.
        return "DiaglogContentModel{" +
                "bizPojo='" + bizPojo + '\'' +
                ", bizType=" + bizType +
                ", title='" + title + '\'' +
                '}';
    }
}
