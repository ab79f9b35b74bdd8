/*
 * Immutable entry with no defaults, so every field must be passed; it extends no base model.
 */
package com.netease.lottery.model

data class DayMatchAnalyzeListModel(
    val analyzeNum: Int,
    val analyzeStr: String,
    val userAnalyze: Boolean
)
