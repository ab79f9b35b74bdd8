/*
 * Holds a zero-based index, a refresh flag and an optional time value.
 */
package com.netease.lottery.expert.ball

import com.netease.lottery.model.BaseModel

data class IndexModel(
    /** start from 0 */
    var index: Int? = 0,
    var isRefresh: Boolean = false,
    var time: Long? = null
) : BaseModel()
