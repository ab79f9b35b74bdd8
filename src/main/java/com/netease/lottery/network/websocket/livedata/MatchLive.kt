/*
 * Lists the match-live message kinds. Each carries an id, a type string and the Type to parse its
 * payload into. A null Type means no parse target is given.
 */
package com.netease.lottery.network.websocket.livedata

import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.CompetitionModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

enum class MatchLive(val id: Int, val type: String,val java:Type?) {
    /**
     * An anonymous TypeToken keeps the full generic List<AppMatchInfoModel?> type, which a plain
     * class literal cannot express.
     */
    MATCH_LIST_FOOTBALL(101, "matchListFootball",object : TypeToken<List<AppMatchInfoModel?>?>(){}.type),
    MATCH_LIST_BASKETBALL(102, "matchListBask",object : TypeToken<List<AppMatchInfoModel?>?>(){}.type),

    /**
     * Ids 111 and 112 are declared before 103, so declaration order does not follow id order.
     */
    MATCH_LIST_MATCH_LIST_FOLLOW_HIT(111, "matchListFollowHit",object : TypeToken<List<AppMatchInfoModel?>?>(){}.type),
    MATCH_LIST_BASKETBALL_FOLLOW_HINT(112, "matchListBasketballFollowHit",object : TypeToken<List<AppMatchInfoModel?>?>(){}.type),

    /**
     * Ids 103 and 104 have no parse type.
     */
    MATCH_DETAIL_TEXT_LIVE(103, "matchDetailTextLive",null),
    MATCH_DETAIL_STATS_LIVE(104, "matchDetailStatsLive",null),
    MATCH_DETAIL_TOP_SCORE_LIVE(105, "matchDetailTopScoreLive",CompetitionModel::class.java),
}
