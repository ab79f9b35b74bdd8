/*
 * Lazily builds one shared Retrofit client for OfflineApi, with HeaderInterceptor attached, on the
 * first getApiClient call.
 */
package com.netease.hcres.offline.network

import com.netease.hc.base_core.network.RetrofitManager
import com.netease.hcres.offline.OfflineManager

internal object ApiClientHolder {
    /**
     * OfflineManager.baseUrl is read only once, when this value is first built, so later changes
     * to it do not reach the client.
     */
    private val lazyClient = lazy {
        RetrofitManager(
            OfflineManager.baseUrl,
            OfflineApi::class.java,
        ).also { retrofit ->
            retrofit.getInterceptors().add(HeaderInterceptor)
        }
    }

    @JvmStatic
    fun getApiClient(): RetrofitManager<OfflineApi> {
        return lazyClient.value
    }
}
