package com.netease.lottery.model

/**
 * 问答
 */
data class QuestionAnswering(
    val cnt: Int? = null,
    val data: String? = null,
    val desc: String? = null,
    val identifier: String? = null,
    val name: String? = null,
    val packImg: String? = null,
    val packServiceStatus: Boolean? = null,
    val redPoint: Boolean? = null,
    val showWishCard: Boolean? = null
):BaseModel()
