/*
 * Decoration slot for a Compose text field that wraps the inner text field in a rounded, filled
 * box and shows a placeholder over it. The placeholder depends on a caller-owned MutableState, and
 * that state is read during composition, so the placeholder recomposes away as soon as non-empty
 * text is stored.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.netease.lotterynews.R

internal class InputDecoration(
    private val textFieldValueState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The padding order matters: the first 10dp bottom padding sits outside the background and
        // leaves a gap below the pill, while the later padding insets the text from the rounded
        // edges.
        Box(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .background(
                    colorResource(id = R.color.card_bg1),
                    RoundedCornerShape(20.dp)
                )
                .padding(
                    start = 17.dp,
                    top = 8.dp,
                    end = 17.dp,
                    bottom = 9.dp,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 输入为空时显示提示文字
            if (textFieldValueState.value.text.isEmpty()) {
                Text("请文明发言", color = colorResource(id = R.color.text4))
            }
            // This is drawn after the placeholder, so the field's text and cursor share the
            // top-start spot and paint over the placeholder.
            innerTextField()
        }
    }
}
