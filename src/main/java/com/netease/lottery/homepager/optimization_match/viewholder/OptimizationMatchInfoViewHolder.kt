/*
 * Binds one match card in a RecyclerView: a football or basketball score header, a chat counter, a
 * follow button, and two switchable tabs. One tab holds the deep and important lists and the other
 * holds the VShop secret-info and match-info lists. bind stores the model and its match info in
 * fields, then calls the sport-specific score binder, fills the header fields and the four nested
 * lists, and finally calls bindVShopState to pick the visible tab. The click handlers read those
 * same fields, so they act on whatever item was last bound. Tab selection is written back to the
 * model's isVShop flag, so each item's tab comes back when a recycled holder binds it again.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.loginapi.R
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ItemOptimizationMatchInfoBinding
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment
import com.netease.lottery.homepager.optimization_match.viewholder.base_info.OptimizationMatchInfoAdapter
import com.netease.lottery.homepager.optimization_match.viewholder.v_shop.OptimizationMatchInfoVShopAdapter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchInfoModel
import com.netease.lottery.util.ActivityUtils
import com.netease.lottery.util.DateFormatter
import com.netease.lottery.util.FontUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import follow.FollowHelper
import app.analytics2.GalaxyTracker

@SuppressLint("")
class OptimizationMatchInfoViewHolder(
    itemView: View,
    private val mFragment: BaseFragment,
    onBuyService: () -> Unit
) :
    BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Both fields are set at the start of bind and read by every binder and click handler; while
     * matchInfo is null the competition clicks return early and a logged-in follow tap does
     * nothing.
     */
    private var matchInfoModel: OptimizationMatchInfoModel? = null
    private var matchInfo: AppMatchInfoModel? = null

    /**
     * The binding is created from itemView on first access, which happens in init, and is reused
     * for every later bind.
     */
    private val bindingLazy: Lazy<ItemOptimizationMatchInfoBinding> = lazy {
        ItemOptimizationMatchInfoBinding.bind(itemView)
    }
    private val binding: ItemOptimizationMatchInfoBinding get() = bindingLazy.value

    /**
     * Opens the match detail page for the bound match with final argument 0; when the host is an
     * OptimizationMatchZoneFragment its view model is told about the click first. A null matchInfo
     * or matchInfoId ends the handler before anything runs.
     */
    private fun onCompetitionClick(view: View) {
        var matchIdLong = matchInfo?.matchInfoId?.toLong() ?: return
        val fragment = mFragment as? OptimizationMatchZoneFragment
        fragment?.apply {
            matchViewModel()?.onMatchClick(matchIdLong)
        }
        CompetitionMainFragment.start(mFragment.activity, mFragment.pageInfo().createLinkInfo(pm, ""), matchIdLong, 0)
    }

    /**
     * Same flow as onCompetitionClick for the chat area; the only difference is the final argument
     * 13 passed to CompetitionMainFragment.start.
     */
    private fun onCompetitionChatClick(view: View) {
        var matchIdLong = matchInfo?.matchInfoId?.toLong() ?: return
        val fragment = mFragment as? OptimizationMatchZoneFragment
        fragment?.apply {
            matchViewModel()?.onMatchClick(matchIdLong)
        }
        CompetitionMainFragment.start(mFragment.activity, mFragment.pageInfo().createLinkInfo(pm, ""), matchIdLong, 13)
    }

    private fun onFollowClick(view: View) {
        // Logged-out users are sent to login and no follow request is made.
        if (!ActivityUtils.isLogin()) {
            LoginActivity.start(mFragment.activity, mFragment.pageInfo().createLinkInfo("", "10"))
            return
        }
        matchInfo?.apply {
            // The button stays disabled until the next bind re-enables it for an item whose
            // matchStatus is not 3, which blocks repeat taps on this holder until then.
            binding.mFollow.isEnabled = false
            FollowHelper.follow(mFragment.activity, hasFollowed, matchInfoId)
        }
    }

    /**
     * 点击大盘标签
     */
    private fun onNormalTabClick(view: View) {
        // Writing the flag to the model, not just to the views, lets bindVShopState restore this
        // tab when the item is bound again.
        matchInfoModel?.isVShop = false
        updateTabState(false)
    }

    /**
     * 点击vShop标签
     */
    private fun onVShopTabClick(view: View) {
        // The event is logged only on a switch into the VShop tab, not on repeated taps while it
        // is already selected.
        if (matchInfoModel?.isVShop != true) {
            GalaxyTracker.logEvent("index", "")
        }
        matchInfoModel?.isVShop = true
        updateTabState(true)
    }

    /**
     * Toggles both tabs as a mirrored pair: the selected one gets main_red bold text and a visible
     * indicator, the other gets black normal text and an INVISIBLE indicator that keeps its layout
     * space. Only the selected content container is VISIBLE; the other is GONE.
     */
    private fun updateTabState(isVShop: Boolean) {
        if (isVShop) {
            binding.vNormalTabText.setTextColor(context.getColor(R.color.black))
            binding.vNormalTabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vNormalTabIndicator.visibility = View.INVISIBLE
            binding.vVShopTabText.setTextColor(context.getColor(com.netease.lotterynews.R.color.main_red))
            binding.vVShopTabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.vVShopTabIndicator.visibility = View.VISIBLE
            binding.vVShopContent.visibility = View.VISIBLE
            binding.vNormalContent.visibility = View.GONE
        } else {
            binding.vNormalTabText.setTextColor(context.getColor(com.netease.lotterynews.R.color.main_red))
            binding.vNormalTabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.vNormalTabIndicator.visibility = View.VISIBLE
            binding.vVShopTabText.setTextColor(context.getColor(R.color.black))
            binding.vVShopTabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vVShopTabIndicator.visibility = View.INVISIBLE
            binding.vVShopContent.visibility = View.GONE
            binding.vNormalContent.visibility = View.VISIBLE
        }
    }

    /**
     * Each section is hidden as a whole (title and list, plus the divider for deep) when its list
     * is null or empty; otherwise the adapter receives the list and is refreshed.
     */
    private fun bindDeepAndImportantLists(data: OptimizationMatchInfoModel) {
        if (data.deepList.isNullOrEmpty()) {
            binding.vDeepList.visibility = View.GONE
            binding.vDeepTitle.visibility = View.GONE
            binding.vDeepDivider.visibility = View.GONE
        } else {
            binding.vDeepList.visibility = View.VISIBLE
            binding.vDeepTitle.visibility = View.VISIBLE
            binding.vDeepDivider.visibility = View.VISIBLE
            (binding.vDeepList.adapter as? OptimizationMatchInfoAdapter)?.setData(data.deepList)
            // The lists are kept layout-suppressed between binds, so suppression is lifted while
            // notifyDataSetChanged lays out the new rows, then restored. vDeepList is not
            // suppressed in init and becomes suppressed after its first non-empty bind.
            binding.vDeepList.suppressLayout(false)
            binding.vDeepList.adapter?.notifyDataSetChanged()
            binding.vDeepList.suppressLayout(true)
        }

        if (data.importantList.isNullOrEmpty()) {
            binding.vImportantList.visibility = View.GONE
            binding.vImportantTitle.visibility = View.GONE
        } else {
            binding.vImportantList.visibility = View.VISIBLE
            binding.vImportantTitle.visibility = View.VISIBLE
            (binding.vImportantList.adapter as? OptimizationMatchInfoAdapter)?.setData(data.importantList)
            binding.vImportantList.suppressLayout(false)
            binding.vImportantList.adapter?.notifyDataSetChanged()
            binding.vImportantList.suppressLayout(true)
        }
    }

    //篮球比分 和临场中间显示的文字
    private fun bindBasketballScore() {
        binding.vMatchLayout.setBackgroundResource(com.netease.lotterynews.R.mipmap.bg_match_select_basketball)

        // For matchStatus 2 the status text depends on the live score: overStatus 1 shows the
        // status alone, a remainingTime of exactly 0 clears the text, and any other value appends
        // minutes:seconds.
        if (matchInfo?.matchStatus == 2) {
            if (matchInfo?.basketballLiveScore?.overStatus == 1) {
                binding.mMatchStatus.text = matchInfo?.basketballLiveScore?.status + ""
            } else {
                var remainingTime = matchInfo?.basketballLiveScore?.remainingTime
                if (remainingTime == 0L) {
                    binding.mMatchStatus.text = ""
                } else {
                    // Example: remainingTime 125 gives minutes "2" and seconds "5", padded to
                    // "05", so the text reads "<status> 2:05"; only the seconds get a leading
                    // zero.
                    var minutes = (remainingTime?.div(60)).toString()
                    if (minutes.length == 1) {
                        minutes = "" + minutes
                    }
                    var seconds = (remainingTime?.rem(60)).toString()
                    if (seconds.length == 1) {
                        seconds = "0" + seconds
                    }
                    binding.mMatchStatus.text = "${matchInfo?.basketballLiveScore?.status ?: ""} $minutes:$seconds"
                }
            }
        } else {
            binding.mMatchStatus.text = matchInfo?.basketballLiveScore?.status
        }
        // Basketball puts the guest team on the left and the home team on the right, the reverse
        // of bindFootballScore; the ranks and scores below follow the same sides.
        binding.mLeftTeamName.text = matchInfo?.guestTeam?.teamName
        binding.mRightTeamName.text = matchInfo?.homeTeam?.teamName
        bindPosition(binding.vLeftNum, matchInfo?.guestPosition) //客队排名
        bindPosition(binding.vRightNum, matchInfo?.homePosition) //主队排名

        // 比分区域
        if (matchInfo?.matchStatus == 2 || matchInfo?.matchStatus == 3) {
            binding.mLeftScore.text = matchInfo?.basketballLiveScore?.guestScore.toString()
            binding.mRightScore.text = matchInfo?.basketballLiveScore?.homeScore.toString()
            binding.mScoreDivider.text = " - "
        } else {
            binding.mLeftScore.text = " "
            binding.mRightScore.text = " "
            binding.mScoreDivider.text = ""
        }

        // 卡牌区域
        binding.mHalfScore.visibility = View.GONE
        binding.mHomeYellowCard.visibility = View.GONE
        binding.mHomeRedCard.visibility = View.GONE
        binding.mGuestRedCard.visibility = View.GONE
        binding.mGuestYellowCard.visibility = View.GONE
    }

    /**
     * Shows the count only when it is positive; a null or zero value hides the view with GONE so
     * it takes no space.
     */
    private fun setCardCount(textView: TextView, value: Int?) {
        if (value != null && value > 0) {
            textView.text = value.toString()
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun bindFootballScore() {
        binding.vMatchLayout.setBackgroundResource(com.netease.lotterynews.R.mipmap.bg_match_select_football)
        // // 临场的状态，开赛中时是用分钟来展示
        var footballLiveTime: Long = matchInfo?.footballLiveScore?.liveTime ?: -1
        // Minute display is used only for matchStatus 2, a positive liveTime, and statusEnum 2 or
        // 4; statusEnum 2 caps the minute at half of totalMin, statusEnum 4 at the full totalMin.
        if (matchInfo?.matchStatus == 2 && footballLiveTime > 0 && (matchInfo?.footballLiveScore?.statusEnum == 2 || matchInfo?.footballLiveScore?.statusEnum == 4)) {
            if (matchInfo?.footballLiveScore?.statusEnum == 2) {
                // Example with totalMin 90: liveTime 30 shows "30'", while liveTime 50 reaches the
                // cap of 45 and shows "45+'". A null totalMin is compared against 90.
                binding.mMatchStatus.text = "${if ((matchInfo?.footballLiveScore?.liveTime ?: 0) < (matchInfo?.footballLiveScore?.totalMin?.div(2) ?: 90)) matchInfo?.footballLiveScore?.liveTime.toString() + "'" else ((matchInfo?.footballLiveScore?.totalMin?.div(2)).toString() + "+'")}"
            } else if (matchInfo?.footballLiveScore?.statusEnum == 4) {
                // Example with totalMin 90: liveTime 80 shows "80'" and liveTime 93 shows "90+'".
                binding.mMatchStatus.text = "${if ((matchInfo?.footballLiveScore?.liveTime ?: 0) < (matchInfo?.footballLiveScore?.totalMin ?: 90)) matchInfo?.footballLiveScore?.liveTime.toString() + "'" else (matchInfo?.footballLiveScore?.totalMin.toString() + "+'")}"
            }
        } else {
            binding.mMatchStatus.text = matchInfo?.footballLiveScore?.status
        }

        // Football puts the home team on the left and the guest team on the right, opposite to
        // basketball.
        binding.mLeftTeamName.text = matchInfo?.homeTeam?.teamName
        binding.mRightTeamName.text = matchInfo?.guestTeam?.teamName
        bindPosition(binding.vLeftNum, matchInfo?.homePosition) //主队排名
        bindPosition(binding.vRightNum, matchInfo?.guestPosition) //客队排名

        // 比分区域
        if (matchInfo?.matchStatus == 2 || matchInfo?.matchStatus == 3) {
            binding.mLeftScore.text = matchInfo?.footballLiveScore?.homeScore.toString()
            binding.mRightScore.text = matchInfo?.footballLiveScore?.guestScore.toString()
            binding.mScoreDivider.text = " - "
        } else {
            binding.mLeftScore.text = " "
            binding.mRightScore.text = " "
            binding.mScoreDivider.text = ""
        }
        // Half score and corner-kick text are joined with a space, e.g. "1-0" and "3-2" give "1-0
        // 3-2". The view is made visible even when both are empty, because bindBasketballScore may
        // have hidden it on an earlier bind.
        var count: String = ""
        if (!matchInfo?.footballLiveScore?.halfScore.isNullOrEmpty()) {
            count = count + matchInfo?.footballLiveScore?.halfScore + " "
        }
        if (!matchInfo?.footballLiveScore?.cornerKick.isNullOrEmpty()) {
            count = count + matchInfo?.footballLiveScore?.cornerKick
        }
        binding.mHalfScore.visibility = View.VISIBLE
        binding.mHalfScore.text = count
        // 卡牌区域
        setCardCount(binding.mHomeRedCard, matchInfo?.footballLiveScore?.homeRedCard) //红牌
        setCardCount(binding.mHomeYellowCard, matchInfo?.footballLiveScore?.homeYellowCard) //黄牌
        setCardCount(binding.mGuestRedCard, matchInfo?.footballLiveScore?.guestRedCard) //红牌
        setCardCount(binding.mGuestYellowCard, matchInfo?.footballLiveScore?.guestYellowCard) //黄牌
    }

    /**
     * 排名[1]样式
     */
    @SuppressLint("")
    private fun bindPosition(tvRank: TextView, position: String?) {
        // The rank is shown only when the LiveRemindManager model has ssPosition 1 and the
        // position is non-empty; position "3" becomes "[3]".
        val rp = LiveRemindManager.getLiveRemindModel()
        if (rp?.ssPosition == 1 && !position.isNullOrEmpty()) {
            tvRank.text = "[${position}]"
            tvRank.visibility = View.VISIBLE
        } else {
            tvRank.visibility = View.GONE
        }
    }

    /**
     * The VShop tab is offered only when vShopMatchResultVo exists. If the stored flag resolves to
     * null, the default is the VShop tab when that data exists and the normal tab otherwise; a
     * flag set by a tab click takes precedence over the default.
     */
    private fun bindVShopState(data: OptimizationMatchInfoModel) {
        if (data.vShopMatchResultVo != null) {
            binding.vVShopTab.visibility = View.VISIBLE
            updateTabState(matchInfoModel?.isVShop ?: true)
        } else {
            binding.vVShopTab.visibility = View.GONE
            updateTabState(matchInfoModel?.isVShop ?: false)
        }
    }

    /**
     * Unlike the deep and important lists, both adapters here receive their list even when it is
     * null or empty, so rows from a previously bound item are replaced; only the counters and
     * titles are hidden.
     */
    private fun bindVShopLists(data: OptimizationMatchInfoModel) {
        val vshopData = data.vShopMatchResultVo

        // 情报数量
        if (vshopData?.matchDetailVo?.secretInfoList.isNullOrEmpty()) {
            binding.vSecretInfoNum.visibility = View.GONE
            binding.vSecretInfoTitle.visibility = View.GONE
            binding.vSecretInfoLine.visibility = View.GONE
        } else {
            binding.vSecretInfoNum.visibility = View.VISIBLE
            binding.vSecretInfoTitle.visibility = View.VISIBLE
            binding.vSecretInfoLine.visibility = View.VISIBLE
            // The counter shows the list size, e.g. three secret-info entries display "3".
            binding.vSecretInfoNum.text =
                "${vshopData?.matchDetailVo?.secretInfoList?.size ?: 0}"
        }
        // vBuyTip is shown only when buyStatus is exactly 3.
        val isBuyed = vshopData?.buyStatus == 3
        binding.vBuyTip.visibility = if (isBuyed) View.VISIBLE else View.GONE
        // 情报列表
        (binding.vSecretInfoList.adapter as? OptimizationMatchInfoVShopAdapter)?.setData(
            vshopData?.matchDetailVo?.secretInfoList
        )
        binding.vSecretInfoList.suppressLayout(false)
        binding.vSecretInfoList.adapter?.notifyDataSetChanged()
        binding.vSecretInfoList.suppressLayout(true)

        if (vshopData?.matchDetailVo?.matchInfoList.isNullOrEmpty()) {
            binding.vMatchInfoNum.visibility = View.GONE
            binding.vMatchInfoTitle.visibility = View.GONE
        } else {
            binding.vMatchInfoNum.visibility = View.VISIBLE
            binding.vMatchInfoTitle.visibility = View.VISIBLE
            binding.vMatchInfoNum.text =
                "${vshopData?.matchDetailVo?.matchInfoList?.size ?: 0}"
        }
        (binding.vMatchInfoList.adapter as? OptimizationMatchInfoVShopAdapter)?.setData(
            vshopData?.matchDetailVo?.matchInfoList
        )
        binding.vMatchInfoList.suppressLayout(false)
        binding.vMatchInfoList.adapter?.notifyDataSetChanged()
        binding.vMatchInfoList.suppressLayout(true)
    }

    @SuppressLint("")
    override fun bind(data: BaseListModel) {
        if (data is OptimizationMatchInfoModel) {
            matchInfoModel = data
            val matchInfoRecommend = data.matchInfo
            matchInfo = matchInfoRecommend
            // lotteryCategoryId 1 selects the football binder; any other value, including a null
            // matchInfo, selects basketball.
            val isFootballScore = matchInfoRecommend?.lotteryCategoryId == 1
            if (isFootballScore) {
                bindFootballScore()
            } else {
                bindBasketballScore()
            }
            binding.mLeagueName.text = matchInfoRecommend?.leagueMatch?.leagueName

            binding.mJcNum.apply {
                visibility = if (data.matchInfo?.jcNum.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                text = data.matchInfo?.jcNum
            }

            binding.mLiveIcon.visibility =
                if (matchInfoRecommend?.matchStatus == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // A null matchTime is formatted as 0.
            binding.mMatchTime.text =
                DateFormatter.format(
                    matchInfoRecommend?.matchTime ?: 0,
                    ""
                )
            // The chat counter is reset first so no text or background from a recycled item
            // remains. matchStatus 3 hides it, status 1 shows threadCount, status 2 shows chatNum,
            // and any other case leaves it visible with empty text.
            binding.mChatNum.text = ""
            binding.mChatNum.background = null
            if (matchInfoRecommend?.matchStatus == 3) {
                binding.mChatNum.visibility = View.GONE
            } else if (matchInfoRecommend?.matchStatus == 1 && (matchInfoRecommend?.threadCount
                    ?: 0) > 0
            ) {
                // A threadCount below 100 is shown as-is, e.g. 42 gives "42"; 100 or more shows
                // "99+".
                val numberText =
                    if ((matchInfoRecommend?.threadCount ?: 0) < 100) {
                        (matchInfoRecommend?.threadCount).toString() + ""
                    } else {
                        "99+"
                    }
                binding.mChatNum.text = "$numberText"
                binding.mChatNum.visibility = View.VISIBLE
            } else if (matchInfoRecommend?.matchStatus == 2 && (matchInfoRecommend?.chatNum
                    ?: 0) > 0
            ) {
                val chatNum = matchInfoRecommend?.chatNum
                // A chatNum up to 999 is shown raw. From 1000 to 9999 it is divided by 1000 (1500
                // gives 1.5), and from 10000 up by 10000 (25000 gives 2.5), before formatting and
                // trailing-zero removal.
                val numberText = if (chatNum in 0..999) {
                    matchInfoRecommend?.chatNum.toString()
                } else {
                    //求1000-9999的toString
                    if (chatNum in 1000..9999) {
                        ActivityUtils.removeTrailingZeros(
                            String.format(
                                "",
                                (matchInfoRecommend?.chatNum ?: 0).toFloat() / 1000
                            )
                        ) + ""
                    } else {
                        //5位数以上的toString
                        ActivityUtils.removeTrailingZeros(
                            String.format(
                                "",
                                (matchInfoRecommend?.chatNum ?: 0).toFloat() / 10000
                            )
                        ) + ""
                    }
                }
                binding.mChatNum.text = "$numberText"
                binding.mChatNum.visibility = View.VISIBLE
            } else {
                binding.mChatNum.text = ""
                binding.mChatNum.visibility = View.VISIBLE
            }

            // For matchStatus 3 the follow button is hidden with INVISIBLE, keeping its space. Any
            // other status re-enables it, undoing the disable from onFollowClick, and picks the
            // icon from hasFollowed.
            if (matchInfoRecommend?.matchStatus == 3) {
                binding.mFollow.visibility = View.INVISIBLE
            } else {
                binding.mFollow.isEnabled = true
                binding.mFollow.visibility = View.VISIBLE
                binding.mFollow.setImageResource(if (matchInfoRecommend?.hasFollowed == true) com.netease.lotterynews.R.mipmap.competition_follow_true else com.netease.lotterynews.R.mipmap.competition_follow_false)
            }

            bindDeepAndImportantLists(data)

            bindVShopLists(data)

            // Decides which of the two freshly bound content containers is visible.
            bindVShopState(data)
        }
    }

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup, onBuyService: () -> Unit): OptimizationMatchInfoViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself; parent
            // supplies only the layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    com.netease.lotterynews.R.layout.item_optimization_match_info,
                    parent, false
                )
            return OptimizationMatchInfoViewHolder(view, mFragment, onBuyService)
        }
    }

    /**
     * This init block comes after the property declarations, so bindingLazy is already initialized
     * when binding is first read here.
     */
    init {
        // Only the score digits and the divider use the FontUtil typeface.
        binding.mScoreDivider.typeface = FontUtil.getTypeface()
        binding.mLeftScore.typeface = FontUtil.getTypeface()
        binding.mRightScore.typeface = FontUtil.getTypeface()
        // Each nested list gets its own adapter and LinearLayoutManager once per holder, and bind
        // only swaps their data. Nested scrolling is turned off so that scrolling is left to the
        // outer list.
        binding.vDeepList.layoutManager = LinearLayoutManager(mFragment.context)
        binding.vDeepList.adapter = OptimizationMatchInfoAdapter(mFragment)
        binding.vDeepList.isClickable = false
        binding.vDeepList.isNestedScrollingEnabled = false
        binding.vImportantList.layoutManager = LinearLayoutManager(mFragment.context)
        binding.vImportantList.adapter = OptimizationMatchInfoAdapter(mFragment)
        binding.vImportantList.isNestedScrollingEnabled = false
        // vImportantList and vMatchInfoList start layout-suppressed; the other two lists become
        // suppressed after their first refresh in bind.
        binding.vImportantList.suppressLayout(true)

        binding.vSecretInfoList.layoutManager = LinearLayoutManager(mFragment.context)
        // onBuyService is handed to both VShop adapters and is not called by this holder itself.
        binding.vSecretInfoList.adapter = OptimizationMatchInfoVShopAdapter(mFragment, onBuyService)
        binding.vSecretInfoList.isClickable = false
        binding.vSecretInfoList.isNestedScrollingEnabled = false
        binding.vMatchInfoList.layoutManager = LinearLayoutManager(mFragment.context)
        binding.vMatchInfoList.adapter = OptimizationMatchInfoVShopAdapter(mFragment, onBuyService)
        binding.vMatchInfoList.isClickable = false
        binding.vMatchInfoList.isNestedScrollingEnabled = false
        binding.vMatchInfoList.suppressLayout(true)

        // Listeners are attached once here and read matchInfo and matchInfoModel at click time, so
        // they act on the item currently bound.
        binding.vMatchLayout.setOnClickListener(::onCompetitionClick)
        binding.vChatLayout.setOnClickListener(::onCompetitionChatClick)
        binding.mFollow.setOnClickListener(::onFollowClick)
        binding.vNormalTab.setOnClickListener(::onNormalTabClick)
        binding.vVShopTab.setOnClickListener(::onVShopTabClick)
    }
}
