/*
 * Binds one important-info row: a tip icon chosen by level, the recommendation followed by its
 * time drawn as an image, and, for active rows, a second line with the removal text and its time.
 * createTimeSpan renders the time through a throwaway TextView into a bitmap. It then places the
 * bitmap in an ImageSpan after the text, so the time keeps its own small size and color inside the
 * row's TextView.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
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

import androidx.annotation.RequiresApi

import com.netease.lottery.databinding.ItemImprotantInfoCellBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchImportantAnalyzeModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

import graphics.DensityUtils

@SuppressLint("SetTextI18n")
class OptimizationMatchInfoImportantViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        /**
         * Status value that marks a row as active and shows the removal line.
         */
        private const val activeStatus = 1
        fun create(parent: ViewGroup): OptimizationMatchInfoImportantViewHolder {
            return OptimizationMatchInfoImportantViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_improtant_info_cell, parent, false)
            )
        }
    }

    private val binding: ItemImprotantInfoCellBinding by lazy { ItemImprotantInfoCellBinding.bind(itemView) }


    // Draws the formatted time into a bitmap and shows it as an image span after the content.
    private fun createTimeSpan(content: String?, dateTime: Long?): SpannableStringBuilder {
        val timeStr = dateTime?.let { DateFormatUtil.format(it, "MM.dd HH:mm") }
        // Only this string's length after content matters, because the image span below covers
        // every character from the end of content to the end; for a 5-character content it starts
        // at index 5.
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
        // UNSPECIFIED specs let the TextView report its natural size, and layout applies it;
        // skipping these steps would leave a zero-size view with nothing to draw into the cache.
        linearLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        linearLayout.layout(
            0,
            0,
            textView.measuredWidth,
            textView.measuredHeight
        )
        // The bitmap is created before destroyDrawingCache releases the cache it comes from.
        val viewBmp = Bitmap.createBitmap(linearLayout.getDrawingCache())
        linearLayout.destroyDrawingCache()
        val imageSpan = ImageSpan(context, viewBmp)
        val stringBuilder = SpannableStringBuilder(finalTimeStr)
        content.orEmpty().length.let { stringBuilder.setSpan(imageSpan, it, finalTimeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return stringBuilder
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun bindData(m: BaseListModel) {
        if (m !is OptimizationMatchImportantAnalyzeModel)
            return
        // A null labelId resets the tip to the default level 0.
        binding.tip.setImageLevel(m.labelId ?: 0)
        // Any status other than activeStatus hides the removal line. Visibility is set in both
        // branches because the holder is reused across rows.
        if (m.status == activeStatus) {
            binding.remove.visibility = View.VISIBLE
            binding.recommend.text = createTimeSpan(m.recommend, m.recommendTime)
            binding.remove.text = createTimeSpan(m.remove, m.removeTime)
        } else {
            binding.remove.visibility = View.GONE
            binding.recommend.text = createTimeSpan(m.recommend, m.recommendTime)
        }
    }
}
