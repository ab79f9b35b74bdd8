/*
 * Holds one match's data for list screens and merges a fresh copy with the model it replaces, so
 * that some fields missing from a new payload keep their old values. The companion walks a mixed
 * list and marks matches that have an @-me message from a user not hidden in HideUserRepository.
 * It handles both AppMatchInfoModel items and CompetitionListItemModel items that wrap one.
 */
package com.netease.lottery.model

import com.netease.lottery.database.repository.HideUserRepository

/**
 * As a data class, copy() is shallow, so a copy shares objects such as the atMeMsgWarn set and
 * nested models with its source.
 */
data class AppMatchInfoModel(
    //id
    var matchInfoId: Long? = null,
    var lotteryCategoryId: Int? = null,
    var categoryName: String? = null,
    //赛事
    var leagueMatch: LeagueMatchModelK? = null,
    //主队
    var homeTeam: TeamModelK? = null,
    //客队
    var guestTeam: TeamModelK? = null,
    //主队排名
    var homePosition: String? = null,
    //客队排名
    var guestPosition: String? = null,
    //比赛时间
    var matchTime: Long? = null,
    //比赛状态
    var matchStatus: Int? = null,
    //帖子数量
    var threadCount: Int? = null,
    //查看数量
    var viewCount: Int? = null,
    //赛事聊天人数
    var chatNum: Int? = null,
    //竞彩状态
    var jinCaiStatus: Int? = null,
    var jcNum: String? = null,
    var single: Int? = null,
    var refund: Int? = null,
    // 是否有专家推荐
    var hasExpert: Boolean? = null,
    // 登录后，用户是否关注赛事
    var hasFollowed: Boolean? = null,
    // 是否有大冷信号
    var hasSurprise: Boolean? = null,
    // 是否重大赛事
    var isMajorMatch: Boolean? = null,
    var isFiveLeague: Boolean? = null,
    // 情报状态
    var intelStatus: Int? = null,
    // 意见投票标签
    var hotVoteLabel: String? = null,
    // 热度值
    var hotNum: Int? = null,
    //大冷信号对应的回血状态
    var surpriseRecoverStatus: Int? = null,
    //大冷描述
    var surpriseDescribeList: List<String>? = null,
    // 该场赛事是否有分析
    var hasAnalyze: Boolean? = null,
    //足球数据
    var footballLiveScore: FootballLiveScore? = null,
    //篮球数据
    var basketballLiveScore: BasketballLiveScore? = null,
    var play: PlayModelK? = null,
    var atMeMsgWarn: MutableSet<Long>? = null,
    var atMeMsgWarnFlag: Int? = null,
    //比赛情报信息数量
    var intelTypeCount: IntelTypeCount? = null,
    //赛事状态标签
    var operationLabel: OperationLabelModel? = null,
    //比赛列表玩法数据
    var matchListPlay: MatchListPlayVo? = null,
    //是否已经更新 是：true
    var updateFlag: Boolean = false,
) : BaseListModel() {

    /**
     * A null matchInfoId gives the string "null", so every match without an id has the same list
     * id.
     */
    override fun getId(): String {
        return "$matchInfoId"
    }


    // 复制当前数据，为空的字段沿用旧数据
    fun copyModel(oldModel: AppMatchInfoModel?): AppMatchInfoModel? {
        // With no previous model, the result is a plain copy of this one.
        if (oldModel == null) {
            return copy()
        } else {
            // Only the fields assigned below fall back to the old model. Any other field, such as
            // matchStatus, takes this model's value even when that value is null.
            val datum: AppMatchInfoModel? = copy()
            // The elvis operator falls back only on null. A new false stays false, but a new null
            // with an old true gives true.
            datum?.hasFollowed = this.hasFollowed ?: oldModel.hasFollowed
            datum?.hasSurprise = this.hasSurprise ?: oldModel.hasSurprise
            datum?.intelStatus = this.intelStatus ?: oldModel.intelStatus
            datum?.surpriseRecoverStatus = this.surpriseRecoverStatus ?: oldModel.surpriseRecoverStatus
            datum?.surpriseDescribeList = this.surpriseDescribeList ?: oldModel.surpriseDescribeList
            datum?.hasAnalyze = this.hasAnalyze ?: oldModel.hasAnalyze
            datum?.threadCount = this.threadCount ?: oldModel.threadCount
            datum?.viewCount = this.viewCount ?: oldModel.viewCount
            datum?.chatNum = this.chatNum ?: oldModel.chatNum
            datum?.atMeMsgWarn = this.atMeMsgWarn ?: oldModel.atMeMsgWarn
            datum?.atMeMsgWarnFlag = this.atMeMsgWarnFlag ?: oldModel.atMeMsgWarnFlag
            datum?.homePosition = this.homePosition ?: oldModel.homePosition
            datum?.guestPosition = this.guestPosition ?: oldModel.guestPosition
            datum?.intelTypeCount = this.intelTypeCount ?: oldModel.intelTypeCount
            datum?.operationLabel = this.operationLabel ?: oldModel.operationLabel

            return datum
        }
    }

    companion object {

        // 存在未被屏蔽的@我消息时，标记该赛事
        fun processAtMeMsgWarn(list: List<BaseListModel>?) {
            // A null or empty list leaves everything unchanged.
            if (list.isNullOrEmpty()) return
            list.forEach {
                // This is reset for each item, so one item's result never carries over to the
                // next.
                var atMeMsgWarn:Long ?= null
                if (it is AppMatchInfoModel) {
                    // This takes the first user id whose message is not hidden for this match. The
                    // flag is only ever set to 1 here and never cleared, so an earlier flag stays.
                    atMeMsgWarn = it.atMeMsgWarn?.firstOrNull { atMsg ->
                        !HideUserRepository.instance.isUserHidden(it.matchInfoId, atMsg)
                    }
                    if (atMeMsgWarn != null) {
                        it.atMeMsgWarnFlag = 1
                    }
                }
                // Wrapped competitions follow the same rule. A null competition is skipped through
                // the safe calls.
                if (it is CompetitionListItemModel) {
                    atMeMsgWarn = it.competition?.atMeMsgWarn?.firstOrNull { atMsg ->
                        !HideUserRepository.instance.isUserHidden(it.competition?.matchInfoId, atMsg)
                    }
                    if (atMeMsgWarn != null) {
                        it.competition?.atMeMsgWarnFlag = 1
                    }
                }
            }
        }
    }
}
