/*
 * A list item for a top notice, holding its content, timestamp and message id.
 */
package com.netease.lottery.model

data class TopNoticeBean(
    var content: NoticeContentBean? = null,
    var datetime: Long = 0,
    var msgId: Int = 0
) : BaseListModel()
