/*
 * Draws a modal bottom sheet's content as three full-width, centred text rows split by thin
 * dividers: mark all read, clear all messages and cancel. The first two rows run the matching
 * constructor callback and then hide the sheet, while cancel only hides it. The sheet state comes
 * from the LocalModalBottomSheetState composition local of the surrounding composition.
 */
package com.netease.lottery.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lotterynews.R

/**
 * Compose 底部3个按钮
 */

class MessageBottomSheetContent(
        private val onReadAllMessage: () -> Unit,
        private val onDeleteAllMessage: () -> Unit,
) : HCModalBottomSheetState.SheetContent {
    @Composable
    override fun compose() {
        // The state is read during composition so the click lambdas below capture this state
        // object.
        val bottomSheetState = LocalModalBottomSheetState.current
        Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.card_bg2)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Padding comes after clickable in the chain, so the 16dp margin is part of the tap
            // target.
            Text("全部标记已读", modifier = Modifier.fillMaxWidth().clickable {
                // The callback runs before hide is called.
                onReadAllMessage()
                bottomSheetState.hide()
            }.padding(16.dp), color = colorResource(id = R.color.text1), fontSize = 17.sp, textAlign = TextAlign.Center)
            Divider(color = colorResource(id = R.color.transverse_line), thickness = 0.5.dp)
            Text("清空全部消息", modifier = Modifier.fillMaxWidth().clickable {
                onDeleteAllMessage()
                bottomSheetState.hide()
            }.padding(16.dp), color = colorResource(id = R.color.text1), fontSize = 17.28.sp, textAlign = TextAlign.Center)
            Divider(color = colorResource(id = R.color.transverse_line), thickness = 0.5.dp)
            Text("取消", modifier = Modifier.fillMaxWidth().clickable {
                bottomSheetState.hide()
            }.padding(16.dp), color = colorResource(id = R.color.text1), fontSize = 17.28.sp, textAlign = TextAlign.Center)
        }
    }
}
