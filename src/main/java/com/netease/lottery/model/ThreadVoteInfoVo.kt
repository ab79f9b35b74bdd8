/*
 * Holds a thread's vote tips, its vote items, and flags for whether it was voted and a gift
 * bought.
 */
package com.netease.lottery.model

data class ThreadVoteInfoVo (
    var tips: String? = null,
    var voteItemList: MutableList<VoteItem>? = null,
    var voted: Boolean? = null,
    var buyGift: Boolean? = null
) : BaseListModel()
