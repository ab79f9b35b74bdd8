/*
 * A mutable ranking row whose fields, rank value included, are all nullable strings.
 */
package com.netease.lottery.model

data class ForumIndexRankVo(
    var avatar: String?,
    var nickname: String?,
    var rankValue: String?,//米点或推荐成功率
    var userId: String?//论坛id
) : BaseModel()
