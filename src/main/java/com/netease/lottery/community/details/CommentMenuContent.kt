/*
 * Draws a small comment menu: a black pill-shaped row holding a copy cell and a report cell split
 * by a thin divider, with a black-tinted image under it. The caller owns the two MutableState
 * flags it shares: showPopup is cleared after a copy, after a logged-in report and whenever the
 * menu leaves composition, while only the report cell sets showReportDialog. Clicks are recorded
 * through CommunityTracker.
 */
package com.netease.lottery.community.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.netease.ASMPrivacyUtil
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.util.UserUtil
import com.netease.loginapi.R

@Composable
fun CommentMenuContent(
    showPopup: MutableState<Boolean>,
    module: String,
    model: CommentItemModel,
    context: Context,
    showReportDialog: MutableState<Boolean>
) {
    // Keyed on Unit, so the effect starts once. Its onDispose runs when the menu leaves
    // composition for any reason, so showPopup cannot stay true after the menu is gone.
    DisposableEffect(Unit) {
        onDispose { showPopup.value = false }
    }
    // End alignment pushes the image toward the right edge of the 100dp column, where it sits 20dp
    // in from that edge.
    Column(
        modifier = Modifier
            .width(100.dp)
            .clip(RoundedCornerShape(6.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Both cells use weight 1F, so they share what is left equally. For example, 100dp minus
        // 10dp of horizontal padding minus the 0.5dp divider leaves 89.5dp, about 44.75dp per
        // cell.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
                .background(colorResource(id = R.color.black))
                .padding(horizontal = 5.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Copy cell: it records the copy for this module and comment, places the comment
            // content on the clipboard, shows a toast, then closes the menu.
            Text(
                text = "",
                modifier = Modifier
                    .weight(1F)
                    .clickable {
                        // 上报
                        CommunityTracker.copyComment(module, model.commentId)
                        // If the ClipboardManager lookup returns null, nothing is copied, but the
                        // toast and the popup close below still run.
                        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let {
                            val clip = ClipData.newPlainText("text", model.content)
                            // When isPrivacyNotAgreed() is true, the clip goes through
                            // ASMPrivacyUtil.setPrimaryClip instead of the system clipboard
                            // manager.
                            if (ASMPrivacyUtil.isPrivacyNotAgreed()) {
                                ASMPrivacyUtil.setPrimaryClip(clip)
                            } else {
                                it.setPrimaryClip(clip)
                            }
                        }
                        ToastHelper.showToast("")
                        showPopup.value = false
                    },
                fontSize = 12.sp,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center
            )
            Divider(
                modifier = Modifier
                    .width(0.5.dp)
                    .height(9.dp),
                color = colorResource(id = com.netease.lotterynews.R.color.vertical_line)
            )
            // Report cell: what it does depends on the login state.
            Text(
                text = "",
                modifier = Modifier
                    .weight(1F)
                    .clickable {
                        // A logged-out user is sent to LoginActivity and the menu stays open,
                        // because showPopup is left unchanged on this path.
                        if (!UserUtil.isLogin()) {
                            CommunityTracker.clickLoginFromDetail()
                            LoginActivity.LAUNCHER.start(context)
                        } else {
                            // 上报
                            CommunityTracker.reportComment(module, model.commentId)
                            // The popup is closed before the report dialog flag is raised, so the
                            // menu and the dialog are not shown together.
                            showPopup.value = false
                            showReportDialog.value = true
                        }
                    },
                fontSize = 12.sp,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center
            )
        }
        Image(
            modifier = Modifier.padding(end = 20.dp),
            painter = painterResource(id = com.netease.lotterynews.R.drawable.ic_aroow_down1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
        )
    }
}
