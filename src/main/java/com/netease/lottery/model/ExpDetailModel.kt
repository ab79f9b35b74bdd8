/*
 * Holds an expert's profile data as a list item and derives the monthly package service card from
 * it. The packServiceUIConfig getter reads packService, packMatchStatus and nickname on each
 * access and builds a new PackServiceUIConfig. That config's colour getters then key off its
 * isPrivateService flag. Nothing is cached, so changing those fields changes the next card
 * produced.
 */
package com.netease.lottery.model

import android.graphics.Color
import com.netease.lotterynews.R

data class ExpDetailModel(
    var accountType: Int? = null,
    @JvmField var avatar: String? = null,
    var hasFollowed: Boolean = false,
    @JvmField var nickname: String? = null,
    @JvmField var slogan: String? = null,
    var hitRate: Float = 0f,
    @JvmField var userId: Long = 0L,
    @JvmField var plansCanBet : String? = null,
    var showRedpoint: Boolean = false, // 发方案小红点
    var openPush: Boolean = false,
    @JvmField var trend: Int = 0, // 趋势状态，0-人气看涨，1-人气看平
    var eStatus: Int = 0, // 官方标识
    var eType: Int = 0, // 标签 1代表大神 2代表热门
    var liveRoomStatus: Int? = null, // 直播间状态，1为开播
    var liveThreadId: Long? = null, // 直播帖子的ID
    var liveStatusDesc: String? = null, // 直播状态描述

    var liveStatusDescV2: String? = null, // 直播状态描述
    var liveStatus: Int? = null, // 直播状态，1：开播；0：下播
    var packService: Int =
        0,  //  0 否  1 是（标识该专家有包月服务）
    var packMatchStatus: Boolean? = null, //包月是否开通

    var voteLabel: Boolean? = null,
    var trustLabel: Int? = 0,
    @JvmField var bAllRate: String? = null,
    @JvmField var description: String? = null,
    var earningRate: Float = 0f, // 假投收益率
    @JvmField var showHitRate: Boolean = false, // 命中率是否可见

    var follower: Int = 0,
    @JvmField var maxWin: Int = 0,
    var descLink: String? = null,
    var conWin: Int = 0,
    var region: Int = 0,
    var beGoodAtLeague: List<String>? = null,
    @JvmField var leagueMatchName: String? = null,
    var trendName: String? = null,
    var maxEarningStr : String? = null,
    var maxMatchesEarningRate : Float = 0f,
    var winningColours: WinningColoursModel? = null,
    var leagueMatchStats: List<ExpGoodAtMatchModel>? = null,
    var weekRankHits: List<String>? = null,
    var monthRankHits: List<String>? = null,
    var threadIsWinList: List<RecentThreadWinModel.ThreadIsWinDtoModel>? = null,
    var averageOdds: Float? = null, // 方案平均赔率
    var topAverageOdds: Float? = null,
) : BaseListModel() {
    // The list identity is userId as text, so models sharing a userId share an id, and the default
    // 0 gives "0".
    override fun getId(): String {
        return userId.toString()
    }

    /**
     * 包月服务卡
     */
    val packServiceUIConfig: PackServiceUIConfig? get() {
        // A null packMatchStatus counts as not opened, so only packService 1 or packMatchStatus
        // true gets past this check.
        if (packService != 1 && packMatchStatus != true) return null
        // packService 1 picks the 私享 variant even when packMatchStatus is false. For example,
        // packService 0 with packMatchStatus true gives the 纯享 texts and the drawable background.
        val isPrivateService = packService == 1
        return PackServiceUIConfig(
            title = if (isPrivateService) "私享服务" else "纯享服务",
            cardTitle = (nickname ?: "") + (if (isPrivateService) "私享" else "纯享") + "服务卡",
            description = if (isPrivateService) "服务周期内专家方案随便看+私域分享+无限心愿卡" else "服务周期内专家方案随便看",
            backgroundRes = if (isPrivateService) {
                R.mipmap.pack_service_bg
            } else {
                R.drawable.article_pack_service2_bg
            },
            isPrivateService = isPrivateService
        )
    }

    // Only the texts, background and flag are stored; both colours are derived from
    // isPrivateService.
    data class PackServiceUIConfig(
        val title: String,
        val cardTitle: String,
        val description: String,
        val backgroundRes: Int,
        val isPrivateService: Boolean,
    ) {
        /**
         * Color.parseColor reads an eight-digit code as alpha first, so the private description
         * colour is partly transparent, and it is parsed again on every read.
         */
        val descriptionColor: Int
            get() = if (isPrivateService) Color.parseColor("#A0FCF0DE") else Color.parseColor("#333333")

        val titleColor: Int
            get() = if (isPrivateService) Color.parseColor("#F9E3C7") else Color.parseColor("#333333")
    }

}
