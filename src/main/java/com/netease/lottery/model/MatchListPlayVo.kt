/*
 * Bundles four optional PlayModelK slots, two football and two basketball, all defaulting to null.
 */
package com.netease.lottery.model

data class MatchListPlayVo(
    var footballInitPlay: PlayModelK? = null,
    var footballCurrentPlay: PlayModelK? = null,
    var basketballHhdaPlay: PlayModelK? = null,
    var basketballHiloPlay: PlayModelK? = null
) : BaseModel()
