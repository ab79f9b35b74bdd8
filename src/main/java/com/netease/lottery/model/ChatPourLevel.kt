/*
 * Holds a chat level's name, icon, description and the points toward the next level.
 */
package com.netease.lottery.model

data class ChatPourLevel(
    var desc: String? = null,
    var icon: String? = null,
    var levelName: String? = "",
    var nextLevelName: String? = "",
    var nextLevelPoint: Int? = 0,
    var userPoint: Int? = 0,
    var point: Int? = 0
) : BaseModel()
