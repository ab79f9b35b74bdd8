/*
 * Long-connection states, each pairing a numeric code from 0 to 6 with a display message.
 */
package com.netease.lottery.network.websocket.livedata

/**
 * 长连接的状态；code 交给网页使用
 */
enum class WSStatus(val code: Int, val message: String) {
    OPENING(0, "连接中"),
    OPEN(1, "已连接"),
    RECONNECTION(2, "重连中"),
    CLOSING(3, "断开中"),
    CLOSED(4, "已断开"),
    NETWORK_ERROR(5, "网络错误"),
    SERVER_ERROR(6, "服务错误")
}
