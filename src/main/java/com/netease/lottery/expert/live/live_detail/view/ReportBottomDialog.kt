/*
 * Shows a bottom-sheet report dialog where the user picks one accusation reason from a wrapping
 * grid of tiles and confirms it. ReportBottomDialog holds the chosen reason's type in remembered
 * Compose state and passes each list entry to ReportItem, which draws one tile and reports clicks
 * back to it. The close icon calls onClose and then hides the sheet taken from
 * LocalModalBottomSheetState. The confirm button hands the selected type to onConfirm unless that
 * type is the -1 sentinel.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AccusationConfigBean
import com.netease.lotterynews.R
import androidx.compose.foundation.layout.size

/**
 * Sheet content for HCModalBottomSheetState; the list may hold null entries, which still get a
 * tile each.
 */
class ReportBottomDialog(
    private val accusationConfigList: List<AccusationConfigBean?>,
    private val onClose: () -> Unit,
    val onConfirm: (type: Int) -> Unit,
) : HCModalBottomSheetState.SheetContent {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun compose() {
        // Read during composition because the composition local is not reachable from inside the
        // click lambda; it is only used to hide the sheet on close.
        val sheetState = LocalModalBottomSheetState.current
        // Survives recomposition, so taps update the highlight; it starts at the first entry's
        // type, or 0 if the list is empty or that type is null.
        var reportType by remember {
            mutableStateOf(accusationConfigList.firstOrNull()?.type ?: 0)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .background(colorResource(id = R.color.card_bg2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TOP
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
            ) {
                Text(
                    text = "",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.text1),
                    fontSize = 18.sp,
                )
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_live_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .clickable {
                            // onClose runs before the sheet starts hiding, so the caller is
                            // notified even though hide() only begins the dismissal.
                            onClose()
                            sheetState.hide()
                        },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text2))
                )
            }

            // 举报原因列表
            FlowRow(
                modifier = Modifier
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A tile is highlighted when its type equals reportType; entries sharing a type
                // light up together, and a null entry never matches because its type is null.
                accusationConfigList.forEach { accusation ->
                    ReportItem(accusation, reportType == accusation?.type) {
                        // The tile's callback argument is ignored and the type is read again here,
                        // so a null bean or null type stores -1.
                        reportType = accusation?.type ?: -1
                    }
                }
            }

            // 确定按钮
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(colorResource(id = R.color.red1))
                    .clickable {
                        // -1 only comes from tapping a null entry or a tile with a null type; it
                        // shows a toast and skips onConfirm.
                        if (reportType == -1) {
                            ToastHelper.showToast("")
                            return@clickable
                        }
                        // Confirming does not hide the sheet here; only the close icon calls
                        // sheetState.hide().
                        onConfirm(reportType)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "",
                    color = colorResource(id = R.color.text5),
                    fontSize = 14.sp,
                )
            }
        }
    }
}


/**
 * Fixed 156 by 50 dp tile; two tiles plus the 24 dp side padding need about 360 dp of width to
 * share a row, otherwise FlowRow wraps them one per line.
 */
@Composable
private fun ReportItem(bean: AccusationConfigBean?, isSelect: Boolean, onClick: (Int) -> Unit) {
    // The selected tile swaps both its background and its text colour, so the text stays readable
    // on the red fill.
    val backColor = if (isSelect) colorResource(id = R.color.red1) else colorResource(id = R.color.card_bg1)
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .size(156.dp, 50.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backColor)
            .clickable { onClick(bean?.type ?: -1) }
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null bean or a null description draws an empty label, but the tile keeps its size and
        // stays clickable.
        Text(text = bean?.description ?: "", color = if (isSelect) colorResource(id = R.color.text5) else colorResource(
            id = R.color.text1), fontSize = 15.sp)
    }
}
