/*
 * Wraps BasicTextField so each instance records its own LayoutCoordinates in a shared map taken
 * from LocalLayoutCoordinates. Every instance keeps a random UUID key across recompositions. It
 * writes its coordinates under that key each time layout places it. It removes that entry when it
 * leaves composition, so the map holds one current entry per field on screen.
 */
package com.netease.lottery.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import java.util.UUID

/*
封装BasicTextField，处理多个实例坐标重复储存的问题。
多个实例共享一个map的话，传多个坐标，不知道用哪个。

结果自己实现一个DisposableEffect把坐标从map中删除。
*/
@Composable
fun HCBasicTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        @Composable { innerTextField -> innerTextField() }
) {
    // The dispose callback captures the map read in the first composition, because the effect
    // restarts only when key changes.
    val map = LocalLayoutCoordinates.current

    //防止多个实例共享一个key，导致坐标信息重复储存，无法使用。
    val key = remember { UUID.randomUUID().toString() }
    //当组件从屏幕移除时删除坐标。
    DisposableEffect(key1 = key) {
        // Returning the result object directly does the same as onDispose. Since key is
        // remembered, dispose runs only when the field leaves composition.
        object : DisposableEffectResult {
            override fun dispose() {
                map.remove(key)
            }
        }
    }

    // Arguments are passed by position, so their order must match BasicTextField's parameter list.
    // The coordinate callback is chained onto the caller's modifier.
    BasicTextField(
        value,
        onValueChange,
        modifier.onGloballyPositioned { map[key] = it },
        enabled,
        readOnly,
        textStyle,
        keyboardOptions,
        keyboardActions,
        singleLine,
        maxLines,
        minLines,
        visualTransformation,
        onTextLayout,
        interactionSource,
        cursorBrush,
        decorationBox
    )
}
