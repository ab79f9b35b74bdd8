package com.netease.lottery.network

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// 接口实例，首次使用时创建
private val apiServiceLazy = lazy { RetrofitClient.getRetrofit().create(ApiService::class.java) }
/**
 * lazy defaults to synchronized mode, so every thread shares the single Retrofit proxy.
 */
fun getApiService() = apiServiceLazy.value

/** The shared Call-based service. */
fun getAPIService(): LotteryApiService = RetrofitClient.getApiService()

/**
 * 以 Flow 形式发起请求，请求在 IO 线程执行，出错时发出默认的网络错误结果
 *
 * @param request 在 ApiService 上执行的请求
 */
fun <T> requestFlow(request: suspend ApiService.() -> ApiBaseKt<T>): Flow<ApiBaseKt<T>> {
    // flowOn moves only the upstream block to IO. The catch below runs in the collector's context
    // and sees only upstream errors, not errors thrown by the collector.
    return flow {
        //此方法在IO线程内执行，无需调用切换线程方法
        requireNotNull(getApiService().request()) { "数据非法，获取响应数据为空" }.let { emit(it) }
    }.flowOn(Dispatchers.IO)
        .catch {
            LogUtil.error(
                "requestFow",
                "==requestFow==catch==>" + Thread.currentThread().name,
                it
            )
            emit(
                ApiBaseKt(
                    ErrorCodes.failCode,
                    null,
                    Lottery.instance.getString(R.string.default_network_error)
                )
            )
        }
}

/**
 * 以挂起函数形式发起请求，出错时返回默认的网络错误结果
 *
 * @param request 在 ApiService 上执行的请求
 */
suspend fun <T> requestSuspend(request: suspend ApiService.() -> ApiBaseKt<T>): ApiBaseKt<T> {
    return try {
        // A null response throws IllegalArgumentException here, so the catch below turns it into
        // the same fallback as a network error.
        requireNotNull(getApiService().request()) { "数据非法，获取响应数据为空" }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogUtil.error(
            "requestFow",
            "==requestFow==catch==>" + Thread.currentThread().name,
            e
        )
        // The fallback carries failCode, null data and a localized message, so callers must check
        // the code before reading the data.
        ApiBaseKt(
            ErrorCodes.failCode,
            null,
            Lottery.instance.getString(R.string.default_network_error)
        )
    }
}
