/*
 * Builds one Retrofit client and service proxy per instance for the given host, with timeouts in
 * seconds, and runs suspend calls on that service. Both are created lazily on first use of the
 * service, so interceptors added through getInterceptors() after that point are not part of the
 * client. requestSuspend turns a null result or any non-cancellation exception into an ApiBaseKt
 * with code -1.
 */
package com.netease.hc.base_core.network

import com.netease.hc.base_core.model.ApiBaseKt
import config.DebugFlags
import com.netease.lottery.util.LogUtil
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 管理类
 *
 * 对外部隐藏 okhttp、Retrofit
 *
 */
class RetrofitManager<API>(
    mHost: String,
    service: Class<API>,
    connectTimeout: Long = 15,
    readTimeout: Long = 15,
    writeTimeout: Long = 15
) {

    private val interceptors: MutableList<Interceptor> = ArrayList()
    /**
     * Custom interceptors are copied in first. In debug builds LoggingInterceptor is added last,
     * so it logs requests as the earlier interceptors left them.
     */
    private val retrofitLazy =
        lazy {
            val client =
                OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            client.interceptors().addAll(getInterceptors())
            if (DebugFlags.isDebug()) {
                client.interceptors().add(LoggingInterceptor())
            }
            Retrofit.Builder().client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mHost)
                .build()
        }

    fun getInterceptors(): MutableList<Interceptor> = interceptors

    private val serviceLazy = lazy { retrofit.create<API>(service) }

    private val service get() = serviceLazy.value

    private val retrofit get() = retrofitLazy.value

    /**
     * suspend 类型
     */

    suspend fun <T> requestSuspend(requestBlock: suspend API.() -> ApiBaseKt<T>?): ApiBaseKt<T> =
        try {
            with(service) {
                // A null result throws IllegalArgumentException, which the catch below turns into
                // code -1.
                requestBlock()?.let {
                    it
                } ?: let { throw IllegalArgumentException("数据非法，获取响应数据为空") }
            }
            // 此处的结构做一个合理的处理，大家可以根据自己的响应结构定，此处做一个简单的示例
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of becoming an
            // error response.
            throw e
        } catch (e: Exception) {
            // Every other exception becomes code -1 with a fixed message, so callers check code
            // instead of catching.
            LogUtil.e("requestFow", "==requestFow==catch==>${Thread.currentThread().name}", e)
            ApiBaseKt(-1, null, "网络异常,请连接网络")
        }

}
