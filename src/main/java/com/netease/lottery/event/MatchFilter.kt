/*
 * Mutable BaseEvent holding match filter settings and deriving a comma-joined leagueId string from
 * its list.
 */
package com.netease.lottery.event

import com.netease.lottery.model.LeagueMatchModel

/**
 * 赛事 过滤 总线
 *
 * @property mCategory 赛事类型，竞彩，北单，足球
 * @property mDay 过滤日期
 * @property jcType 如果为竞彩，过滤 单关，串关 的进行型
 */
class MatchFilter(var mCategory: Int, @set:JvmName("mDay") var mDay: String?, @get:JvmName("jcType") var jcType: Int, var list: List<LeagueMatchModel>?) :
    BaseEvent() {
    companion object {
        const val JCTYPE = "match_filter_jctype_"
    }

    interface IMatchFilterEvent {
        fun getMatchFilterEvent(): MatchFilter?
    }

    // 联赛id以逗号拼接，去掉末尾的逗号
    fun setMDay(day: String?) {
        mDay = day
    }

    fun getJcType(): Int = jcType

    fun getLeagueMatchIds(): String = leagueMatchIds

    /**
     * The getter is renamed on the JVM so it does not clash with getLeagueMatchIds() above.
     */
    @get:JvmName("leagueMatchIds")
    val leagueMatchIds:String
        get() {
            var result = ""
            list?.forEach {
                result += "${it.leagueId}"+","
            }
            // dropLast removes the trailing comma, so leagueIds 3 and 7 give "3,7", and a null or
            // empty list gives an empty string.
            return result.dropLast(1)
        }
}
