/*
 * Maps live-room state ids 1005 and 1007 to their payload classes. These fill the gaps in
 * LiveExpChat's 1000–1006 range, so no id is shared between the two enums.
 */
package com.netease.lottery.network.websocket.livedata

import com.netease.lottery.model.LiveTaskMsg
import com.netease.lottery.model.UserLiveRoom
import java.lang.reflect.Type

enum class LiveExpRoomState(val id: Int, val type: String,val java:Type) {
    LIVE_CHAT_ROOM_STATE(1005,"liveRoomState",UserLiveRoom::class.java),
    LIVE_CHAT_TASK_MSG(1007,"liveTaskMsg",LiveTaskMsg::class.java),
}
