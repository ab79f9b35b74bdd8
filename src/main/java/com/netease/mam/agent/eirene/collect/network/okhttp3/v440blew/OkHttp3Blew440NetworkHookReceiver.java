/*
 * Hooks OkHttp3 clients older than 4.4.0 so the agent sees each request as it moves through the
 * interceptor chain. When a call starts, the receiver reads the OkHttpClient from the
 * okhttp3.RealCall field. Once per client, it replaces the client's interceptors with a copy that
 * has a shared catcher appended. The catcher looks up the call's NCallRecord in the okhttp3
 * collect container, refreshes it from the request it sees, and forwards that same request.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.v440blew;

import com.netease.mam.agent.eirene.collect.network.okhttp3.OkHttp3NetworkHookReceiver;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp3 < 4.4.0 Hook Receiver
 */
class OkHttp3Blew440NetworkHookReceiver extends OkHttp3NetworkHookReceiver {

    private static final String CLASS_NAME_REAL_CALL = "okhttp3.RealCall";
    private static final String FIELD_NAME_OKHTTP_CLIENT = "client";
    private static final String FIELD_NAME_INTERCEPTORS = "interceptors";

    private static Field FIELD_OKHTTP_CLIENT;
    /**
     * A single shared instance is appended to every client, which is what lets contains()
     * recognise a client that already has it.
     */
    private static Interceptor INTERCEPTOR_CATCH_REQUEST_URL;

    private static Field INTERCEPTORS_FIELD;

    /**
     * Weak keys keep this map from holding clients alive. The synchronized wrapper guards reads
     * and writes that come from concurrent call starts.
     */
    private static Map<OkHttpClient, Boolean> HOOK_STATUS_MAP = Collections.synchronizedMap(new WeakHashMap<OkHttpClient,Boolean>());

    /**
     * Once set by a failed hook it stays true for the life of the process, and volatile makes all
     * threads stop hooking as soon as one fails.
     */
    private static volatile boolean DISABLE_HOOK = false;

    // 反射获取Client对象，以实现Interceptor方案的Hook
    static {
        // The first failure ends the block and leaves the remaining fields null. A failure on the
        // last lookup still leaves INTERCEPTORS_FIELD null, which the hook method's null check
        // treats as "do not hook".
        try {
            // 反射 Call Class
            Class<?> classRealCall = Class.forName(CLASS_NAME_REAL_CALL);

            // 反射获取client
            FIELD_OKHTTP_CLIENT = classRealCall.getDeclaredField(FIELD_NAME_OKHTTP_CLIENT);
            FIELD_OKHTTP_CLIENT.setAccessible(true);

            // 创建网络请求URL捕获Interceptor实现
            INTERCEPTOR_CATCH_REQUEST_URL = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // 获取Request对象
                    Request request = chain.request();

                    // Errors in finding or updating the record are only logged. The request always
                    // reaches chain.proceed untouched, so collection problems never block the
                    // call.
                    try {
                        // 获取Call
                        final Call call = chain.call();

                        // 通过Call获取对应的NCallRecord对象
                        NCallRecord<Call> callRecord = MamAgentUtil.<Call>getCollectContainer(
                                OkHttp3Blew440NetworkLibraryContainer.LIBRARY_NAME)
                                .getNetworkCallRecordHolder().get(call);

                        // 获取到NCallRecord，则进行类容更新
                        if (callRecord != null) {
                            if (AgentLog.LOG.isEnabled())
                                AgentLog.LOG.debug("[INTERCEPTOR_CATCH_REQUEST_URL]Hook intercept, \n===>originUrl: "
                                        + callRecord.getOriginUrl() + "\n=>request url: " + request.url());

                            // 更新NCallRecord信息
                            updateLatestCallInfo(callRecord, request);
                        }
                    } catch (Throwable t) {
                        // 防御性捕获异常
                        AgentLog.LOG.error("[OkHttp3Blew440NetworkHookReceiver]INTERCEPTOR_CATCH_REQUEST_URL, error: ", t);
                    }

                    // 返回执行后的Response
                    return chain.proceed(request);
                }
            };

            // 反射获取网络请求拦截链
            INTERCEPTORS_FIELD = OkHttpClient.class.getDeclaredField(FIELD_NAME_INTERCEPTORS);
            INTERCEPTORS_FIELD.setAccessible(true);
        } catch (Throwable t) {
            AgentLog.LOG.error("[OkHttp3Blew440NetworkHookReceiver]static refection error: ", t);
        }
    }

    @Override
    public void onCallStart(NCallRecord<Call> callRecord, Call call) {
        super.onCallStart(callRecord, call);

        // Hook Interceptor To OkHttpClient
        hookOkHttp3ClientInterceptor(call);
    }

    @Override
    protected String getHttpLibraryName() {

        // OkHttp3 < 4.4.0
        return OkHttp3Blew440NetworkLibraryContainer.LIBRARY_NAME;
    }

    // 获取client对象，Hook其拦截器以捕获请求的URL变化，实现重定向捕获
    private void hookOkHttp3ClientInterceptor(Call call) {
        // Exceptions from the reflective get and set land in the catch below. A Call that is not
        // an okhttp3.RealCall instance makes the get throw, which switches hooking off for all
        // later calls.
        try {
            if (FIELD_OKHTTP_CLIENT == null || INTERCEPTORS_FIELD == null)
                return;

            if (DISABLE_HOOK) {
                // Hook失败或Hook异常，则静默忽略

                if (AgentLog.LOG.isEnabled())
                    AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, Hook disabled, then ignored.");

                return;
            }

            // 反射获取到OkHttpClient
            OkHttpClient okHttpClient = (OkHttpClient) FIELD_OKHTTP_CLIENT.get(call);
            // 空则直接返回
            if (okHttpClient == null) {
                return;
            }

            // 通过map检测是否已经Hook过，如果已经hook过，则直接退出
            Boolean isHooked = HOOK_STATUS_MAP.get(okHttpClient);
            // Fast path without the client's lock. The check is repeated under it.
            if (isHooked != null && isHooked) {
                if (AgentLog.LOG.isEnabled())
                    AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, already hooked(first check), so ignored.");
                return;
            }

            // 当前OkHttp3Client未被Hook，则进行相关处理
            synchronized (okHttpClient) {
                // 再次通过map检测是否已经Hook过，如果已经hook过，则直接退出
                isHooked = HOOK_STATUS_MAP.get(okHttpClient);
                // Rechecked under the client's monitor because a concurrent call start on the same
                // client may have finished hooking after the unlocked check. Calls on other
                // clients use other monitors and are not held up.
                if (isHooked != null && isHooked) {
                    if (AgentLog.LOG.isEnabled())
                        AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, already hooked(second check), so ignored.");
                    return;
                }

                List<Interceptor> interceptorList = okHttpClient.interceptors();

                // Each branch that completes the field write ends by marking the client hooked.
                // This includes the branch where the catcher is already present and the list is
                // kept.
                if (interceptorList != null) {
                    // interceptor已经添加过，则忽略
                    if (interceptorList.contains(INTERCEPTOR_CATCH_REQUEST_URL)) {

                    } else {
                        // A copy is built so the client's existing list object is never changed.
                        // For example, [X] becomes a new list [X, catcher] that is written into
                        // the field.
                        List<Interceptor> newInterceptors = new ArrayList<Interceptor>(interceptorList);
                        newInterceptors.add(INTERCEPTOR_CATCH_REQUEST_URL);

                        // 替换
                        INTERCEPTORS_FIELD.set(okHttpClient, newInterceptors);

                        if (AgentLog.LOG.isEnabled())
                            AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, hook success.");
                    }
                } else {
                    // A client whose interceptors list is null gets a new list holding only the
                    // catcher.
                    List<Interceptor> newInterceptors = new ArrayList<Interceptor>();
                    newInterceptors.add(INTERCEPTOR_CATCH_REQUEST_URL);

                    // 替换
                    INTERCEPTORS_FIELD.set(okHttpClient, newInterceptors);

                    if (AgentLog.LOG.isEnabled())
                        AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, hook success.");
                }

                // Hook成功，则将状态更新到缓存
                HOOK_STATUS_MAP.put(okHttpClient, true);

                if (AgentLog.LOG.isEnabled())
                    AgentLog.LOG.debug("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, update hook status to cache map.");
            }
        } catch (Throwable t) {
            // Hook保护在异常时禁用Hook
            DISABLE_HOOK = true;

            AgentLog.LOG.error("[OkHttp3Blew440NetworkHookReceiver]hookOkHttp3ClientInterceptor, refection hookInterceptor error: ", t);
        }
    }

}
