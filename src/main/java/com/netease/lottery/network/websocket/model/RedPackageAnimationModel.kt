/*
 * Pairs an animation type code with a live chat entry.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class RedPackageAnimationModel(var type: Int? = null, var liveChatBody: LiveChatBody? = null) : BaseModel()
