/*
 * Data holder for a league entry with a selection flag; every field has a default, so a
 * no-argument construction works.
 */
package com.netease.lottery.model

data class LeagueMatchModelK(
        var leagueId: Long? = null,
        /**
         * 联赛分站唯一标识
         */
        var leagueMatchCode: Long? = null,
        /**
         * 联赛名字
         */
        var leagueName: String? = null,
        /**
         * 是否为选中状态
         */
        var isSelect: Boolean = false

) : BaseModel()
