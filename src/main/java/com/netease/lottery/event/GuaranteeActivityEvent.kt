package com.netease.lottery.event

import com.netease.lottery.model.GuaranteeVo

/**
 * Guarantee activity event
 * 活动保本跳转投注的事件总线
 */
data class GuaranteeActivityEvent(
    val guaranteeVo: GuaranteeVo
)
