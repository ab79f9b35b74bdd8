/*
 * Checks a LogReportTrackEvent and throws IllegalArgumentException, through require, at the first
 * rule it breaks. validate first checks the top-level fields, then picks a validator by eventName.
 * The three names in ALLOWED_KEYS_BY_EVENT each need a fixed eventType and may use only their
 * listed keys. Every other name falls back to COMMON_KEYS and must carry page_name and module. The
 * helpers only read event.properties and keep no state.
 */
package com.netease.lottery.logreport

internal object EventValidator {
    /**
     * Lowercase letters and digits, starting with a letter, with single underscores between parts:
     * "page_view" passes, while "PageView", "_view" and "page__view" fail.
     */
    private val SNAKE_CASE_PATTERN = Regex("^[a-z][a-z0-9]*(?:_[a-z0-9]+)*$")

    private val COMMON_KEYS = setOf("page_name", "module", "type", "value", "extra_value")

    /**
     * Each validator below reads its entry with getValue, so removing a key here makes that
     * validator throw NoSuchElementException.
     */
    private val ALLOWED_KEYS_BY_EVENT = mapOf(
        "page_view" to setOf("page_name"),
        "page_duration" to setOf("page_name", "started_at", "ended_at", "extra_value"),
        "perf_page_load" to setOf(
            "page_name",
            "dns",
            "tcp",
            "ttfb",
            "dom_ready",
            "dom_complete",
            "load_complete",
            "fcp",
            "lcp",
            "navigation_type",
        ),
    )

    fun validate(event: LogReportTrackEvent) {
        require(SNAKE_CASE_PATTERN.matches(event.eventName)) { "eventName 必须使用 snake_case 格式" }
        // A null eventType passes because null != false is true; only a value that is present but
        // blank fails, and pageUrl works the same way.
        require(event.eventType?.isNotBlank() != false) { "eventType 传入时不能为空" }
        require(event.pageUrl?.isNotBlank() != false) { "pageUrl 传入时不能为空" }
        require(event.timestamp == null || event.timestamp > 0L) { "timestamp 必须大于 0" }

        // Names with no branch here fall through to the common rules, so a new event with its own
        // keys needs both a branch and a map entry.
        when (event.eventName) {
            "page_view" -> validatePageView(event)
            "page_duration" -> validatePageDuration(event)
            "perf_page_load" -> validatePerfPageLoad(event)
            else -> validateCommonFields(event)
        }
    }

    private fun validateCommonFields(event: LogReportTrackEvent) {
        // Unknown keys are checked before required values, so an event with an extra key and no
        // page_name reports the extra key.
        checkNoUnknownKeys(event, COMMON_KEYS)
        requireNonEmptyString(event, "page_name")
        requireNonEmptyString(event, "module")
    }

    private fun validatePageDuration(event: LogReportTrackEvent) {
        require(event.eventType == "duration") { "page_duration 的 eventType 必须是 duration" }
        checkNoUnknownKeys(event, ALLOWED_KEYS_BY_EVENT.getValue("page_duration"))
        requireNonEmptyString(event, "page_name")
        // A missing or non-integer value throws inside readLongProperty, before the range checks
        // run.
        val startedAt = readLongProperty(event, "started_at")
        val endedAt = readLongProperty(event, "ended_at")
        require(startedAt > 0L) { "properties.started_at 必须大于 0" }
        require(endedAt > 0L) { "properties.ended_at 必须大于 0" }
        // Equal values pass, so started_at 1000 with ended_at 1000 is a valid zero-length
        // duration.
        require(endedAt >= startedAt) { "properties.ended_at 不能早于 started_at" }
    }

    private fun validatePerfPageLoad(event: LogReportTrackEvent) {
        require(event.eventType == "performance") { "perf_page_load 的 eventType 必须是 performance" }
        checkNoUnknownKeys(event, ALLOWED_KEYS_BY_EVENT.getValue("perf_page_load"))
        requireNonEmptyString(event, "page_name")
        // Null values are skipped, so a metric key may be sent as null; a value of 12.5 passes,
        // while Double.NaN or the string "12" fails.
        event.properties.forEach { (key, value) ->
            if (value == null || key == "page_name") return@forEach
            if (key == "navigation_type") {
                require(value is String && value.isNotBlank()) { "properties.navigation_type 必须是非空字符串" }
                return@forEach
            }
            val number = value as? Number
            require(number?.isFiniteNumber() == true) { "properties.$key 必须是有限数字" }
        }
    }

    private fun validatePageView(event: LogReportTrackEvent) {
        require(event.eventType == "pv") { "page_view 的 eventType 必须是 pv" }
        checkNoUnknownKeys(event, ALLOWED_KEYS_BY_EVENT.getValue("page_view"))
        requireNonEmptyString(event, "page_name")
    }

    private fun readLongProperty(event: LogReportTrackEvent, key: String): Long {
        // Only integral boxed types are accepted, so a Double 1.0 or a numeric String is rejected
        // even if it holds a whole number.
        return when (val value = event.properties[key]) {
            is Byte -> value.toLong()
            is Short -> value.toLong()
            is Int -> value.toLong()
            is Long -> value
            else -> throw IllegalArgumentException("properties.$key 必须是 Long 范围内的整数毫秒时间戳")
        }
    }

    private fun requireNonEmptyString(event: LogReportTrackEvent, key: String) {
        val value = event.properties[key]
        require(value is String && value.isNotBlank()) { "properties.$key 必须是非空字符串" }
    }

    private fun checkNoUnknownKeys(event: LogReportTrackEvent, allowedKeys: Set<String>) {
        // Set difference: a page_view with the keys page_name and module leaves {module} and
        // fails.
        val unexpectedKeys = event.properties.keys - allowedKeys
        require(unexpectedKeys.isEmpty()) {
            "properties 包含服务端不支持的字段: ${unexpectedKeys.joinToString()}"
        }
    }
}
