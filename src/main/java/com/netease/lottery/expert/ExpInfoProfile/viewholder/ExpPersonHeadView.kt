/*
 * Binds an expert's profile header, a view holder fed an ExpPlanHeaderModel, and redraws the whole
 * header from it. bindData stores the model and its expertDetail, then updateViews fills the
 * avatar, live and trend animations, labels, honor rows, follow state and description. Last it
 * calls updatePackSection, which shows the pack service card, the match pack card, or neither. The
 * click listeners are set once in init and read headerModel and expDetail only when tapped, so
 * they act on whatever was bound last. Every subscribe, renew and message entry opens the same web
 * page through openMonthlyWeb, which differs only by its buy and tab flags.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import app.analytics.EventReporter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemExpHeadViewBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.dialog.TrendDesDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.ExpGoodAtMatchModel
import com.netease.lottery.model.ExpPlanHeaderModel
import com.netease.lottery.sfc.sfc_hit_detail.SfcHitDetailFragment
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.QuestionDialog
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import ui.link.LinkSpan
import ui.span.CenterImageSpan

/**
 * expId comes from the constructor, not from the bound model, and is the id used for the web page
 * URL and the SFC hit detail page. mFragment supplies the activity for dialogs and the pageInfo
 * attached to entry events.
 */
class ExpPersonHeadView(val mFragment: BaseFragment, itemView: View, private val expId: Long) :
    BaseViewHolder<BaseListModel?>(itemView) {
    /**
     * Although lazy, the binding is built during construction, because the headerBgTint
     * initializer below reads binding.headerBg.
     */
    val binding: ItemExpHeadViewBinding by lazy { ItemExpHeadViewBinding.bind(itemView) }
    /**
     * Set by bindData. Stays null until a model of type ExpPlanHeaderModel is bound; before that,
     * click handlers that read it do nothing or take their "not held" branch.
     */
    private var headerModel: ExpPlanHeaderModel? = null
    /**
     * Always headerModel's expertDetail at bind time. When it is null, updateViews returns at once
     * and the views keep their earlier content.
     */
    private var expDetail: ExpDetailModel? = null
    /** The header image's own tint (the theme's), taken before a held pack service tints it. */
    private val headerBgTint = binding.headerBg.imageTintList

    init {
        binding.followButton.setOnClickListener { v: View? ->
            binding.followButton.isEnabled = false
            if (mFragment is ExpInfoProfileFragment) {
                mFragment.handleFollow()
            }
        }
        // Reports the tap and opens the SFC hit detail page for the constructor's expId. The
        // layout is tappable only while updateViews shows it.
        binding.sfcHitLayout.setOnClickListener { v: View? ->
            ExpertEventReporter.clickAnyNine(expId)
            SfcHitDetailFragment.launch(mFragment, mFragment.activity, expId)
        }
        binding.trendLayout.setOnClickListener { v: View? ->
            if (expDetail != null) {
                ExpertEventReporter.clickTrendExplain()
                TrendDesDialog.show(mFragment.activity)
            }
        }
        // Opening with isBuy false leaves out the buy flag and goes to tab 1, the message tab of
        // the monthly page.
        binding.viewMessageButton.setOnClickListener { v: View? ->
            EventReporter.sendEntryEvent(mFragment.pageInfo, "查看消息", "私享服务卡区域")
            ExpertEventReporter.clickPrivateServiceAction("view_message")
            openMonthlyWeb(false, 1)
        }
        binding.packServiceBuyButton.setOnClickListener { v: View? ->
            val isBuy = headerModel?.appExpertPackInfoVo?.packServiceStatus == true
            if (isBuy) {
                EventReporter.sendEntryEvent(mFragment.pageInfo, "续订", "私享服务卡区域")
                ExpertEventReporter.clickPrivateServiceAction("renew")
                openMonthlyWeb(true, 1)
            } else {
                EventReporter.sendEntryEvent(mFragment.pageInfo, "订购", "私享服务卡区域")
                ExpertEventReporter.clickPrivateServiceAction("subscribe")
                openMonthlyWeb(true, 0)
            }
        }
        binding.descHelp.setOnClickListener { v: View? ->
            ExpertEventReporter.clickGoodAtLeague()
            QuestionDialog(mFragment.activity, R.layout.exp_desc_layout_2).show()
        }
        binding.matchPackButton.setOnClickListener { v: View? ->
            if (headerModel?.appExpertInfoPackMatchVo?.packServiceStatus == 0) {
                EventReporter.sendEntryEvent(mFragment.pageInfo, "订购", "按场次解锁服务卡区域")
                ExpertEventReporter.clickRoundServiceAction("subscribe")
            } else {
                EventReporter.sendEntryEvent(mFragment.pageInfo, "续订", "按场次解锁服务卡区域")
                ExpertEventReporter.clickRoundServiceAction("renew")
            }
            openMonthlyWeb(true, 0)
        }
        // The follow button's look comes only from the background that updateFollowState sets, so
        // any drawables from the layout are cleared here.
        binding.followButton.setCompoundDrawables(null, null, null, null)
        binding.avatar.setOnClickListener { v: View? ->
            val detail = this.expDetail
            if (detail != null) {
                val liveRoomStatus = detail.liveRoomStatus
                // The live room opens only when a thread id exists and the room status is 1 or 2.
                // For example, status 3 or a null thread id leaves the tap with no effect.
                val isNeedShowLive = detail.liveThreadId != null && liveRoomStatus != null && liveRoomStatus in 1..2
                if (isNeedShowLive) {
                    LiveFragment.launch(context, detail.liveThreadId)
                }
            }
        }
    }

    /**
     * Builds the URL from hostUrl by plain concatenation. With expId 42, isBuy true and tab 0 it
     * ends in "offline/monthlyexpert.html?navhidden=1&id=42&buy=1&tab=0". With isBuy false and tab
     * 1 it ends in "...&id=42&tab=1".
     */
    private fun openMonthlyWeb(isBuy: Boolean, tabIndex: Int) {
        var url: String = AppConfig.hostUrl + "offline/monthlyexpert.html?navhidden=1&id=" + expId
        if (isBuy) {
            url += "&buy=1"
        }
        url += "&tab=$tabIndex"
        DefaultWebFragment.Companion.launch(
            context,
            mFragment.pageInfo.createLinkInfo(),
            null,
            url
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        val expDetail = this.expDetail ?: return
        //直播动效
        if (expDetail.liveRoomStatus == 2) {
            // The ring around the avatar plays only at room status 2, using the dark file in night
            // mode. INVISIBLE rather than GONE keeps its space in the layout.
            binding.avatarLiveAnim.visibility = View.VISIBLE
            binding.avatarLiveAnim.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_avatar_dark.json" else "lottie/live_avatar.json")
            binding.avatarLiveAnim.playAnimation()
        } else {
            binding.avatarLiveAnim.visibility = View.INVISIBLE
            binding.avatarLiveAnim.cancelAnimation()
        }

        // 专家走势，直播中，置为 走势-直播中
        if (expDetail.liveRoomStatus == 2) {
            // Picks the small icon next to the name. Room status 2 shows the live icon. If that
            // fails, trend 0 with a liveStatus other than 1 hides it, and trend 0 with liveStatus
            // 1 shows the live icon. Any other trend plays its own file; for example, trend 3
            // loads "lottie/lottie_trend_3.json".
            binding.liveIconAnim.visibility = View.VISIBLE
            binding.liveIconAnim.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
            binding.liveIconAnim.playAnimation()
            //未返回走势数据且未开播，隐藏
        } else if (expDetail == null || expDetail.trend == 0 && (expDetail == null || expDetail.liveStatus == null || expDetail.liveStatus != 1)) {
            binding.liveIconAnim.visibility = View.GONE
            binding.liveIconAnim.cancelAnimation()

            //有开播标志
        } else if (expDetail.trend == 0 && expDetail.liveStatus != null && expDetail.liveStatus == 1) {
            binding.liveIconAnim.visibility = View.VISIBLE
            binding.liveIconAnim.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
            binding.liveIconAnim.playAnimation()

            //其余走势
        } else {
            binding.liveIconAnim.visibility = View.VISIBLE
            binding.liveIconAnim.setAnimation("lottie/lottie_trend_" + expDetail.trend.toString() + ".json")
            binding.liveIconAnim.playAnimation()
        }

        // Room status 1 shows "直播" and 2 shows "直播中"; each shows the description line only when
        // liveStatusDescV2 is non-empty. Any other non-null status shows "直播回放" only when that
        // text is non-empty, and then hides the description line. A null status hides the row.
        if (expDetail.liveRoomStatus != null) {
            when (expDetail.liveRoomStatus) {
                1 -> {
                    binding.liveStatusLayout.visibility = View.VISIBLE
                    binding.liveStatusText.text = "直播"
                    binding.liveStatusDesc.visibility = if (expDetail.liveStatusDescV2 == null
                        || expDetail.liveStatusDescV2!!.isEmpty()
                    ) View.GONE else View.VISIBLE
                    binding.liveStatusDesc.text = expDetail.liveStatusDescV2
                }

                2 -> {
                    binding.liveStatusLayout.visibility = View.VISIBLE
                    binding.liveStatusText.text = "直播中"
                    binding.liveStatusDesc.visibility = if (expDetail.liveStatusDescV2 == null
                        || expDetail.liveStatusDescV2!!.isEmpty()
                    ) View.GONE else View.VISIBLE
                    binding.liveStatusDesc.text = expDetail.liveStatusDescV2
                }

                else -> if (expDetail.liveStatusDescV2 == null
                    || expDetail.liveStatusDescV2!!.isEmpty()
                ) binding.liveStatusLayout.visibility = View.GONE else {
                    binding.liveStatusLayout.visibility = View.VISIBLE
                    binding.liveStatusText.text = "直播回放"
                    binding.liveStatusDesc.visibility = View.GONE
                }
            }
        } else binding.liveStatusLayout.visibility = View.GONE
        // The default avatar is shown while the image loads.
        GlideUtil.loadImageWithPlaceholder(
            context,
            expDetail.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )
        binding.nickname.text = expDetail.nickname
        binding.slogan.text = expDetail.slogan
        // The trend row is hidden for trend 0. Otherwise it loads the same per-trend animation
        // file as the icon next to the name.
        if (expDetail == null || expDetail.trend == 0) {
            binding.trendLayout.visibility = View.GONE
        } else {
            binding.trendLayout.visibility = View.VISIBLE
            binding.trendName.text = expDetail.trendName
            binding.trendAnim.setAnimation("lottie/lottie_trend_" + expDetail.trend.toString() + ".json")
        }
        // Only region 1 gets the overseas tag.
        if (expDetail != null && expDetail.region == 1) {
            binding.regionText.text = "(海外专家)"
            binding.regionText.visibility = View.VISIBLE
        } else {
            binding.regionText.visibility = View.GONE
        }
        // Shows at most the first three league stats; for example, five entries give three labels.
        // Null entries among those three are skipped by createLeagueView, so [null, A] gives a
        // single label.
        if (expDetail != null && !expDetail.leagueMatchStats.isNullOrEmpty()) {
            binding.leagueLayout.visibility = View.VISIBLE
            binding.leagueContainer.visibility = View.VISIBLE
            binding.leagueContainer.removeAllViews()
            val titleCount = Math.min(3, expDetail.leagueMatchStats!!.size)
            for (i in 0 until titleCount) {
                val labelItem = createLeagueView(binding.leagueContainer, expDetail.leagueMatchStats!![i])
                if (labelItem != null) {
                    binding.leagueContainer.addView(labelItem)
                }
            }
        } else {
            binding.leagueLayout.visibility = View.GONE
        }
        // 关注
        updateFollowState(expDetail.hasFollowed)
        //专家简介
        updateDescription()

        // 胜负彩
        if (expDetail.winningColours == null ||
            expDetail.winningColours!!.inSaleThreadSize == 0
        ) {
            // With no SFC data or an in-sale count of 0 the text is two spaces. A count of 5 gives
            // "(5)  ", so the text keeps the same trailing gap in both cases.
            binding.sfcInSaleCount.text = "  "
        } else {
            val text = "(" + expDetail.winningColours!!.inSaleThreadSize + ")  "
            binding.sfcInSaleCount.text = text
        }
        // Hidden when there is no data, when threadSize is 0 or less, or when
        // SwitchManager.isVivoOrOtherChannel is true. For example, with 3 SFC hits and 2 任九 hits
        // the text is "命中胜负彩3期 任九2期". bAllRate is added only when the 任九 count is 0. With 0 SFC
        // hits, 2 任九 hits and a bAllRate of "80%" the text is "命中任九2期 80%". When both counts are
        // 0, the text is bAllRate alone, or empty.
        if (expDetail.winningColours == null || expDetail.winningColours!!.threadSize <= 0 || SwitchManager.isVivoOrOtherChannel
        ) {
            binding.sfcHitLayout.visibility = View.GONE
        } else {
            var txt: String
            val winningColours = expDetail.winningColours
            if (winningColours!!.winningColoursNum > 0) {
                txt = "命中胜负彩" + winningColours!!.winningColoursNum + "期"
                if (winningColours!!.optionalNineNum > 0) {
                    txt += " 任九" + winningColours!!.optionalNineNum + "期"
                } else if (!TextUtils.isEmpty(winningColours!!.bAllRate)) {
                    txt += " " + winningColours!!.bAllRate
                }
            } else if (winningColours!!.optionalNineNum > 0) {
                txt = "命中任九" + winningColours!!.optionalNineNum + "期"
                if (!TextUtils.isEmpty(winningColours!!.bAllRate)) {
                    txt += " " + winningColours!!.bAllRate
                }
            } else {
                txt = if (!TextUtils.isEmpty(winningColours!!.bAllRate)) winningColours!!.bAllRate else ""
            }
            binding.sfcHitText.text = txt
            binding.sfcHitLayout.visibility = View.VISIBLE
        }

        //荣誉计算
        if (expDetail.weekRankHits.isNullOrEmpty()) {
            binding.weekHonorLayout.visibility = View.GONE
        } else {
            // The row is a header TextView followed by one chip per rank string. Margins and
            // padding here are raw pixel values, because LayoutParams.setMargins and setPadding
            // take pixels.
            val tv = TextView(context)
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            var lp = tv.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(0, 0, 10, 0)
            tv.layoutParams = lp
            tv.text = "历史荣誉  "
            tv.setPadding(0, 2, 5, 2)
            tv.textSize = 12f
            tv.setTextColor(context.getColor(R.color.text2))
            binding.weekHonorLayout.removeAllViews()
            binding.weekHonorLayout.addView(tv)
            if (expDetail != null && expDetail.weekRankHits != null) {
                for (rank in expDetail.weekRankHits) {
                    val itemTv = TextView(context)
                    itemTv.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp = itemTv.layoutParams as LinearLayout.LayoutParams
                    lp.setMargins(0, 8, 10, 0)
                    itemTv.layoutParams = lp
                    itemTv.text = rank
                    itemTv.setPadding(5, 2, 5, 2)
                    itemTv.textSize = 9f
                    // indexOf returns 0 when the string starts with "盈利", and that fails this
                    // test. So "周榜盈利第1" gets the orange style, while a string beginning with "盈利"
                    // gets the red style like any string without the word.
                    if (rank.indexOf("盈利", 0) > 0) {
                        itemTv.setTextColor(context.getColor(R.color.text_orange))
                        itemTv.background =
                            ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_2)
                    } else {
                        itemTv.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
                        itemTv.background =
                            ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_15)
                    }
                    binding.weekHonorLayout.addView(itemTv)
                }
            }
            // The row width is the screen width minus twice (10 + 15) dp. If dpToPxInt gives 30
            // and 45 at density 3, a 1080-pixel screen gives 1080 − 150 = 930 pixels.
            binding.weekHonorLayout.layoutParams.width =
                DeviceUtil.getScreenWidth(context) - (dpToPxInt(10) + dpToPxInt(15)) * 2
            binding.weekHonorLayout.visibility = View.VISIBLE
        }

        if (expDetail.monthRankHits.isNullOrEmpty()) {
            binding.monthHonorLayout.visibility = View.GONE
        } else {
            // Same build as the week row, with the "联赛荣誉" header. Every month chip gets one brown
            // style, with no check on the text.
            val tv = TextView(context)
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            var lp = tv.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(0, 0, 10, 0)
            tv.layoutParams = lp
            tv.text = "联赛荣誉  "
            tv.setPadding(0, 2, 5, 2)
            tv.textSize = 12f
            tv.setTextColor(context.getColor(R.color.text2))
            binding.monthHonorLayout.removeAllViews()
            binding.monthHonorLayout.addView(tv)
            if (expDetail != null && expDetail.monthRankHits != null) {
                for (rank in expDetail.monthRankHits) {
                    val itemTv = TextView(context)
                    lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(0, 8, 10, 0)
                    itemTv.layoutParams = lp
                    itemTv.text = rank
                    itemTv.setPadding(5, 2, 5, 2)
                    itemTv.textSize = 9f
                    itemTv.setTextColor(itemTv.context.getColor(R.color.text_brown))
                    itemTv.background =
                        ContextCompat.getDrawable(itemTv.context, R.drawable.ad_btn_bg_70)
                    binding.monthHonorLayout.addView(itemTv)
                }
            }
            binding.monthHonorLayout.layoutParams.width =
                DeviceUtil.getScreenWidth(context) - (dpToPxInt(10) + dpToPxInt(15)) * 2
            binding.monthHonorLayout.visibility = View.VISIBLE
        }
        // The honor area is hidden only when all four rows inside it are hidden.
        binding.honorArea.visibility =
            if (binding.weekHonorLayout.visibility == View.VISIBLE || binding.monthHonorLayout.visibility == View.VISIBLE || binding.leagueLayout.visibility == View.VISIBLE || binding.sfcHitLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        //标签
        binding.packServiceLabel.visibility = if (expDetail.packService == 1) View.VISIBLE else View.GONE
        // voteLabel set here may be hidden again just below when a trust label is shown.
        binding.voteLabel.visibility = if (expDetail.voteLabel == true) View.VISIBLE else View.GONE
        // A null trustLabel counts as 0. A value of 6 shows "6月". A positive value also hides the
        // vote label, so at most one of the two shows.
        val trustLabel = if (expDetail == null || expDetail.trustLabel == null) 0 else expDetail.trustLabel!!
        if (trustLabel > 0) {
            binding.trustLabel.visibility = View.VISIBLE
            binding.trustLabelText.text =
                (if (expDetail == null || expDetail.trustLabel == null) 0 else expDetail.trustLabel).toString() + "月"

            // 标签不允许共存
            binding.voteLabel.visibility = View.GONE
        } else binding.trustLabel.visibility = View.GONE

        // Runs after every other section, so its header background choice is the one that stays.
        updatePackSection()

        // Width is 75 dp only when the trend row and the vote label are both visible; otherwise
        // 100 dp. A shown trust label has already hidden the vote label, so it counts as not
        // visible.
        binding.nickname.maxWidth =
            dpToPxInt(if (binding.trendLayout.visibility == View.VISIBLE && binding.voteLabel.visibility == View.VISIBLE) 75 else 100)
    }

    /**
     * Hides the match pack sub-views at the start of each pack update so none stays shown from an
     * earlier bind. updateMatchPack then shows only what the current status needs.
     */
    private fun hidePackViews() {
        binding.matchPackBuyLayout.visibility = View.GONE
        binding.matchPackServingLayout.visibility = View.GONE
        binding.matchPackBottom.visibility = View.GONE
    }

    /**
     * The description is cut to 80 by UserUtil.truncate. When a description link exists, a
     * two-character span is appended whose second character holds both an arrow image and a click
     * target. The click reads expDetail again at tap time, opens the link page and reports it.
     */
    private fun updateDescription() {
        val desc = UserUtil.truncate(expDetail?.description, 80)
        if (!expDetail?.descLink.isNullOrEmpty()) {
            val text = SpannableStringBuilder(desc)
            val span = SpannableStringBuilder("  ")
            val arrow = CenterImageSpan(
                binding.root.context,
                R.drawable.exp_info_detail,
                false
            )
            // The entry event is built only when the header model holds an expert detail; the link
            // page opens either way.
            val span2: LinkSpan = object : LinkSpan(getContext()) {
                override fun onClick(view: View) {
                    if (expDetail != null) {
                        if (!TextUtils.isEmpty(expDetail!!.descLink)) {
                            val expertId: Long? = headerModel?.expertDetail?.userId
                            ExpertEventReporter.clickDescLink(expertId)
                            DefaultWebFragment.Companion.launchWithoutLink(
                                this@ExpPersonHeadView.context,
                                "",
                                expDetail!!.descLink
                            )
                            if (headerModel != null && headerModel!!.expertDetail != null) {
                                val event = EntryxEvent(mFragment.pageInfo)
                                event.id = headerModel?.expertDetail?.userId.toString()
                                event.type = "expert"
                                event.tag = "详情"
                                event._pm = "头图"
                                event.send()
                            }
                        }
                    }
                }
            }
            // In the appended "  " the first space is a gap and index 1 to 2, the second space, is
            // drawn as the arrow. The click span covers only that character, so only the arrow is
            // tappable.
            span.setSpan(arrow, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(span2, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(span)
            binding.description.text = text
            // LinkMovementMethod is needed for the LinkSpan to receive taps inside the TextView.
            binding.description.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.description.text = desc
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePackService() {
        if (expDetail?.packService != 1 && !(headerModel != null && headerModel!!.appExpertPackInfoVo != null && java.lang.Boolean.TRUE == headerModel!!.appExpertPackInfoVo!!.packServiceStatus)) {
            binding.headerBg.setImageResource(R.color.bg0)
            binding.packServiceCard.visibility = View.GONE
            return
        }
        if (headerModel == null || headerModel!!.appExpertPackInfoVo == null) {
            return
        }
        val packInfo = headerModel!!.appExpertPackInfoVo
        binding.packServiceCard.visibility = View.VISIBLE
        // Held state: the header shows its image with a 20 tint in SRC_ATOP mode, which
        // updatePackSection removes again on the next bind. The price and buy tips are hidden, and
        // the remaining time text is parsed as HTML.
        if (packInfo!!.packServiceStatus == true) {
            //开通
            binding.headerBg.setImageResource(R.mipmap.exp_info_header_bg)
            binding.headerBg.imageTintList =
                ColorStateList.valueOf(context.getColor(R.color.image_tint_20))
            binding.headerBg.imageTintMode = PorterDuff.Mode.SRC_ATOP
            binding.packServiceStatusText.text = "开通中"
            binding.packServiceTitle.text = expDetail?.nickname + "私享服务卡"
            binding.packServiceIntroLayout.visibility = View.GONE
            binding.packServiceOpenedLayout.visibility = View.VISIBLE
            binding.lessServiceTime.text = Html.fromHtml(packInfo!!.lessServiceTime)
            binding.packServicePrice.visibility = View.GONE
            binding.buyTip.visibility = View.GONE
            binding.packServiceMatchPrice.visibility = View.GONE
            // When renewal is offered, both the renew and message buttons show, with the message
            // button in the second style. Otherwise only the message button shows, in the first
            // style.
            if (packInfo!!.isShowBuyButton == true) {
                // 续订按钮
                binding.packServiceBuyButton.visibility = View.VISIBLE
                binding.packServiceBuyButton.text = "续订"
                binding.packServiceBuyButton.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.exp_header_pack_service_btn_bg_1
                )
                binding.packServiceBuyButton.setTextColor(ContextCompat.getColor(context, R.color._FF5A4A42))
                binding.viewMessageButton.visibility = View.VISIBLE
                binding.viewMessageButton.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.exp_header_pack_service_btn_bg_2
                )
                binding.viewMessageButton.setTextColor(ContextCompat.getColor(context, R.color._FFFCF0DE))
            } else {
                binding.packServiceBuyButton.visibility = View.GONE
                binding.packServiceBuyButton.text = ""
                binding.packServiceBuyButton.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.exp_header_pack_service_btn_bg_1
                )
                binding.packServiceBuyButton.setTextColor(ContextCompat.getColor(context, R.color._FF5A4A42))
                binding.viewMessageButton.visibility = View.VISIBLE
                binding.viewMessageButton.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.exp_header_pack_service_btn_bg_1
                )
                binding.viewMessageButton.setTextColor(ContextCompat.getColor(context, R.color._FF5A4A42))
            }
            // A null or non-positive count hides the badge. Up to 99 the number shows as is, so 7
            // gives "7", and above that it is capped, so 150 gives "99+".
            binding.unreadCount.visibility =
                if (packInfo!!.unReadCount == null || packInfo!!.unReadCount!! <= 0) View.GONE else View.VISIBLE
            binding.unreadCount.text =
                if (packInfo!!.unReadCount == null || packInfo!!.unReadCount!! <= 99) packInfo!!.unReadCount.toString() else "99+"
        } else {
            // Not held: the card shows the intro, price and subscribe button. It adds the
            // per-match price line only when the header also carries match pack data.
            binding.headerBg.setBackgroundResource(R.color.bg0)
            binding.headerBg.setImageResource(R.color.bg0)
            binding.packServiceStatusText.text =
                (if (expDetail?.nickname == null) null else expDetail?.nickname).toString() + "私享服务卡"
            binding.packServiceTitle.text =
                (if (expDetail?.nickname == null) null else expDetail?.nickname).toString() + "私享服务卡"
            binding.packServiceIntroLayout.visibility = View.VISIBLE
            binding.packServiceOpenedLayout.visibility = View.GONE
            binding.viewMessageButton.visibility = View.GONE
            binding.unreadCount.visibility = View.GONE
            binding.packServicePrice.visibility = View.VISIBLE
            binding.packServicePrice.text = packInfo!!.price
            if (headerModel!!.appExpertInfoPackMatchVo != null) {
                // 专家场次方案
                binding.packServiceMatchPrice.visibility = View.VISIBLE
                binding.packServiceMatchPrice.text = headerModel!!.appExpertInfoPackMatchVo!!.matchPriceDesc
            } else {
                binding.packServiceMatchPrice.visibility = View.GONE
            }
            // The tip line is shown only for a non-empty buyTip.
            if (headerModel!!.appExpertPackInfoVo!!.buyTip == null
                || headerModel!!.appExpertPackInfoVo!!.buyTip!!.isEmpty()
            ) {
                binding.buyTip.visibility = View.GONE
            } else {
                binding.buyTip.visibility = View.VISIBLE
                binding.buyTip.text = if (headerModel == null || headerModel!!.appExpertPackInfoVo == null) {
                    null
                } else {
                    headerModel!!.appExpertPackInfoVo!!.buyTip.toString()
                }.toString()
            }
            binding.packServiceBuyButton.visibility = View.VISIBLE
            binding.packServiceBuyButton.text = "订购"
            binding.packServiceBuyButton.background = ContextCompat.getDrawable(
                context,
                R.drawable.exp_header_pack_service_btn_bg_1
            )
            binding.packServiceBuyButton.setTextColor(ContextCompat.getColor(context, R.color._FF5A4A42))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMatchPack() {
        val packInfo = if (headerModel != null) {
            headerModel!!.appExpertInfoPackMatchVo
        } else {
            null
        }
        if (packInfo != null) {
            binding.matchPackCard.visibility = View.VISIBLE
            // A shown match card always puts the plain background behind the header.
            binding.headerBg.setImageResource(R.color.bg0)
            val expertName =
                if (expDetail?.nickname != null && expDetail?.nickname?.isNotEmpty() == true) {
                    expDetail?.nickname
                } else {
                    ""
                }
            val totalMatches = packInfo.dataCount ?: 0
            val unlockedMatches = packInfo.serveDataCount ?: 0
            val isServiceExpired =
                packInfo.packServiceStatus != null && packInfo.packServiceStatus == 2
            when {
                // 服务中
                packInfo.packServiceStatus != null && packInfo.packServiceStatus == 1
                        // 服务已结束 但是还可续订
                        || (packInfo.packServiceStatus != null && packInfo.packServiceStatus == 2) -> {
                    binding.matchPackBuyLayout.visibility = View.GONE
                    binding.matchPackServingLayout.visibility = View.VISIBLE

                    // 进度条部分
                    binding.matchPackPrice.visibility = View.GONE
                    binding.matchPackTitle.text = expertName + "方案纯享"
                    binding.matchPackProgress.visibility = View.VISIBLE
                    binding.matchPackProgress.max = totalMatches
                    binding.matchPackProgress.progress = unlockedMatches

                    // 服务状态标记
                    if (isServiceExpired) {
                        binding.matchPackStatus.text = "服务已结束"
                        binding.matchPackStatus.setBackgroundResource(R.drawable.exp_header_pack_service2_tip_bg_gray)
                    } else {
                        binding.matchPackStatus.text = "服务中"
                        binding.matchPackStatus.setBackgroundResource(R.drawable.exp_header_pack_service2_tip_bg)
                    }

                    // 解锁进度
                    binding.matchPackProgressText.text = "已解锁：$unlockedMatches/$totalMatches 场"

                    // 赠送信息
                    if (packInfo.creditPresent != null && packInfo.creditPresent != 0) {
                        binding.matchPackCredit.visibility = View.VISIBLE
                        binding.matchPackCredit.text = "(赠" + packInfo.creditPresent + "场)"
                    } else {
                        binding.matchPackCredit.visibility = View.GONE
                    }

                    // 续订按钮
                    binding.matchPackButton.visibility = View.VISIBLE
                    binding.matchPackButton.text = "续订"
                    // 底部优惠部分
                    binding.matchPackBottom.visibility = View.VISIBLE
                }

                // 未购买
                else -> {
                    binding.matchPackStatus.text = expertName + "方案纯享"
                    binding.matchPackStatus.setBackgroundResource(R.drawable.exp_header_pack_service2_tip_bg)

                    binding.matchPackBuyLayout.visibility = View.VISIBLE
                    binding.matchPackServingLayout.visibility = View.GONE

                    // 底部优惠部分
                    binding.matchPackBottom.visibility = View.VISIBLE
                    binding.matchPackDiscount.text =
                        if (packInfo.discountsPriceDesc == null || packInfo.discountsPriceDesc!!
                                .isEmpty()
                        ) "" else packInfo.discountsPriceDesc.toString()

                    binding.matchPackButton.visibility = View.VISIBLE
                    binding.matchPackButton.text = "订购"

                    binding.matchPackPrice.visibility = View.VISIBLE
                    binding.matchPackPrice.text =
                        if (packInfo.matchPriceDesc == null || packInfo.matchPriceDesc!!.isEmpty()) "" else packInfo.matchPriceDesc
                }
            }
        }
        // With no match pack data the card is hidden, and none of the branch above ran.
        if (null == packInfo) {
            binding.matchPackCard.visibility = View.GONE
        }
    }

    /**
     * Chooses one card, and a held pack service wins over a held match pack. Pack held with match
     * status 1 gives the pack card. Pack not held with match status 1 or 2 gives the match card.
     * Neither held, with packService 1 and a match status of 0, gives the pack card. Neither held,
     * packService not 1 and match data present gives the match card. Otherwise both cards hide.
     */
    private fun updatePackSection() {
        hidePackViews()
        // Only a held pack service tints the header image; every other case gets back the view's
        // own tint.
        binding.headerBg.imageTintList = headerBgTint
        val showPackService =
            (headerModel.let { it?.appExpertPackInfoVo } != null && headerModel?.appExpertPackInfoVo?.packServiceStatus == true)
        val showMatchPack =
            (headerModel.let { it?.appExpertInfoPackMatchVo } != null && headerModel?.appExpertInfoPackMatchVo?.packServiceStatus != null && headerModel?.appExpertInfoPackMatchVo?.packServiceStatus!!.toInt() > 0)
        val canBuyPackService =
            headerModel?.expertDetail != null && headerModel?.expertDetail?.packService == 1
        val hasMatchPackData = headerModel.let { it?.appExpertInfoPackMatchVo } != null
        val shouldShowPackService =
            showPackService || (!showMatchPack && canBuyPackService)
        val shouldShowMatchPack = showMatchPack || (!showPackService && hasMatchPackData)
        when {
            shouldShowPackService -> {
                updatePackService()
                // 不同时展示按场次方案纯享卡片
                binding.matchPackCard.visibility = View.GONE
            }

            shouldShowMatchPack -> {
                binding.packServiceCard.visibility = View.GONE
                updateMatchPack()
            }

            else -> {
                binding.packServiceCard.visibility = View.GONE
                binding.matchPackCard.visibility = View.GONE
                binding.headerBg.setImageResource(R.color.bg0)
            }
        }
    }

    /**
     * Returns null for a null model so the caller adds nothing. The label is inflated against the
     * parent for its layout params but not attached; the caller adds it.
     */
    private fun createLeagueView(parent: LinearLayout, model: ExpGoodAtMatchModel?): TextView? {
        if (model == null) {
            return null
        }
        val labelItem =
            LayoutInflater.from(context).inflate(R.layout.expert_league_tv, parent, false) as TextView
        labelItem.text = model.leagueMatchName
        return labelItem
    }

    @SuppressLint("SetTextI18n")
    fun updateFollowState(isFollowing: Boolean?) {
        binding.followButton.isEnabled = true
        if (isFollowing == true) {
            binding.followButton.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followButton.setBackgroundResource(R.drawable.ic_follow_false)
        }
        binding.followerCount.text =
            (if (expDetail == null) 0 else expDetail!!.follower).toString() + " 粉丝"
    }

    override fun bindData(baseModel: BaseListModel?) {
        // Any other model type, and null, is ignored, so the holder keeps its last bound state.
        if (baseModel !is ExpPlanHeaderModel) {
            return
        }
        headerModel = baseModel
        expDetail = headerModel!!.expertDetail
        updateViews()
    }

    companion object {
        private val TAG: String? = ExpPersonHeadView::class.java.name

        /**
         * Inflates the header layout against the parent without attaching it, as a
         * RecyclerView-style adapter expects.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment, expId: Long): ExpPersonHeadView {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_exp_head_view, parent, false)
            return ExpPersonHeadView(mFragment, itemView, expId)
        }
    }
}
