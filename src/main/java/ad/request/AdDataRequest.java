/*
 * Builds an ad request body from device details, an ad unit and extra JSON, and turns the server's
 * JSON reply into a success response with a result code. The constructor stores the request's
 * category, location and extra objects. buildRequestBytes then assembles the body from buildDevice
 * and buildAdUnit, and parseResponse maps the reply's result field and ads array to a code and a
 * list of AdLocation. Both builders catch their own exceptions and return null, so the body may
 * carry a null device or unit. doInBackground defers to the inherited flow and only adds a log
 * line built by describe().
 */
package ad.request;

import android.annotation.SuppressLint;

import com.netease.newad.AdLocation;
import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.AdRequestBody;
import com.netease.newad.bo.AdUnitInfo;
import com.netease.newad.bo.DeviceInfo2;
import com.netease.newad.comm.net.NetRequest;
import com.netease.newad.tool.DeviceInfoUtil;
import com.netease.newad.tool.NativeUtil;

import adconfig.AdConfig;
import app.ad.AdManager;
import ads.AdParser;
import ads.RomDetector;
import ad.response.AdResponse;
import ad.response.AdSuccessResponse;
import ad.util.AdLog;
import ad.util.AesUtils;
import ad.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDataRequest extends AdRequestTask {

    private static final String TAG = "x5.c";

    private String category = "";
    private String location = "";
    private String extParam = "";
    private String adUnit = "";
    /**
     * Sent as the body's ext param and printed by describe(); a null value prints as an empty
     * string.
     */
    private JSONObject extParams;
    /**
     * Attached to the ad unit as its ext info.
     */
    private JSONObject extras;
    /**
     * Replaced on every buildRequestBytes call, so it holds the body of the latest build.
     */
    private AdRequestBody request;

    /**
     * Sets the inherited request settings: the URL comes from AesUtils.getPreloadUrl(1), retries
     * are off and the request type is 1; no argument is checked for null.
     */
    public AdDataRequest(String category, String location, String extParam, String adUnit, JSONObject extParams,JSONObject extras) {
        this.url = AesUtils.getPreloadUrl(1);
        this.retryEnabled = false;
        this.requestType = 1;
        this.category = category;
        this.location = location;
        this.extParam = extParam;
        this.adUnit = adUnit;
        this.extParams = extParams;
        this.extras = extras;
    }

    /**
     * Fills an AdUnitInfo from config values and the arguments; any exception while filling
     * returns null, while an encoding failure only leaves province and city unset and still
     * returns the unit.
     */
    private AdUnitInfo buildAdUnit(String category, String location, String provinceCode, String cityCode) {
        try {
            AdUnitInfo adUnit = new AdUnitInfo();
            adUnit.setApp(AdConfig.getAppVersion());
            adUnit.setCategory(category);
            adUnit.setLocation(location);
            adUnit.setAppVersion(AdManager.getChannel());
            adUnit.setBlacklist(AdConfig.getSdkVersion());
            adUnit.setAppChannel(AdConfig.getAppChannel());
            adUnit.setExtInfo(this.extras);
            try {
                // Blank or null codes become "" before URL-encoding, so a missing code is sent as
                // an empty string; a code such as "a b" is sent as "a+b".
                adUnit.setProvince(URLEncoder.encode(StringUtils.isBlank(provinceCode) ? "" : provinceCode, "utf-8"));
                adUnit.setCity(URLEncoder.encode(StringUtils.isBlank(cityCode) ? "" : cityCode, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-buildAdunit方法-UnsupportedEncodingException-", e);
            }

            return adUnit;
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-buildAdunit方法-Exception-", e);
            return null;
        }
    }

    @SuppressLint("NewApi")
    private DeviceInfo2 buildDevice() {
        try {
            DeviceInfo2 deviceInfo = new DeviceInfo2();
            deviceInfo.setOs(AdConfig.platform);
            deviceInfo.setOaid(AdConfig.getOaid());
            deviceInfo.setUserId(AdConfig.getClientId());
            deviceInfo.setVirtualId(AdConfig.getVirtualId());
            deviceInfo.setUdid(DeviceInfoUtil.getHashedDeviceId());
            deviceInfo.setNetworkStatus(DeviceInfoUtil.getNetworkType());
            deviceInfo.setDataQuality(DeviceInfoUtil.getScreenSize());
            deviceInfo.setIsp(DeviceInfoUtil.getOperatorName());
            deviceInfo.setDeviceType(DeviceInfoUtil.getPhoneModel());
            deviceInfo.setMcc(DeviceInfoUtil.getOperatorMcc());
            deviceInfo.setLongitude(AdConfig.getProductId());
            deviceInfo.setLatitude(AdConfig.getProductVersion());
            deviceInfo.setLocationType(AdConfig.getProductType());
            deviceInfo.setCityCode(AdConfig.getProductName());
            deviceInfo.setOsv(DeviceInfoUtil.getOsVersion());
            deviceInfo.setAndroidId(DeviceInfoUtil.getAndroidId());
            deviceInfo.setManufacturer(DeviceInfoUtil.getManufacturer());
            deviceInfo.setExtraInfo(DeviceInfoUtil.getExtraInfo());
            deviceInfo.setMos(RomDetector.getRomType());
            deviceInfo.setMosv(RomDetector.getRomVersion());
            deviceInfo.setLocalTzName(DeviceInfoUtil.getTimeZoneId());
            deviceInfo.setCpuNum(DeviceInfoUtil.getCpuCount());
            deviceInfo.setCountryCode(DeviceInfoUtil.getCountry());
            deviceInfo.setLanguage(DeviceInfoUtil.getLanguage());
            deviceInfo.setPhoneName(DeviceInfoUtil.getDeviceName());
            // native library may be missing, so link errors are caught as well
            try {
                // A failure here only leaves the boot and update marks unset; the rest of the
                // device info is still returned.
                deviceInfo.setBootMark(NativeUtil.getBootMark());
                deviceInfo.setUpdateMark(NativeUtil.getUpdateMark());
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return deviceInfo;
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-buildDevice方法-Exception-", e);
            return null;
        }
    }

    /**
     * Used for logging; a null extParams shows as an empty string instead of "null".
     */
    private String getExtParamsString() {
        return null != this.extParams ? this.extParams.toString() : "";
    }

    /**
     * Adds nothing to the parent's behaviour.
     */
    @Override
    public NetRequest getNetRequest() {
        return super.getNetRequest();
    }

    @Override
    protected AdResponse doInBackground(Void... params) {
        // The describe() line is logged after the inherited work finishes, whatever response it
        // produced.
        AdResponse adResponse = super.doInBackground(params);
        AdLog.info("[AD_DATAHANDLING]_#RESPONSE#_" + TAG + "-doInBackground-" + this.describe());
        return adResponse;
    }

    @Override
    protected String describe() {
        return "|Category=" + this.category + "|Location=" + this.location + "|ExtParam=" + this.getExtParamsString();
    }

    @Override
    AdResponse parseResponse(String result) {
        AdSuccessResponse adResponse = new AdSuccessResponse();

        try {
            AdLog.info("[AD_DATAHANDLING]_#RESPONSE#_" + TAG + "-parseResponse方法-返回数据-" + result + "-从SSP服务器获取广告成功-请求信息-" + this.describe() + "-TraceId-" + this.getTraceId() + "-SspReqId-" + this.getSspReqId());
            // A blank body with any other status falls through to the JSON parser, which fails and
            // yields -3.
            if (StringUtils.isBlank(result) && this.netRequest.getStatusCode() == HttpURLConnection.HTTP_OK) {
                adResponse.resultCode = 3;
                return adResponse;
            }

            JSONObject json = new JSONObject(result);
            // optInt returns -1 when result is absent or not a number, so a reply with only an ads
            // array gives -3.
            int resultValue = json.optInt("result", -1);
            if (resultValue == -1) {
                adResponse.resultCode = -3;
                return adResponse;
            }

            if (resultValue == -4) {
                adResponse.resultCode = -4;
                return adResponse;
            }

            if (resultValue == 0) {
                adResponse.resultCode = 0;
                return adResponse;
            }

            // Any other result value, such as 1 or 2, reaches ad parsing; store becomes "" when
            // absent.
            adResponse.setStore(json.optString("store"));
            JSONArray ads = json.optJSONArray("ads");
            if (ads != null && ads.length() > 0) {
                List<AdLocation> adLocations = new ArrayList<>();

                for(int i = 0; i < ads.length(); ++i) {
                    JSONObject ad = ads.optJSONObject(i);
                    AdItem adItem = AdParser.jsonToAdItem(ad);
                    // Entries for which AdParser returns null are skipped; each kept item is keyed
                    // by its own category and location, not the request's.
                    if (adItem != null) {
                        AdLocation adLocation = new AdLocation(adItem, adItem.getCategory(), adItem.getLocation());
                        adLocations.add(adLocation);
                    }
                }

                // The code is 1 whenever ads was non-empty, even if every entry was skipped and
                // the list ends up empty.
                adResponse.resultCode = 1;
                adResponse.setAdLocations(adLocations);
            } else {
                adResponse.resultCode = 3;
            }
        } catch (JSONException e) {
            adResponse.resultCode = -3;
            adResponse.setException(e);
            AdLog.logException("[AD_DATAHANDLING]_#RESPONSE#_" + TAG + "-parseResponse方法-Json字符串-" + result + "-请求信息-" + this.describe() + "-TraceId-" + this.getTraceId() + "-SspReqId-" + this.getSspReqId() + "-JSONException-", e);
        } catch (Exception e) {
            adResponse.resultCode = -3;
            adResponse.setException(e);
            AdLog.logException("[AD_DATAHANDLING]_#RESPONSE#_" + TAG + "-parseResponse方法-Json字符串-" + result + "-请求信息-" + this.describe() + "-TraceId-" + this.getTraceId() + "-SspReqId-" + this.getSspReqId() + "-Exception-", e);
        }

        return adResponse;
    }

    @Override
    public byte[] buildRequestBytes() {
        this.request = new AdRequestBody();
        this.request.setDeviceInfo(this.buildDevice());
        this.request.setAdUnitInfo(this.buildAdUnit(this.category, this.location, this.extParam, this.adUnit));
        this.request.setExtParam(this.extParams);
        return this.request.toJson().getBytes();
    }
}
