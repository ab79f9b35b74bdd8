/*
 * Holds one lazily built RetrofitManager for LogApi, created on first access from LogReporter's
 * base URL with HeaderInterceptor attached.
 */
package com.netease.hcres.log.network

import com.netease.hcres.log.LogReporter

private val _retrofitManager by lazy {
    RetrofitManager(LogReporter.baseUrl, LogApi::class.java).apply {
        interceptors.add(HeaderInterceptor)
    }
}

val retrofitManager: RetrofitManager<LogApi>
    get() = _retrofitManager
