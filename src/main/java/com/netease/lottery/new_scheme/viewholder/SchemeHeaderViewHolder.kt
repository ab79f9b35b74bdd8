/*
 * Renders the header of a scheme detail page from an ApiSchemeDetail.MatchHeaderModel: a title
 * with an optional leading icon and colored tags, state and result badges, refund tips, publish
 * time, an expandable buy reason, expert info with click tracking, and a view count. bindData
 * stores the model in matchHeader and then fills the layout, setting most parts to hidden first so
 * that a recycled holder does not keep old content. updateRefundTips reads the same matchHeader.
 * It runs both from bindData and from a collector on the fragment's view-model eventFlow, so the
 * refund text can change without a rebind.
 */
package com.netease.lottery.new_scheme.viewholder

import android.annotation.SuppressLint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.databinding.LayoutSchemeHeaderBinding
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.normal.ExpertInfoView
import com.netease.lottery.util.collectInScope
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import ui.span.CenterImageSpan
import com.netease.lottery.util.DeviceUtil

/**
 * Holds the fragment for its view model, lifecycle scope, page info and followExpert, which the
 * refund-tip collector and the expert click listener both use.
 */
@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class SchemeHeaderViewHolder(view: View, mFragment: NewSchemeDetailFragment) : BaseViewHolder<BaseListModel>(view) {
    private val fragment = mFragment
    /**
     * The layout is bound lazily on the first access to binding, which may come from bindData or
     * from an early eventFlow emission.
     */
    private val bindingLazy = lazy { LayoutSchemeHeaderBinding.bind(view) }
    private val binding get() = bindingLazy.value
    /**
     * The collector lives in the fragment's lifecycleScope, not the view's. If a value arrives
     * before the first bindData, matchHeader is still null, so updateRefundTips hides the refund
     * text.
     */
    init {
        fragment.viewModel.eventFlow.collectInScope(fragment.lifecycleScope) {
            updateRefundTips()
        }
    }
    /**
     * Last bound header model. It is read later by updateRefundTips and by the expert click
     * callbacks, so those see whichever model was bound most recently.
     */
    var matchHeader: ApiSchemeDetail.MatchHeaderModel? = null
        private set

    override fun bindData(m: BaseListModel?) {
        // Any other model type is ignored, and the views keep whatever the previous bind left in
        // them.
        if (m !is ApiSchemeDetail.MatchHeaderModel) {
            return
        }
        matchHeader = m
        val builder = SpannableStringBuilder()
        // mediaType takes precedence: 1 and 2 both give the media icon, and eType 2 gives the AI
        // label only when mediaType is neither. For example, mediaType 2 with eType 2 shows the
        // media icon.
        val condiment = if (matchHeader?.mediaType == 1) {
            R.drawable.ic_media_big
        } else if (matchHeader?.mediaType == 2) {
            R.drawable.ic_media_big
        } else if (matchHeader?.eType == 2) {
            R.drawable.ai_label_small
        } else {
            null
        }

        if (condiment != null) {
            val condimentSpannableStringBuilder = SpannableStringBuilder()
            // Two spaces are appended, and the image span covers only index 0 to 1. The first
            // space is drawn as the icon and the second stays as a gap before the title.
            condimentSpannableStringBuilder.append("  ")
            condimentSpannableStringBuilder.setSpan(
                CenterImageSpan(
                    context,
                    condiment, false
                ),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(condimentSpannableStringBuilder)
        }
        // The tags are built as HTML font markup so that Html.fromHtml colors them. They appear in
        // the order refund, on-site, then xStringOne, each followed by a space.
        val stb = StringBuilder()
        if (matchHeader?.refund == 1) {
            stb.append("<font color=\"#575E8B\">[不中退] </font>")
        }
        if (matchHeader?.businessTypeId == 1) {
            stb.append("<font color=\"#575E8B\">[临场] </font>")
        }
        if (matchHeader?.xStringOne != null) {
            stb.append("<font color=\"#575E8B\">[")
            stb.append(matchHeader?.xStringOne)
            stb.append("] </font>")
        }

        builder.append(Html.fromHtml(stb.toString() + matchHeader?.title))
        binding.vSchemeTitle.text = builder

        // The state label and its divider are shown only for plock 2 and are hidden for every
        // other value.
        if (matchHeader?.plock == 2) {
            binding.vSchemeState.visibility = View.VISIBLE
            binding.vSchemeStateDivider.visibility = View.VISIBLE
        } else {
            binding.vSchemeState.visibility = View.GONE
            binding.vSchemeStateDivider.visibility = View.GONE

        }
        updateRefundTips()
        binding.vSchemeTime.text = matchHeader?.publishTime

        // Both views are hidden up front and shown again only when buyReason is non-empty.
        binding.vBuyReason.visibility = View.GONE
        binding.vDividerBuyReason.visibility = View.GONE
        matchHeader?.let {
            if (it.buyReason != null && it.buyReason.isNotEmpty()) {
                val builderBuyReason = SpannableStringBuilder()
                val condimentSpannableStringBuilderBuyReason = SpannableStringBuilder()
                condimentSpannableStringBuilderBuyReason.append("  ")
                condimentSpannableStringBuilderBuyReason.setSpan(
                    CenterImageSpan(context, R.mipmap.ic_buy_reason, false),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builderBuyReason.append(condimentSpannableStringBuilderBuyReason)
                builderBuyReason.append(matchHeader?.buyReason)
                // The expandable text is told its width as screen width minus 50dp. On a
                // 1080px-wide screen where dpToPx returns 150, that is 930px, and the text is
                // collapsed to three lines.
                binding.vBuyReason.setAvailableWidth(DeviceUtil.getScreenWidth(context) - DeviceUtil.dpToPx(context, 50f))
                binding.vBuyReason.setMaxLines(3)
                binding.vBuyReason.setExpandText(builderBuyReason)
                binding.vBuyReason.visibility = View.VISIBLE
                binding.vDividerBuyReason.visibility = View.VISIBLE
            }
        }

        // A local helper used by the result branches below. It hides the reward label unless a
        // reward is passed, applies the same color to the reward and the result text, and always
        // makes the result layout visible. A later call overwrites an earlier one.
        fun setResultStatus(text:String?,reward:String?,@ColorRes textColor:Int,@DrawableRes bg:Int){
            binding.vArticleReward.visibility = View.GONE
            reward?.let {
                binding.vArticleReward.text = it
                binding.vArticleReward.setTextColor(context.resources.getColor(textColor))
                binding.vArticleReward.visibility = View.VISIBLE
            }
            binding.vArticleResult.text = text
            binding.vArticleResult.setTextColor(context.resources.getColor(textColor))
            binding.vArticleResultLayout.setBackgroundResource(bg)
            binding.vArticleResultLayout.visibility = View.VISIBLE
        }

        // Hidden by default, so any combination not matched below leaves no badge. An example is
        // plock 3, category 1, an empty hitRateValue and an isWin other than 0 or 1.
        binding.vArticleResultLayout.visibility = View.GONE
        if (matchHeader?.plock == 3) {
            when (matchHeader?.lotteryCategoryId) {
                1, 2, 5, 6 -> {
                    if (!TextUtils.isEmpty(matchHeader?.hitRateValue)) {
                        setResultStatus(matchHeader?.hitRateValue, null, R.color.text_orange, R.drawable.article_result_orange)
                    } else {
                        when (matchHeader?.isWin) {
                            1 -> setResultStatus("红", null, R.color.brown2, R.drawable.article_result_brown)
                            0 -> setResultStatus("黑", null, R.color.text4, R.drawable.article_result_black)
                        }
                    }
                }
                3, 4 -> {
                    if (matchHeader?.isWin == 1) {
                        setResultStatus(matchHeader?.hitRateValue, null, R.color.brown2, R.drawable.article_result_brown)
                        // For category 4 wins, this call replaces the one above and adds the
                        // reward label. For category 3, a reward is added only for the two listed
                        // hit strings; otherwise the call above stands with no reward.
                        if (matchHeader?.lotteryCategoryId == 4) {
                            setResultStatus(matchHeader?.hitRateValue.toString(), "已中奖", R.color.brown2, R.drawable.article_result_brown)
                        } else if (matchHeader?.lotteryCategoryId == 3) {
                            when (matchHeader?.hitRateValue) {
                                "14中14" -> setResultStatus(matchHeader?.hitRateValue.toString(), "一等奖", R.color.brown2, R.drawable.article_result_brown)
                                "14中13" -> setResultStatus(matchHeader?.hitRateValue.toString(), "二等奖", R.color.brown2, R.drawable.article_result_brown)
                            }
                        }
                    } else {
                        setResultStatus(matchHeader?.hitRateValue, null, R.color.grey_blue2, R.drawable.article_result_blue)
                    }
                }
            }
        } else if (matchHeader?.plock == 4) {
            when (matchHeader?.lotteryCategoryId) {
                1, 2, 5, 6 -> {
                    if (!TextUtils.isEmpty(matchHeader?.hitRateValue)) {
                        setResultStatus(matchHeader?.hitRateValue, null, R.color.text_orange, R.drawable.article_result_orange)
                    } else {
                        if (matchHeader?.isWin == 1) {
                            setResultStatus("红", null, R.color.brown2, R.drawable.article_result_brown)
                        }
                    }
                }
            }
        }

        // Each field is written only when the view already has a params object; without one, the
        // expert data is not passed on, and refresh still runs.
        if (matchHeader?.expertData != null){
            if (binding.vExpertInfoView.params != null){
                binding.vExpertInfoView.params?.fragment = fragment
            }
            if (binding.vExpertInfoView.params != null){
                binding.vExpertInfoView.params?.lotteryCategoryId = matchHeader?.lotteryCategoryId ?: 0
            }
            if (binding.vExpertInfoView.params != null){
                binding.vExpertInfoView.params?.expert = matchHeader?.expertData
            }
            if (binding.vExpertInfoView.params != null){
                binding.vExpertInfoView.params?.inPackService = matchHeader?.inPackService
            }

            binding.vExpertInfoView.params?.iExpertInfoClick = object : ExpertInfoView.ExpertInfoClickListener{
                override fun onExpertProfile() {
                    GalaxyTracker.logEvent("ContentpageV2","文章页专家头像")
                    ThreadDetailTracker.trackOpenExpertDetail(matchHeader?.expertData?.userId)
                }

                // followExpert is called before the events are sent, and the reported action is
                // taken from hasFollowed as read at that point. A true value is logged as
                // unfollow, and any other value as follow; trackToggleFollowExpert receives the
                // opposite of hasFollowed.
                override fun onFollowRequest() {
                    GalaxyTracker.logEvent("Follow","方案详情关注")

                    fragment.followExpert("内容区")

                    /**
                     * 关注方案详情专家埋点逻辑
                     */
                    if (matchHeader != null && matchHeader?.expertData != null){
                        EventReporter.sendFollowxEvent(
                            fragment.pageInfo,
                            matchHeader?.expertData?.userId.toString(),
                            if (matchHeader?.expertData?.hasFollowed == true) "unfollow" else "follow",
                            "内容区"
                        )
                        ThreadDetailTracker.trackToggleFollowExpert(matchHeader?.expertData?.hasFollowed != true,matchHeader?.expertData?.userId)
                    }

                    if (matchHeader?.expertData?.hasFollowed == true){
                        GalaxyTracker.logEvent("ContentpageV2","取消关注专家")
                    } else {
                        GalaxyTracker.logEvent("ContentpageV2","关注专家")
                    }
                }
            }

            binding.vExpertInfoView.refresh()

        }

        // The count text is set only when viewCount is non-null; otherwise the view keeps its
        // current text.
        matchHeader?.viewCount?.let {
            binding.vViewCount.text = "${it}人感兴趣"
        }

    }


    /**
     * Hides and clears the refund text when the tips are null or empty, or when the view model's
     * current eventFlow value is 7. Otherwise it renders the tips as HTML.
     */
    private fun updateRefundTips() {
        if (TextUtils.isEmpty(matchHeader?.refundTips) || fragment.viewModel.eventFlow.value == 7) {
            binding.vRefundDescription.text = ""
            binding.vRefundDescription.visibility = View.GONE
        } else {
            binding.vRefundDescription.text = Html.fromHtml(matchHeader?.refundTips)
            binding.vRefundDescription.visibility = View.VISIBLE
        }
    }
}
