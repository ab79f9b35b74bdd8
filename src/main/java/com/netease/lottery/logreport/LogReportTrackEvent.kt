package com.netease.lottery.logreport

/**
 * track / queue 使用的单条事件结构。
 * @property eventName 事件名；传入为空时为空字符串
 * @property properties 业务属性（Map.toMap 拷贝）；传入为空时为空 Map
 * @property eventType 可选事件类型，如 pv / duration / performance 等
 * @property pageUrl 可选：当前页面 URL
 * @property timestamp 可选：事件时间戳（ms）
 */
class LogReportTrackEvent @JvmOverloads constructor(
    eventName: String?,
    properties: Map<String, Any?>?,
    val eventType: String? = null,
    val pageUrl: String? = null,
    val timestamp: Long? = null
) {
    /** 事件名，为空时取空字符串。 */
    val eventName: String = eventName.orEmpty()

    /** 业务属性，浅拷贝；为空时取空 Map。 */
    val properties: Map<String, Any> = runCatching {
        // A null map becomes an empty map instead of throwing. The copy drops null values, so
        // later changes to the caller's map do not alter the event.
        buildMap { requireNotNull(properties) { "properties 不能为空" }.forEach { (k, v) -> if (v != null) put(k, v) } }
    }.getOrDefault(emptyMap())
}
