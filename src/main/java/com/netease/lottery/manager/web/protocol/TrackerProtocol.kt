/*
 * Turns a page's tracker request into a LogReportSdk event. handle posts to the main looper, reads
 * the web view's current URL there, and passes it with the param to track. track builds an ordered
 * property map and sends it. Because track is a static companion method, it can also be called
 * without an instance.
 */
package com.netease.lottery.manager.web.protocol

import android.os.Handler
import android.os.Looper
import com.google.gson.annotations.SerializedName
import com.netease.lottery.logreport.LogReportSdk
import com.netease.lottery.logreport.PageNameResolver
import com.netease.lottery.model.BaseModel
import com.netease.sdk.view.WebViewContainer
import app.protocol.ProtocolCallback

class TrackerProtocol(private val webView: WebViewContainer?) : WebProtocol<TrackerProtocol.Param> {

    companion object {
        @JvmStatic
        fun track(param: Param?, pageUrl: String?) {
            try {
                // A null or blank event name drops the event without any report.
                val eventName = param?.eventName?.takeIf { it.isNotBlank() } ?: return

                // A linked map keeps the keys in insertion order: page_name, module, type, value,
                // extra_value.
                val params = linkedMapOf<String, Any>()
                // A non-blank explicit page name wins; otherwise it is resolved from the URL. If
                // both give null, page_name is left out.
                val pageName = (param?.pageName?.takeIf { it.isNotBlank() }
                    ?: PageNameResolver.resolveFromPageUrl(pageUrl))
                if (pageName != null) {
                    params["page_name"] = pageName
                }
                // Each optional field is added only when non-null, so absent keys are omitted
                // rather than sent as null.
                param?.module?.let {
                    params["module"] = it
                }
                param?.type?.let {
                    params["type"] = it
                }
                param?.value?.let {
                    params["value"] = it
                }
                param?.extraValue?.let {
                    params["extra_value"] = it
                }

                // Only a null type falls back to "click"; a blank string is passed through as is,
                // unlike eventName.
                val eventType = param?.eventType ?: "click"

                LogReportSdk.track(
                    eventName = eventName,
                    properties = params,
                    eventType = eventType,
                    pageUrl = pageUrl?.takeIf { it.isNotBlank() }
                )
            } catch (_: Throwable) {
            }
        }
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // WebView methods must be called on the UI thread, so the URL is read inside the posted
        // runnable. This means it is the URL at run time, not at call time.
        handler.post {
                track(param, webView?.url)
        }
    }

    override fun getKey(): String = "tracker"

    private val handler = Handler(Looper.getMainLooper())

    /**
     * SerializedName maps the page's snake_case JSON keys onto these fields. value and extraValue
     * accept any JSON type.
     */
    data class Param(
        @SerializedName("event_name")
        var eventName: String? = null,
        @SerializedName("event_type")
        var eventType: String? = null,
        @SerializedName("page_name")
        var pageName: String? = null,
        var module: String? = null,
        var type: String? = null,
        var value: Any? = null,
        @SerializedName("extra_value")
        var extraValue: Any? = null
    ) : BaseModel()

}
