/*
 * Assembles the JSON body of an ad request from three optional parts: device details, ad-unit
 * details and a free-form extension object, each set through its setter before toJson is called.
 * toJson adds top-level values read from AdManager and AdConfig. It passes the URL-encoded URS
 * through AesUtils.encrypt, packs the device fields into a string handed to PostDataBuilder under
 * "z", and nests the ad-unit fields as a plain object under "adunit". A part left null is left
 * out, and any exception during building is logged and makes the result null.
 */
package com.netease.newad.bo;

import org.json.JSONException;
import org.json.JSONObject;

import ad.util.AesUtils;
import ad.util.AdLog;
import ad.util.PostDataBuilder;
import adconfig.AdConfig;
import app.ad.AdManager;

public class AdRequestBody {


    private static final String TAG = "com.netease.newad.bo.b";
    /**
     * Each of the three parts may stay null; toJson then leaves out that whole section.
     */
    private DeviceInfo2 deviceInfo;
    private AdUnitInfo adUnitInfo;
    private JSONObject extParam;


    public AdUnitInfo getAdUnitInfo() {
        return adUnitInfo;
    }

    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    public JSONObject getExtParam() {
        return extParam;
    }

    public void setAdUnitInfo(AdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setExtParam(JSONObject extParam) {
        this.extParam = extParam;
    }

    /**
     * Returns the request as a JSON string, or null if any step throws. It reads the parts through
     * their getters, so each call reflects the current state of this object and of AdConfig;
     * nothing is cached between calls.
     */
    public String toJson() {
        JSONObject request = new JSONObject();
        try {
            request.put("version", AdManager.getVersion());
            request.put("is_test", AdConfig.isInitialized());
            // The URS is URL-encoded first and the encoded text is then encrypted; swapping these
            // steps would change the value the request carries.
            request.put("urs", AesUtils.encrypt(AesUtils.urlEncode(AdConfig.getUrs())));
            request.put("store", AdConfig.getStore());
            request.put("rec", AdConfig.isEnabled());
            request.put("cross_platform", AdConfig.isLogEnabled());

            // The extension object goes in under "ext_param" only when set, with no checks on its
            // content.
            if (getExtParam() != null) {
                request.put("ext_param", getExtParam());
            }

            if (getDeviceInfo() != null) {
                JSONObject zjson = new JSONObject();
                zjson.put("os", getDeviceInfo().getOs());   // 操作系统类型
                zjson.put("oaid", getDeviceInfo().getOaid());
                zjson.put("u", getDeviceInfo().getUserId());   // 用户ID
                zjson.put("virtual_id", getDeviceInfo().getVirtualId());   // 虚拟化id
                zjson.put("udid", getDeviceInfo().getUdid());
                zjson.put("network_status", getDeviceInfo().getNetworkStatus());   // 网络状态
                zjson.put("dq", getDeviceInfo().getDataQuality());
                zjson.put("isp", getDeviceInfo().getIsp());   // 运营商
                zjson.put("dt", getDeviceInfo().getDeviceType());   // 终端型号
                zjson.put("mcc", getDeviceInfo().getMcc());
                zjson.put("longitude", getDeviceInfo().getLongitude());   // 经度
                zjson.put("latitude", getDeviceInfo().getLatitude());   // 纬度
                // locationType and cpuNum are ints, so when never set they go out as 0 rather than
                // as a missing or null value.
                zjson.put("location_type", getDeviceInfo().getLocationType());   // 位置类型
                zjson.put("city_code", getDeviceInfo().getCityCode());   // 城市编码
                zjson.put("mos", getDeviceInfo().getMos());
                zjson.put("mosv", getDeviceInfo().getMosv());
                zjson.put("osv", getDeviceInfo().getOsv());   // os版本号
                zjson.put("android_id", getDeviceInfo().getAndroidId());   // androidId
                zjson.put("manufacturer", getDeviceInfo().getManufacturer());   // 终端厂商
                zjson.put("local_tz_name", getDeviceInfo().getLocalTzName());   // 时区
                zjson.put("cpu_num", getDeviceInfo().getCpuNum());   // cpu数量
                zjson.put("country_code", getDeviceInfo().getCountryCode());   // 国家
                zjson.put("language", getDeviceInfo().getLanguage());   // 语言类型
                zjson.put("phone_name", getDeviceInfo().getPhoneName());   // 手机名称
                zjson.put("boot_mark", getDeviceInfo().getBootMark());
                zjson.put("update_mark", getDeviceInfo().getUpdateMark());
                // extra_info is the only device entry guarded by a null check; the other entries
                // are put unconditionally.
                if (getDeviceInfo().getExtraInfo() != null) {
                    zjson.put("extra_info", getDeviceInfo().getExtraInfo());   // 扩展数据
                }
                // The device object is turned into a string and handed to
                // PostDataBuilder.getPostData, and whatever that returns, not the nested object,
                // is stored under "z".
                request.put("z", PostDataBuilder.getPostData(zjson.toString()));
            }

            // Unlike the device section, the ad-unit section is nested as a plain JSON object
            // without passing through PostDataBuilder.
            if (getAdUnitInfo() != null) {
                JSONObject adunit = new JSONObject();
                adunit.put("category", getAdUnitInfo().getCategory());
                adunit.put("location", getAdUnitInfo().getLocation());
                adunit.put("app", getAdUnitInfo().getApp());
                adunit.put("app_channel", getAdUnitInfo().getAppChannel());   // 应用渠道
                adunit.put("app_version", getAdUnitInfo().getAppVersion());   // 应用版本
                adunit.put("province", getAdUnitInfo().getProvince());       // 省份
                adunit.put("city", getAdUnitInfo().getCity());               // 城市
                adunit.put("blacklist", getAdUnitInfo().getBlacklist());     // 黑名单
                // ext_info is the only ad-unit entry guarded by a null check.
                if (getAdUnitInfo().getExtInfo() != null) {
                    adunit.put("ext_info", getAdUnitInfo().getExtInfo());   // 扩展内容
                }
                request.put("adunit", adunit);
            }
        } catch (JSONException e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-toJson方法-JSONException-", e);
            return null;
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-toJson方法-Exception-", e);
            return null;
        }
        return request.toString();
    }

}
