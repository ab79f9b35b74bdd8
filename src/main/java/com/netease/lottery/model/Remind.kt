/*
 * Immutable reminder entry whose fields are all nullable and default to null.
 */
package com.netease.lottery.model

data class Remind(
    val dataId: Int? = null,
    val dataType: Int? = null,
    val img: String? = null,
    val msgLink: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val redirectType: Int? = null
) : BaseModel()
