/*
 * Models a websocket message as a nullable status code, headers and body.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class WSModel(
        var status: Int? = null,//状态码
        var headers: Headers? = null,
        var body: BodyModel? = null,
        var bodyObject: Any? = null,//不是后台返回的，由前端生成
): BaseModel()
