/*
 * Immutable holder of two nullable Long values, both null by default.
 */
package com.netease.lottery.model

data class DataReportInfo(
    val gap: Long? = null,
    val minData: Long? = null
) : BaseModel()
