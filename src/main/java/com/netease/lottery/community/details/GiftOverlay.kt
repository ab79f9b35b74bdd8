/*
 * Shows a bottom-sheet overlay for tipping a topic's author with a gift paid in red beans,
 * followed by a confirmation dialog. The only entry point is create(). It returns an overlay only
 * when there is a topic and the user is logged in, and the caller adds it to the LocalStateList.
 * PageOverlay renders the gift grid, the balance and the reward button, and it shares giftModel
 * and isDialogShown with Dialog as Compose state. The reward button opens Dialog only when the
 * price fits the balance. Confirming in Dialog removes the overlay from the list and calls
 * onRewardSuccess.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.GalaxyTracker
import com.netease.lottery.compose.BaseDialog
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.CommunityGiftModel
import com.netease.lottery.model.TopicInfo
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import com.netease.lotterynews.R
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the login and null-topic checks in create() run before any
 * instance exists.
 */
class GiftOverlay private constructor(
    val topic: TopicInfo,
    val onRewardSuccess: () -> Unit
) : BasePageOverlay() {

    /**
     * Starts on the first gift of the topic, or null when giftList is null or empty. Because it is
     * snapshot state, changing it recomposes both the grid highlight and the price text.
     */
    var giftModel: CommunityGiftModel? by mutableStateOf(topic.giftList?.firstOrNull())
    /**
     * Set true only by the reward button once the balance check passes. Cancel, dismissal and
     * confirmation in Dialog all set it back to false.
     */
    var isDialogShown: Boolean by mutableStateOf(false)

    @Composable
    override fun PageOverlay() {
        val context = LocalContext.current
        val list = LocalStateList.current
        // Collected as state, so the balance text and the affordability check recompose whenever
        // UserManager.userFlow emits, for example after a recharge.
        val userInfo by UserManager.userFlow.collectAsState()
        val scope = rememberCoroutineScope()

        // Full-screen dimmed backdrop, and a tap on it removes this overlay from the shared list.
        // Content aligns to the bottom, so the sheet sits at the screen's lower edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_page_overlay))
                .clickable { list.remove(this@GiftOverlay) },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The empty clickable on the sheet consumes taps inside it. Without it, those taps
            // would fall through to the backdrop and close the overlay.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(375.dp)
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(colorResource(id = R.color.bg0))
                    .clickable { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 18.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "打赏作者",
                        color = colorResource(id = R.color.text1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The remember(list) key keeps the same click lambda across recompositions
                    // until the list instance changes. Each tap pushes a new TipDialogOverlay onto
                    // the same list.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(onClick = remember(list) { { list.add(TipDialogOverlay("")) } }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "说明", color = colorResource(id = R.color.text4), fontSize = 14.sp)
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.question_btn),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 5.dp),
                            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.text4))
                        )
                    }
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(240.dp)
                ) {
                    // A null giftList gives an empty grid rather than failing. Entries themselves
                    // may be null and then show an empty name.
                    val giftList = topic.giftList.orEmpty()
                    // Selection is compared with ==, so a gift is highlighted red when it equals
                    // giftModel under CommunityGiftModel's equals. Tapping a cell replaces the
                    // selection.
                    items(giftList) { gift ->
                        Text(
                            text = gift?.name.orEmpty(),
                            modifier = Modifier.clickable { giftModel = gift },
                            color = colorResource(id = if (giftModel == gift) R.color.text_red1 else R.color.text1),
                            fontSize = 12.sp
                        )
                    }
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = colorResource(id = R.color.transverse_line),
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The balance is truncated with toLong, so 12.9 shows as 12. A missing user
                    // shows 0.
                    Text(
                        text = "红豆余额 ${userInfo?.redCurrency?.toLong() ?: 0L}",
                        modifier = Modifier.padding(end = 3.dp),
                        color = colorResource(id = R.color.text1),
                        fontSize = 12.sp
                    )
                    Image(painter = painterResource(id = R.mipmap.red_dot), contentDescription = null)
                    Text(
                        text = "充值",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clickable {
                                CommunityTracker.clickRecharge()
                                // Passes the current balance to the pay screen, or 0.0f when no
                                // user info has been collected yet.
                                MyPayActivity.launch(
                                    context.getActivity(),
                                    null,
                                    userInfo?.redCurrency ?: 0.0f
                                )
                            },
                        color = colorResource(id = R.color.text_red1),
                        fontSize = 12.sp
                    )
                    Box(modifier = Modifier.weight(1.0f))
                    // Shows an empty amount when no gift is selected.
                    Text(
                        text = "应付红豆 ${giftModel?.redCurrency ?: ""}",
                        color = colorResource(id = R.color.text1),
                        fontSize = 12.sp
                    )
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(width = 80.dp, height = 36.dp)
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.red1))
                            .clickable {
                                // With nothing selected, for example an empty gift list, the
                                // button does nothing.
                                if (giftModel == null) return@clickable
                                // A missing price counts as 0 and a missing balance as 0. With
                                // price 10 and balance 8 the insufficient-balance dialog appears.
                                // With price 10 and balance 10 the check is not greater, so the
                                // flow proceeds to confirmation.
                                if ((giftModel?.redCurrency?.toFloat() ?: 0.0f) > (userInfo?.redCurrency ?: 0.0f)) {
                                    // The positive button runs the same tracking and pay-screen
                                    // launch as the recharge link above.
                                    NormalDialog.NormalDialogBuilder(context).setMessage("抱歉红豆余额不足")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去充值") {
                                            CommunityTracker.clickRecharge()
                                            MyPayActivity.launch(
                                                context.getActivity(),
                                                null,
                                                userInfo?.redCurrency ?: 0.0f
                                            )
                                        }.build().show()
                                } else {
                                    // Flipping this state composes Dialog through the check after
                                    // the Box.
                                    isDialogShown = true
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("打赏", color = colorResource(id = R.color.text5), fontSize = 14.sp)
                    }
                }
            }
        }
        // Dialog is composed as a sibling after the backdrop and only while isDialogShown holds.
        // Its remembered state is therefore discarded each time it closes.
        if (isDialogShown) {
            Dialog()
        }
    }

    /**
     * Confirmation step. isAgree gates the confirm button, and alreadyAgreed controls whether the
     * agreement row is shown. Both are remembered locally, so they start from false every time the
     * dialog reopens.
     */
    @Composable
    fun Dialog() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val pageOverlay = LocalStateList.current
        var isAgree by remember {
            mutableStateOf(false)
        }
        var alreadyAgreed by remember {
            mutableStateOf(false)
        }
        // Keyed on Unit, so this runs once each time Dialog enters composition. It seeds the
        // checkbox from alreadyAgreed.
        LaunchedEffect(key1 = Unit) {
            isAgree = alreadyAgreed
        }
        // Whenever BaseDialog requests dismissal, only the dialog flag is cleared. The sheet
        // underneath stays open.
        BaseDialog(
            onDismissRequest = { isDialogShown = false }
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(id = R.color.card_bg2)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "支付确认",
                    modifier = Modifier
                        .padding(top = 23.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.text1),
                    fontSize = 17.sp
                )
                // The price and name fall back to empty strings when no gift is selected.
                Text(
                    text = "是否确认支付${giftModel?.redCurrency ?: ""}红豆购买${giftModel?.name ?: ""}打赏作者?",
                    modifier = Modifier.padding(start = 24.dp, top = 15.dp, end = 24.dp),
                    color = colorResource(id = R.color.text1),
                    fontSize = 16.sp
                )
                // The checkbox row is shown only while alreadyAgreed is false. When shown, the
                // user must tick it before confirming.
                if (!alreadyAgreed) {
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 22.dp)
                            .clickable {
                                // Each tap toggles agreement, and the checkbox image below follows
                                // isAgree.
                                isAgree = !isAgree
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painter = if (isAgree) painterResource(id = R.drawable.checkbox_login_true) else painterResource(
                            id = R.drawable.checkbox_login_false
                        ), contentDescription = "")
                        Text(
                            text = "阅读并同意",
                            modifier = Modifier.padding(start = 5.dp),
                            color = colorResource(id = R.color.text2),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "《示例应用打赏规则》",
                            modifier = Modifier.clickable {
                                // RewardRulesClick(context) is called and the function it returns
                                // is invoked immediately on each tap.
                                RewardRulesClick(context)()
                            },
                            color = colorResource(id = R.color.text2),
                            fontSize = 12.sp
                        )
                    }
                }
                Divider(
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(id = R.color.transverse_line),
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel closes just the dialog and keeps the sheet with the current gift
                    // selection.
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxHeight()
                            .clickable { isDialogShown = false },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "取消",
                            color = colorResource(id = R.color.text4),
                            fontSize = 17.sp
                        )
                    }
                    Box(
                        modifier = Modifier
                            .width(0.5.dp)
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.transverse_line))
                    )
                    // Confirm button. Its handler returns early until the agreement box is ticked.
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxHeight()
                            .clickable {
                                if (!isAgree) return@clickable
                                // The launched block has no suspension points, so the three steps
                                // run together. The dialog and the overlay are removed before
                                // onRewardSuccess runs.
                                scope.launch {
                                    isDialogShown = false
                                    pageOverlay.remove(this@GiftOverlay)
                                    onRewardSuccess()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "确定",
                            color = colorResource(id = R.color.text_red1),
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Single factory for the overlay. Every outcome other than a GiftOverlay instance is a null
     * return that the caller must handle.
     */
    companion object {
        // Returns null when there is no topic or the user has to log in first.
        fun create(context: Context, topic: TopicInfo?, onRewardSuccess: () -> Unit): GiftOverlay? {
            // Tracked before the null check, so every call counts, including calls with no topic.
            GalaxyTracker.track("community", "贴子打赏")
            if (topic == null) {
                return null
            }
            // The topic event is recorded before the login check, so logged-out attempts are
            // tracked too.
            CommunityTracker.rewardThread(topic.topicId)
            // A logged-out user is sent to LoginActivity and gets no overlay. After logging in,
            // the caller must call create() again to show it.
            if (!UserUtil.isLogin()) {
                CommunityTracker.clickLoginFromDetail()
                LoginActivity.launch(context)
                return null
            }
            return GiftOverlay(topic, onRewardSuccess)
        }
    }

}
