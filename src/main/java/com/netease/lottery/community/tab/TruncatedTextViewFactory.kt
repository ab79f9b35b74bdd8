/*
 * Creates a single-line TextView at 12 sp that ends with an ellipsis when the text is too long.
 */
package com.netease.lottery.community.tab

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

val TruncatedTextViewFactory: (Context) -> TextView = {
    val view = TextView(it)
    view.textSize = 12f
    view.maxLines = 1
    view.ellipsize = TextUtils.TruncateAt.END
    view
}
