/*
 * Immutable data event carrying the expId and competitionId values together.
 */
package com.netease.lottery.event

data class AiSchemeEvent(
    val expId: Long,
    val competitionId: Long
)
