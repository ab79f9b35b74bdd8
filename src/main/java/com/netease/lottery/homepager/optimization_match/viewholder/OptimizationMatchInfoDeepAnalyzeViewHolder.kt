/*
 * Binds a deep-analysis row in a RecyclerView list and routes its two tap targets. bindData stores
 * the model and switches the cell between two views: a full VIP view, with the recommendation
 * followed by a drawn time image and its source, and a one-line teaser with a read-more button.
 * The click listeners are set once in init and read that stored model, so they act on whatever
 * model was bound last. A row tap opens the scheme detail only for a logged-in VIP, while
 * read-more sends the user to login or to the VIP web page.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemDeepAnalyzeCellBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchDeepAnalyzeModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

import graphics.DensityUtils
import app.analytics2.GalaxyTracker

@SuppressLint("SetTextI18n")
class OptimizationMatchInfoDeepAnalyzeViewHolder(
    itemView: View,
    private val mFragment: BaseFragment
) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        private const val defaultStatus = 1
        /**
         * Inflates the cell without attaching it to parent, because RecyclerView attaches item
         * views itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): OptimizationMatchInfoDeepAnalyzeViewHolder {
            return OptimizationMatchInfoDeepAnalyzeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_deep_analyze_cell, parent, false),
                mFragment
            )
        }
    }

    /**
     * Bound lazily on first use; init touches it during construction, so it is ready before any
     * bindData call.
     */
    private val binding: ItemDeepAnalyzeCellBinding by lazy { ItemDeepAnalyzeCellBinding.bind(itemView) }
    /**
     * Null until the first bindData with an OptimizationMatchDeepAnalyzeModel; binding any other
     * model type leaves the previous value in place.
     */
    private var model: OptimizationMatchDeepAnalyzeModel? = null

    init {
        binding.rootView.setOnClickListener {
            jumpToScheme(it)
        }
        // Each tap is tracked before the login check, so taps by logged-out users are counted too;
        // a logged-in user who is already VIP gets tracking but no navigation.
        binding.readMore.setOnClickListener {
            GalaxyTracker.logEvent("index","\u8d5b\u4e8b\u4f18\u9009\u5f00\u901aVIP")
           HomeEventTracker.subscribeService()
            if (!UserUtil.isLogin()) {
                HomeEventTracker.clickLogin()
                LoginActivity.LAUNCHER.start(mFragment.activity)
                return@setOnClickListener
            }
            HomeEventTracker.clickVip(model?.matchInfoId)
            // A null vipStatus counts as non-VIP here, so the VIP page also opens when no model
            // has been bound or the flag is missing.
            if (model?.vipStatus != true) {
                DefaultWebFragment.launchWithoutLink(context, "", AppConfig.hostUrl + "offline/vip.html?navhidden=1")
            }
        }

    }

    /**
     * Does nothing for logged-out users or non-VIP rows; the detail opens only when relationDataId
     * is present, and both tracking calls get the same converted id.
     */
    private fun jumpToScheme(view: View) {
        if (!UserUtil.isLogin())
            return
        if ( model?.vipStatus == true){
            GalaxyTracker.logEvent("index","\u8d5b\u4e8b\u4f18\u9009\u8df3\u8f6c\u65b9\u6848")
            model?.relationDataId?.toLong()?.let {
                HomeEventTracker.openDeepAnalysisDetail(it)
                HomeEventTracker.openMatchListSchemeDetail(it)
                // Requires the holder's context to be an Activity, because the cast throws
                // otherwise.
                NewSchemeDetailFragment.launch(context as Activity, null, it, 0, model?.eType)
            }
        }
    }

    // Draws the formatted time into a bitmap and shows it as an image span after the content.
    private fun createTimeSpan(content: String?, dateTime: Long?): SpannableStringBuilder {
        // With this pattern, a time of March 5 at 14:30 is shown as 03.05 14:30.
        val timeStr = dateTime?.let { DateFormatUtil.format(it, "MM.dd HH:mm") }
        // The characters after content only reserve room for the image span set below, so the
        // reader sees the drawn time instead of them.
        val finalTimeStr = "${content.orEmpty()}($dateTime)"
        val textView = TextView(context)
        textView.text = "($timeStr)"
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        textView.setTextColor(context.getColor(R.color.text4))
        textView.setPadding(0, 0, 0, DensityUtils.dipToPx(context, 1.3))
        textView.setIncludeFontPadding(false)
        val linearLayout = LinearLayout(context)
        linearLayout.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        linearLayout.setDrawingCacheEnabled(true)
        // UNSPECIFIED specs let the TextView take its natural size, and layout gives the container
        // those bounds; without both steps the view has zero size and the drawing cache holds
        // nothing to draw from.
        linearLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        linearLayout.layout(
            0,
            0,
            textView.measuredWidth,
            textView.measuredHeight
        )
        // The ImageSpan is built from the bitmap made here, which is taken before
        // destroyDrawingCache releases the cache.
        val viewBmp = Bitmap.createBitmap(linearLayout.getDrawingCache())
        linearLayout.destroyDrawingCache()
        val imageSpan = ImageSpan(context, viewBmp)
        val stringBuilder = SpannableStringBuilder(finalTimeStr)
        // For content "abc" the span runs from index 3 to the end, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of it.
        content.orEmpty().length.let { stringBuilder.setSpan(imageSpan, it, finalTimeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return stringBuilder
    }

    override fun bindData(m: BaseListModel) {
        if (m !is OptimizationMatchDeepAnalyzeModel) {
            return
        }
        model = m
        if (m.vipStatus == true) {
            // The line limit is lifted because this recycled holder may have been set to one line
            // by an earlier non-VIP binding.
            binding.recommend.maxLines = Int.MAX_VALUE
            binding.readMore.visibility = View.GONE
            binding.source.visibility = View.VISIBLE
            binding.recommend.text = createTimeSpan(m.recommend, m.recommendTime)
        } else {
            binding.recommend.maxLines = 1
            binding.recommend.ellipsize
            binding.readMore.visibility = View.VISIBLE
            binding.source.visibility = View.GONE
            // A 40-character text becomes its first 29 characters plus "..." (32 in all); a
            // shorter text is kept whole but still gets "...", and a null text shows empty.
            binding.recommend.text = m.recommend?.take(29)?.plus("...") ?: ""
        }
        // The source is set in both branches, but it is visible only for VIP rows.
        binding.source.text = m.relationData
    }
}
