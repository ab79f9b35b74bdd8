/*
 * Text-change callback that stores at most 200 characters and shows a toast whenever the incoming
 * text is longer.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.netease.lottery.manager.ToastHelper
import kotlin.math.min

internal class InputTextChangeHandler(
    private val textFieldValueState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        if (it.text.length > 200) {
            ToastHelper.showToast("抱歉只能输入200个字符")
        }
        // Only the text is cut, and the rest of the value is copied. For example, pasting 205
        // characters stores the first 200, while text of 200 or fewer characters is stored
        // unchanged.
        textFieldValueState.value =
            it.copy(
                text = it.text.substring(
                    0,
                    min(it.text.length, 200)
                )
            )
    }
}
