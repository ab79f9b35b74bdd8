/*
 * Immutable pair of a name and a nullable integer type id.
 */
package com.netease.lottery.model

data class ReportConfigItem(val name: String, val typeId: Int?) : BaseModel()
