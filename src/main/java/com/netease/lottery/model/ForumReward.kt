/*
 * A reward summary of a nickname, avatar strings and a nullable integer reward size.
 */
package com.netease.lottery.model

data class ForumReward(
    val avatarList: List<String>?, // 头像列表
    val nickName: String?, // 昵称
    val rewordSize: Int?, // 打赏米点
) : BaseModel()
