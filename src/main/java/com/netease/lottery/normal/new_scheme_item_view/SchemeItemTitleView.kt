/*
 * Renders the title row of a scheme list item as a compound LinearLayout: a spannable title with
 * optional icon prefixes and coloured tags, followed by either a match summary or a number-lottery
 * line. Callers fill the mutable params object and then call updateTitle. updateTitle builds the
 * text from params, switches the visibility of the sub-layouts and hands the match block to
 * bindMatchView. The click path reads the same params at click time to open a scheme detail or
 * competition page and log an analytics event. Nothing re-renders on its own, so changes to params
 * appear only after another updateTitle call.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import com.netease.lotterynews.R
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.SchemeItemTitleBinding
import com.netease.lottery.model.AppGrouponVo
import com.netease.lottery.model.LatestMatchModel
import com.netease.lottery.model.NumLotteryModel
import com.netease.lottery.model.UserLiveRoom
import com.netease.lottery.model.WinningColoursModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import app.analytics2.GalaxyTracker
import ui.span.CenterImageSpan
import ui.span.CircleImageSpan

class SchemeItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // rootView
    val view: View = LayoutInflater.from(context).inflate(R.layout.scheme_item_title, this, true)

    /**
     * Inflating with attachToRoot true returns this layout itself, so the binding wraps this view.
     * It is created on first access.
     */
    val binding by lazy { SchemeItemTitleBinding.bind(view) }

    /**
     * Shared state for both rendering and clicks. It is mutated by the owner and read at
     * updateTitle time and again at click time.
     */
    val params = SchemeItemTitleParams()

    /**
     * Forwards to handleClick, which reads params when the click happens rather than when the
     * listener is created, so it always sees the latest values.
     */
    val mDefaultListener = View.OnClickListener { handleClick(it) }

    @SuppressLint("SetTextI18n")
    fun updateTitle() {
        val builder = SpannableStringBuilder()
        if (params.groupon?.showTitleIcon == true) {
            val groupBuyBuilder = SpannableStringBuilder()
            // The span covers only index 0, so the image replaces the first space and the second
            // space leaves a gap before the next element.
            groupBuyBuilder.append("  ")
            val groupBuySpan = CenterImageSpan(context, R.drawable.group_buy_vh_icon, false)
            groupBuyBuilder.setSpan(groupBuySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(groupBuyBuilder)
        }

        // Only the value 2 shows the label. The default 0, null and any other value add nothing.
        if (params.aiFlag == 2) {
            val aiBuilder = SpannableStringBuilder()
            aiBuilder.append("  ")
            val flagSpan = CenterImageSpan(context, R.drawable.ai_label_small, false)
            aiBuilder.setSpan(flagSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            builder.append(aiBuilder)
        }

        // Subtypes 1 and 2 share one icon. A null or any other subtype adds no icon.
        val iconDrawableId = when (params.subType) {
            1 -> R.drawable.ic_media
            2 -> R.drawable.ic_media
            else -> null
        }

        iconDrawableId?.let {
            val iconBuilder = SpannableStringBuilder()
            iconBuilder.append("  ")
            val imageSpan = CenterImageSpan(context, it, false)
            iconBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            builder.append(iconBuilder)
        }


        // 直播
        params.liveRoom?.let {
            // With a status description, the text is padded with spaces and the whole run is
            // covered by one CircleImageSpan, which draws the icon and text together. Without a
            // description, only the plain live icon is added.
            if (!it.liveStatusDesc.isNullOrEmpty()) {
                val liveText = " ${it.liveStatusDesc} "
                val bitmap = AppCompatResources.getDrawable(context, R.drawable.ic_live)?.toBitmap()
                val circleSpan = CircleImageSpan(context, bitmap, Paint.Style.FILL,
                    Color.parseColor("#FF6E25"), Color.parseColor("#1AFF935D"),
                    Color.parseColor("#1AFF6E25"),
                    DeviceUtil.spToPx(context, 12.0f),
                    25, 10, 10, 10, 20, 20, 17)
                val liveBuilder = SpannableStringBuilder()
                liveBuilder.append(liveText)
                liveBuilder.setSpan(circleSpan, 0, liveText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(liveBuilder)
            } else {
                val liveBuilder = SpannableStringBuilder()
                liveBuilder.append("  ")
                val liveSpan = CenterImageSpan(context, R.drawable.ic_live, false)
                liveBuilder.setSpan(liveSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(liveBuilder)
            }
        }

        // type
        when (params.type) {
            // Types 1, 2, 5, 6 and 7 build identical titles. firstFlag 1 takes precedence over
            // refundFlag, so only one refund tag appears. For example, firstFlag 1, liveFlag 1 and
            // groupName "A" yield the first-order tag, the live tag, then "[A] " before the text.
            1 -> {
                val title = StringBuilder()
                if (params.firstFlag == 1) {
                    title.append("<font color=\"#575E8B\">[首单不中退] </font>")
                } else if (params.refundFlag == 1) {
                    title.append("<font color=\"#575E8B\">[不中退] </font>")
                }

                if (params.liveFlag == 1) {
                    title.append("<font color=\"#575E8B\">[临场] </font>")
                }

                params.groupName?.let {
                    // groupName is inserted into the HTML unescaped, so any markup it contains is
                    // interpreted by Html.fromHtml.
                    title.append("<font color=\"#575E8B\">[")
                    title.append(it)
                    title.append("] </font>")
                }

                // The tags and params.text are parsed together as HTML, so markup inside text is
                // rendered too. The result is appended after the icon prefixes.
                builder.append(Html.fromHtml(title.toString() + params.text))
                binding.title.text = builder
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = true
            }
            2 -> {
                val title = StringBuilder()
                if (params.firstFlag == 1) {
                    title.append("<font color=\"#575E8B\">[首单不中退] </font>")
                } else if (params.refundFlag == 1) {
                    title.append("<font color=\"#575E8B\">[不中退] </font>")
                }

                if (params.liveFlag == 1) {
                    title.append("<font color=\"#575E8B\">[临场] </font>")
                }

                params.groupName?.let {
                    title.append("<font color=\"#575E8B\">[")
                    title.append(it)
                    title.append("] </font>")
                }

                builder.append(Html.fromHtml(title.toString() + params.text))
                binding.title.text = builder
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = true
            }
            5 -> {
                val title = StringBuilder()
                if (params.firstFlag == 1) {
                    title.append("<font color=\"#575E8B\">[首单不中退] </font>")
                } else if (params.refundFlag == 1) {
                    title.append("<font color=\"#575E8B\">[不中退] </font>")
                }

                if (params.liveFlag == 1) {
                    title.append("<font color=\"#575E8B\">[临场] </font>")
                }

                params.groupName?.let {
                    title.append("<font color=\"#575E8B\">[")
                    title.append(it)
                    title.append("] </font>")
                }

                builder.append(Html.fromHtml(title.toString() + params.text))
                binding.title.text = builder
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = true
            }
            6, 7 -> {
                val title = StringBuilder()
                if (params.firstFlag == 1) {
                    title.append("<font color=\"#575E8B\">[首单不中退] </font>")
                } else if (params.refundFlag == 1) {
                    title.append("<font color=\"#575E8B\">[不中退] </font>")
                }

                if (params.liveFlag == 1) {
                    title.append("<font color=\"#575E8B\">[临场] </font>")
                }

                params.groupName?.let {
                    title.append("<font color=\"#575E8B\">[")
                    title.append(it)
                    title.append("] </font>")
                }

                builder.append(Html.fromHtml(title.toString() + params.text))
                binding.title.text = builder
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = true
            }
            // For types 3 and 4, the betting amount is prefixed in the tag colour only when
            // winningColours exists and the amount is non-empty. These types show the "more"
            // indicator instead of the arrow.
            3 -> {
                if (params.winningColours != null && !TextUtils.isEmpty(params.winningColours?.bettingMoney)) {
                    builder.append(Html.fromHtml("<font color=\"#575E8B\">" + params.winningColours?.bettingMoney + " </font>" + params.text))
                } else {
                    builder.append(params.text)
                }
                binding.title.text = builder
                binding.competitionMore.isVisible = true
                binding.competitionArrow.isVisible = false
            }
            4 -> {
                if (params.winningColours != null && !TextUtils.isEmpty(params.winningColours?.bettingMoney)) {
                    builder.append(Html.fromHtml("<font color=\"#575E8B\">" + params.winningColours?.bettingMoney + " </font>" + params.text))
                } else {
                    builder.append(params.text)
                }
                binding.title.text = builder
                binding.competitionMore.isVisible = true
                binding.competitionArrow.isVisible = false
            }
            // Type 100 shows the plain text with both indicators hidden.
            100 -> {
                builder.append(params.text)
                binding.title.text = builder
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = false
            }
            else -> {
                // Sets the raw text directly, so the icon spans collected in builder are not shown
                // for these types, including the default type 0.
                binding.title.text = params.text
                binding.competitionMore.isVisible = false
                binding.competitionArrow.isVisible = true
            }
        }

        // The lottery line is used only for type 100 with a lottery model present, and it hides
        // the match block. For example, name "A", degree 12, prizeTime "T" and drawLottery 1 give
        // "[A]   12   |   T" followed by the first status label. Any other drawLottery value gives
        // the second label.
        if (params.type == 100 && params.numLottery != null) {
            binding.competitionLayout.isVisible = false
            binding.numLotteryLayout.isVisible = true
            params.numLottery?.let {
                binding.numLottery.text =
                    "[${it.numLotteryName}]   ${it.degree}   |   ${it.prizeTime}${if (it.drawLottery == 1) "  已开奖" else "  未开奖"}"
            }
        } else {
            // Clears the lottery text so a reused view does not keep a stale line, then lets
            // bindMatchView decide whether the match block is shown.
            binding.numLotteryLayout.isVisible = false
            binding.numLottery.text = ""
            bindMatchView()
        }

        // A null listener only marks the layout as not clickable and does not remove a listener
        // set by an earlier call. setOnClickListener makes the view clickable again.
        if (params.clickListener == null) {
            binding.competitionLayout.isClickable = false
        } else {
            binding.competitionLayout.setOnClickListener(params.clickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatchView() {
        // displayFlag defaults to 0, so callers must set another value, or null, for the match
        // block to appear.
        if (params.displayFlag == 0) {
            binding.competitionLayout.isVisible = false
            return
        }

        val match = params.match
        if (match == null) {
            binding.competitionLayout.isVisible = false
        } else {
            binding.competitionLayout.isVisible = true
            binding.competitionName.text = match.categoryName
            match.let {
                binding.competitionNameType.text = it.leagueName
                // Category 1 places home on the left. Category 2 places guest on the left and
                // reverses the score to match. For example, home 2 and guest 1 shows "1:2". Any
                // other category leaves the host, score and guest text from the previous binding
                // unchanged.
                if (it.categoryId == 1) {
                    binding.competitionHost.text = it.homeName
                    // A score is shown only when matchStatus is non-null and UserUtil reports it
                    // as live. Otherwise the text is "VS".
                    if (it.matchStatus != null && UserUtil.isMatchLive(it.matchStatus ?: 0)) {
                        binding.competitionVs.text = "${it.homeScore}:${it.guestScore}"
                    } else {
                        binding.competitionVs.text = "VS"
                    }
                    binding.competitionGuest.text = it.guestName
                } else if (it.categoryId == 2) {
                    binding.competitionHost.text = it.guestName
                    if (it.matchStatus != null && UserUtil.isMatchLive(it.matchStatus ?: 0)) {
                        binding.competitionVs.text = "${it.guestScore}:${it.homeScore}"
                    } else {
                        binding.competitionVs.text = "VS"
                    }
                    binding.competitionGuest.text = it.homeName
                }

                binding.dateTime.text = it.matchTime
            }
        }
    }

    private fun handleClick(v: View?) {
        val activity = params.activity
        val match = params.match
        // Both activity and match are required. Without them the click does nothing, including no
        // analytics.
        if (activity == null || match == null) {
            return
        }

        // Types 1, 2, 5 and 6 open the competition page for the match. Every other type opens the
        // scheme detail, including 3, 4, 7, 100 and null.
        if (params.type != 1 &&
            params.type != 2 &&
            params.type != 5 &&
            params.type != 6
        ) {
            NewSchemeDetailFragment.openScheme(
                activity,
                params.linkInfo,
                params.timestamp,
                params.type,
                params.aiFlag,
            )
        } else {
            CompetitionMainFragment.openCompetition(activity, params.linkInfo, match.matchInfoId, 0)
        }

        // Logging runs after navigation, so a skipped log never blocks opening the page. The event
        // label is sourceName followed by the area suffix.
        if (!TextUtils.isEmpty(params.sourceName)) {
            val sourceName = params.sourceName
            // 首页方案列表下类型 3、4 的点击不上报
            if (sourceName == "首页方案列表-") {
                if (params.type == 3) {
                    return
                }

                if (params.type == 4) {
                    return
                }
            }

            GalaxyTracker.logEvent("list", "$sourceName" + "赛事区域")
        }
    }

    /**
     * A plain mutable holder with nullable fields. Flags default to 0 and models default to null.
     * It is read in full on each updateTitle call and on each click.
     */
    class SchemeItemTitleParams {
        var title: String? = null
        var text: String? = null
        var match: LatestMatchModel? = null
        var groupon: AppGrouponVo? = null

        var liveRoom: UserLiveRoom? = null
        var liveFlag: Int? = 0

        /**
         * The default 0 matches no explicit branch, so updateTitle uses the raw text path and
         * clicks open the scheme detail.
         */
        var type: Int? = 0
        var subType: Int? = null

        var refundFlag: Int? = 0

        var activity: Activity? = null
        var linkInfo: LinkInfo? = null
        /**
         * Passed unchanged to the scheme detail page and not read anywhere else in this view.
         */
        var timestamp: Long? = 0

        /**
         * Attached to the match block by updateTitle. It is separate from mDefaultListener.
         */
        var clickListener: View.OnClickListener? = null

        /**
         * Besides labelling events, one exact value suppresses logging for types 3 and 4.
         */
        var sourceName: String? = null
        var groupName: String? = null
        var firstFlag: Int? = 0
        var numLottery: NumLotteryModel? = null
        var displayFlag: Int? = 0
        /**
         * Read both for the AI label, which appears only at 2, and as an argument when opening the
         * scheme detail.
         */
        var aiFlag: Int? = 0
        var winningColours: WinningColoursModel? = null
    }
}
