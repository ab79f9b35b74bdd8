/*
 * A compound view that holds a mutable Params object. render copies it into a title child view and
 * a status child view and tells each to update. Callers set fields on params and then call render;
 * later changes show only after the next render. A click listener built in init is given to the
 * title view unless params.clickListener is set. It reads params at click time, so it follows
 * later updates.
 */
package com.netease.lottery.normal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ViewArticleIntroBinding
import com.netease.lottery.model.AppGrouponVo
import com.netease.lottery.model.LatestMatchModel
import com.netease.lottery.model.NumLotteryModel
import com.netease.lottery.model.UserLiveRoom
import com.netease.lottery.model.WinningColoursModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment

class ArticleIntroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The val fields numLottery, sectionName, matchTime, extraCount and sourceType are fixed at
     * null or 0. They cannot be set from outside, so render always passes those values on.
     */
    class Params {
        var activity: Activity? = null
        var businessTypeId: Int = 0
        var lotteryCategoryId: Int = 0
        var lotteryCategoryName: String? = null
        var refund: Int = 0
        var threadId: Long = 0
        var title: String? = null
        var latestMatch: LatestMatchModel? = null
        var winningColours: WinningColoursModel? = null
        var resultFlag: Int = 0
        var xStringOne: String? = null
        val numLottery: NumLotteryModel? = null
        var appGrouponVo: AppGrouponVo? = null
        var mediaType: Int = 0
        var eType: Int? = 0
        var liveRoom: UserLiveRoom? = null
        val sectionName: String? = null

        var pageType: Int = 0
        var publishTime: String? = null
        var reviewStatus: Int = 0
        var showType: Int = 0
        var threadAiType: Int? = 0
        var price: Int = 0
        var couponPrice: Int? = null
        var plock: Int = 0
        var isWin: Int? = null
        var hitRateValue: String? = null
        var guideBuy: String? = null
        var threadGiftTips: String? = null

        var onClickCallback: (() -> Unit)? = null
        var linkInfo: LinkInfo? = null

        var clickListener: View.OnClickListener? = null
        val matchTime: Long = 0
        val extraCount: Int = 0
        val sourceType: Int = 0
    }

    /**
     * The layout is inflated and attached to this LinearLayout during construction, so the child
     * views exist before any render call.
     */
    val binding = ViewArticleIntroBinding.inflate(LayoutInflater.from(context), this, true)
    val params = Params()
    private var clickListener: OnClickListener? = null

    init {
        clickListener = OnClickListener {
            val p = params
            val activity = p.activity
            val latestMatch = p.latestMatch
            // Both activity and latestMatch must be non-null; otherwise the click does nothing,
            // not even the callback.
            if (activity != null && latestMatch != null) {
                // The caller's callback runs before navigation starts.
                p.onClickCallback?.invoke()
                // 彩种 1、2、5、6 打开赛事页，其余打开方案详情
                if (p.lotteryCategoryId == 1 || p.lotteryCategoryId == 2 || p.lotteryCategoryId == 5 || p.lotteryCategoryId == 6) {
                    // Categories 1, 2, 5 and 6 open the competition page for the latest match's
                    // matchInfoId. Every other category opens the scheme detail for threadId.
                    CompetitionMainFragment.openCompetition(activity, params.linkInfo, latestMatch.matchInfoId, 0)
                } else {
                    NewSchemeDetailFragment.openNewSchemeDetail(activity, params.linkInfo, p.threadId, p.lotteryCategoryId, p.eType, p.liveRoom != null)
                }
                val sectionName = p.sectionName
                if (!TextUtils.isEmpty(sectionName)) {
                    // The event is sent unless sectionName equals this exact string and the
                    // category is 3 or 4.
                    if (sectionName != "首页方案列表-" || (p.lotteryCategoryId != 3 && p.lotteryCategoryId != 4)) {
                        GalaxyTracker.logEvent("list", sectionName + "赛事区域")
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun render() {
        // Inside with, the names on the left are properties of the title view's params. The names
        // on the right read this view's Params; winningColours is qualified explicitly to reach
        // it.
        with(binding.vSchemeItemTitleView.params) {
            activity = params.activity
            liveFlag = params.businessTypeId
            type = params.lotteryCategoryId
            groupName = params.lotteryCategoryName
            refundFlag = params.refund
            timestamp = params.threadId
            firstFlag = params.sourceType
            text = params.title
            match = params.latestMatch
            winningColours = this@ArticleIntroView.params.winningColours
            displayFlag = params.resultFlag
            title = params.xStringOne
            numLottery = params.numLottery
            groupon = params.appGrouponVo
            subType = params.mediaType
            aiFlag = params.eType
            liveRoom = params.liveRoom
            sourceName = params.sectionName
            linkInfo = params.linkInfo
            // A clickListener set on params replaces the built-in navigation listener entirely.
            clickListener = params.clickListener ?: this@ArticleIntroView.clickListener
        }
        // The title view is told to refresh only after every field is assigned.
        binding.vSchemeItemTitleView.updateTitle()

        with(binding.vArticleStatusView.params) {
            activity = params.activity
            type = params.lotteryCategoryId
            subtitle = params.lotteryCategoryName

            status = params.pageType
            title = params.publishTime
            subType = params.reviewStatus
            mark = params.showType
            extraCode = params.threadAiType
            amount = params.price
            price = params.couponPrice
            groupon = params.appGrouponVo

            // plock, isWin and hitRateValue reach the status view as flag, extra and label.
            flag = params.plock
            extra = params.isWin
            label = params.hitRateValue

            quantity = params.extraCount
            desc = params.guideBuy
            matchTime = params.matchTime

            liveRoom = params.liveRoom

            footer = params.threadGiftTips
        }
        // The status view refreshes from the values just copied, so any later change to params
        // needs another render.
        binding.vArticleStatusView.updateStatus()
    }
}
