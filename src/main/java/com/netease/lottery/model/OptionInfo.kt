/*
 * Holds one vote or betting option for a list, with its counts, odds, hit flag and list-display
 * flags, and can take new values from a fresh instance while keeping the same object.
 */
package com.netease.lottery.model

data class OptionInfo(
    //投票选项ID
    var voteOptionId: Long? = null,
    //对应jc_option
    var optionId: String? = null,
    //竞彩选项中文名称
    var optionTitle: String? = null,
    //投注用户数
    var userCount: Int? = null,
    //是否命中
    var hit: Boolean? = null,

    //是否已经投票
    var isVote:  Boolean? = null,
    //最终赔率
    var odds: Double? = null,
    //投注金额
    var betPrice: Int? = null,
    //预计彩金
    var preWinPrice: Int? = null,

    //比赛状态
    var gameState: Int? = null,
    //列表用的
    var isEnough: Boolean = false,
    //选项是否选中了
    var isSelect: Boolean = false,
    //投票数量
    var userCountAll: Int? = null,

    //列表用的 是否是 投票 问题
    var isVoteQuestion: Boolean = false,

    //大數據給的
    var rate: Int = 0,
) : BaseListModel() {
    /**
     * Overwrites this instance field by field from newModel instead of replacing the object;
     * isSelect, betPrice and preWinPrice are not copied and keep their current values.
     */
    fun copyModel(newModel: OptionInfo) {
        this.voteOptionId = newModel.voteOptionId
        this.optionId = newModel.optionId
        this.optionTitle = newModel.optionTitle
        this.userCount = newModel.userCount
        this.hit = newModel.hit
        this.isVote = newModel.isVote
        this.odds = newModel.odds
        this.gameState = newModel.gameState
        this.isEnough = newModel.isEnough
        this.userCountAll = newModel.userCountAll
        this.isVoteQuestion = newModel.isVoteQuestion
        this.rate = newModel.rate
    }
}
