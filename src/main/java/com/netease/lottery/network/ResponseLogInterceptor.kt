/*
 * Reads each response body once and tries to parse it as an ApiBase envelope, then passes the code
 * and message to LogReporter. If parsing fails, it logs a parse error that includes the raw body.
 * Reading the body consumes it, so the response is rebuilt with a new body made from the saved
 * string.
 */
package com.netease.lottery.network

import com.google.gson.Gson
import com.netease.hcres.log.LogReporter
import com.netease.lottery.model.ApiBase
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class ResponseLogInterceptor : Interceptor {

    /**
     * The Gson instance is created on the first interception and reused for later responses.
     */
    val gson by lazy { Gson() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取请求
        val request: Request = chain.request()

        // 发送请求并获取响应
        val response: Response = chain.proceed(request)

        // 获取响应体字符串并读取
        val responseBody: ResponseBody? = response.body
        // string() reads the whole body into memory and closes it, so the original body cannot be
        // read again downstream.
        val responseBodyString = responseBody?.string()

        try {
            // 解析JSON数据并上报
            val apiBase = gson.fromJson(responseBodyString, ApiBase::class.java)
            LogReporter.reportError(
                apiBase?.code.toString(),
                apiBase?.message,
                request,
                response
            )
        } catch (e: Exception) {
            // Non-JSON bodies, such as HTML error pages, make Gson throw and end up here. They are
            // logged with the request's AppTraceId header and the full body text.
            LogReporter.logError(
                "Network",
                request.header("AppTraceId"),
                path = request.url.toString(),
                action = "Json解析错误",
                msg = "response: $response \n\n body: $responseBodyString"
            )
        }

        // The replacement body keeps the original content type, and a null body stays null.
        return response.newBuilder().body(
            responseBodyString?.toResponseBody(
                response.body?.contentType()
            )
        ).build()
    }
}
