package com.netease.lottery.nei_player

import com.netease.lottery.model.BaseModel

/**
 * 视频错误信息
 */
data class NEIVideoErrorInfo(
    /**
     * 错误类型
     */
    var code: Int? = 0,
    /**
     * 错误码
     */
    var extra: Int? = 0
) : BaseModel()
