/*
 * Holds the device and environment values that AdRequestBody.toJson copies, one key per field,
 * into the device object it serializes under "z". Setters store values without checks and getters
 * return them unchanged. String fields start as null and the two int fields as 0. extraInfo is the
 * only field that toJson skips when it is null.
 */
package com.netease.newad.bo;

import org.json.JSONObject;

public class DeviceInfo2 {
    private String os; //系统类型
    /**
     * Written to the request under the short key "u".
     */
    private String userId; //用户ID
    private String virtualId;  //虚拟化ID
    private String udid; //用户手机唯一标志
    private String networkStatus; //网络状态
    /**
     * Written to the request under the key "dq".
     */
    private String dataQuality;
    private String isp; //运营商
    /**
     * Written to the request under the key "dt".
     */
    private String deviceType; //终端型号
    /**
     * Stored as given; like every field here, no format check is done.
     */
    private String mcc;
    /**
     * Coordinates are kept as strings, so their formatting is whatever the caller passed in.
     */
    private String longitude; //经度
    private String latitude; //纬度
    /**
     * Defaults to 0 when never set, and 0 is then what the request carries.
     */
    private int locationType; //位置类型
    private String cityCode; // 城市编码
    private String osv; // 操作系统版本
    private String oaid; // oaid
    private String androidId;  // androidId
    private String manufacturer; // 终端厂商
    /**
     * mos and mosv are passed through under keys of the same names.
     */
    private String mos;
    private String mosv;
    private String localTzName; // 时区
    /**
     * Defaults to 0 when setCpuNum is never called; toJson sends that 0.
     */
    private int cpuNum; // cpu数量
    private String countryCode; //国家
    private String language; // 语言类型
    private String phoneName; // 手机名称
    /**
     * bootMark and updateMark are kept as plain strings and written as "boot_mark" and
     * "update_mark".
     */
    private String bootMark;
    private String updateMark;
    /**
     * When left null the request omits "extra_info"; any other value is nested under that key.
     */
    private JSONObject extraInfo = null; // 扩展数据

    public String getVirtualId() {
        return virtualId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setBootMark(String bootMark) {
        this.bootMark = bootMark;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCpuNum(int cpuNum) {
        this.cpuNum = cpuNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDataQuality(String dataQuality) {
        this.dataQuality = dataQuality;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMos(String mos) {
        this.mos = mos;
    }

    public void setMosv(String mosv) {
        this.mosv = mosv;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setLocalTzName(String localTzName) {
        this.localTzName = localTzName;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getBootMark() {
        return bootMark;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCpuNum() {
        return cpuNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getDataQuality() {
        return dataQuality;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public String getIsp() {
        return isp;
    }

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMos() {
        return mos;
    }

    public String getMosv() {
        return mosv;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getLocalTzName() {
        return localTzName;
    }

    public String getUdid() {
        return udid;
    }

    public String getUpdateMark() {
        return updateMark;
    }

}
