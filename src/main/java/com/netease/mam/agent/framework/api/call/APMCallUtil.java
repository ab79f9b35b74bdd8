/*
 * Builds the header map sent with each agent API request from product configuration, device
 * identifiers, SDK, app and OS versions, client time and optional location. Values come from the
 * global config and the modules reached through MamAgentUtil; config and the location module are
 * used without null checks, so these must be set up first. Each call returns a new map, with the
 * client time taken when the map is built.
 */
package com.netease.mam.agent.framework.api.call;

import android.text.TextUtils;

import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.location.ILocationModule;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DeviceUtils;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * API调用工具类
 *
 */
public final class APMCallUtil {
	
	public static final String HEADER_KEY_PRODUCT_KEY = "X-MAM-ProductKey";
	public static final String HEADER_KEY_CLIENT_TIME = "X-MAM-ClientTime";
	public static final String HEADER_KEY_PRODUCT_DEVICE_ID = "X-MAM-ProductDeviceId";
	public static final String HEADER_KEY_PRODUCT_USER_ID = "X-MAM-ProductUserId";
	public static final String HEADER_KEY_DEVICE_ID = "X-MAM-DeviceId";
    public static final String HEADER_KEY_CHANNEL_INFO = "X-MAM-ChannelInfo";
    
    public static final String HEADER_KEY_SDK_VERSION = "X-NAPM-SDKVersion";
    public static final String HEADER_KEY_APP_VERSION = "X-NAPM-AppVersion";
    public static final String HEADER_KEY_DEVICE_VERSION = "X-NAPM-DeviceVersion";
    public static final String HEADER_KEY_DEVICE_NAME = "X-NAPM-DeviceName";
    public static final String HEADER_KEY_PLATFORM = "X-NAPM-Platform";
    public static final String HEADER_KEY_GEO = "X-NAPM-Geo";
    public static final String HEADER_KEY_LOCATION = "X-NAPM-Location";
    
    public static final String HEADER_KEY_COMPRESSED = "X-MAM-Compressed";

	public static final String HEADER_KEY_SIGN = "X-Sign";
	public static final String HEADER_KEY_DATA_TYPE = "X-NAPM-DataType";

    /**
     * 获得公共头信息
     */
    public static Map<String, String> getCommonHeaders() {
        AgentConfig config = MamAgentUtil.getConfig();
        Map<String, String> headers = new HashMap<String, String>();
        // Product key and channel are put even when null, since HashMap accepts null values; both
        // call classes skip null-valued headers when sending.
        headers.put(HEADER_KEY_PRODUCT_KEY, config.getProductKey());

        String deviceId = MamAgentUtil.getPhoneInformationModule().getDeviceID();
        headers.put(HEADER_KEY_DEVICE_ID, deviceId);

        headers.put(HEADER_KEY_CHANNEL_INFO, config.getChannel());
        
        String productDeviceId = config.getProductDeviceId();
        // Added only when non-null, so an empty product device ID is still sent.
        if(productDeviceId != null) {
        	headers.put(HEADER_KEY_PRODUCT_DEVICE_ID, productDeviceId);
        }
        String productUserId = config.getProductUserId();
        // User ID falls back in order: configured user ID, then a non-empty product device ID,
        // then the agent device ID. For example, user "" and product device "p1" give "p1"; if
        // both are empty, deviceId is used.
        if(TextUtils.isEmpty(productUserId)) {
        	if(!TextUtils.isEmpty(productDeviceId)){
        		productUserId = productDeviceId;
        	} else {
        		productUserId = deviceId;
        	}
        }
        headers.put(HEADER_KEY_PRODUCT_USER_ID,productUserId);
        headers.put(HEADER_KEY_SDK_VERSION, "3.0.0-rc5");
        headers.put(HEADER_KEY_DEVICE_VERSION, DeviceUtils.getDeviceVersion());
        headers.put(HEADER_KEY_APP_VERSION, DeviceUtils.getAppVersion(MamAgentUtil.getApplicationContext()));
        headers.put(HEADER_KEY_PLATFORM, DeviceUtils.getPlatform());
        headers.put(HEADER_KEY_DEVICE_NAME, DeviceUtils.getModel());
        // Milliseconds since the epoch at the moment the map is built, so a map reused later
        // carries the older time.
        headers.put(HEADER_KEY_CLIENT_TIME, String.valueOf(System.currentTimeMillis()));
        
        ILocationModule locationModule = MamAgentUtil.getLocationModule();
        String geo = locationModule.getLastKnownLocation();
        // Geo and location headers are optional and are left out when the location module returns
        // null.
        if(geo != null){
            headers.put(HEADER_KEY_GEO, geo);
        }
        String location = locationModule.getLocation(MamAgentUtil.getApplicationContext());
        if(location != null){
            headers.put(HEADER_KEY_LOCATION, location);
        }
        
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.info("[ReportCallUtil]getCommonHeaders: " + headers);
        }
        return headers;
    }

}
