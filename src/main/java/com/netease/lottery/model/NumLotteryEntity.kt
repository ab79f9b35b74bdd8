package com.netease.lottery.model

/**
 * 爆料-数字彩类
 */
data class NumLotteryEntity (
    var blue: String? = null,  // 蓝球序号及盈亏值列表
    var blueBallStatsVo: BlueBallStatsVo? = null , // 蓝球分析  顺子当前阶段的数据
    var degree: String? = null,  // 期号
    var gameName: String? = null, // 彩种名称
    var gameType: Int? = null,  // 彩种
    var icon: String? = null, // 彩种图标地址
    var prizeTime: String? = null, // 上次开奖时间
    var nextPrizeTime: String? = null, // 下次开奖时间
    var poolMoney: PoolMoney? = null, // 奖池
    var red: String? = null, // 红球序号及盈亏值列表
    var redData: RedData? = null,  // 红球序号及盈亏值
    var totalData: TotalData? = null,  // 蓝球名称及序号
    var runChatUrl: String? = null,  // 行程图地址
    var filterUrl: String? = null, // 选号综合准确度下的选号人链接
    var testNum: String? = null // 试机号
    )
