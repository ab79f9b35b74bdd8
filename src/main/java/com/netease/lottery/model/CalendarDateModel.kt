/*
 * Holds one calendar date with its weekday, timestamp and match counts.
 */
package com.netease.lottery.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CalendarDateModel(
    var date: String? = null,
    var dayOfWeek: String? = null,
    var timeStamp: Long? = 0,
    @Transient var matchCounts: MutableState<Int> = mutableStateOf(0),
    var dateStr: String? = null,
    var matchCount: Int? = 0
) : BaseModel()
