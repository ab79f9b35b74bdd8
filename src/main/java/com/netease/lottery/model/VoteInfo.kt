/*
 * Holds one vote entry as a mutable data class whose fields default to null, except isRefresh and
 * isEnough, which default to false. copyModel overwrites an existing instance in place with values
 * from a newer one, so anything holding a reference to this object sees the update without the
 * object being replaced.
 */
package com.netease.lottery.model

/**
 *
 *  竞猜实体
 */
data class VoteInfo(var voteId: Long? = null,
                    var voteQuestion: String? = null,
                    var questionType: Int? = null,
                    var scoreType: Int? = null,
                    var voteStatus: Int? = null,
                    var clearing: Boolean? = null,
                    var hit: Boolean? = null,
                    var isVote: Boolean? = null,
                    var resultStr: String? = null,
                    var pointStr: String? = null,//赔率
                    var preEndTime: Long? = null,//结束时间
                    var userCount: Int? = null,
                    var userOptionVo: UserOptionVo? = null,
                    var optionInfo: List<OptionInfo>? = null,
                    var voteOrder: Int? = null,
                    var betPrice: Int? = null,
                    //是否刷新整个竞猜模块（为true时刷新，否则不用刷新）
                    var isRefresh: Boolean = false,
                    var matchId: Long? = null,
                    var pointList: List<Int>? = null,//list<Int>
                    var point: Int? = null,
                    var gameState: Int? = null,
                    var isClicked: Boolean? = null,
                    var isEnough: Boolean = false) : BaseListModel() {
    /**
     * 拷贝对象
     * @param newModel 拷贝的新的voteInfo对象
     */
    fun copyModel(newModel: VoteInfo) {
        // Only some fields are copied: questionType, scoreType, pointStr, preEndTime, optionInfo
        // and betPrice keep this object's earlier values.
        this.voteId = newModel.voteId
        this.voteQuestion = newModel.voteQuestion
        this.voteStatus = newModel.voteStatus
        this.clearing = newModel.clearing
        this.hit = newModel.hit
        this.isVote = newModel.isVote
        this.resultStr = newModel.resultStr
        this.userCount = newModel.userCount
        // References are assigned, not duplicated, so afterwards both objects share the same
        // UserOptionVo and, below, the same pointList.
        this.userOptionVo = newModel.userOptionVo
        this.voteOrder = newModel.voteOrder
        this.matchId = newModel.matchId
        this.pointList = newModel.pointList
        this.point = newModel.point
        this.gameState = newModel.gameState
        this.isClicked = newModel.isClicked
        this.isEnough = newModel.isEnough
        // isRefresh is taken from newModel as well, so it ends up true only when the newer model
        // set it.
        this.isRefresh = newModel.isRefresh
    }
}
