package com.netease.lottery.model

/** 月历中的一天 */
data class CalendarDayModel(var day: String? = null) : BaseModel()
