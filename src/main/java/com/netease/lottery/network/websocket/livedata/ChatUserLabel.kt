/*
 * Tags a chat user by id: 0 means no label, 1 means an ad label.
 */
package com.netease.lottery.network.websocket.livedata

enum class ChatUserLabel(var id:Int,var des:String) {
    // 无标签用户
    NO_LABEL(0, "无标签用户"),
    // 广告标签用户
    AD_LABEL(1, "广告标签用户")
}
