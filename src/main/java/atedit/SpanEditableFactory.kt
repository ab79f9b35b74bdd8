package atedit

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Makes the input's text with the given watcher spans attached over all of it. */
class SpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        val editable = SpannableStringBuilder.valueOf(source)
        for (span in spans) {
            editable.setSpan(span, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_PRIORITY)
        }
        return editable
    }
}
