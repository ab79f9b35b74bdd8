package com.netease.lottery.nei_player

import com.netease.lottery.model.BaseModel

/**
 * 视频状态信息
 */
data class NEIVideoStateInfo(
    /**
     * 视频状态
     */
    var code: Int? = 0,
    /**
     * 状态码
     */
    var extra: Int? = 0
) : BaseModel()
