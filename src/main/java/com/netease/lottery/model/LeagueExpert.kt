/*
 * Groups a league's id and name with its experts, and every field is nullable and defaults to
 * null.
 */
package com.netease.lottery.model

data class LeagueExpert(
        var leagueMatchId: Int? = null,            // 联赛ID
        var leagueMatchName: String? = null,       // 联赛名称
        var expertList: List<ExpertAllInfo>? = null  // 专家信息
): BaseListModel()
