/*
 * Retrofit endpoints for the offline resource system, covering the resource list fetch and client
 * log upload.
 */
package com.netease.hcres.offline.network

import com.netease.hc.base_core.model.ApiBaseKt
import com.netease.hcres.offline.model.ApiRes
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Both methods send their maps as URL query parameters, so the log POST carries its fields in the
 * query string rather than a body.
 */
interface OfflineApi {
    /**
     * 资源列表
     */
    @GET("/api/front/offlineSys/v1/list")
    suspend fun fetchResList(@QueryMap params: Map<String, String>): ApiBaseKt<ApiRes>

    /**
     * 日志上报接口
     */
    @POST("/api/front/offlineSys/v1/clientLog/add")
    suspend fun reportClientLog(@QueryMap reportInfo: Map<String, String?>?): ApiBaseKt<*>?
}
