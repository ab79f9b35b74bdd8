/*
 * Draws text with each line stretched to the view width by spacing out single characters, for
 * plain String text only. onDraw walks the layout's lines and sends every line except the last to
 * drawJustifiedLine, which spreads the leftover width evenly between characters. The last line is
 * drawn at its natural width. The justified flag, read from the AlignTextView styleable in every
 * constructor, only matters when the text fits on one line: then it decides whether that single
 * line is stretched.
 */
package com.netease.lottery.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import android.widget.TextView
import com.netease.lottery.R

@SuppressLint("AppCompatCustomView")
class AlignTextView : TextView {

    private var justified = false

    constructor(context: Context) : super(context) {
        this.readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.readAttributes(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // Spanned or styled text is not a String, so it falls back to the normal TextView drawing.
        if (super.getText() !is String) {
            super.onDraw(canvas)
        } else {
            // super.onDraw is skipped on this path, so the paint has to take the current text
            // colour itself.
            this.paint.color = this.currentTextColor
            for (i in 0 until super.getLayout().lineCount) {
                val y = super.getLayout().getLineBaseline(i) + super.getPaddingTop()
                var start = super.getLayout().getLineStart(i)
                var end = super.getLayout().getLineEnd(i)
                // Natural width of the characters on this line; drawJustifiedLine subtracts it
                // from the content width to find the space to share out.
                val justifiedWidth =
                    Layout.getDesiredWidth(super.getText(), start, end, super.getPaint())
                // A single line in justified mode goes to the else branch and is stretched.
                // Otherwise every line but the last is stretched and the last is drawn as it is.
                if (!this.justified || super.getLayout().lineCount != 1) {
                    if (i == super.getLayout().lineCount - 1) {
                        // The last line is drawn unstretched from its start to the end of the
                        // text, and the return ends the loop.
                        end = super.getText()!!.length
                        canvas.drawText(
                            super.getText().subSequence(start, end).toString(),
                            super.getPaddingLeft().toFloat(),
                            y.toFloat(),
                            super.getPaint()
                        )
                        return
                    }
                    this.drawJustifiedLine(
                        canvas,
                        super.getText()!!.subSequence(start, end).toString(),
                        y.toFloat(),
                        justifiedWidth
                    )
                } else {
                    this.drawJustifiedLine(
                        canvas,
                        super.getText()!!.subSequence(start, end).toString(),
                        y.toFloat(),
                        justifiedWidth
                    )
                }
            }
        }

    }

    /**
     * Spreads the characters of a line evenly over the available width;
     * lines ending with a newline or holding a single character are drawn as they are.
     */
    private fun drawJustifiedLine(canvas: Canvas, line: String, y: Float, lineWidth: Float) {
        // An empty line draws nothing.
        if (line.length == 0) {
        } else {
            var xOffset = super.getPaddingLeft().toFloat()
            // A line ending in a newline closes a paragraph, so stretching it would spread a short
            // final line across the whole width.
            val endsWithNewLine = line[line.length - 1] == '\n'
            val split = line.length - 1
            if (endsWithNewLine || split == 0) {
                canvas?.drawText(line, xOffset, y, this.paint)
                return
            }
            // Extra gap added after each character: (measuredWidth - lineWidth - paddings) /
            // (characters - 1). For example, a width of 300, paddings of 10 and 10, a natural
            // width of 250 and 6 characters give (300 - 250 - 20) / 5 = 6 px.
            val partial =
                (this.measuredWidth - lineWidth - super.getPaddingLeft() - super.getPaddingRight()) / split.toFloat()

            for (k in 0 until line.length) {
                val c = line[k].toString()
                val wc = Layout.getDesiredWidth(c, this.paint)
                canvas.drawText(c, xOffset, y, this.paint)
                // Each character moves the pen by its own width plus the shared gap.
                xOffset += wc + partial
            }
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView)
        // Reads the first entry of the styleable array, which is false when it is not set.
        this.justified = a.getBoolean(0, false)
        a.recycle()
    }
}
