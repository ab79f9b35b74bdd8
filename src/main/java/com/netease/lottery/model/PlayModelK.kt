/*
 * Holds a play's code, id, concede text and nested item list.
 */
package com.netease.lottery.model

data class PlayModelK(var concede: String? = null, var playCode: String? = null, var playId: Long? = null, var playItemList: List<PlayItemModelK>? = null) : BaseModel()
