/*
 * Renders one match card in a recycler list: the score header, basic match info, two nested lists,
 * and a switchable intel/V-shop area. Everything happens in bind, which stores the model and its
 * matchInfo in fields, picks the football or basketball header by lotteryCategoryId, and then
 * fills the nested lists and both V-shop parts. Click listeners are attached once in init and read
 * those fields when tapped, so they always act on the most recently bound model. The V-shop tab
 * choice is written back into the model's isVShop, so a rebound or recycled card shows the tab
 * that was last chosen.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.cell

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import follow.FollowHelper
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ItemOptimizationMatchInfoBinding
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchInfoModel
import com.netease.lottery.util.CommonUtils
import com.netease.lottery.util.FontUtils
import com.netease.lottery.util.TimeUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

/**
 * Holder for a match-info card. Every view is set or reset on each bind, because a recycled holder
 * would otherwise keep values from the previous match.
 */
@SuppressLint("")
class OptimizationMatchInfoViewHolder(itemView: View, mFragment: BaseFragment) : BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Host fragment, kept for starting pages, building link info, and reaching the zone view model
     * on clicks.
     */
    private val fragment = mFragment

    companion object {
        /**
         * Inflates item_optimization_match_info without attaching it to the parent, as
         * RecyclerView requires, and wraps it in a holder tied to the given fragment.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): OptimizationMatchInfoViewHolder {
            return OptimizationMatchInfoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_match_info, parent, false),
                mFragment
            )
        }
    }

    /**
     * Lazy binding, but init reads binding.value, so in practice it is bound as soon as the holder
     * is built.
     */
    private val binding = lazy { ItemOptimizationMatchInfoBinding.bind(itemView) }

    /**
     * Model from the last bind call; null until bind first receives an OptimizationMatchInfoModel.
     */
    private var optimizationMatchInfo: OptimizationMatchInfoModel? = null
    /**
     * Shortcut to optimizationMatchInfo.matchInfo; the score helpers and click handlers read it
     * instead of taking a parameter.
     */
    private var matchInfo: AppMatchInfoModel? = null

    /**
     * One-time setup: score fonts, the two nested lists, and click listeners that pass this holder
     * to the handlers.
     */
    init {
        binding.value.mScoreDivider.typeface = FontUtils.getTypeface()
        binding.value.mLeftScore.typeface = FontUtils.getTypeface()
        binding.value.mRightScore.typeface = FontUtils.getTypeface()

        // Each nested list has its own adapter instance, so bindDeepAndImportantLists can give the
        // two lists different data.
        val deepLayoutManager = LinearLayoutManager(mFragment.context)
        binding.value.vDeepList.layoutManager = deepLayoutManager
        binding.value.vDeepList.adapter = OptimizationMatchInfoAdapter(mFragment)
        // Nested scrolling is turned off so the inner list does not take scroll gestures from the
        // outer list.
        binding.value.vDeepList.isClickable = false;
        binding.value.vDeepList.isNestedScrollingEnabled = false

        val importantLayoutManager = LinearLayoutManager(mFragment.context)
        binding.value.vImportantList.layoutManager = importantLayoutManager
        binding.value.vImportantList.adapter = OptimizationMatchInfoAdapter(mFragment)
        // Layout stays suppressed between binds; bindDeepAndImportantLists lifts it only around
        // notifyDataSetChanged so that new data can lay out.
        binding.value.vImportantList.suppressLayout(true)
        binding.value.vImportantList.isNestedScrollingEnabled = false

        // The handlers read holder fields when the tap happens, so these lambdas never capture
        // stale models.
        binding.value.vMatchCard.setOnClickListener { onDetailClick(this) }
        binding.value.vIntelEntry.setOnClickListener { onIntelClick(this) }
        binding.value.mFollow.setOnClickListener { onFollowClick(this) }
        binding.value.vAllInfoTab.setOnClickListener { onVShopOffClick(this) }
        binding.value.vVShopTab.setOnClickListener { onVShopOnClick(this) }
        binding.value.vGrandCouncil.setOnClickListener { onGrandCouncilClick(this) }
        binding.value.mVShopIntelCount.setOnClickListener { onIntelCountClick(this) }
    }


    @SuppressLint("")
    override fun bind(model: BaseListModel) {
        // Any other model type is ignored, and the card keeps whatever it showed before.
        if (model !is OptimizationMatchInfoModel) return
        this.optimizationMatchInfo = model
        matchInfo = model.matchInfo

        //足球
        if (matchInfo?.lotteryCategoryId == 1) {
            // A lotteryCategoryId of 1 takes the football layout; any other value, including null,
            // falls through to basketball.
            bindFootballScore()
        } else {
            bindBasketballScore()
        }

        // 比赛基本信息
        var leagueName = matchInfo?.leagueMatch?.leagueName;
        binding.value.mLeagueName.text = leagueName
        // The jcNum label is hidden when the value is null or empty, so no blank label shows.
        var jcNum = matchInfo?.jcNum
        binding.value.mJcNum.visibility = if (jcNum.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.value.mJcNum.text = matchInfo?.jcNum
        // The live tag appears only when matchStatus is 2, the same status the score helpers treat
        // as in play.
        binding.value.mLiveTag.visibility = if (matchInfo?.matchStatus == 2) View.VISIBLE else View.GONE
        // A missing matchTime is passed to the formatter as 0L.
        var startTime = matchInfo?.matchTime ?: 0L
        binding.value.mMatchTime.text = TimeUtils.formatTime(startTime, "")


        // Text and background are cleared first so a recycled card never keeps the previous
        // match's badge.
        binding.value.mMessageCount.text = ""
        binding.value.mMessageCount.background = null
        // For matchStatus 3 the badge is hidden; every other branch below leaves it visible.
        if (matchInfo?.matchStatus == 3) {
            binding.value.mMessageCount.visibility = View.GONE
        } else if (matchInfo?.matchStatus == 1 && (matchInfo?.threadCount
                ?: 0) > 0
        ) {
            // Thread counts under 100 show as-is; 100 or more show "99+". For example, 150 gives
            // "99+".
            binding.value.mMessageCount.text =
                ((if ((matchInfo?.threadCount ?: 0) < 100) matchInfo?.threadCount.toString() + "" else "99+") + "")
            binding.value.mMessageCount.visibility = View.VISIBLE
        } else if (matchInfo?.matchStatus == 2) {

            // Only reached for matchStatus 2; a chatNum of zero or null falls to the else branch.
            if ((matchInfo?.chatNum ?: 0) > 0) {
                // Counts up to 999 show as-is (512 gives "512"). Counts from 1000 to 9999 are
                // divided by 1000 as a float (2500 gives 2.5), and larger ones by 10000 (25000
                // gives 2.5), before formatting.
                val num: String = when (matchInfo?.chatNum) {
                    in 0..999 -> matchInfo?.chatNum.toString() + ""
                    in 1000..9999 -> CommonUtils.formatNumber(String.format("", (matchInfo?.chatNum ?: 0) / 1000.toFloat())) + ""
                    else -> CommonUtils.formatNumber(String.format("", (matchInfo?.chatNum ?: 0) / 10000.toFloat())) + ""
                }
                binding.value.mMessageCount.text = "$num"
                binding.value.mMessageCount.visibility = View.VISIBLE
            } else {
                binding.value.mMessageCount.text = ""
                binding.value.mMessageCount.visibility = View.VISIBLE
            }
        } else {
            binding.value.mMessageCount.text = ""
            binding.value.mMessageCount.visibility = View.VISIBLE
        }

        // Finished matches (status 3) hide the follow button with INVISIBLE, so the space stays in
        // the layout.
        if (matchInfo?.matchStatus == 3) {
            binding.value.mFollow.visibility = View.INVISIBLE
        } else {
            // Re-enables the button that onFollowClick disabled; in this class only a later bind
            // turns it back on.
            binding.value.mFollow.isEnabled = true
            binding.value.mFollow.visibility = View.VISIBLE
            binding.value.mFollow.setImageResource(if (matchInfo?.hasFollowed == true) R.mipmap.competition_follow_true else R.mipmap.competition_follow_false)
        }

        // These three run after optimizationMatchInfo is set, because bindVShop reads isVShop from
        // that field.
        bindDeepAndImportantLists(model)
        bindVShop(model)
        bindVShopSection(model)
    }

    /**
     * Shows each nested list with its title only when it has data; the deep section also toggles
     * its divider.
     */
    private fun bindDeepAndImportantLists(model: OptimizationMatchInfoModel) {
        val deepList = model.deepList

        if (deepList.isNullOrEmpty()) {
            binding.value.vDeepList.visibility = View.GONE
            binding.value.vDeepTitle.visibility = View.GONE
            binding.value.vDeepDivider.visibility = View.GONE
        } else {
            binding.value.vDeepList.visibility = View.VISIBLE
            binding.value.vDeepTitle.visibility = View.VISIBLE
            binding.value.vDeepDivider.visibility = View.VISIBLE

            var deepAdapter = binding.value.vDeepList.adapter as? OptimizationMatchInfoAdapter
            deepAdapter?.setData(model.deepList)
            // suppressLayout(false) lets the pending layout run for the new data, and the list is
            // suppressed again right after.
            binding.value.vDeepList.suppressLayout(false)
            binding.value.vDeepList.adapter?.notifyDataSetChanged()
            binding.value.vDeepList.suppressLayout(true)
        }

        val importantList = model.importantList
        if (importantList.isNullOrEmpty()) {
            binding.value.vImportantList.visibility = View.GONE
            binding.value.vImportantTitle.visibility = View.GONE
        } else {
            binding.value.vImportantList.visibility = View.VISIBLE
            binding.value.vImportantTitle.visibility = View.VISIBLE
            var importantAdapter = binding.value.vImportantList.adapter as? OptimizationMatchInfoAdapter
            importantAdapter?.setData(model.importantList)
            binding.value.vImportantList.suppressLayout(false)
            binding.value.vImportantList.adapter?.notifyDataSetChanged()
            binding.value.vImportantList.suppressLayout(true)
        }
    }

    /**
     * 绑定 V 店信息
     * - vShopMatchResultVo 不为空时，显示 V 店标签，未设置时默认选中 V 店
     * - vShopMatchResultVo 为空时，隐藏 V 店标签，未设置时默认不选中 V 店
     */
    private fun bindVShop(model: OptimizationMatchInfoModel) {
        // The V-shop tab shows only when vShopMatchResultVo exists. An unset isVShop defaults to
        // true when it does and false when it doesn't, and a stored choice always wins.
        val vShopResultVo = model.vShopMatchResultVo
        if (vShopResultVo != null) {
            binding.value.vVShopTab.visibility = View.VISIBLE
            val vShop = optimizationMatchInfo?.isVShop ?: true
            setVShopState(vShop)
        } else {
            binding.value.vVShopTab.visibility = View.GONE
            val vShop = optimizationMatchInfo?.isVShop ?: false
            setVShopState(vShop)
        }
    }

    /**
     * Picks one of two mutually exclusive areas. Non-empty recommended content shows the V-shop
     * block; otherwise the default intel block shows.
     */
    private fun bindVShopSection(model: OptimizationMatchInfoModel) {
        val content = model.vShopMatchResultVo?.recommendVShopVo?.content

        if (content.isNullOrEmpty()) {
            // 显示默认情报区域，隐藏推荐内容
            binding.value.vIntelLayout.visibility = View.VISIBLE
            binding.value.vVShopLayout.visibility = View.GONE

            bindIntelSection(model)
        } else {
            // 隐藏默认情报区域，显示推荐内容
            binding.value.vIntelLayout.visibility = View.GONE
            binding.value.vVShopLayout.visibility = View.VISIBLE

            bindVShopContent(model)
        }
    }

    /**
     * Fills the default intel block. A missing vShopMatchResultVo shows a count of 0.
     */
    private fun bindIntelSection(model: OptimizationMatchInfoModel) {
        // 绑定情报数量
        binding.value.mIntelCount.text = "${model.vShopMatchResultVo?.intelCount ?: 0}份独家爆料（当前比赛）"

        // 绑定情报价格
        val price = model.vShopMatchResultVo?.product?.subscribeProductList?.getOrNull(0)?.price ?: 0f
        // Uses the first subscribe product's price, or 0f when there is no product list or it is
        // empty.
        binding.value.mIntelPrice.text = "${CommonUtils.formatPrice(price)}"
    }

    /**
     * Fills the recommended V-shop block. Every field falls back to an empty string or 0 so
     * recycled text is overwritten.
     */
    private fun bindVShopContent(model: OptimizationMatchInfoModel) {
        // 绑定标题
        binding.value.mVShopTitle.text = model.vShopMatchResultVo?.recommendVShopVo?.title ?: ""

        // 绑定发布信息和主客标签
        val authorInfo = model.vShopMatchResultVo?.recommendVShopVo?.publishStr ?: ""
        val belongTeam = model.vShopMatchResultVo?.recommendVShopVo?.belongTeam
        // belongTeam 1 gives the home tag and 2 the guest tag; null or any other value gives the
        // neutral tag. The colours live in font tags.
        val teamTag = when (belongTeam) {
            1 -> "<font color='#FF6E25'>[主]</font>"
            2 -> "<font color='#519cff'>[客]</font>"
            else -> "<font color='#666666'>[中立]</font>"  // 默认中立
        }
        // Html.fromHtml turns the font tags into coloured spans, so the author text and tag share
        // one TextView.
        binding.value.mVShopPublishInfo.text = Html.fromHtml("$authorInfo $teamTag")

        // 绑定图标（根据类型显示不同图标）
        val iconResId = when (model.vShopMatchResultVo?.recommendVShopVo?.vsShowType) {
            // vsShowType 1 and 2 choose an icon; anything else yields null, which clears the icon
            // left from an earlier bind.
            1 -> R.drawable.ic_v_shop_info
            2 -> R.drawable.ic_v_shop_lowdown
            else -> null
        }
        binding.value.mVShopIcon.setImageDrawable(iconResId?.let { ContextCompat.getDrawable(context, it) })

        // 绑定详情
        binding.value.mVShopContent.text = model.vShopMatchResultVo?.recommendVShopVo?.content ?: ""

        // 绑定情报数量
        binding.value.mVShopIntelCount.text = "${model.vShopMatchResultVo?.intelCount ?: 0}"
    }

    /**
     * Football header: home team on the left and guest on the right, with live minute, half/corner
     * info and card counts.
     */
    private fun bindFootballScore() {
        binding.value.vMatchCard.setBackgroundResource(R.mipmap.bg_match_select_football)
        // The live-minute display is used only when the match is in play (status 2) with a
        // positive liveTime; otherwise the server status text shows.
        if (matchInfo?.matchStatus == 2 && (matchInfo?.footballLiveScore?.liveTime ?: -1) > 0) {
            when (matchInfo?.footballLiveScore?.statusEnum) {
                // statusEnum 2 uses half of totalMin as the limit, or 90 if totalMin is null. With
                // totalMin 90 and liveTime 47, 47 is not below 45, so it shows "45+'".
                2 -> {
                    binding.value.mMatchStatus.text =
                        if ((matchInfo?.footballLiveScore?.liveTime ?: 0) < ((matchInfo?.footballLiveScore?.totalMin?.div(
                                2
                            ) ?: 90))
                        ) matchInfo?.footballLiveScore?.liveTime.toString() + "'" else matchInfo?.footballLiveScore?.totalMin?.div(
                            2
                        )
                            .toString() + "+" + "'"
                }
                // statusEnum 4 compares against the full totalMin, or 90 if it is null. With
                // totalMin 90 and liveTime 93 it shows "90+'"; with liveTime 70 it shows "70'".
                4 -> {
                    binding.value.mMatchStatus.text =
                        if ((matchInfo?.footballLiveScore?.liveTime ?: 0) < ((matchInfo?.footballLiveScore?.totalMin
                                ?: 90))
                        ) matchInfo?.footballLiveScore?.liveTime.toString() + "'" else matchInfo?.footballLiveScore?.totalMin.toString() + "+" + "'"
                }
                else -> binding.value.mMatchStatus.text = matchInfo?.footballLiveScore?.status
            }
        } else {
            // Not live or no positive liveTime: the server status text is shown as-is.
            binding.value.mMatchStatus.text = matchInfo?.footballLiveScore?.status
        }

        binding.value.mLeftTeamName.text = matchInfo?.homeTeam?.teamName
        binding.value.mRightTeamName.text = matchInfo?.guestTeam?.teamName

        // Team positions show only under the setting checked in setPosition.
        setPosition(binding.value.vLeftNum, matchInfo?.homePosition)
        setPosition(binding.value.vRightNum, matchInfo?.guestPosition)

        // Scores and the " - " divider show for status 2 and 3. Other statuses blank the scores
        // with a space and clear the divider.
        if (matchInfo?.matchStatus == 2 || matchInfo?.matchStatus == 3) {
            binding.value.mLeftScore.text = matchInfo?.footballLiveScore?.homeScore.toString()
            binding.value.mRightScore.text = matchInfo?.footballLiveScore?.guestScore.toString()
            binding.value.mScoreDivider.text = " - "
        } else {
            binding.value.mLeftScore.text = " "
            binding.value.mRightScore.text = " "
            binding.value.mScoreDivider.text = ""
        }

        // Half-time score and corner text are joined with a space between them; either part is
        // skipped when null or empty.
        var infoStr = ""
        if (!matchInfo?.footballLiveScore?.halfScore.isNullOrEmpty()) {
            infoStr += matchInfo?.footballLiveScore?.halfScore + " "
        }
        if (!matchInfo?.footballLiveScore?.cornerKick.isNullOrEmpty()) {
            infoStr += matchInfo?.footballLiveScore?.cornerKick
        }
        binding.value.mScoreInfo.apply {
            visibility = View.VISIBLE
            text = infoStr
        }

        // Each card counter hides itself unless its count is positive.
        setCardCount(binding.value.mHomeRedCard, matchInfo?.footballLiveScore?.homeRedCard)
        setCardCount(binding.value.mHomeYellowCard, matchInfo?.footballLiveScore?.homeYellowCard)
        setCardCount(binding.value.mGuestRedCard, matchInfo?.footballLiveScore?.guestRedCard)
        setCardCount(binding.value.mGuestYellowCard, matchInfo?.footballLiveScore?.guestYellowCard)
    }


    /**
     * Basketball header: guest team on the left and home team on the right, the reverse of
     * football, with the period status and remaining clock.
     */
    private fun bindBasketballScore() {
        binding.value.vMatchCard.setBackgroundResource(R.mipmap.bg_match_select_basketball)

        if (matchInfo?.matchStatus == 2) {
            // overStatus 1 shows only the status text. Otherwise a remainingTime of 0 clears the
            // label, and other values build a clock.
            if (matchInfo?.basketballLiveScore?.overStatus == 1) {
                binding.value.mMatchStatus.text = matchInfo?.basketballLiveScore?.status.toString() + ""
            } else {
                if (matchInfo?.basketballLiveScore?.remainingTime == 0L) {
                    binding.value.mMatchStatus.text = ""
                } else {
                    // Minutes and seconds come from remainingTime in seconds, and single-digit
                    // seconds get a leading zero. For example, 125 gives "2" and "05", shown after
                    // the status as "2:05".
                    var min =
                        matchInfo?.basketballLiveScore?.remainingTime?.div(60).toString()
                    if (min.length == 1) {
                        min = "$min"
                    }

                    var second =
                        matchInfo?.basketballLiveScore?.remainingTime?.rem(60).toString()
                    if (second.length == 1) {
                        second = "0$second"
                    }
                    binding.value.mMatchStatus.text =
                        "${matchInfo?.basketballLiveScore?.status ?: ""} $min:$second"
                }
            }
        } else {
            // Not in play: the server status text alone.
            binding.value.mMatchStatus.text = matchInfo?.basketballLiveScore?.status
        }

        binding.value.mLeftTeamName.text = matchInfo?.guestTeam?.teamName
        binding.value.mRightTeamName.text = matchInfo?.homeTeam?.teamName

        // Positions follow the swapped sides: guest on the left, home on the right.
        setPosition(binding.value.vLeftNum, matchInfo?.guestPosition)
        setPosition(binding.value.vRightNum, matchInfo?.homePosition)

        // Scores are swapped too, so each score sits next to its own team name.
        if (matchInfo?.matchStatus == 2 || matchInfo?.matchStatus == 3) {
            binding.value.mLeftScore.text = matchInfo?.basketballLiveScore?.guestScore.toString()
            binding.value.mRightScore.text = matchInfo?.basketballLiveScore?.homeScore.toString()
            binding.value.mScoreDivider.text = " - "
        } else {
            binding.value.mLeftScore.text = " "
            binding.value.mRightScore.text = " "
            binding.value.mScoreDivider.text = ""
        }

        // Football-only views are hidden, because a recycled football card would otherwise keep
        // its cards and half/corner info.
        binding.value.mScoreInfo.visibility = View.GONE
        binding.value.mHomeYellowCard.visibility = View.GONE
        binding.value.mHomeRedCard.visibility = View.GONE
        binding.value.mGuestRedCard.visibility = View.GONE
        binding.value.mGuestYellowCard.visibility = View.GONE
    }

    /**
     * Shows a bracketed position only when the live-remind settings have ssPosition 1 and the unit
     * is non-empty; otherwise the view is hidden.
     */
    @SuppressLint("")
    private fun setPosition(textView: TextView, unit: String?) {
        val liveRemindModel = LiveRemindManager.getLiveRemindModel()

        if (liveRemindModel?.ssPosition == 1 &&
            !unit.isNullOrEmpty()
        ) {
            textView.text = "[$unit]"
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Shows a card count only for positive values; null or 0 hides the view.
     */
    private fun setCardCount(textView: TextView, num: Int?) {
        if (num != null && num > 0) {
            textView.text = num.toString()
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Opens match details for the last bound match. If the host is the zone fragment, its view
     * model is told about the click first; nothing happens when matchInfoId is null.
     */
    private fun onDetailClick(holder: OptimizationMatchInfoViewHolder) {
        // The last argument here is 0, while the intel handlers pass 13.
        holder?.matchInfo?.matchInfoId?.toLong()?.let {
            (holder.fragment as? OptimizationMatchZoneFragment)?.getViewModel()?.onMatchClick(it)
            //跳转
            CompetitionMainFragment.start(holder.fragment.activity, holder.fragment.getPageInfo().createLinkInfo(holder?.getPM(), ""),it,0)
        }
    }

    /**
     * Opens the same details page with 13 as the last argument, without telling the view model.
     */
    private fun onIntelCountClick(holder: OptimizationMatchInfoViewHolder) {
        holder?.matchInfo?.matchInfoId?.toLong()?.let {
            CompetitionMainFragment.start(holder.fragment.activity, holder.fragment.getPageInfo().createLinkInfo(holder?.getPM(), ""),it,13)
        }
    }

    /**
     * Same as onIntelCountClick, but it also tells the zone view model about the click first.
     */
    private fun onIntelClick(holder: OptimizationMatchInfoViewHolder) {
        holder?.matchInfo?.matchInfoId?.toLong()?.let {
            (holder.fragment as? OptimizationMatchZoneFragment)?.getViewModel()?.onMatchClick(it)
            //跳转
            CompetitionMainFragment.start(holder.fragment.activity, holder.fragment.getPageInfo().createLinkInfo(holder?.getPM(), ""),it,13)
        }
    }

    /**
     * Without a login, the login page opens and no follow request is made.
     */
    private fun onFollowClick(holder: OptimizationMatchInfoViewHolder) {
        if (!CommonUtils.isLogin()) {
            LoginActivity.start(holder.fragment.activity, holder.fragment.getPageInfo().createLinkInfo("","10"))
            return
        }

        // Nothing happens when no match is bound.
        val matchInfo = holder?.matchInfo ?: return
        // Disabled to stop repeated taps while the follow call runs; a later bind turns it back
        // on.
        holder.binding.value.mFollow.isEnabled = false

        // Sends the current hasFollowed state with the match id, and FollowHelper decides the
        // action. The icon here changes only on the next bind.
        FollowHelper.follow(
            holder.fragment.activity,
            matchInfo.hasFollowed,
            matchInfo.matchInfoId
        )
    }

    /**
     * 关闭 V 店
     */
    private fun onVShopOffClick(holder: OptimizationMatchInfoViewHolder) {
        // Stored on the model so bindVShop restores the choice after rebinding.
        holder.optimizationMatchInfo?.isVShop = false
        holder.setVShopState(false)
    }

    /**
     * 打开 V 店
     */
    private fun onVShopOnClick(holder: OptimizationMatchInfoViewHolder) {
        // Logs only when switching from off (or unset) to on, so repeated taps on the active tab
        // are not counted.
        if (holder.optimizationMatchInfo?.isVShop != true) {
            GalaxyTracker.logEvent("index", "")
        }

        // Stored on the model, like the off choice, so a rebind keeps the V-shop tab selected.
        holder.optimizationMatchInfo?.isVShop = true
        holder.setVShopState(true)
    }

    /**
     * 打开 grandcouncil 页面
     */
    private fun onGrandCouncilClick(holder: OptimizationMatchInfoViewHolder) {
        // The page path is added to AppConfig.WEB_BASE_URL, and a tracking event is logged after
        // the page is started.
        DefaultWebFragment.start(holder.context, "", AppConfig.WEB_BASE_URL + "offline/grandcouncil.html")
        GalaxyTracker.logEvent("index", "")
    }

    /**
     * V 店按钮状态设置
     * @param isOn true 仅看 V 店信息，false 全部信息
     */
    private fun setVShopState(isOn: Boolean) {
        // The two states mirror each other. The chosen tab is red and bold with its indicator
        // shown, the other is black and normal with its indicator INVISIBLE so the tab keeps its
        // space, and exactly one of the two info layouts is visible.
        if (isOn) {
            // 仅看 V 店信息状态
            binding.value.mAllInfoText.setTextColor(context.getColor(com.netease.loginapi.R.color.black))
            binding.value.mAllInfoText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.value.mAllInfoIndicator.visibility = View.INVISIBLE

            binding.value.mVShopText.setTextColor(context.getColor(R.color.main_red))
            binding.value.mVShopText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.value.mVShopIndicator.visibility = View.VISIBLE

            binding.value.vVShopInfoLayout.visibility = View.VISIBLE

            // Hidden with GONE so the unselected layout takes no space.
            binding.value.vAllInfoLayout.visibility = View.GONE
        } else {
            // 全部信息状态
            binding.value.mAllInfoText.setTextColor(context.getColor(R.color.main_red))
            // The all-info tab is highlighted with red and bold, as the V-shop tab is in the other
            // state.
            binding.value.mAllInfoText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.value.mAllInfoIndicator.visibility = View.VISIBLE

            binding.value.mVShopText.setTextColor(context.getColor(com.netease.loginapi.R.color.black))
            binding.value.mVShopText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.value.mVShopIndicator.visibility = View.INVISIBLE

            binding.value.vVShopInfoLayout.visibility = View.GONE

            binding.value.vAllInfoLayout.visibility = View.VISIBLE
        }
    }
}
