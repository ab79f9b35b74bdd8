/*
 * Shows one important-information entry in the match-optimization list. bindData sets a label
 * image level from labelId, then fills the recommendation line. When status equals statusValid it
 * also fills a second removal line. Each line ends in an image of its formatted time from
 * buildTimeSpannable. That helper renders a throwaway TextView to a bitmap and lays it over the
 * raw-time part of the text, so the date keeps its own size and color inside a single TextView.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.base_info

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.netease.lottery.databinding.ItemImprotantInfoCellBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchAnalyzeModel
import com.netease.lottery.util.DateFormatter
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

import com.netease.lottery.util.DensityUtil

/**
 * 赛事优选 - 重要信息
 */
class OptimizationMatchInfoImportantViewHolder(itemView: View) :
    BaseViewHolder<BaseListModel>(itemView) {

    companion object ImportantViewHolderFactory {
        private const val statusValid = 1
        fun create(parent: ViewGroup): OptimizationMatchInfoImportantViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_improtant_info_cell, parent, false)
            return OptimizationMatchInfoImportantViewHolder(view)
        }
    }

    private val binding by lazy {
        ItemImprotantInfoCellBinding.bind(itemView)
    }

    /**
     * 构建特殊字符时间
     */
    @SuppressLint("SetTextI18n")
    private fun buildTimeSpannable(message: String?, time: Long?): SpannableStringBuilder {
        // The time is formatted as month.day hour:minute for the label image.
        val dataStr = time?.let { t ->
            DateFormatter.format(t, "MM.dd HH:mm")
        }
        // The raw time is placeholder text, covered by an image of the formatted date. Example:
        // "Goal" and 1000 give "Goal(1000)", spanned from 4 to 10. A null message counts as empty.
        val s = "${message.orEmpty()}($time)"
        // Smaller text with extra bottom padding, so the image sits in line with the surrounding
        // text.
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
        // Unspecified measure specs give the text its natural size. Measure must come before
        // layout, and layout before reading drawingCache, because a view that hasn't been laid out
        // has zero size.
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
                    // The span starts right after the message and covers only the parenthesized
                    // time. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
                    this.setSpan(imageSpan, it.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        return buildString
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun bindData(model: BaseListModel) {
        if (model !is OptimizationMatchAnalyzeModel) {
            return
        }
        // Example: labelId 2 sets image level 2 on tip through toInt.
        val labelId = model.labelId
        // labelId picks the drawable level of ivLabel. When it is null, the level goes back to
        // the default 0.
        labelId?.let {
            binding.tip.setImageLevel(labelId.toInt())
        } ?: binding.tip.setImageLevel(0)
        // Both branches set remove's visibility because a recycled holder keeps the previous row's
        // state. The recommendation line is filled the same way in either branch.
        if (model.status == statusValid) {
            //展示日期
            binding.remove.visibility = View.VISIBLE
            binding.recommend.text = buildTimeSpannable(model.recommend, model.recommendTime)
            binding.remove.text = buildTimeSpannable(model.remove, model.removeTime)
        } else {
            binding.remove.visibility = View.GONE
            binding.recommend.text = buildTimeSpannable(model.recommend, model.recommendTime)
        }
    }
}
