/*
 * Describes one selectable league by its id, its name and its lottery category id.
 */
package com.netease.lottery.model

data class FilterEntity(
    /**
     * 彩种id
     */
    var lotteryCategoryId: Long,

    /**
     * 联赛id
     */
    var leagueId: Long,

    /**
     * 联赛名称
     */
    var leagueName: String
) : BaseModel()
