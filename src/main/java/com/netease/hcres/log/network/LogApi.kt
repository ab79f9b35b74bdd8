/*
 * Retrofit service for the log backend: one call posts a prepared request body of logs, the other
 * fetches client configuration, and both results are wrapped in ApiBaseKt.
 */
package com.netease.hcres.log.network

import com.netease.hcres.log.model.ApiBaseKt
import com.netease.hcres.log.model.LogConfigModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 全局网络接口
 *
 */
interface LogApi {

    @POST("/api/hc/log/upload/list")
    suspend fun uploadLogs(@Body logs: RequestBody): ApiBaseKt<Any>

    @GET("/api/hc/log/clientConfig/get")
    suspend fun fetchClientConfig(): ApiBaseKt<LogConfigModel>

}
