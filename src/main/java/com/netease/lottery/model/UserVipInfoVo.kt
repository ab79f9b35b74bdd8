/*
 * Mutable BaseModel record; every field, including the VipElement list, is nullable and defaults
 * to null.
 */
package com.netease.lottery.model

data class UserVipInfoVo (

    var vipStatus: Int? = null,
    var desc: String? = null,

    var elementList: List<VipElement>? = null,

    var jumpDesc: String? = null,
    var jumpDescV2: String? = null,

    var pushType: Int? = null,
    var pushParam: String? = null,

) : BaseModel()
