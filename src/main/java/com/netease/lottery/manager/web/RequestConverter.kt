package com.netease.lottery.manager.web

import com.netease.lottery.app.AppConfig
import com.netease.sdk.request.RequestTask
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Turns a request a web page hands to the native side into an OkHttp request. A url without host
 * is taken against the app's host. GET and HEAD carry the params in the query; other methods send
 * them as a form, or the page's own data as a JSON body when there are no params.
 */
object RequestConverter {

    @JvmStatic
    fun toOkHttpRequest(task: RequestTask<*>): Request {
        val raw = task.url ?: ""
        val url = raw.toHttpUrlOrNull() ?: AppConfig.hostUrl.toHttpUrl().resolve(raw)!!
        val method = task.method?.uppercase()?.takeIf { it.isNotBlank() } ?: "GET"
        val builder = Request.Builder()
        task.headers?.forEach { (key, value) -> if (key != null && value != null) builder.addHeader(key, value) }
        val params = task.params
        if (method == "GET" || method == "HEAD") {
            val query = url.newBuilder()
            params?.forEach { (key, value) -> query.addQueryParameter(key.toString(), value?.toString()) }
            return builder.url(query.build()).method(method, null).build()
        }
        val body = if (params != null) {
            FormBody.Builder().apply { params.forEach { (key, value) -> add(key.toString(), value?.toString() ?: "") } }.build()
        } else {
            val data = task.data
            (if (data is String) data else WebEngineManager.gson.toJson(data)).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        return builder.url(url).method(method, body).build()
    }
}
