package com.netease.lottery.model

/**
 * 公告内容；count 为滚动展示次数
 */
data class NoticeContentBean(
    var content: String? = null,
    var count: Int = 0,
    var announceType: Int? = null
) : BaseListModel()
