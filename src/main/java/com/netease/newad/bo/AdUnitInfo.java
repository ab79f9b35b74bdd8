/*
 * Holds the ad-unit description that AdRequestBody.toJson copies into the "adunit" section of a
 * request. Setters store values without checks, and every field starts as null until set.
 */
package com.netease.newad.bo;

import org.json.JSONObject;

public class AdUnitInfo {

    /**
     * Sent under the key "category"; like the other string fields it is put into the request
     * without a null check.
     */
    private String category;
    /**
     * 位置
     */
    private String location;
    /**
     * 应用名称
     */
    private String app;
    /**
     * 渠道
     */
    private String appChannel;
    /**
     * 应用版本
     */
    private String appVersion;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 黑名单
     */
    private String blacklist;
    /**
     * adunit扩展信息
     */
    private JSONObject extInfo;

    public String getCategory() {
        return category;
    }

    public String getLocation() {
        return location;
    }

    public String getApp() {
        return app;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * The blacklist is held and sent as one string; no splitting or validation happens here.
     */
    public String getBlacklist() {
        return blacklist;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /**
     * Returning null here makes toJson leave out "ext_info" entirely; it is the only ad-unit field
     * treated that way.
     */
    public JSONObject getExtInfo() {
        return extInfo;
    }

    public void setApp(String app){
        this.app = app;
    }

    public void setAppChannel(String appChannel){
        this.appChannel = appChannel;
    }

    public void setAppVersion(String appVersion){
        this.appVersion = appVersion;
    }

    public void setBlacklist(String blacklist){
        this.blacklist = blacklist;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setCity(String city){
        this.city = city;
    }

    public void setExtInfo(JSONObject extInfo){
        this.extInfo = extInfo;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public void setProvince(String province){
        this.province = province;
    }

}
