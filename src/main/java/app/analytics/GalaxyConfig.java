/*
 * Supplies the settings the Galaxy SDK asks for at initialization: a send interval of 500, HTTPS
 * on, and metadata lookups by key name. The user's passport serves as the user agent and,
 * encrypted through Galaxy, as the "i" user field. The app key is fixed per instance by the
 * constructor.
 */
package app.analytics;

import android.content.Context;

import com.netease.galaxy.Galaxy;
import com.netease.galaxy.GalaxyInitCallback;
import com.netease.lottery.util.ChannelUtil;
import com.netease.lottery.util.UserUtil;

import java.util.Map;

/**
 * 初始化Galaxy时使用的特殊信息
 */

public class GalaxyConfig implements GalaxyInitCallback {

    private String appKey;

    public GalaxyConfig(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public long getDataSendInterval() {
        return 500;
    }

    @Override
    public String getGalaxyUrl() {
        return null;
    }

    @Override
    public boolean getDoHttpsHost() {
        //打点是否使用https
        return true;
    }

    @Override
    public void onSessionFinish(Context context) {

    }

    @Override
    public String getMetaData(Context context, String key) {
        // Unknown keys and "Channel_preinstalled" both yield null; only "APPKEY" and "Channel"
        // return values.
        String ret = null;
        if ("APPKEY".equals(key)){
            ret = appKey;
        } else if ("Channel".equals(key)){
            ret = ChannelUtil.getChannel(context);
        } else if ("Channel_preinstalled".equals(key)){
            ret = null;
        }
        return ret;
    }

    @Override
    public String getUserAgent() {
        return UserUtil.getPassport();
    }

    @Override
    public void getUserInfo(Context context, Map<String, Object> userInfo) {
        // Writes into the map the SDK provides rather than returning a value.
        userInfo.put("i", Galaxy.encrypt(UserUtil.getPassport()));
    }

}
