/*
 * No-argument callback that reads the field text when it is invoked, not when it is constructed,
 * and passes that text to the dismiss listener.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class InputDismissAction(
    private val onDismissRequest: (String) -> Unit,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke(textFieldValueState.value.text)
    }
}
