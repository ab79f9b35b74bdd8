/*
 * Models one event as JSON. Through SerializedName, Gson writes event_name, event_type, event_id
 * and _meta, and the other fields keep their Kotlin names.
 */
package com.netease.lottery.logreport

import com.google.gson.annotations.SerializedName

internal data class LogReportEventPayload(
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_type")
    val eventType: String?,
    @SerializedName("event_id")
    val eventId: String,
    val timestamp: Long?,
    val user: LogReportUserPayload?,
    val properties: Map<String, Any>,
    val context: Map<String, Any?>,
    @SerializedName("_meta")
    val meta: Map<String, String>
)
