/*
 * Maps comment-event id 10, named "Surprise", to SurpriseWSModel as its payload type.
 */
package com.netease.lottery.network.websocket.livedata

import com.netease.lottery.network.websocket.model.SurpriseWSModel
import java.lang.reflect.Type

enum class CommentEvent(val id: Int, val type: String,val java:Type) {
    SurpriseEvent(10,"Surprise",SurpriseWSModel::class.java),
}
