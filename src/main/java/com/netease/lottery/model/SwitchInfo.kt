/*
 * Carries a set of feature and payment switches as a data class, each held as a nullable Int, so
 * equality, copy and toString come from the data class itself.
 */
package com.netease.lottery.model

/**
 * None of the seventeen parameters has a default, so every one must be passed, null included, and
 * readers must treat null apart from any numeric value.
 */
data class SwitchInfo(
        // 支付宝支付开关
        val aliPayAN: Int?,
        // 微信支付开关
        val weXinPayAN: Int?,
        // 京东支付开关
        val jdPayAN: Int?,
        // 京东支付标示
        val jdPayFlagAN: Int?,
        // 渠道
        val channel: Int?,
        // 是否显示惊喜赛事
        val surprise_match: Int?,
        // 联赛文章
        val leagueMatch_cms_doc: Int?,
        // 礼物开关
        val chatGiftSwitch: Int?,
        // 新用户训练开关
        val newUserTrain: Int?,
        // 用户采集
        val collectData: Int?,
        // 欧洲杯入口开关
        val europeCupRegion: Int?,
        // 世界杯入口开关
        val appWorldCubSwitch: Int?,
        // 是否开启https
        val ursWapSHttps: Int?,
        // 多渠道开关
        val channelIndex:Int?,
        val mixturePay:Int?,
        // 玩法开关
        val playSwitch: Int?,
        // 盘路开关
        val dishroadSwitch: Int?
) : ApiBase()
