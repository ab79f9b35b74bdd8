/*
 * Shows a bottom sheet for rewarding an expert with gifts paid in the in-app currency, and opens
 * it as a full-screen Android Dialog that hosts Compose content. show checks its inputs and login,
 * stores the thread id in TextHolder.text, then builds the Dialog and a ComposeView whose content
 * comes from ShowAsDialogContent. Inside the sheet, the gift grid writes selectedGift, and the
 * balance row and the confirmation text read it back. The reward button compares the gift price
 * with the user's balance. It either offers a recharge or sets isDialogVisible, which brings up
 * the confirmation dialog, and that dialog submits through AgreeSubmitSuspend.
 */
package com.netease.lottery.community.details

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlinx.coroutines.launch
import com.netease.lottery.compose.BaseDialog
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.TipInfo
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import com.netease.lotterynews.R

/**
 * Bottom-sheet reward dialog. The constructor is private, so instances are made only through
 * show; the chosen gift and the confirm-dialog flag are held as Compose state.
 */
class RewardExpertDialog private constructor(
    private val topic: TipInfo,
    val onRewardSuccess: () -> Unit
) : BasePageOverlay() {
    /**
     * Starts at the first gift so the sheet opens with a choice already made; it is null when
     * giftList is null or empty. GiftItemContent receives this instance, so the grid can change
     * this value.
     */
    var selectedGift by mutableStateOf(topic.giftList?.firstOrNull())
    /**
     * When true, DialogContent also composes the confirmation dialog. The reward button sets it,
     * and the dialog's cancel button and dismiss request clear it.
     */
    var isDialogVisible by mutableStateOf(false)

    @Composable
    override fun PageOverlay() {
        TODO("Not yet implemented")
    }

    @Composable
    fun DialogContent(onDismiss: () -> Unit = {}) {
        val context = LocalContext.current
        // Collected as state so the balance text and the price check recompose whenever
        // UserManager.userFlow emits. A null value counts as a balance of zero below.
        val userInfo by UserManager.userFlow.collectAsState()
        // A shared list of overlays. The help link adds to it, and every entry is composed at the
        // end of this method.
        val overlayManager = LocalStateList.current
        // Full-screen scrim that holds the sheet at the bottom. A tap on it runs the
        // DismissOverlayAction built from the overlay list and onDismiss.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bg_page_overlay))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                DismissOverlayAction(overlayManager, onDismiss)()
            }, contentAlignment = Alignment.BottomCenter) {
            // The sheet has a fixed height of 335 dp. Its empty clickable with no indication takes
            // taps inside the sheet, so they do not reach the scrim's dismiss handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(335.dp)
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(colorResource(id = R.color.bg0))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {

                    },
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
                        text = "打赏专家",
                        color = colorResource(id = R.color.text1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The help link sits at the end of the title box and does not move the centred
                    // title. A tap adds a TipDialogOverlay to the shared list, so it appears when
                    // the list is composed again.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                overlayManager.add(
                                    TipDialogOverlay("")
                                )
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "说明",
                            fontSize = 14.sp,
                            color = colorResource(id = R.color.text4)
                        )

                        Image(
                            imageVector = ImageVector.vectorResource(
                                id = R.drawable.question_btn,
                            ),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 5.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.text4))
                        )
                    }
                }

                // Three fixed columns in a 200 dp box. For example, seven gifts make three rows,
                // and the grid scrolls inside the box when the rows are taller than it.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(200.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // A null gift list gives an empty grid rather than a crash.
                    val giftList = topic.giftList ?: listOf()
                    // Selecting a gift recomposes the payable amount and the confirmation message.
                    items(giftList.size) { index ->
                        GiftItemContent(giftList, this@RewardExpertDialog)(this, index)
                    }
                }

                Divider(
                    color = colorResource(id = R.color.transverse_line),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    thickness = 0.5.dp
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A missing user or balance is shown as 0. toLong() drops any fractional part
                    // from the displayed number.
                    val redCurrency = userInfo?.redCurrency?.toLong() ?: 0L
                    Text(
                        text = "红豆余额 $redCurrency",
                        fontSize = 12.sp,
                        modifier = Modifier.padding(end = 3.dp),
                        color = colorResource(id = R.color.text1)
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.red_dot),
                        modifier = Modifier
                            .padding(start = 10.dp),
                        contentDescription = null
                    )
                    Text(
                        text = "充值",
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Recharging needs a logged-in user. When logged in, the current
                                // balance is passed to the pay screen as a float, with 0 when it
                                // is missing; otherwise the login screen opens.
                                if (UserUtil.isLogin()) {
                                    MyPayActivity.launch(
                                        getActivity(context),
                                        null,
                                        userInfo?.redCurrency?.toFloat() ?: 0f
                                    )
                                } else {
                                    LoginActivity.LAUNCHER.launch(context)
                                }
                            },
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.text_red1)
                    )

                    // A weighted spacer pushes the payable amount and the reward button to the end
                    // of the row.
                    Box(modifier = Modifier.weight(1f))
                    // Reads selectedGift, so picking a different gift updates this amount on the
                    // next recomposition.
                    Text(
                        text = "应付红豆 ${selectedGift?.redCurrency ?: 0}",
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.text1)
                    )
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(width = 80.dp, height = 36.dp)
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.red1))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // With no gift selected, for example when the gift list is empty,
                                // the tap does nothing.
                                if (selectedGift == null) return@clickable
                                // Compares as floats, and a missing balance counts as 0. A gift of
                                // 50 against a balance of 30 shows the not-enough dialog. A
                                // balance of exactly 50 is not smaller, so the payment goes on to
                                // confirmation.
                                if ((selectedGift?.redCurrency ?: 0).toFloat() > (userInfo?.redCurrency?.toFloat()
                                        ?: 0f)
                                ) {
                                    //余额不足
                                    NormalDialog.NormalDialogBuilder(context)
                                        .setMessage("抱歉红豆余额不足")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去充值") {
                                            // Same recharge launch as the top-up link, started
                                            // from the insufficient-balance dialog's positive
                                            // button.
                                            MyPayActivity.launch(
                                                getActivity(context),
                                                null,
                                                userInfo?.redCurrency?.toFloat()
                                                    ?: 0f
                                            )
                                        }.build().show()
                                } else {
                                    // Only sets the flag; the confirmation dialog appears when
                                    // this method next recomposes and reaches the isDialogVisible
                                    // check.
                                    isDialogVisible = true
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "打赏",
                            fontSize = 14.sp,
                            color = colorResource(id = R.color.text5)
                        )
                    }
                }
            }
        }

        // Composed after the sheet, so the confirmation dialog exists only while the flag is true
        // and leaves composition as soon as it is cleared.
        if (isDialogVisible) {
            DialogForNonCompose(onDismiss)
        }

        // Every overlay in the shared list is composed here, after the sheet and the confirmation
        // dialog, each time this content recomposes.
        overlayManager.forEach { it.compose() }
    }

    /**
     * Confirmation dialog for the payment. Its agreement state is created again each time it
     * enters composition, because remember does not keep values after isDialogVisible has been
     * false.
     */
    @Composable
    private fun DialogForNonCompose(onParentDismiss: () -> Unit) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Both states start as false on each opening and are handed to AgreedStateLoader below.
        var agreed = remember { mutableStateOf(false) }
        val userAgreedLoaded = remember {
            mutableStateOf(false)
        }

        // The Unit key means the loader runs once each time the dialog enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            AgreedStateLoader(userAgreedLoaded, agreed)
        }

        // Dismissing, for example with back or an outside tap, only clears the flag; this
        // composable then leaves composition and its remembered state is dropped.
        BaseDialog(onDismissRequest = { isDialogVisible = false }, content = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(id = R.color.card_bg2)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "支付确认",
                    fontSize = 17.sp,
                    color = colorResource(id = R.color.text1),
                    modifier = Modifier
                        .padding(top = 23.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // Shows the selected gift's price. With no gift it shows an empty amount instead
                // of 0, unlike the balance row.
                Text(
                    text = "是否确认支付${selectedGift?.redCurrency ?: ""}红豆打赏专家?",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.text1),
                    modifier = Modifier.padding(24.dp, 15.dp, 24.dp, 15.dp)
                )

                Divider(
                    color = colorResource(id = R.color.transverse_line),
                    modifier = Modifier.padding(top = 10.dp),
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Cancel closes only the confirmation dialog; the reward sheet
                                // stays open.
                                isDialogVisible = false
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "取消",
                            fontSize = 17.sp,
                            color = colorResource(id = R.color.text4)
                        )
                    }

                    Box(
                        modifier = Modifier
                            .width(0.5.dp)
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.transverse_line))
                    )

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // The gift is bought for the thread id stored by show, with the
                                // selected gift's id.
                                coroutineScope.launch {
                                    // Runs in a scope tied to this composable, so the submission
                                    // is cancelled if the confirmation dialog leaves composition
                                    // first. It receives the outer onDismiss and this instance.
                                    AgreeSubmitSuspend(onParentDismiss, this@RewardExpertDialog)()
                                }
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "确定",
                            fontSize = 17.sp,
                            color = colorResource(id = R.color.text_red1)
                        )
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Guards run in order: a null topic, context or thread id returns silently, and a
         * logged-out user is sent to login without opening the sheet.
         */
        fun show(
            context: Context?,
            topic: TipInfo?,
            threadId: String?,
            onRewardSuccess: () -> Unit
        ) {
            if (topic == null) {
                return
            }
            if (context == null) {
                return
            }
            if (threadId == null) {
                return
            }
            if (!UserUtil.isLogin()) {
                LoginActivity.LAUNCHER.launch(context)
                return
            }
            // Stored before building the dialog, because the reward request reads it back through
            // TextHolder.text.
            TextHolder.text = threadId
            // The window colours and view tree owners come from the Activity behind the context;
            // if no Activity is found, nothing is shown.
            val tmpContext: Activity? = getActivity(context)
            if (tmpContext == null) {
                return
            }
            // A safe cast, so an Activity that is not an AppCompatActivity still gets the dialog,
            // just without the owners set below.
            val activity = tmpContext as? AppCompatActivity

            // A new instance for each call, so selection and dialog state always start fresh at
            // the first gift.
            val dialogImpl = RewardExpertDialog(topic, onRewardSuccess)

            // The translucent, no-title theme together with the MATCH_PARENT layout below lets the
            // Compose scrim cover the whole screen.
            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)

            // Copies the activity's navigation bar colour, despite the variable name, so the bar
            // under the dialog matches the page.
            val statusBarColor = tmpContext.window.navigationBarColor
            dialog.window?.also {
                // A transparent window background, so only the Compose scrim and sheet are drawn.
                it.setBackgroundDrawable(ColorDrawable(0))
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Needed for the status and navigation bar colours set on the next lines to take
                // effect.
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Gives the status bar the scrim colour, so the scrim appears to reach the top
                // edge.
                it.statusBarColor = context.getColor(R.color.bg_page_overlay)
                it.navigationBarColor = statusBarColor
            }

            // ComposeView needs a lifecycle owner and a saved-state registry owner in its view
            // tree. A plain android.app.Dialog window does not supply them, so they are taken from
            // the activity.
            val overlayDialog = ComposeView(context)
            if (activity != null) {
                overlayDialog.setViewTreeLifecycleOwner(activity)
                overlayDialog.setViewTreeSavedStateRegistryOwner(activity)
            }
            // The content is whatever ShowAsDialogContent produces for this instance and this
            // Dialog. It must be set before setContentView and show are called.
            overlayDialog.setContent { ShowAsDialogContent(dialogImpl, dialog)() }
            dialog.setContentView(overlayDialog)
            dialog.show()
        }
    }
}
