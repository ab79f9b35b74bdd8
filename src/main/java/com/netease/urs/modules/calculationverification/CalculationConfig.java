/*
 * Keeps the computation-verification settings: a timeout and a list of API paths whose requests
 * need a solved puzzle. The constructor loads both from encrypted preferences, and each setter
 * writes back only what changed. matchesApi checks a URL against the stored list, or against the
 * built-in defaults while that list is empty. updateApis replaces the list with the server's copy,
 * while addApi grows it one path at a time, seeding it with the defaults first.
 */
package com.netease.urs.modules.calculationverification;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SpKey;
import com.netease.urs.utils.GsonHelper;
import com.netease.urs.utils.LogcatUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.login.EncryptedPrefs;
import app.login.TypeToken2;

/**
 * 配置管理
 */
class CalculationConfig {

    /**
     * Used as the matching list while nothing is stored, and as the seed that addApi copies in.
     */
    private static final String[] defaultApis = new String[]{
            "/uns/sdk/app/v1/ini",
            "/uns/sdk/login/mail/pwd/v1/login",
            "/uns/sdk/login/mail/pwd/v1/send",
            "/uns/sdk/login/mob/ex/v1/check",
            "/uns/sdk/login/mob/pwd/v1/login",
            "/uns/sdk/login/mob/sms/v1/send",
            "/uns/sdk/reg/mob/v1/send"
    };

    private final String tag = "ConfigWorker";
    private final IServiceKeeperMaster keeper;
    private final ArrayDeque<String> apis = new ArrayDeque<>();
    private Long timeout;

    public CalculationConfig(IServiceKeeperMaster keeper) {
        this.keeper = keeper;
        try {
            this.timeout = null;
            try {
                // A missing or non-numeric stored value makes parseLong throw; the inner catch
                // keeps timeout null and still lets the API list load.
                this.timeout = Long.parseLong(EncryptedPrefs.getString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_TIMEOUT));
            } catch (Exception e) {
                LogcatUtils.e(tag, "SP数据加载异常", e);
            }
            String apis = EncryptedPrefs.getString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_APIS);
            if (!TextUtils.isEmpty(apis)) {
                // The stored value is a JSON string array, as written by addApi and updateApis.
                this.apis.addAll((List<String>) GsonHelper.INSTANCE.jsonToList(apis, new TypeToken2<List<String>>() {
                }.getType()));
            }
        } catch (Exception e) {
            LogcatUtils.e(tag, "SP数据加载异常", e);
        }
    }

    /**
     * Compares without regard to order: sizes must be equal and every server entry must be present
     * locally, so local [a, b] and server [b, a] count as the same. A null or empty server list
     * matches only an empty local list.
     */
    private boolean isSameApis(List<String> serverApis) {
        if (serverApis == null || serverApis.size() == 0)
            return apis.isEmpty();
        if (apis.size() != serverApis.size())
            return false;
        for (String i : serverApis) {
            if (!apis.contains(i))
                return false;
        }
        return true;
    }

    @Nullable
    public Long getTimeout() {
        return timeout;
    }

    /**
     * 服务端配置下发超时时间
     */
    public void setTimeout(Long timeout) {
        LogcatUtils.i(tag, "接口返回超时时间为 " + timeout);
        if (timeout == null)
            return;
        // Persists only on an actual change, so a repeated server value causes no preference
        // write.
        boolean needRefresh = this.timeout == null || !this.timeout.equals(timeout);
        if (needRefresh) {
            this.timeout = timeout;
            EncryptedPrefs.putString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_TIMEOUT, String.valueOf(timeout));
        }
    }

    /**
     * 添加接口
     */
    public void addApi(String api) {
        if (TextUtils.isEmpty(api))
            return;
        // An empty list means the defaults are in effect, so adding a default path changes nothing
        // and skips the write. Any other path is stored together with all seven defaults, so
        // matching still covers them once the list is no longer empty.
        if (apis.isEmpty()) {
            for (String i : defaultApis) {
                if (Objects.equals(i, api)) // 本来就存在则不做任何处理
                    return;
            }
            apis.add(api);
            apis.addAll(Arrays.asList(defaultApis));
        } else if (!apis.contains(api)) {
            apis.add(api);
        }
        EncryptedPrefs.putString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_APIS, GsonHelper.INSTANCE.objectToJson(apis));
    }

    /**
     * 服务端配置下发拦截的接口列表
     */
    public void updateApis(List<String> serverApis) {
        if (isSameApis(serverApis)) {
            LogcatUtils.i(tag, "服务端配置下发接入算力的API列表与本地相同，无需更新");
            return;
        }
        apis.clear();
        // Clearing the stored value puts matchesApi back on the defaults, both now and after the
        // next load.
        if (serverApis == null || serverApis.size() == 0) {
            LogcatUtils.i(tag, "服务端配置下发接入算力的API列表为空");
            EncryptedPrefs.putString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_APIS, null);
        } else {
            LogcatUtils.i(tag, "服务端配置下发接入算力的API列表：" + serverApis);
            apis.addAll(serverApis);
            EncryptedPrefs.putString(keeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.CALCULATION_VERIFICATION_APIS, GsonHelper.INSTANCE.objectToJson(serverApis));
        }
    }

    public boolean matchesApi(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (apis.isEmpty()) {
            for (String i : defaultApis) {
                if (url.contains(i))
                    return true;
            }
        } else {
            for (String i : apis) {
                if (url.contains(i))
                    return true;
            }
        }
        return false;
    }

}
