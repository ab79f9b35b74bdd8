/*
 * Mutable holder extending BaseListModel; notReadNum is nullable yet defaults to 0.
 */
package com.netease.lottery.model

data class CssInfo(
    var adminNickname: String? = null,

    var avatar: String? = null,
    var notReadNum: Int? = 0
) : BaseListModel()
