/*
 * Draws the pre-purchase block of a scheme detail: a cover image plus either a NewerTipsView or a
 * locked panel with a sale countdown. bindData picks the layout from showPriceType. For other
 * price types, bindCheckState first applies media-type styling, then stores the parsed sale end in
 * saleEndMillis and sets the texts from userGrouponStatus and canPurchase. The holder is a
 * ThreadIdProvider whose getId returns the remaining sale time and pushes it into the countdown
 * view. It registers itself with the fragment through addListener only while the scheme is on sale
 * with time left.
 */
package com.netease.lottery.new_scheme.viewholder

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.netease.lottery.databinding.ItemSchemeBeforeDetailShowBinding
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.view.NewerTipsView
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class SchemeBeforeCheckVH(view: View, private val fragment: NewSchemeDetailFragment) :
    BaseViewHolder<BaseListModel>(view),
    NewSchemeDetailFragment.ThreadIdProvider {

    companion object {
        fun create(
            parent: ViewGroup,
            fragment: NewSchemeDetailFragment,
        ): SchemeBeforeCheckVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheme_before_detail_show, parent, false)
            return SchemeBeforeCheckVH(view, fragment)
        }
    }

    private val binding by lazy { ItemSchemeBeforeDetailShowBinding.bind(view) }
    /**
     * Sale end as epoch milliseconds, or 0 when the model has none; getId computes the remaining
     * time from it.
     */
    private var saleEndMillis = 0L

    override fun bindData(model: BaseListModel?) {
        if (model !is ApiSchemeDetail.SchemeBeforeCheck) {
            return
        }
        // Values 6, 7 and 10 take the tips path with a blurred cover and run identical code. Any
        // other value shows the normal cover and the locked panel.
        when (model.showPriceType) {
            6 -> {
                // An empty coverUrl skips both the image load and the shadow visibility change.
                if (!model.coverUrl.isNullOrEmpty()) {
                    binding.coverViewShadow.visibility = View.VISIBLE
                    GlideUtil.loadBlurImage(
                        context,
                        model.coverUrl,
                        binding.coverView,
                        R.mipmap.ic_player_cover_default
                    )
                }
                binding.unPurchase.visibility = View.GONE
                binding.newerTips.visibility = View.VISIBLE
                // A fresh NewerTipsView is created on each bind; the sixth argument is true for
                // every mediaType other than 1.
                val newerTipsView = NewerTipsView(
                    fragment,
                    model.expId,
                    model.showPriceType,
                    model.accountType,
                    false,
                    model.mediaType != 1,
                    context
                )
                newerTipsView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Clearing first keeps exactly one tips view in the container when a holder is
                // rebound.
                binding.newerTips.removeAllViews()
                binding.newerTips.addView(newerTipsView)
            }

            7,
            10 -> {
                if (!model.coverUrl.isNullOrEmpty()) {
                    binding.coverViewShadow.visibility = View.VISIBLE
                    GlideUtil.loadBlurImage(
                        context,
                        model.coverUrl,
                        binding.coverView,
                        R.mipmap.ic_player_cover_default
                    )
                }
                binding.unPurchase.visibility = View.GONE
                binding.newerTips.visibility = View.VISIBLE
                val newerTipsView = NewerTipsView(
                    fragment,
                    model.expId,
                    model.showPriceType,
                    model.accountType,
                    false,
                    model.mediaType != 1,
                    context
                )
                newerTipsView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                binding.newerTips.removeAllViews()
                binding.newerTips.addView(newerTipsView)
            }

            else -> {
                if (!model.coverUrl.isNullOrEmpty()) {
                    binding.coverViewShadow.visibility = View.VISIBLE
                    GlideUtil.loadImageWithPlaceholder(
                        context,
                        model.coverUrl,
                        binding.coverView,
                        R.mipmap.ic_player_cover_default
                    )
                }
                binding.unPurchase.visibility = View.VISIBLE
                binding.newerTips.visibility = View.GONE
                // Only this path touches the countdown and the fragment listener.
                bindCheckState(model)
            }
        }
    }

    private fun bindCheckState(model: ApiSchemeDetail.SchemeBeforeCheck) {
        // Styling runs first so the branches below can override it; for example, groupon status 1
        // removes the lock drawable and recolors tips after applyMediaTypeStyle set them.
        applyMediaTypeStyle(model.mediaType)
        // Reset on every bind so a rebind without saleEndTime does not reuse an earlier model's
        // deadline.
        saleEndMillis = 0L
        if (!TextUtils.isEmpty(model.saleEndTime)) {
            saleEndMillis = DateFormatUtil.parseToMillis(model.saleEndTime)
        }
        // Status 1 hides the countdown whatever canPurchase says.
        when (model.userGrouponStatus) {
            // 拼团中，不能查看
            1 -> {
                binding.deadLineTo.visibility = View.GONE
                binding.tips.text = "拼团成功后可观看"
                // Video (mediaType 1) gets text5 and every other type text4, replacing the color
                // applyMediaTypeStyle set.
                binding.tips.setTextColor(
                    context.getColor(
                        if (model.mediaType == 1) R.color.text5 else R.color.text4
                    )
                )
                binding.tips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.countDown.visibility = View.GONE
            }

            else -> {
                if (model.canPurchase) {
                    // 售卖中
                    binding.deadLineTo.visibility = View.VISIBLE
                    binding.deadLineTo.text = "距售卖截止"
                    binding.countDown.visibility = View.VISIBLE
                    // A mediaType other than 1, 2 or 3 leaves the tips text as it was before this
                    // bind.
                    when (model.mediaType) {
                        1 -> binding.tips.text = "付费后可观看视频讲解"
                        2 -> binding.tips.text = "付费后可收听音频讲解"
                        3 -> binding.tips.text = "付费后可查看详细分析"
                    }
                    // This call also writes the remaining time into countDown. With saleEndMillis
                    // 0 or already past, diff is 0, so the countdown shows zero and no listener is
                    // added.
                    if (getId() > 0) {
                        fragment.addListener(this)
                    }
                } else {
                    // 售卖结束
                    binding.deadLineTo.visibility = View.GONE
                    binding.tips.text = "售卖已截止"
                    // The timer icon replaces the lock drawable that applyMediaTypeStyle put on
                    // tips.
                    binding.tips.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.ic_timer),
                        null,
                        null,
                        null
                    )
                    binding.countDown.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Video (mediaType 1) uses fixed color resources and shows notice1. All other types use theme
     * attributes and show notice. In both branches rebuildViews is called after the background and
     * dot drawables are set.
     */
    private fun applyMediaTypeStyle(mediaType: Int) {
        if (mediaType == 1) {
            binding.deadLineTo.setTextColor(context.getColor(R.color.scheme_video_text_deadline))
            binding.tips.setTextColor(context.getColor(R.color.scheme_video_text_tips))
            binding.tips.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_lock), null, null, null
            )
            TextViewCompat.setCompoundDrawableTintList(
                binding.tips,
                ColorStateList.valueOf(context.getColor(R.color.scheme_video_text_tips))
            )
            binding.notice.visibility = View.GONE
            binding.notice1.visibility = View.VISIBLE
            binding.countDown.setTextColor(context.getColor(R.color.text1))
            binding.countDown.setItemBackground(R.drawable.shape_dot_count_down_bg)
            binding.countDown.setDotDrawable(R.drawable.shape_dot_count_down)
            binding.countDown.rebuildViews()
        } else {
            binding.deadLineTo.setTextColor(
                ThemeHelper.getAttrData(
                    binding.root.context, R.attr.scheme_detail_text1
                )
            )
            binding.tips.setTextColor(
                ThemeHelper.getAttrData(
                    binding.root.context, R.attr.scheme_detail_text1
                )
            )
            binding.tips.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_lock), null, null, null
            )
            TextViewCompat.setCompoundDrawableTintList(
                binding.tips,
                ColorStateList.valueOf(
                    ThemeHelper.getAttrData(
                        binding.root.context, R.attr.scheme_detail_text1
                    )
                )
            )
            binding.notice.visibility = View.VISIBLE
            // INVISIBLE keeps notice1's space in the layout, unlike GONE.
            binding.notice1.visibility = View.INVISIBLE
            binding.countDown.setTextColor(
                ThemeHelper.getAttrData(
                    binding.root.context, R.attr.scheme_countdown_text
                )
            )
            binding.countDown.setItemBackground(R.drawable.shape_dot_count_down_bg_06e)
            binding.countDown.setDotDrawable(R.drawable.shape_dot_count_down_06e)
            binding.countDown.rebuildViews()
        }
    }

    // Remaining sale time in milliseconds; also refreshes the countdown view.
    override fun getId(): Long {
        // If saleEndMillis is 1_000 and now is 4_000, diff is -3_000, which is clamped to 0 so the
        // countdown never shows negative time. With no saleEndTime, the bind sets saleEndMillis
        // to 0.
        var diff = saleEndMillis - System.currentTimeMillis()
        if (diff <= 0) diff = 0
        binding.countDown.setRemainingTime(diff)
        return diff
    }
}
