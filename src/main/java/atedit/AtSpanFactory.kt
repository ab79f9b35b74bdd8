package atedit

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import atspan.AtSpan

/** Builds the text of a mention with the mentioned one set as the span over all of it. */
object AtSpanFactory {
    @JvmStatic
    fun createAtSpan(text: String, span: AtSpan): Spannable =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
