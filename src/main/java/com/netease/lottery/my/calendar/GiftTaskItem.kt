/*
 * Builds one card in a list of gift tasks, showing the task's name, description, reward icon and
 * reward text, a tappable status pill and, for multi-step tasks, a progress bar. Each element
 * reads a field of GiftTaskInfo and is placed relative to the others inside a ConstraintLayout.
 * The integer showTaskStatus picks the pill's colours and its tap action: status 1 hands msgLink
 * to the onNativeJumpClick callback, and status 3 opens a rewards dialog that receives the
 * CalendarVM.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.GiftTaskInfo
import com.netease.lotterynews.R

// Gift task item: lays out one task's name, description, reward icon, status button and progress.
@Composable
fun GiftTaskItem(
    giftTaskInfo: GiftTaskInfo,
    mVM: CalendarVM,
    onNativeJumpClick: (jumpInfo: String, pageType: Int) -> Unit,
) {
    // The first padding sits outside the clip and background, so it acts as a margin between
    // cards. The last padding sits inside them, so it insets the content within the rounded card.
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp))
            .background(color = colorResource(id = R.color.card_bg2))
            .padding(horizontal = 19.dp, vertical = 17.dp)
    ) {
        // Six references are created, but progressBar is only constrained when the progress bar is
        // actually shown.
        val (taskTitle, taskDesc, icon, tips, status, progressBar) = createRefs()
        Text(
            giftTaskInfo.taskName.orEmpty(),
            modifier = Modifier.constrainAs(taskTitle) { top.linkTo(parent.top); start.linkTo(parent.start); },
            fontSize = 14.sp,
            color = colorResource(id = R.color.text1),
            fontWeight = FontWeight(600)
        )
        //taskDesc
        Text(
            modifier = Modifier.constrainAs(taskDesc) {
                // The description is placed 5dp below the title and aligned with it on the left.
                top.linkTo(taskTitle.bottom, 5.dp)
                start.linkTo(parent.start)
            },
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            text = giftTaskInfo.taskDesc.orEmpty(),
            color = colorResource(R.color.text4)
        )
        //icon
        CoilImage(
            modifier = Modifier
                .size(12.dp)
                .constrainAs(icon) {
                    // The icon's top and bottom are both linked, so it is centred between the
                    // description and the card's bottom. It is also the element that sets the
                    // card's lower edge.
                    top.linkTo(taskDesc.bottom, 5.dp)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            url = giftTaskInfo.rewardIcon.orEmpty()
        )
        //tips
        Text(
            modifier = Modifier.constrainAs(tips) {
                // The reward text starts 5dp to the right of the icon, on the same row.
                top.linkTo(taskDesc.bottom, 5.dp)
                start.linkTo(icon.end, 5.dp)
            },
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.text_red1),
            fontSize = 11.sp,
            text = giftTaskInfo.taskReward.orEmpty()
        )

        // This colour is used for the pill's border. Statuses 1 and 3 draw red, while status 2 and
        // any other value, including null, draw text4.
        val textColor = when (giftTaskInfo.showTaskStatus) {
            1 -> {
                colorResource(id = R.color.text_red1)
            }
            2 -> {
                colorResource(id = R.color.text4)
            }
            3 -> {
                colorResource(id = R.color.text_red1)
            }
            else -> {
                colorResource(id = R.color.text4)
            }
        }

        // Only status 3 fills the pill with red1; every other status leaves it transparent.
        val bgColor2 = when (giftTaskInfo.showTaskStatus) {
            3 -> {
                colorResource(id = R.color.red1)
            }
            else -> {
                colorResource(id = com.netease.loginapi.R.color.transparent)
            }
        }

        // The clip comes before the background, so the fill takes the 13dp corner radius. Because
        // clickable is applied to the whole Box, the entire 58x26 pill is the tap target.
        Box(modifier = Modifier
            .width(58.dp)
            .height(26.dp)
            .clip(shape = RoundedCornerShape(13.dp))
            .border(BorderStroke(1.dp, textColor), shape = RoundedCornerShape(13.dp))
            .background(bgColor2)
            .constrainAs(status) {
                // The pill's top is tied to the title and its bottom to the description, so it is
                // vertically centred beside both lines of text.
                top.linkTo(taskTitle.top)
                end.linkTo(parent.end)
                bottom.linkTo(taskDesc.bottom)
            }
            .clickable(
                onClick = {
                    when (giftTaskInfo.showTaskStatus) {
                        1 -> {//去完成
                            // With no msgLink, tapping does nothing. 3 is passed as the pageType
                            // for every jump from this button.
                            giftTaskInfo.msgLink?.apply {
                                onNativeJumpClick(this, 3)
                            }
                        }
                        // The dialog receives both the task and the view model, so whatever
                        // happens after the claim is handled there.
                        3 -> {//领取奖励
                            AlertDialogUtil.showTaskRewardsDialog(giftTaskInfo, mVM)
                        }
                        else -> {

                        }
                    }
                }
            ),
            contentAlignment = Alignment.Center,
        ) {
            //status
            Text(
                text = giftTaskInfo.taskStatusDesc.orEmpty(),
                color = when (giftTaskInfo.showTaskStatus) {
                    // For status 3 the label uses text5 on the red fill rather than the red border
                    // colour.
                    1 -> colorResource(R.color.text_red1)
                    2 -> colorResource(R.color.text4)
                    3 -> colorResource(R.color.text5)
                    else -> colorResource(R.color.text4)
                },
                fontSize = 11.sp,
                fontWeight = FontWeight(600)
            )
        }

        // A null targetNum counts as 1, so the bar is hidden for null or single-step targets. For
        // example, finishNum null with targetNum 5 passes (0, 5).
        if ((giftTaskInfo.targetNum ?: 1) > 1) {
            MissionProgress(
                giftTaskInfo.finishNum ?: 0,
                giftTaskInfo.targetNum ?: 1,
                Modifier
                    .height(4.dp)
                    .constrainAs(progressBar) {
                        // The bar shares its anchor point with the icon: 5dp below the
                        // description, at the left edge.
                        top.linkTo(taskDesc.bottom, 5.dp)
                        start.linkTo(parent.start)
                    },
                colorResource(R.color.red1),
                colorResource(R.color.transverse_line),
                StrokeCap.Round
            )
        }
    }
}
