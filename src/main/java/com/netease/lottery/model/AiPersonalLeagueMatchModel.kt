package com.netease.lottery.model

/**
 * Each Boolean flag pairs with the league list declared in the same order below it; every field
 * defaults to null.
 */
data class AiPersonalLeagueMatchModel (
    var soccerShow: Boolean? = null,//足球单关或者串关是否开启
    var singleMarket: Boolean? = null,//足球单关 是否开启
    var basketballShow: Boolean? = null,//篮球让球 是否开启
    var singleMarketBasketballShow: Boolean? = null,//篮球单关 是否开启
    var soccerLeagueList: List<AiLeagueMatchModel>? = null, //足球串关联赛
    var singleMarketLeagueList: List<AiLeagueMatchModel>? = null,//足球单关联赛
    var basketballLeagueList: List<AiLeagueMatchModel>? = null,//篮球让球联赛
    var singleMarketBasketballLeagueList: List<AiLeagueMatchModel>? = null,//篮球单关联赛
) : BaseModel()
