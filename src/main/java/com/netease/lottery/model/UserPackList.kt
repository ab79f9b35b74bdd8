/*
 * Read-only BaseModel record; only notReadQANum is non-nullable, defaulting to 0, while the others
 * default to null.
 */
package com.netease.lottery.model

data class UserPackList(
    val cnt: Int? = null,

    val identifier: String? = null,

    val name: String? = null,
    val packServiceStatus: Boolean? = null,

    val redPoint: Boolean? = null,

    val notReadQANum: Int = 0,

    ) : BaseModel()
