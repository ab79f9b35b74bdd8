/*
 * Carries one option's title and selected flag as list-model data.
 */
package com.netease.lottery.model

/**
 * Both fields default to null, so an unset select is neither true nor false.
 */
data class NumLotteryHappy8Option(
    var title: String? = null, // 快乐八选择项
    var select: Boolean? = null // 是否选择
) : BaseListModel()
