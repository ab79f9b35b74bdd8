package atedit

import android.text.Editable
import android.text.Selection
import atspan.AtSpan

/**
 * The delete key in an input with mentions: with the cursor right after a mention, the whole
 * mention is selected so the key removes it at once.
 */
object DeleteKeyHelper {

    interface DelCallback {
        /** A mention was removed with the delete key. */
        fun onDelete()

        /** A mention was dropped because its text was edited. */
        fun onClear()
    }

    @JvmStatic
    fun handleDelete(text: Editable, callback: DelCallback?): Boolean {
        val start = Selection.getSelectionStart(text)
        if (start < 0 || start != Selection.getSelectionEnd(text)) return false
        val mention = text.getSpans(start, start, AtSpan::class.java).firstOrNull { text.getSpanEnd(it) == start }
            ?: return false
        Selection.setSelection(text, text.getSpanStart(mention), start)
        callback?.onDelete()
        return true
    }
}
