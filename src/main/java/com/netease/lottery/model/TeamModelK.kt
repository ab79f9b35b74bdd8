/*
 * Holds one team's id, lottery category, short and full names, and icon; every field is optional.
 */
package com.netease.lottery.model

data class TeamModelK (
    var teamId: Long? = null,
    var lotteryCategoryId: Int? = null,
    var teamName: String? = null,
    var fullName: String? = null,
    var teamIcon: String? = null
) : BaseModel()
