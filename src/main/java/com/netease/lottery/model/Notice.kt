/*
 * Pairs a nullable notice text with a nullable url, both passed at construction.
 */
package com.netease.lottery.model

data class Notice(
        var notice: String?,
        var url: String?
) : BaseModel()
