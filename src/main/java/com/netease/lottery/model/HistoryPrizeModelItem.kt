package com.netease.lottery.model

/**
 * 历史开奖
 */
data class HistoryPrizeModelItem(
    var blue: String? = null,                   //蓝色球列表数据
    var degree: String? = null,                 //期
    var gameType: Int? = null,                  //玩法
    var numGameAwardVo: NumGameAwardVo? = null, //展开所需历史开奖数据
    var prizeTime: String? = null,              //开奖日期
    var red: String? = null,                    //红色球列表数据
    var testNum: String? = null,
    var isExpend: Boolean = false               //展开当前列表的数据
) : BaseListModel()
