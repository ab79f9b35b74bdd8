/*
 * Holds websocket connection settings: access identity, server address, direct-versus-IM and
 * polling fallback flags, and a signature.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class WSAccessModel(
        var accessId: String? = null,   //身份标识
        var serverAddr: String? = null, // 连接地址x.x.x.x或者x.x.x.x:port 或者 [::1]:port
        var accessOpen: Boolean? = null,//true代表连接直连实时接口，false代表连接客服IM
        var polling: Boolean? = null,//true-需要降级到轮询，false-降级到长连接
        var sign: String? = null,
) : BaseModel()
