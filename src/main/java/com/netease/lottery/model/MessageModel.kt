/*
 * Holds one message record; every field but uuid defaults to null, and uuid gets a fresh random
 * value per new instance, which copy keeps and equals compares.
 */
package com.netease.lottery.model

import java.util.UUID

data class MessageModel(
    //消息是否已读
    var isRead: Boolean? = null,
    var msgAbstract: String? = null,
    var msgImage: String? = null,
    var msgLink: String? = null,
    var msgLogId: Long? = null,
    var msgTime: String? = null,
    var msgTitle: String? = null,
    var msgTypeIcon: String? = null,
    var msgTypeId: Int? = null,
    var msgTypeIdV2: Int? = null,
    var msgTypeName: String? = null,
    var redirectType: Int? = null,
    var evalStatus: Int? = null,
    val uuid: String = UUID.randomUUID().toString(),
) : BaseModel()
