package com.netease.lottery.app;

import com.netease.lottery.manager.SwitchManager;

public class AppConfig {
    /** The API and web host; the system property "lottery.host" points it at another server. */
    public static final String hostUrl = System.getProperty("lottery.host", "https://app.example/");
    /** The feedback server; the system property "lottery.feedback.url" points it elsewhere. */
    public static final String feedbackUrl = System.getProperty("lottery.feedback.url", "https://feedback.example/uc/feedback/api/lotterynews");
    public static final String signKey = "YOUR_SIGN_KEY";
    public static final String wapUrl = "https://wap.app.example/#/";
    public static final String apiUrl = hostUrl + "api/";
    public static final String[] channelIds = {
            "huawei_lotterynews",
            "oppo_store2014_lotterynews",
            "Lenovo_lotterynews",
            "jinli_store2014_lotterynews"
    };
    /** Store channels update through their store, not through the app's own upgrade. */
    public static final String[] NO_UPGRADE_CHANNELS = channelIds;
    /** Web pages live under the host. */
    public static final String BASE_URL = hostUrl;
    public static final String baseUrl = hostUrl;
    public static final String HOST_URL = hostUrl;
    public static final String host = hostUrl;
    public static final String defaultHost = hostUrl;
    public static final String webBaseUrl = hostUrl;
    public static final String WEB_BASE_URL = hostUrl;
    public static final String WEB_URL = hostUrl;
    public static final String H5_URL = hostUrl;
    public static final String h5BaseUrl = hostUrl;
    public static final String imgBaseUrl = hostUrl;
    public static final String appKey = signKey;
    /** The code a request that never reached the server fails with. */
    public static final int NETWORK_ERROR_CODE = -1;

    public static String getHost() {
        if (!SwitchManager.isUrsWapHttpsOff()) {
            return hostUrl.substring(0,hostUrl.length()-1);
        }
        return hostUrl.replace("https", "http").substring(0,hostUrl.length()-2);
    }
}
