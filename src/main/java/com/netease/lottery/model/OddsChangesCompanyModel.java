/*
 * One company option for odds-change filtering, identified by cid with a display name; toString is
 * for logs.
 */
package com.netease.lottery.model;

/**
 * 赔率变化推送：公司赔率模型
 */
public class OddsChangesCompanyModel extends BaseModel {
    public long cid;
    public String companyName;

    @Override
    public String toString() {
        return "OddsChangesCompanyModel{" +
                "cid=" + cid +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
