/*
 * OkHttp interceptor that logs each request's URL, headers and body, then the response's URL,
 * elapsed time, headers and body through LogUtil. The response body is read into a string for the
 * log and then put back into a rebuilt response, so callers can still read it.
 */
package com.netease.hc.base_core.network

import java.io.IOException
import com.netease.lottery.util.LogUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class LoggingInterceptor : Interceptor {

    companion object {
        private const val TAG = "LoggingInterceptor"

        private fun readBody(request: Request): String {
            return try {
                // readBody writes a rebuilt copy of the request into an okio Buffer; it returns
                // "no body" when there is none and "did not work" on IOException rather than
                // failing the call.
                val build = request.newBuilder().build()
                val buffer = Buffer()
                if (build.body == null) {
                    return "no body"
                }
                build.body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = readBody(request)
        val url = request.url
        val headers = request.headers

        LogUtil.d(
            TAG, """
     ===================request===================
     $url
     $headers
     [$body]
     ===================request  end===================
     """.trimIndent()
        )

        val t1: Long = System.nanoTime()
        val response = chain.proceed(request)
        val t2: Long = System.nanoTime()

        // Elapsed time is nanoseconds divided by 1e6, so 2,500,000 ns prints as 2.5ms.
        val format = response.let {
            String.format(
                "Received response for %s in %.1fms%n%s", it.request.url,
                (t2 - t1) / 1e6, response.headers
            )
        }
        val content = response.body?.string()

        LogUtil.d(
            TAG, """
     ===================response===================
     $format
     $content
     ===================response end===================
     """.trimIndent()
        )
        // string() consumes the original body, so a new body with the same text and content type
        // is set, letting downstream code read it again.
        return response.newBuilder()
            .body(
                if (content == null) null else content.toResponseBody(
                    response.body?.contentType()
                )
            )
            .build()
    }
}
