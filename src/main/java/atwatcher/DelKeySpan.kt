package atwatcher

import android.text.Editable
import android.text.NoCopySpan
import android.text.TextWatcher
import atedit.DeleteKeyHelper
import atspan.AtSpan

/**
 * Watches an input's text: after each change, a mention span ([isMention]) whose text was edited
 * is dropped, and the callback is told.
 */
class DelKeySpan(
    private val isMention: (Any) -> Boolean,
    private val callback: DeleteKeyHelper.DelCallback?,
) : TextWatcher, NoCopySpan {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        for (span in s.getSpans(0, s.length, Any::class.java)) {
            if (isMention(span) && (span as? AtSpan)?.isDirty(s) == true) {
                s.removeSpan(span)
                callback?.onClear()
            }
        }
    }
}
