/*
 * Wraps one LiveChatMsg as the content of another BodyDataModel body.
 */
package com.netease.lottery.model

import com.netease.lottery.network.websocket.model.BodyDataModel

class LiveChatTopicMsg(
    var content: LiveChatMsg? = null
) : BodyDataModel()
