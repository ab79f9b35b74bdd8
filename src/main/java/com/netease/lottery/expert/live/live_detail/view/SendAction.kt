/*
 * Send callback that reads the current field text at invocation and hands it to onSend unchanged;
 * it does not clear the field.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SendAction(
    private val onSend: (String) -> Unit,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        onSend.invoke(textFieldValueState.value.text)
    }
}
