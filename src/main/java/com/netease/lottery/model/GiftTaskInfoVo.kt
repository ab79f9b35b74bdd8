/*
 * Carries a count num and a showTask flag, both nullable.
 */
package com.netease.lottery.model

data class GiftTaskInfoVo(
    var num: Int? = null,
    var showTask: Int? = null //是否展示任务
) : BaseModel()
