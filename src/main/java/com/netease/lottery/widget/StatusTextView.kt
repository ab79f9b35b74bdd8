/*
 * Text view showing a match status: setStatus maps codes 1 to 5 to a fixed Chinese label and
 * color, sets the background drawable level to the code, and takes an optional text override;
 * construction applies status 1.
 */
package com.netease.lottery.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.netease.lotterynews.R

class StatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // 初始化默认属性
        applyDefaultStatus()
    }

    // 应用默认状态
    private fun applyDefaultStatus() {
        setStatus(1)
    }

    // 设置状态的公共方法
    @JvmOverloads
    fun setStatus(status: Int, statusString: String? = null) {
        // 设置背景
        background?.level = status

        // 设置文本颜色
        val textColor: Int
        val text: String

        // Codes 3, 4, 5 and any unknown code share the text4 color; unknown codes show 待定.
        when (status) {
            1 -> {
                textColor = ContextCompat.getColor(context, R.color.text_blue)
                text = "未开始"
            }

            2 -> {
                textColor = ContextCompat.getColor(context, R.color.text_red1)
                text = "进行中"
            }

            3 -> {
                textColor = ContextCompat.getColor(context, R.color.text4)
                text = "已结束"
            }

            4 -> {
                textColor = ContextCompat.getColor(context, R.color.text4)
                text = "已延期"
            }

            5 -> {
                textColor = ContextCompat.getColor(context, R.color.text4)
                text = "已取消"
            }

            else -> {
                textColor = ContextCompat.getColor(context, R.color.text4)
                text = "待定"
            }
        }
        setTextColor(textColor)
        // A non-null statusString replaces the label but keeps the color chosen for the code.
        setText(statusString ?: text)
    }
}
