/*
 * Pairs nullable match info with a point vote; both default to null.
 */
package com.netease.lottery.model

data class GameHistoryModel(
        var matchInfo: AppMatchInfoModel? = null,
        var pointVote: VoteInfo? = null
) : BaseListModel()
