/*
 * Shows a bottom sheet dialog where the user toggles any number of reason chips and confirms the
 * chosen set. ReasonSelectionDialog keeps the selection as indexes into reasons. It draws each
 * entry through ReasonItem with a selected flag and a toggle callback, and maps the indexes back
 * to strings only when confirm is pressed. Tapping the dimmed area outside the sheet calls
 * onDismissRequest, while confirming calls only onConfirm.
 */
package com.netease.lottery.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.netease.lotterynews.R

/**
 * Draws one chip whose fill, border and text colour switch on isSelected. The outer bottom padding
 * sits outside the clip and gives the vertical gap between wrapped rows. Clip comes before
 * background and clickable, so the fill and the press ripple keep the rounded corners. The inner
 * padding comes after clickable, so the whole chip, padding included, is the tap target.
 */
@Composable
private fun ReasonItem(reason: String, isSelected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .clip(shape)
            .background(color = colorResource(id = if (isSelected) R.color.red6 else R.color.card_bg1))
            .border(
                width = if (isSelected) 1.dp else 0.dp,
                color = if (isSelected) colorResource(id = R.color.red1) else Color.Transparent,
                shape = shape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = reason,
            color = colorResource(id = if (isSelected) R.color.red1 else R.color.text1),
            fontSize = 16.sp
        )
    }
}

/**
 * The confirm button stays disabled until at least one reason is selected, and onConfirm receives
 * reasons in the order they were tapped, not in list order.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReasonSelectionDialog(
    visible: Boolean,
    title: String,
    reasons: List<String>,
    onDismissRequest: () -> Unit,
    confirmText: String = "确定",
    maxHeightRatio: Float = 0.6f,
    onConfirm: (selectedReasons: List<String>) -> Unit
) {
    // This return comes before remember, so hiding the dialog discards the selection and reopening
    // starts with nothing selected.
    if (!visible) return

    // Holds indexes in tap order and is keyed on reasons, so passing a list not equal to the
    // previous one clears the selection. Storing indexes rather than strings lets duplicate reason
    // texts be selected separately.
    val selectedIndexes = remember(reasons) { mutableStateListOf<Int>() }
    val configuration = LocalConfiguration.current
    // The ratio is clamped to 0..1 before scaling. For example, an 800dp screen gives 480dp with
    // the default 0.6, and a ratio of 1.5 is treated as 1, giving 800dp.
    val maxSheetHeight = (configuration.screenHeightDp * maxHeightRatio.coerceIn(0f, 1f)).dp
    // Each clickable gets its own remembered source because both are used with no indication, so
    // neither the overlay nor the sheet shows a ripple.
    val overlayInteractionSource = remember { MutableInteractionSource() }
    val sheetInteractionSource = remember { MutableInteractionSource() }
    BaseDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // A full-screen dimmed layer where any tap not consumed by the sheet dismisses the dialog.
        // BottomCenter pins the sheet to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_page_overlay))
                .clickable(
                    interactionSource = overlayInteractionSource,
                    indication = null,
                    onClick = onDismissRequest
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxSheetHeight)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    // Consumes taps on the sheet so they do not reach the dismissing overlay
                    .clickable(
                        interactionSource = sheetInteractionSource,
                        indication = null,
                        onClick = { }
                    )
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        color = colorResource(id = R.color.text1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Divider(
                    color = colorResource(id = R.color.transverse_line),
                    thickness = 0.5.dp
                )

                // Weight with fill = false lets the list shrink to its content but never push the
                // confirm button past maxSheetHeight, and chips beyond the space scroll instead.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false),
                    contentPadding = PaddingValues(start = 30.dp, top = 18.dp, end = 30.dp)
                ) {
                    // All chips live in one lazy item, so the FlowRow is composed and scrolled as
                    // a single block rather than lazily per chip.
                    item {
                        // Only horizontal spacing is set here; vertical spacing comes from each
                        // chip's bottom padding.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            reasons.forEachIndexed { index, reason ->
                                ReasonItem(
                                    reason = reason,
                                    isSelected = selectedIndexes.contains(index),
                                    onClick = {
                                        if (selectedIndexes.contains(index)) {
                                            // Removes the value equal to index, not the element at
                                            // that position, since Kotlin keeps removeAt for
                                            // positions. For example, with [2, 0], tapping chip 0
                                            // again leaves [2].
                                            selectedIndexes.remove(index)
                                        } else {
                                            // Appending records tap order. Tapping chip 2 then
                                            // chip 0 gives [2, 0], so onConfirm gets reasons[2]
                                            // then reasons[0].
                                            selectedIndexes.add(index)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }

                // This is read during composition, so any change in selection recomposes the
                // button's colour and enabled state.
                val hasSelection = selectedIndexes.isNotEmpty()
                // With no selection the button shows the lighter colour and is not clickable, so
                // onConfirm never gets an empty list. The dialog does not close itself here.
                // mapNotNull over getOrNull drops any index past the end of reasons instead of
                // throwing.
                Box(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 39.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(
                            color = colorResource(id = if (hasSelection) R.color.red1 else R.color.red4)
                        )
                        .clickable(
                            enabled = hasSelection,
                            onClick = {
                                onConfirm(selectedIndexes.toList().mapNotNull { index -> reasons.getOrNull(index) })
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = confirmText,
                        color = colorResource(id = R.color.text_white1),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
