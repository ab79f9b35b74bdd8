/*
 * Holds a competition result: its earliest match plus nullable hit and notHit counts.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class ChatCompetitionResultContent(
    var earliestMatch: EarliestMatch? = null,
    var hit: Int? = null,
    var notHit: Int? = null
) : BaseModel()
