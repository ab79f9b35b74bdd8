package atspan

import android.text.Spannable

/**
 * A mention in an input: the object set as the span is who is mentioned. [isDirty] tells whether
 * the mention's text was edited since it was inserted, so it no longer stands for them.
 */
interface AtSpan {
    fun isDirty(text: Spannable): Boolean
}
