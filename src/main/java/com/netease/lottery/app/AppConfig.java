package com.netease.lottery.app;

import com.netease.lottery.manager.SwitchManager;

public class AppConfig {
    public static final String hostUrl = "https://app.example/";
    public static final String feedbackUrl = "https://feedback.example/uc/feedback/api/lotterynews";
    public static final String signKey = "YOUR_SIGN_KEY";
    public static final String wapUrl = "https://wap.app.example/#/";
    public static final String apiUrl = hostUrl + "api/";
    public static final String[] channelIds = {
            "huawei_lotterynews",
            "oppo_store2014_lotterynews",
            "Lenovo_lotterynews",
            "jinli_store2014_lotterynews"
    };

    public static String getHost() {
        if (SwitchManager.isUrsWapHttpsOff()) {
            return hostUrl.substring(0,hostUrl.length()-1);
        }
        return hostUrl.replace("https", "http").substring(0,hostUrl.length()-2);
    }
}
