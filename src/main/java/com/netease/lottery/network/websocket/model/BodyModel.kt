package com.netease.lottery.network.websocket.model

import com.google.gson.JsonElement
import com.netease.lottery.model.BaseModel

/**
 * <pre>
 * desc   : 消息BodyModel对象
 *
*/
data class BodyModel(
    var data: JsonElement? = null,
    var dataObject: Any? = null,
    var typeId: Int? = null
) : BaseModel()
