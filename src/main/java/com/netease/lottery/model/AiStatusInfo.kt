/*
 * Both fields default to null, so missing values stay null, not zero.
 */
package com.netease.lottery.model

data class AiStatusInfo(
        var lessCount: Int? = null,//剩余的查看数,单位次
        var userCardId: Long? = null,//用户卡片ID
) : BaseListModel()
