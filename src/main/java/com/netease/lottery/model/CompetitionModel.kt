/*
 * Holds one match's state as mutable properties: teams and scores, status and times, live score
 * objects, chat and mention settings, web views, experts and several flags. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor on the JVM, and a bare instance holds
 * only nulls, false and zeros.
 */
package com.netease.lottery.model

/**
 * Generated equals, hashCode and copy use only these constructor properties, not state inherited
 * from BaseModel; since all are var, changing one after storing the object in a hash set or map
 * changes its hash.
 */
data class CompetitionModel(
    var categoryName: String? = null,
    var guestScore: Int? = null,
    var guestTeam: TeamModel? = null,
    var hasFollowed: Boolean = false,
    var hasSeasonDetail: Boolean = false,
    var homeScore: Int? = null,
    var homeTeam: TeamModel? = null,
    var isJc: Boolean = false,
    var leagueMatch: LeagueMatchModel? = null,
    var lotteryCategoryId: Int? = null,
    var matchInfoId: Long? = null,
    var matchStatus: Int? = null,
    var matchTime: String? = null,
    var threadCount: Int? = null,
    var newCount: Int? = null,
    var webView: WebUrlModel? = null,
    var userConsumeStatus: Int = 0,
    var chatStatus: Int = 0,
    var dataCompare: Int = 0,
    var matchTimeMill: Long = 0,
    var sysTime: Long = 0,
    var chatCaption: String? = null,
    var chatCaptionSuffix: String? = null,
    var follower: Int = 0,
    var footballLiveScore: FootballLiveScore? = null,
    var basketballLiveScore: BasketballLiveScore? = null,
    var homePosition: String? = null,
    var guestPosition: String? = null,
    var homePositionStr: String? = null,
    var guestPositionStr: String? = null,
    var residentExperts: MutableList<ExpDetailModel>? = null,
    var nanoWebView: NanoWebView? = null,
    var atMeMsgWarn: MutableSet<Long>? = null,
    var atMeMsgWarnFlag: Int? = null,
    var historyMatch: Boolean = false,  // 是否是篮球和足的历史赛事
    var zcEtc: Boolean = false, // 是否是足球篮球之外的普通赛事
    var seasonDetailUrl: String? = null, //赛季分析地址
    var pointVoteNum: Int? = null, //点赞数
    var drawLottery: DrawLotteryModel? = null, // the match's prize draw (read by the older match screen)
    var tcmEntrance: TcmEntranceModel? = null, // its betting entry (same)
) : BaseModel()
