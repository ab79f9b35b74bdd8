/*
 * Point-card detail: expiry text, prompt, privilege intro, an activation flag and the CardInfo
 * itself.
 */
package com.netease.lottery.model;

public class PointCardDetailModel extends BaseModel {
    public String estimateExpireDate;//过期时间
    public String prompt;//提示
    public String privilegeIntroduction;//特权介绍
    public int canBeActivated;//是否可以激活：1可激活，0不可激活
    public CardInfo cardInfo;

}
