/*
 * Forwards every call to the GslbClient singleton through static methods. The two query methods
 * wrap the caller's listener in a core callback. That callback copies each core GslbResult into a
 * new NELPGslbResult, keeping list order, and hands the copies to the listener. The other methods
 * pass their arguments straight through. init stores the Android context that the network helpers
 * read, so it comes first.
 */
package com.netease.gslb.sdk;

import android.content.Context;

import com.netease.gslb.core.DetailResultCallback;
import com.netease.gslb.core.GslbClient;
import com.netease.gslb.core.GslbQueryResult;
import com.netease.gslb.core.GslbResult;
import com.netease.gslb.core.ResultCallback;
import com.netease.gslb.core.network.AppContext;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * cdn优选
 */
public class NELPGslb {

    /**
     * 初始化API，须在调用其它API前调用
     *
     * @param context android Context对象
     */
    public static void init(Context context) {
        // Only stores the context in AppContext; NetworkUtils reads it through
        // AppContext.getContext when it detects the network or registers its callback.
        AppContext.setContext(context);
    }

    /**
     * 查询原始Url优选结果
     *
     * @param originalUrl     原始url
     * @param resultListener  结果监听器
     * @return 用于查询取消的token
     */
    public static Object queryResult(String originalUrl, final NELPGslbQueryResultListener resultListener) {
        // The listener must be non-null, since it is called without a check. A null result list
        // and an empty one both reach it as null. Otherwise each entry keeps only url and cdnType,
        // and priority and weight are not copied.
        return GslbClient.getInstance().queryResult(originalUrl, new ResultCallback() {
            @Override
            public void onResult(String originalUrl, List<GslbResult> gslbResultList) {
                if (null == gslbResultList || gslbResultList.isEmpty()) {
                    resultListener.onResult(originalUrl, null);
                } else {
                    List<NELPGslbResult> gslbResults = new LinkedList<NELPGslbResult>();
                    NELPGslbResult gslbResult = null;
                    for (GslbResult result : gslbResultList) {
                        gslbResult = new NELPGslbResult();
                        gslbResult.url = result.url;
                        gslbResult.cdnType = result.cdnType;
                        gslbResults.add(gslbResult);
                    }
                    resultListener.onResult(originalUrl, gslbResults);
                }
            }
        });
    }

    /**
     * 查询原始Url优选详细结果
     *
     * @param originalUrl       原始url
     * @param resultListener 结果监听器
     * @return 用于查询取消的token
     */
    public static Object queryDetailResult(String originalUrl, final NELPGslbQueryDetailResultListener resultListener) {
        return GslbClient.getInstance().queryDetailResult(originalUrl, new DetailResultCallback() {
            @Override
            public void onResult(String originalUrl, GslbQueryResult queryResult) {
                // Unlike queryResult, only a null queryResult or a null results list gives the
                // listener null; an empty list still yields a detail result whose gslbResults is
                // empty.
                if (null == queryResult || null == queryResult.results) {
                    resultListener.onResult(originalUrl, null);
                } else {
                    NELPGslbDetailResult detailResult = new NELPGslbDetailResult();
                    detailResult.gslbResults = new LinkedList<NELPGslbResult>();
                    NELPGslbResult gslbResult = null;
                    // Each entry copies priority and weight as well as url and cdnType.
                    for (GslbResult result : queryResult.results) {
                        gslbResult = new NELPGslbResult();
                        gslbResult.url = result.url;
                        gslbResult.cdnType = result.cdnType;
                        gslbResult.priority = result.priority;
                        gslbResult.weight = result.weight;
                        detailResult.gslbResults.add(gslbResult);
                    }
                    // detailResult.originalUrl comes from the query result, while the listener's
                    // first argument is the originalUrl the callback received.
                    detailResult.originalUrl = queryResult.originalUrl;
                    detailResult.httpResponseCode = queryResult.httpResponseCode;
                    detailResult.taskAddTime = queryResult.taskAddTime;
                    detailResult.taskStartTime = queryResult.taskStartTime;
                    detailResult.taskEndTime = queryResult.taskEndTime;
                    detailResult.gslbHttpStartTime = queryResult.gslbHttpStartTime;
                    detailResult.gslbHttpEndTime = queryResult.gslbHttpEndTime;
                    detailResult.urlSorted = queryResult.urlSorted;
                    detailResult.urlSortStartTime = queryResult.urlSortStartTime;
                    detailResult.urlSortEndTime = queryResult.urlSortEndTime;
                    detailResult.exception = queryResult.exception;
                    detailResult.responseJson = queryResult.responseJson;
                    resultListener.onResult(originalUrl, detailResult);
                }
            }
        });
    }

    /**
     * 取消查询
     *
     * @param token 查询取消的token
     */
    public static void cancelQuery(Object token) {
        // Pass the token returned by queryResult or queryDetailResult; the GslbClient singleton
        // handles it.
        GslbClient.getInstance().cancelQuery(token);
    }

    /**
     * 设置优选结果有效期
     *
     * @param resultValiditySeconds 有效期，单位：秒
     */
    public static void setResultValidity(int resultValiditySeconds) {
        // Forwards the value unchanged, with no range check here.
        GslbClient.getInstance().setResultValidity(resultValiditySeconds);
    }

    /**
     * 定时拉取url测速结果
     *
     * @param urls 拉取的url列表
     */
    public static void addPullUrls(List<String> urls) {
        // The list goes to GslbClient as is, with no copy made here.
        GslbClient.getInstance().addPullUrls(urls);
    }

    /**
     * 取消定时拉取url测速结果
     *
     * @param urls 取消拉取的url列表
     */
    public static void removePullUrls(List<String> urls) {
        GslbClient.getInstance().removePullUrls(urls);
    }

    /**
     * 取消所有定时拉取url测速结果任务
     */
    public static void removeAllPullUrls() {
        GslbClient.getInstance().removeAllPullUrls();
    }

    /**
     * 手动刷新全部定时拉取url测速结果
     */
    public static void refresh() {
        GslbClient.getInstance().refresh();
    }

    /**
     * 查询当前SDK状态
     * @return SDK当前状态
     */
    public static Map<String, NELPGslbState> queryState() {
        // Returns GslbClient's map directly, without copying it.
        return GslbClient.getInstance().queryState();
    }

    /**
     * 配置使用私有部署服务器获取优选结果
     * @param url 私有部署服务器测速接口url
     */
    public static void setGslbRequestUrl(String url) {
        GslbClient.getInstance().setGslbRequestUrl(url);
    }

}
