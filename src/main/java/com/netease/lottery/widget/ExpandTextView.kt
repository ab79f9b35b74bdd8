/*
 * Shows text cut down to maxLines, ending in a clickable "..." and expand icon, and shows the
 * whole text when that is tapped. setExpandText stores the full text and measures it with a
 * StaticLayout at the width given by setAvailableWidth. If the text overflows, it removes trailing
 * characters until the kept text plus the suffix fits. The suffix's LinkSpan calls onExpandClick,
 * which lifts the line limit and sets the stored full text through setAllText. Measurement uses
 * availableWidth, so that width should be set before setExpandText.
 */
package com.netease.lottery.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import ui.span.CenterImageSpan

class ExpandTextView : AppCompatTextView {
    /**
     * 原页文本内容
     */
    private var fullText: SpannableStringBuilder? = null

    /**
     * 展开功能按钮
     */
    private var expandSuffix: SpannableStringBuilder? = null

    /**
     * 是否允许展示全部内容
     */
    private var expandEnabled = true

    /**
     * 可用宽度
     */
    private var availableWidth = 0

    /**
     * layout计算误差
     */
    private val widthOffset = 1

    constructor(context: Context) : super(context) {
        initSuffix()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSuffix()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initSuffix()
    }

    /**
     * 构建一个layout
     */
    private fun buildLayout(builder: SpannableStringBuilder?): StaticLayout {
        // The layout width is availableWidth minus horizontal padding minus widthOffset, for
        // example 400 - 16 - 16 - 1 = 367.
        return StaticLayout.Builder.obtain(
            builder!!,
            0,
            builder.length,
            paint,
            availableWidth - paddingLeft - paddingRight - widthOffset
        ).build()
    }

    /**
     * 初始化展开功能按键
     */
    private fun initSuffix() {
        // The suffix is "..." followed by three spaces; the first space shows the expand icon, and
        // the whole suffix is one link span.
        expandSuffix = SpannableStringBuilder("...")
        val builder = SpannableStringBuilder()
        builder.append("   ")
        builder.setSpan(CenterImageSpan(context, R.drawable.ic_expand, false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        expandSuffix!!.append(builder)
        expandSuffix!!.setSpan(
            LinkSpan(
                context
            ) { v: View? -> onExpandClick(this@ExpandTextView, v) },
            0,
            expandSuffix!!.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 点击展开按钮后展示全部内容
     */
    private fun onExpandClick(view: ExpandTextView, v: View?) {
        // The line limit is lifted first so that the full text set next is not cut again.
        view.maxLines = Int.MAX_VALUE
        view.setAllText(view.fullText)
    }

    /**
     * 设置控件可用宽度
     */
    fun setAvailableWidth(availableWidth: Int) {
        this.availableWidth = availableWidth
    }

    /**
     * 设置展开状态下的文本
     *
     * @param string 要设置的文本
     */
    fun setAllText(string: SpannableStringBuilder?) {
        // Nothing in this class sets expandEnabled to false, so only a null string stops this
        // call.
        if (!expandEnabled) {
            return
        }
        if (string == null) {
            return
        }
        text = SpannableStringBuilder(string)
    }

    /**
     * 将文本设置到textView
     *
     * @param text 文本
     */
    fun setExpandText(text: SpannableStringBuilder?) {
        if (text == null) {
            return
        }
        if (expandSuffix == null) {
            initSuffix()
        }
        fullText = text
        val maxLines = maxLines
        // -1 means the view is not limited by a line count. The whole text is set as it is.
        if (maxLines == -1) {
            setText(text)
            return
        }
        var builder = SpannableStringBuilder(text)
        // Measures the full text, not the text plus suffix.
        val layout = buildLayout(builder)
        //没有超出限制
        if (layout.lineCount <= maxLines) {
            setText(text)
            return
        }
        // Keeps the text up to the end of line maxLines - 1 (0-based). With maxLines 2, that is
        // the end of the second line.
        var visibleText = SpannableStringBuilder(text.subSequence(0, layout.getLineEnd(maxLines - 1)))
        LogUtil.log("textExpand", "getLineEnd: " + layout.getLineEnd(maxLines - 1))
        builder = SpannableStringBuilder(visibleText)
        builder.append(expandSuffix)
        // Drops one trailing character at a time until the text plus suffix fits in maxLines.
        // lastCharIndex is the index of the final character; -1 means nothing is left to drop.
        while (true) {
            val candidateLayout = buildLayout(builder)
            if (candidateLayout.lineCount <= maxLines) {
                break
            }
            val lastCharIndex = visibleText.length - 1
            LogUtil.log("textExpand", "lastSpace: $lastCharIndex")
            if (lastCharIndex == -1) {
                break
            }
            // The builder is rebuilt on each pass, so the suffix is always appended to the
            // shortened text rather than stacked.
            visibleText = SpannableStringBuilder(visibleText.subSequence(0, lastCharIndex))
            builder = SpannableStringBuilder(visibleText)
            builder.append(expandSuffix)
        }
        super.setText(builder)
        // LinkMovementMethod delivers taps to the suffix's LinkSpan; without it the expand link
        // does not respond.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
