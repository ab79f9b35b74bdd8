/*
 * Holds one expert's profile, stats, following, pack-purchase and live data as an entry for an
 * index-bar list, feeding the BaseIndexBean hooks. target supplies the letter key used for
 * grouping, isShowSuspension decides whether the entry gets a suspended header, and getId gives a
 * string identity from userId. equals compares most displayed fields, so two instances holding the
 * same visible data count as equal even when they are different objects.
 */
package com.netease.lottery.model

import com.netease.lottery.widget.indexlib.IndexBar.bean.BaseIndexBean

/**
 * Because equals and hashCode are declared in the body, Kotlin does not generate the data-class
 * versions built from the constructor properties; copy, componentN and toString are still
 * generated.
 */
data class ExpertAllInfo(
    var firstChar: String? = null,//SortLetters
    var weight: String? = null,
    var isNewer:  Int? = 0,  //是否是新人
    var isTop:  Boolean? = false, //置顶
    var accountType: Int? = null,
    var avatar: String? = null,
    var avgOdds: Float? = 0f,
    var bAllRate: String? = null,
    var hasFollowed: Boolean? = false,//关注
    var openPush: Boolean? = false,//推送
    var hitRate: Float? = 0f,
    var leagueMatchStats: List<ExpGoodAtMatchModel>? = null,
    var maxWin: Int? = 0,
    var nickname: String? = null,
    var slogan: String? = null,
    var tacticStatList: List<TacticStatModel>? = null,
    var userId: Long? = 0,
    var trustLabel: Int? = 0,
    var trend: Int? = 0,
    var eStatus:  Int? = 0,
    var eType:  Int? = 0,
    var earningRate:  String? = null,
    var newlyFollowerNum:  Int? = null,
    var popularity:  String? = null,
    var threadDescribe:  String? = null, //内容
    var packService: Int = 0,  //  是否支持打包购买功能  1支持 2不支持
    var packServiceStatus:  Boolean? = false, // 暂停出单  true暂停 false不暂停
    var serviceTip:  String? = null, // 消息关键字
    var unReadCount:  Int? = 0, // 未读数
    var canBuyNum:  Int? = null, // 可购买数
    var buyTip:  String? = null,   // 购买提示
    var packMatchNumStr:  String? = null, //打包数量提示
    var packMatchPriceStr: String? = null,
    var liveVo: LiveVo? = null,
    var voteLabel: Boolean? = null,//是否参与了投票

    var modelType:  Int? = null,   // 1普通专家 2首条消息,6免费精华 3暂无数据 4首发 5热门 7分占位 8分割线
    var position:  Int? = null,   // 下标



    var leagueMatchId: Int? = null,
    var leagueMatchName: String? = null,


    ) : BaseIndexBean() {

    override fun target(): String {
        // A null firstChar becomes an empty string, so callers always receive a non-null key.
        return firstChar ?: ""
    }

    // Pinned entries (or unknown pin state) show no index header
    override fun isShowSuspension(): Boolean {
        return !(this.isTop ?: true)
    }

    override fun getId(): String {
        // userId is a nullable Long, and Kotlin's toString on null gives the text "null": userId
        // 123 returns "123", while a null userId returns "null".
        return userId.toString()
    }

    // Lists are compared by size only; accountType, modelType, position and league match fields are not compared
    override fun equals(other: Any?): Boolean {
        // Only another ExpertAllInfo can match, and then each listed field must agree; nullable
        // fields match when both sides are null. The liveVo check relies on LiveVo's own equals.
        if (other is ExpertAllInfo) {
            return this.firstChar == other!!.firstChar && this.weight == other!!.weight
                    && this.isNewer == other!!.isNewer && this.isTop == other!!.isTop
                    && this.avatar == other!!.avatar && this.avgOdds == other!!.avgOdds
                    && this.bAllRate == other!!.bAllRate && this.hasFollowed == other!!.hasFollowed
                    && this.openPush == other!!.openPush && this.hitRate == other!!.hitRate && this.leagueMatchStats?.size == other!!.leagueMatchStats?.size
                    && this.maxWin == other!!.maxWin && this.nickname == other!!.nickname && this.slogan == other!!.slogan && this.tacticStatList?.size == other!!.tacticStatList?.size &&
                    this.userId == other!!.userId && this.trustLabel == other!!.trustLabel && this.trend == other!!.trend &&
                    this.eStatus == other!!.eStatus && this.eType == other!!.eType && this.earningRate == other!!.earningRate &&
                    this.newlyFollowerNum == other!!.newlyFollowerNum && this.popularity == other!!.popularity && this.threadDescribe == other!!.threadDescribe
                    && this.packService == other!!.packService && this.packServiceStatus == other!!.packServiceStatus && this.serviceTip == other!!.serviceTip
                    && this.unReadCount == other!!.unReadCount && this.canBuyNum == other!!.canBuyNum && this.buyTip == other!!.buyTip &&
                    this.liveVo == other!!.liveVo && this.voteLabel == other!!.voteLabel  && this.packMatchNumStr == other!!.packMatchNumStr && this.packMatchPriceStr == other!!.packMatchPriceStr
        }
        // Null and objects of any other type are never equal to this entry.
        return false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
