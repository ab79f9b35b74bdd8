/*
 * Shows one expert's header in a scheme item: avatar, name, badges, slogan, a live or trend
 * animation, the league name and a row of small text tags. Callers fill the shared params holder
 * and then call render, which reads only those params. render rebuilds everything from scratch
 * each time: it clears the tag row and league text first, so the same view can be rebound many
 * times in a recycled list. Tags are built one at a time by addTagView, which spaces each tag
 * after the first.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.SchemeItemExpInfoBinding
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.WinningColoursModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class SchemeItemExpInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, inflate adds the layout's children to this view and returns this
     * view itself, so itemView and getView() both refer to this layout.
     */
    private val itemView: View = LayoutInflater.from(context).inflate(R.layout.scheme_item_exp_info, this, true)
    /**
     * Bound lazily on first use, which happens after itemView has been set because itemView is
     * declared above.
     */
    val binding: SchemeItemExpInfoBinding by lazy {
        SchemeItemExpInfoBinding.bind(getView())
    }
    /**
     * One mutable holder, kept for the life of the view; callers change its fields in place before
     * each render.
     */
    val params = ExpInfoParams()
    private var contentOffset = 0f

    fun getView(): View {
        return itemView
    }

    // 达人信息
    class ExpInfoParams {
        var activity: Activity? = null//宿主Activity
        var expDetail: ExpDetailModel? = null//达人信息
        /**
         * Read only when schemeType is 3 or 4.
         */
        var winningColours: WinningColoursModel? = null
        var clickListener: View.OnClickListener? = null//头像点击事件
        var matchName: String? = null//比赛名
        var page: String? = null
        var linkInfo: LinkInfo? = null
        /**
         * Defaults to 0, and a null value also matches no listed case, so both fall into the else
         * branch of render's when.
         */
        var schemeType: Int? = 0//玩法类型
    }

    /**
     * 添加标签View
     * @param content 文字
     * @param textColorID 字体颜色ID
     * @param bgID 背景资源ID
     */
    private fun addTagView(content: String?, textColorID: Int, bgID: Int) {
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only tags after the first get a 5dp left margin. Because render empties the row before
        // adding tags, the first tag of each render sits flush left.
        if (binding.labels.childCount > 0) {
            layoutParams.setMargins(DeviceUtil.dpToPx(context, 5f), 0, 0, 0)
        }
        textView.maxLines = 1
        textView.layoutParams = layoutParams
        textView.setPadding(
            DeviceUtil.dpToPx(context, 3f),
            DeviceUtil.dpToPx(context, 1f),
            DeviceUtil.dpToPx(context, 3f),
            DeviceUtil.dpToPx(context, 1f)
        )
        // The float setter takes scaled pixels, so the tag text follows the user's font-size
        // setting.
        textView.textSize = 9f
        textView.setTextColor(ContextCompat.getColor(context, textColorID))
        textView.setBackgroundResource(bgID)
        textView.text = content
        binding.labels.addView(textView)
    }

    /**
     * 刷新页面内容
     */
    fun render() {
        val expDetail = params.expDetail
        //没有信息，不渲染
        expDetail ?: return
        //头像
        GlideUtil.loadImageWithPlaceholder(
            params.activity,
            expDetail.avatar,
            binding.avatar,
            R.mipmap.default_avatar_150
        )
        //达人名
        binding.name.text = expDetail.nickname
        // Only a packService value of exactly 1 shows the private icon.
        binding.privateIcon.visibility =
            if (expDetail.packService == 1) View.VISIBLE else View.GONE
        binding.voteIcon.visibility = if (expDetail.voteLabel == true) View.VISIBLE else View.GONE
        // A positive trustLabel replaces the vote icon with the returning-customer badge, even
        // when voteLabel is true. For example, trustLabel 3 shows rVote with the text "3月"; null
        // counts as 0 and hides the badge.
        val trustLabel = expDetail.trustLabel ?: 0
        if (trustLabel > 0) {
            binding.rVote.visibility = View.VISIBLE
            binding.returningCustomer.text = "${trustLabel}月"
            binding.voteIcon.visibility = View.GONE
        } else {
            binding.rVote.visibility = View.GONE
        }
        //slogan
        binding.description.text = expDetail.slogan
        //是否在播
        val isLive = expDetail.liveRoomStatus == 2
        // Live means liveRoomStatus == 2, and the avatar ring animation is picked by night mode.
        // When not live the view is set INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (isLive) {
            binding.lottie.visibility = View.VISIBLE
            binding.lottie.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_avatar_dark.json" else "lottie/live_avatar.json")
            binding.lottie.playAnimation()
        } else {
            binding.lottie.visibility = View.INVISIBLE
            binding.lottie.cancelAnimation()
        }
        // 趋势图标
        if (isLive) {
            // The trend slot checks its cases in priority order: live, then a nonzero trend, then
            // liveStatus 1, and otherwise it is hidden. A trend of 1 loads
            // "lottie/lottie_trend_1.json", so each trend value needs a matching asset.
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
            binding.expTrendGif.playAnimation()
        } else if (expDetail.trend != 0) {
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation("lottie/lottie_trend_${expDetail.trend}.json")
            binding.expTrendGif.playAnimation()
        } else if (expDetail.liveStatus == 1) {
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
            binding.expTrendGif.playAnimation()
        } else {
            binding.expTrendGif.visibility = View.GONE
            binding.expTrendGif.cancelAnimation()
        }
        //清空标签
        binding.labels.removeAllViews()
        contentOffset = 0f
        //标签
        binding.leagueMatchName.text = ""
        // Types 1, 2, 5 and 6 share the general rules but are stricter about the hit-rate tag.
        // Types 3 and 4 use winningColours. Every other value, including 0 and null, uses the else
        // branch.
        when (params.schemeType) {
            1, 2, 5, 6
            -> {
                //命中率
                if (expDetail.showHitRate) {
                    // Here the hit-rate tag needs a non-empty maxEarningStr and a positive
                    // maxMatchesEarningRate as well as bAllRate. The else branch needs only
                    // bAllRate.
                    if (!expDetail.maxEarningStr.isNullOrEmpty() && expDetail.maxMatchesEarningRate > 0 && !expDetail.bAllRate.isNullOrEmpty()) {
                        addTagView(
                            expDetail.bAllRate,
                            R.color.expert_blue_label_text,
                            R.drawable.blue_text_bg
                        )
                    }
                }
                //联赛场次
                if (!expDetail.leagueMatchName.isNullOrEmpty()) {
                    // The league text was blanked above, so an empty name leaves no stale text
                    // from an earlier render.
                    binding.leagueMatchName.text = expDetail.leagueMatchName
                }
                //连红标签
                if (expDetail.maxWin >= 2) {
                    // Streaks under 2 get no tag. For example, maxWin 5 gives "5连红".
                    addTagView(
                        "${expDetail.maxWin}连红",
                        R.color.text_red1,
                        R.drawable.red_text_bg
                    )
                }
            }
            3, 4//胜负彩、任选9
            -> {
                // When winningColours is null, this return leaves render at once. The tag row
                // stays empty, and the click-listener step at the end does not run.
                params.winningColours ?: return
                val winningColours = params.winningColours
                if (winningColours != null) {
                    // At most two tags come out of this branch. For example, winningColoursNum 2,
                    // optionalNineNum 0 and bAllRate "60%" give "胜负彩中2期" followed by "60%".
                    if (winningColours.winningColoursNum > 0) {
                        addTagView(
                            "胜负彩中${winningColours.winningColoursNum}期",
                            R.color.text_red1,
                            R.drawable.red_text_bg
                        )
                        if (winningColours.optionalNineNum > 0) {
                            addTagView(
                                "任九中${winningColours.optionalNineNum}期",
                                R.color.expert_blue_label_text,
                                R.drawable.blue_text_bg
                            )
                        } else if (!winningColours.bAllRate.isNullOrEmpty()) {
                            addTagView(
                                winningColours.bAllRate,
                                R.color.expert_blue_label_text,
                                R.drawable.blue_text_bg
                            )
                        }
                        //任九，没有胜负彩中奖，却有任九中奖期数，
                    } else if (winningColours.optionalNineNum > 0) {
                        addTagView(
                            "任九中${winningColours.optionalNineNum}期",
                            R.color.expert_blue_label_text,
                            R.drawable.blue_text_bg
                        )
                        if (!winningColours.bAllRate.isNullOrEmpty()) {
                            addTagView(
                                winningColours.bAllRate,
                                R.color.expert_blue_label_text,
                                R.drawable.blue_text_bg
                            )
                        }
                        //胜负彩，没有胜负彩中奖期数，却有任九中率
                    } else if (!winningColours.bAllRate.isNullOrEmpty()) {
                        addTagView(
                            winningColours.bAllRate,
                            R.color.expert_blue_label_text,
                            R.drawable.blue_text_bg
                        )
                    }
                }
            }
            else -> {
                //命中率
                if (expDetail.showHitRate) {
                    if (!expDetail.bAllRate.isNullOrEmpty()) {
                        addTagView(
                            expDetail.bAllRate,
                            R.color.expert_blue_label_text,
                            R.drawable.blue_text_bg
                        )
                    }
                }
                //联赛场次
                if (!expDetail.leagueMatchName.isNullOrEmpty()) {
                    binding.leagueMatchName.text = expDetail.leagueMatchName
                }
                //连红标签
                if (expDetail.maxWin >= 2) {
                    addTagView(
                        "${expDetail.maxWin}连红",
                        R.color.text_red1,
                        R.drawable.red_text_bg
                    )
                }
            }
        }
        // A null listener only marks both views unclickable; it does not remove a listener set by
        // an earlier render. setOnClickListener makes the views clickable again.
        val clickListener = params.clickListener
        if (clickListener == null) {
            binding.avatar.isClickable = false
            binding.name.isClickable = false
        } else {
            binding.avatar.setOnClickListener(clickListener)
            binding.name.setOnClickListener(clickListener)
        }
    }
}
