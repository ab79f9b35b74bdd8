/*
 * Pairs a chat label's numeric id with its display name.
 */
package com.netease.lottery.model

data class ChatLabelConfigBean(
    val labelId: Int? = null,
    val labelName: String? = null,//标签名称
) : BaseListModel()
