/*
 * List model holding one nullable NumLotteryEntity per game, each left null until it is assigned.
 */
package com.netease.lottery.model

data class NumLotteryTabModel(
    var doubleBall: NumLotteryEntity? = null,
    var fast3: NumLotteryEntity? = null,
    var fast5: NumLotteryEntity? = null,
    var kl8: NumLotteryEntity? = null,
    var superLotto: NumLotteryEntity? = null,
    var threeD: NumLotteryEntity? = null
) : BaseListModel()
