/*
 * Shows one deep-analysis entry in the match-optimization list and keeps its details behind login
 * and VIP status. bindData stores the model and switches between a full view for VIP users and,
 * for everyone else, a one-line teaser with a read-more button. Both click handlers are set once
 * in init and read the most recently bound model, so they act on whatever row this recycled holder
 * now shows. For VIP rows the recommendation ends in an image of its formatted time, built by
 * buildTimeSpannable.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.base_info

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemDeepAnalyzeCellBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchAnalyzeModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.ActivityUtils
import com.netease.lottery.util.DateFormatter
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

import com.netease.lottery.util.DensityUtil
import app.analytics2.GalaxyTracker

/**
 * 赛事优选 - 深度分析
 */
class OptimizationMatchInfoDeepAnalyzeViewHolder(
    itemView: View,
    private val mFragment: BaseFragment
) : BaseViewHolder<BaseListModel>(itemView) {
    companion object DeepAnalyzeViewHolderFactory {
        private const val deepLabelId = 1

        fun create(
            mFragment: BaseFragment,
            parent: ViewGroup
        ): OptimizationMatchInfoDeepAnalyzeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_deep_analyze_cell, parent, false)
            return OptimizationMatchInfoDeepAnalyzeViewHolder(view, mFragment)
        }
    }

    private val binding by lazy {
        ItemDeepAnalyzeCellBinding.bind(itemView)
    }

    init {
        binding.rootView.setOnClickListener {
            onDetailClick(it)
        }
        // The tap is logged first. A logged-out user is sent to login and the handler stops there.
        // A logged-in non-VIP user gets the VIP web page. A VIP user gets no action here, and
        // bindData hides this button for VIP rows.
        binding.readMore.setOnClickListener {
            GalaxyTracker.logEvent("index", "赛事优选开通VIP")
            if (!ActivityUtils.isLogin()) {
                LoginActivity.start(mFragment.activity)
                return@setOnClickListener
            }
            if (model?.vipStatus != true) {
                DefaultWebFragment.launchWithoutLink(
                    context,
                    "",
                    AppConfig.baseUrl + "offline/vip.html?navhidden=1"
                )
            }
        }
    }

    /**
     * Last model passed to bindData. It is null until the first bind, and the click handlers treat
     * that as non-VIP.
     */
    private var model: OptimizationMatchAnalyzeModel? = null

    /**
     * Opens the scheme detail only for a logged-in VIP user whose model has a relationDataId. If
     * any of these is missing, it returns silently without logging the jump.
     */
    private fun onDetailClick(view: View) {
        if (!ActivityUtils.isLogin()) {
            return
        }
        if (model?.vipStatus != true) {
            return
        }
        GalaxyTracker.logEvent("index", "赛事优选跳转方案")
        val model = this.model ?: return
        val id = model.relationDataId ?: return
        val tid = id.toLong()
        NewSchemeDetailFragment.launch(context as Activity, null, tid, 0, model.eType)
    }

    /**
     * 构建特殊字符时间
     */
    @SuppressLint("SetTextI18n")
    private fun buildTimeSpannable(message: String?, time: Long?): SpannableStringBuilder {
        // The date is formatted as month.day hour:minute for the inline label.
        val dataStr = time?.let { t ->
            DateFormatter.format(t, "MM.dd HH:mm")
        }
        // The raw time in parentheses is placeholder text, which the image span covers with the
        // formatted date. Example: message "Goal" and time 1000 give "Goal(1000)", spanned from 4
        // to 10. A null message counts as empty.
        val s = "${message.orEmpty()}($time)"
        // An off-screen TextView renders the formatted date so it can be turned into a bitmap and
        // shown inside the text.
        val textView = TextView(context).apply {
            text = "($dataStr)"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#999999"))
            this.setPadding(0, 0, 0, DensityUtil.dpToPx(context, 1.3f))
            //修复间距头部多留白的问题
            includeFontPadding = false
        }
        val layout = LinearLayout(context)
        layout.addView(
            textView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        layout.setDrawingCacheEnabled(true)
        // UNSPECIFIED specs let the text take its natural size. Measure must come before layout,
        // and layout before reading drawingCache, because a view that hasn't been laid out has
        // zero size.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        //根据控件，生成相应的bitmap
        val bitmap = Bitmap.createBitmap(layout.drawingCache)
        layout.destroyDrawingCache()
        val imageSpan = ImageSpan(context, bitmap)
        val buildString: SpannableStringBuilder =
            SpannableStringBuilder(s).apply {
                message.orEmpty().let {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image
                    // span.
                    this.setSpan(imageSpan, it.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        return buildString
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel) {
        if (model !is OptimizationMatchAnalyzeModel) {
            return
        }
        this.model = model
        // Each branch sets maxLines, visibility and text, because a recycled holder may still
        // carry the other branch's state.
        if (model.vipStatus) {
            binding.recommend.maxLines = Integer.MAX_VALUE
            binding.readMore.visibility = View.GONE
            binding.source.visibility = View.VISIBLE
            binding.recommend.text = buildTimeSpannable(model.recommend, model.recommendTime)
        } else {
            binding.recommend.maxLines = 1
            binding.recommend.ellipsize
            binding.readMore.visibility = View.VISIBLE
            binding.source.visibility = View.GONE
            // Example: a 40-character recommendation shows its first 29 characters plus "...", 32
            // in all. A null one shows just "...".
            binding.recommend.text =
                "${model.recommend?.take(29) ?: ""}..."
        }
        //相关赛事
        binding.source.text = model.relationData
    }
}
