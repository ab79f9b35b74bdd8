/*
 * Immutable entry whose five fields must all be supplied at construction.
 */
package com.netease.lottery.model

data class MatchPlayersTitle(
    val msgImage: String,
    val msgLink: String,
    val msgTitle: String,
    val redirectType: Int,
    val typeId: Int
) : BaseModel()
