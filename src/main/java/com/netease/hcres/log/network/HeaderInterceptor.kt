/*
 * Adds a fixed set of client headers, read from LogReporter's engine, to every outgoing OkHttp
 * request before passing it down the chain.
 */
package com.netease.hcres.log.network

import android.annotation.SuppressLint
import com.netease.hcres.log.LogReporter
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    /**
     * 每次请求时重新读取的公共请求头
     */
    val commonHeaders: Map<String, String>
        @SuppressLint("KtWarning")
        get() = mapOf(
            "Log-Agent" to LogReporter.engine.getClientUserAgent(),
            "APP-LOG-KEY" to LogReporter.engine.getAppKey(),
            "Device-Id" to LogReporter.engine.getDeviceId(),
            "Virtual-Id" to LogReporter.engine.getVirtualId()
        )

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The getter rebuilds the map on each call, so header values follow the engine's current
        // state; empty values are skipped rather than sent blank.
        commonHeaders.forEach {
            if (!it.value.isNullOrEmpty()) {
                builder.addHeader(it.key, it.value)
            }
        }
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

}
