/*
 * Mutable competition record whose properties all default to null, so it can be built with no
 * arguments.
 */
package com.netease.lottery.model

data class Competition(
    var competitionId: Int? = null,
    var countryId: Int? = null,
    var logo: String? = null,
    var nameZh: String? = null,
    var num: Int? = null,
    var shortNameZh: String? = null,
    var sportType: Int? = null,
    var weight: Int? = null
) : BaseModel()
