/*
 * Mutable BaseEvent carrying an optional matchId and ChatGrabRedPackageModel, both null by
 * default.
 */
package com.netease.lottery.event

import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel

data class GrabRedPackageEvent (
    var matchId: Long? = null,
    var model: ChatGrabRedPackageModel? = null
): BaseEvent()
