/*
 * Builds a Retrofit service over an OkHttp client with timeouts given in seconds, creating both
 * lazily on the first request. requestSuspend runs a call against the service and turns a null
 * response or any non-cancellation exception into an ApiBaseKt with code -1.
 */
package com.netease.hcres.log.network

import android.util.Log
import com.netease.hcres.log.model.ApiBaseKt
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class RetrofitManager<API>(
    mHost: String, service: Class<API>,
    connectTimeout: Long = 15, readTimeout: Long = 15,
    writeTimeout: Long = 15
) {

    /**
     * 用来存放拦截器集合
     */
    val interceptors: MutableList<Interceptor> = ArrayList()

    private val retrofitDelegate = lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        // Interceptors are copied only when the client is first built, so anything added to the
        // list after the first request is ignored.
        builder.interceptors().addAll(interceptors)
        Retrofit.Builder().client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(mHost).build()
    }

    private val retrofit: Retrofit by retrofitDelegate

    private val apiDelegate = lazy { retrofit.create(service) }

    private val api by apiDelegate

    /**
     * 抽取请求,用来处理try
     */
    suspend fun <T> requestSuspend(request: suspend API.() -> ApiBaseKt<T>?): ApiBaseKt<T> {
        try {
            return request.invoke(api) ?: throw IllegalArgumentException("数据非法，获取响应数据为空")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // the -1 result.
            throw e
        } catch (e: Exception) {
            Log.e("requestFow","==requestFow==catch==>" + Thread.currentThread().name, e)
        }
        // Every other failure ends here and returns a -1 result instead of throwing.
        return  ApiBaseKt(-1, null, "网络异常,请连接网络")
    }

}
