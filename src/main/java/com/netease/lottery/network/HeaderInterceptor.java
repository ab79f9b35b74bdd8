/*
 * Adds identity, device, channel and websocket session headers to each request sent through the
 * OkHttp client that installs it. getHeaders builds its values fresh on every call, so a new login
 * or socket session shows up on the next request. intercept copies only entries whose name and
 * value are both non-empty.
 */
package com.netease.lottery.network;

import android.text.TextUtils;

import com.netease.galaxy.Galaxy;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.manager.yiDun.YiDunManager;
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData;
import com.netease.lottery.util.ChannelUtil;
import com.netease.lottery.util.DeviceUtil;
import com.netease.lottery.util.UserUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * A new map is built on each call, reading user, device and websocket state at that moment.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-id", String.valueOf(UserUtil.getUserId()));
        headers.put("User-tk", UserUtil.getUserToken());
        headers.put("Device-Id", Galaxy.getDeviceId(Lottery.getContext()));
        headers.put("Virtual-Id", Galaxy.getVirtualId(Lottery.getContext()));
        headers.put("User-Agent", DeviceUtil.getClientUserAgent());
        // 渠道
        headers.put("Channel-Name", ChannelUtil.getChannelName(Lottery.getContext()));
        // 登录平台
        headers.put("Login-Type", UserUtil.getLoginType());
        headers.put("AppTraceId", DeviceUtil.getUuid());
        headers.put("Urs-SDK-Version", UserUtil.getUrsSdkVersion());
        // A null token becomes "", which intercept then drops, so the header is left off rather
        // than sent empty.
        headers.put("Nis-tk", YiDunManager.Companion.getInstance().getToken() == null ? "" : YiDunManager.Companion.getInstance().getToken());

        WSStatusLiveData instance = WSStatusLiveData.INSTANCE;
        // The three websocket values are added only when non-null. Otherwise those headers are
        // absent.
        if (instance.getHost() != null) {
            headers.put("sid", instance.getHost());
        }
        if (instance.getUrl() != null) {
            headers.put("accessId", instance.getUrl());
        }
        if (instance.getSessionId() != null) {
            headers.put("AccessToken", instance.getSessionId());
        }

        return headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> item : getHeaders().entrySet()) {
            if (!TextUtils.isEmpty(item.getKey()) && !TextUtils.isEmpty(item.getValue())) {
                // OkHttp's addHeader appends, so a name the request already carries, such as
                // User-Agent, ends up with an extra value instead of being replaced.
                builder.addHeader(item.getKey(), item.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
