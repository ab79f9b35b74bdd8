/*
 * Holds a user's medal data: the chat coin sharing threshold and icons.
 */
package com.netease.lottery.model

data class UserMedalModel(
    val chatPoint: Int? = null,//勋章聊币共享阈值，大于0时用户才能共享聊币
    val icon: String? = null,
    val icons: List<String>? = null,
) : BaseModel()
