package com.netease.lottery.model;

/**
 * 推送签名
 */
public class PushSignatureModel extends BaseModel {
    public String nonce;//随机字符串
    public String signature;//签名值
    public long expire_time;//过期时间
}
