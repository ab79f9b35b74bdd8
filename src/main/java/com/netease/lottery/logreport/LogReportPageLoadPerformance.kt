/*
 * Turns whichever timing values were set into a property map for a page-load event. page_name is
 * always added, and only non-null fields are copied, under snake_case keys.
 */
package com.netease.lottery.logreport

/**
 * 页面加载性能业务事件属性。
 *
 * 字段允许部分为空，按实际传入内容组装属性。
 */
data class LogReportPageLoadPerformance(
    val dns: Long? = null,
    val tcp: Long? = null,
    val ttfb: Long? = null,
    val domReady: Long? = null,
    val domComplete: Long? = null,
    val loadComplete: Long? = null,
    val fcp: Long? = null,
    val lcp: Long? = null,
    val navigationType: String? = null
) {
    internal fun toProperties(pageName: String): Map<String, Any> {
        // linkedMapOf keeps insertion order, so page_name comes first and the metrics follow in
        // declaration order. For example, with only fcp=120 set, the result is {page_name,
        // fcp=120}.
        val properties = linkedMapOf<String, Any>(
            "page_name" to pageName
        )
        dns?.let { properties["dns"] = it }
        tcp?.let { properties["tcp"] = it }
        ttfb?.let { properties["ttfb"] = it }
        domReady?.let { properties["dom_ready"] = it }
        domComplete?.let { properties["dom_complete"] = it }
        loadComplete?.let { properties["load_complete"] = it }
        fcp?.let { properties["fcp"] = it }
        lcp?.let { properties["lcp"] = it }
        navigationType?.let { properties["navigation_type"] = it }
        return properties
    }
}
