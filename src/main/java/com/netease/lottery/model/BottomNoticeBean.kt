/*
 * List item pairing notice content with a user, a message id and a timestamp.
 */
package com.netease.lottery.model

class BottomNoticeBean(
    var content: NoticeContentBean? = null,
    var datetime: Long = 0L,
    var msgId: Int = 0,
    var userInfo: UserBean? = null
) : BaseListModel()
