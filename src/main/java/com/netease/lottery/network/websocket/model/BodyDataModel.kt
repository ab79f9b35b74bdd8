/*
 * Shared base for message body data, holding a time, a message id and sender info; subclasses add
 * their content.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

/**
 * <pre>
 * desc   : 消息Body的Data集合对象
 *
 */
open class BodyDataModel(
    var dateTime: Long? = null,
    var msgId: Long? = 0L,
    var userInfo: UserInfo? = null
) : BaseListModel() {
    /**
     * A null msgId gives the id "null", and the default gives "0".
     */
    override fun getId(): String =
        msgId.toString()
}
