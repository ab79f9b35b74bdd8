/*
 * Groups welcome and expert texts with lists of user, talk-level, vote-level, chat-label,
 * accusation and pack-price configs.
 */
package com.netease.lottery.model

/**
 * Every field is nullable and defaults to null.
 */
data class ConfigBean(
    var welcomeTip: String? = null,
    var userConfigs: List<UserConfigsBean>? = null,
    var talkLevelConfigs: List<TalkLevelConfigBean>? = null,
    var voteLevelConfigs: List<VoteLevelConfigBean>? = null,
    var chatLabelConfigs: List<ChatLabelConfigBean>? = null,
    var accusationConfigs: List<AccusationConfigBean>? = null,
    var packPriceConfigs: List<RedPocketModel>? = null,
    var expertName: String? = null,
    var expertTip: String? = null
) : BaseListModel()
