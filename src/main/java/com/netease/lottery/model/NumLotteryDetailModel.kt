package com.netease.lottery.model

/**
 * 数字彩详情
 *
 */
data class NumLotteryDetailModel(
    var awardTip: String? = null,//提示
    var blue: String? = null,//开奖号蓝球
    var blueBallStatsVo: BlueBallStatsVo? = null,//蓝球统计
    var degree: String? = null,//期号
    var gameName: String? = null,//游戏名称
    var gameType: Int? = null,//玩法
    var icon: String? = null,//背景
    var nextPrizeTime: String? = null,//下期开奖时间
    var numGameAwardVo: NumGameAwardVo? = null,//开奖数据
    var poolMoney: PoolMoney? = null,//一等奖
    var prizeTime: String? = null,//开奖时间
    var red: String? = null,//开奖号红球
    var redData: RedData? = null,//红球数据
    var totalData: TotalData? = null,
    val selection: SelectionModel? = null,
    var runChatUrl: String? = null,
    var filterUrl: String? = null,
    var testNum: String? = null,
) : BaseListModel()
