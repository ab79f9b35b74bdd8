/*
 * Live chat entry that holds a body payload, a type id and its local creation time; two entries
 * are equal by message id alone.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

data class LiveChatBody(var data: BodyDataModel? = null,
                        var typeId: Int? = null,
                        val localTimeStamp: Long = System.currentTimeMillis()) : BaseListModel() {

    override fun equals(other: Any?): Boolean {
        return if (other is LiveChatBody) {
            // a message id of 0 never matches anything
            if (data?.msgId == 0L) false else other.data?.msgId == data?.msgId
        } else false
    }

    /**
     * The constant hash stays consistent with id-based equals, but hashed collections put every
     * entry in the same bucket.
     */
    override fun hashCode(): Int {
        return 1
    }
}
