/*
 * Adds every entry of OfflineManager.extraParams as a header to each outgoing request before
 * passing it on; the map is read per request, so changes apply to later calls.
 */
package com.netease.hcres.offline.network

import android.annotation.SuppressLint
import com.netease.hcres.offline.OfflineManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {
    @SuppressLint("KtWarning")
    fun getHeaders(): Map<String, String> {
        return OfflineManager.extraParams
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder().run {
        getHeaders().forEach {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside it.
            addHeader(it.key, it.value)
        }
        chain.proceed(build())
    }

}
