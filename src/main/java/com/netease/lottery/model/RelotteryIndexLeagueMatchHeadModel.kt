/*
 * League header entry that subclasses the match row type, so it can share one list with match
 * rows.
 */
package com.netease.lottery.model

/**
 * Generated equals, hashCode and copy cover only these constructor fields, not the inherited match
 * fields.
 */
data class RelotteryIndexLeagueMatchHeadModel(
    var hitRate: String? = null,
    var hitRateDesc: String? = null,
    var hitRateUnit: String? = null,
    var hitRateUnitDesc: String? = null,
    var leagueMatchName: String? = null,
    var totalNum: String? = null,
    var totalNumDesc: String? = null,
    var totalNumUnit: String? = null,
    var totalNumUnitDesc: String? = null
) : RelotteryIndexListModel()
