/*
 * Holds a list of event payloads sent together as one batch.
 */
package com.netease.lottery.logreport

internal data class LogReportBatchPayload(
    val events: List<LogReportEventPayload>
)
