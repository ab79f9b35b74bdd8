/*
 * Builds the chat panel of a live room in Compose. Chat shows pageState.mMsgList in a lazy list
 * that follows new messages while the user is at the bottom. When the user has scrolled up, it
 * counts messages newer than a saved timestamp and shows that count on a badge. It calls onLoadHis
 * when the list reaches its top. Chat and every ChatMsgItem share one isUserClick flag: an open
 * long-press copy/report popup sets it, which stops auto-scroll until the popup closes. InputView
 * keeps its draft text inside a dialog and hands it to the caller on dismiss or send, and Topic
 * renders a header line from a LiveChatTopicMsg.
 */
package com.netease.lottery.expert.live.live_detail.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.netease.lottery.compose.BaseDialog
import com.netease.lottery.compose.BasePopup
import com.netease.lottery.compose.HCBasicTextField
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_detail.LiveVM
import com.netease.lottery.model.LiveChatMsg
import com.netease.lottery.model.LiveChatTopicMsg
import com.netease.lottery.network.websocket.livedata.LiveExpChat
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Chat keeps all scroll bookkeeping in remembered state. Three LaunchedEffects react to list size
 * and to scroll edges, and the composed layout only reads that state.
 */
@Composable
fun Chat(
    pageState: LiveVM.PageState,
    onLoadHis: () -> Unit,
    onReport: (msgId: Long) -> Unit,
    onScheme: () -> Unit,
    onInput: () -> Unit,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    // True while the list cannot scroll further down. It starts true so the first batch of
    // messages scrolls to the end.
    val isInBottom = remember { mutableStateOf(true) }
    // Number of messages newer than mLastMsgTime. The badge is shown only while this is above
    // zero.
    val newChatMsgCounts = remember { mutableStateOf(0) }
    // Shared with every message row. While it is true, the size effect below skips auto-scrolling,
    // so an open popup does not move under the user.
    val isUserClick = remember { mutableStateOf(false) }
    // Timestamp baseline for counting new messages. It starts at Long.MAX_VALUE, so until a
    // baseline is set no dateTime can be greater and nothing counts as new.
    val mLastMsgTime = remember { mutableStateOf(Long.MAX_VALUE) }
    // Keyed on the list size, so it reruns when messages are added or removed, including history
    // loads. It does not rerun when an existing message changes in place.
    LaunchedEffect(pageState.mMsgList.size) {
        if (pageState.mMsgList.isEmpty()) return@LaunchedEffect

        if (isUserClick.value.not()) { //当前不是人为操作
            if (isInBottom.value) {
                // Guards against scrolling to index -1 when the list has not laid out any items
                // yet.
                if (listState.layoutInfo.totalItemsCount > 0) {
                    val lastIndex = listState.layoutInfo.totalItemsCount - 1
                    listState.scrollToItem(lastIndex)//自动滚动到底部
                }
                // Moves the baseline to the newest message. If that message has no dateTime, the
                // baseline falls back to Long.MAX_VALUE and nothing counts as new.
                mLastMsgTime.value = pageState.mMsgList.lastOrNull()?.data?.dateTime ?: Long.MAX_VALUE
            }
        }

        // Recounts over the whole list each time rather than adding to the old count. With a
        // baseline of 1000 and dateTimes 900, 1005 and 1010, the result is 2. A null dateTime is
        // treated as 0 and is never counted.
        if (isInBottom.value.not()) {
            newChatMsgCounts.value =
                pageState.mMsgList.count { (it.data?.dateTime ?: 0L) > mLastMsgTime.value }
        }
    }

    // canScrollForward turns false once the list is at its end. Reaching the end, whether by the
    // user or by the badge, clears the count and moves the baseline to the newest message.
    LaunchedEffect(listState.canScrollForward) {
        // This value feeds the size effect above, which decides between auto-scrolling and
        // counting.
        isInBottom.value = listState.canScrollForward.not()
        if (isInBottom.value) {
            newChatMsgCounts.value = 0
            mLastMsgTime.value = pageState.mMsgList.lastOrNull()?.data?.dateTime ?: Long.MAX_VALUE
        }
    }
    LaunchedEffect(listState.canScrollBackward) {
        // Fires each time the list newly reaches its top. The isNotEmpty check stops history
        // requests while the list is empty, since an empty list also cannot scroll backward.
        if ((listState.canScrollBackward.not()) && pageState.mMsgList.isNotEmpty()) {
            onLoadHis.invoke()
        }
    }
    //主体
    Box(modifier = modifier) {
        // Scope that lets the badge click start a suspend scroll animation.
        val coroutineScope = rememberCoroutineScope()
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (list, input, newMsg) = createRefs()
            //聊天消息list
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.8f)
                    .constrainAs(list) {
                        // The list takes the top 80% of the height, and the input row is linked
                        // below it.
                        top.linkTo(parent.top)
                    },
                state = listState,
                verticalArrangement = Arrangement.Bottom,
            ) {
                // Every row gets the same isUserClick state, so a popup in any row pauses
                // auto-scroll for the whole list.
                items(pageState.mMsgList) { msg ->
                    ChatAlphaItem(msg, isUserClick, onReport)
                }
            }
            //输入框、对战方案
            Row(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .constrainAs(input) {
                        top.linkTo(list.bottom)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the muted text when mUserTalkBan is set. Tapping it always delegates to
                // onInput.
                Text(
                    text = if (pageState.mUserTalkBan) "禁言中" else "请文明发言...",
                    modifier = Modifier
                        .background(
                            Color(0x33000000),
                            RoundedCornerShape(20.dp)
                        )
                        .clickable { onInput() }
                        .padding(start = 17.dp, top = 8.dp, end = 27.dp, bottom = 11.dp),
                    color = Color(0x99FFFFFF),
                )
                Box(
                    modifier = Modifier
                        .clickable { onScheme() },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Null when either mLiveInfoData or its matchList is missing.
                    val numOfMatch = pageState.mLiveInfoData?.matchList
                    Image(
                        painter = painterResource(id = R.mipmap.ic_live_scheme),
                        contentDescription = ""
                    )
                    // Shows the size of matchList, or 0 when it is missing.
                    Text(
                        text = "${numOfMatch?.size ?: 0}场",
                        color = colorResource(id = R.color.text_white1),
                        fontSize = 10.sp,
                        modifier = Modifier.padding(bottom = 6.dp)
                    )
                }
            }

            //有新消息时浮窗
            if (newChatMsgCounts.value > 0) {
                // Composed only while the count is positive and placed just above the input row.
                Row(
                    modifier = Modifier
                        .constrainAs(newMsg) {
                            bottom.linkTo(input.top)
                        }
                        .background(Color(0xFFA03D44), RoundedCornerShape(11.dp))
                        .clickable {
                            coroutineScope.launch {
                                // Animates to the last item. Reaching the end flips
                                // canScrollForward, and the effect above then resets the count and
                                // the baseline. The list is not empty here because a positive
                                // count needs at least one message.
                                listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
                            }
                        }
                        .padding(start = 14.dp, top = 2.dp, end = 10.dp, bottom = 3.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "有" + newChatMsgCounts.value + "条新消息",
                        color = colorResource(id = R.color.text_white1),
                        fontSize = 12.sp
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.ic_arrow_down),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

/**
 * ChatAlphaItem draws one message bubble that fades as it approaches the list's top edge, and it
 * picks the bubble content from typeId.
 */
@Composable
internal fun ChatAlphaItem(
    chatMsg: LiveChatBody,
    isUserClick: MutableState<Boolean>,
    onReport: (msgId: Long) -> Unit,
) {
    // Written from layout callbacks and read by the alpha modifier, so a change in position
    // triggers a redraw.
    val mAlpha = remember { mutableStateOf(1f) }
    Box(
        modifier = Modifier
            .padding(start = 11.dp, top = 3.dp, end = 35.dp)
            .alpha(mAlpha.value)
            .background(
                Color(0x33000000),
                RoundedCornerShape(16.dp)
            )
            .padding(start = 8.dp, top = 3.dp, end = 16.dp, bottom = 4.dp)
            .onGloballyPositioned { layoutCoordinates ->
                val height = layoutCoordinates.size.height
                // With a height of 100, an offsetY of 100 or more gives alpha 1, 50 gives 0.75, 0
                // gives 0.5 and -100 gives 0.
                val offsetY = layoutCoordinates.positionInParent().y
                // fades out items scrolled above the top edge of the list
                val curAlpha = if (offsetY < height)
                    (offsetY + height) / (height * 2)
                else 1f
                // Rounds to two decimals, so 0.7534 becomes 0.75. Together with the check below,
                // this skips state writes for sub-pixel moves while scrolling.
                val roundedAlpha = round(curAlpha * 100) / 100

                if (mAlpha.value != roundedAlpha) {
                    mAlpha.value = roundedAlpha
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // For any other typeId the bubble background is still drawn, but it has no content.
        when (chatMsg.typeId) {
            LiveExpChat.LIVE_CHAT_MSG_TIPS.id -> {
                // Safe cast, so a tip whose data is not a LiveChatMsg renders nothing.
                val tipMsg = chatMsg.data as? LiveChatMsg
                tipMsg?.run { ChatMsgTips(tipMsg.content ?: "") }
            }

            // Normal and expert message ids render the same way. The expert badge comes from
            // userInfo.isExpert, not from typeId. A missing msgId is passed on as 0.
            LiveExpChat.LIVE_CHAT_MSG.id -> {
                val normalMsg = chatMsg.data as? LiveChatMsg
                normalMsg?.run {
                    ChatMsgItem(
                        normalMsg.userInfo?.nickname ?: "",
                        normalMsg.content ?: "",
                        normalMsg.userInfo?.isExpert ?: false,
                        isUserClick,
                        { ExpertEventReporter.copyChat(normalMsg.msgId ?: 0L) },
                        { onReport.invoke(normalMsg.msgId ?: 0L) }
                    )
                }
            }
            // Same rendering as the normal message branch above.
            LiveExpChat.LIVE_CHAT_EXP_MSG.id -> {
                val normalMsg = chatMsg.data as? LiveChatMsg
                normalMsg?.run {
                    ChatMsgItem(
                        normalMsg.userInfo?.nickname ?: "",
                        normalMsg.content ?: "",
                        normalMsg.userInfo?.isExpert ?: false,
                        isUserClick,
                        { ExpertEventReporter.copyChat(normalMsg.msgId ?: 0L) },
                        { onReport.invoke(normalMsg.msgId ?: 0L) }
                    )
                }
            }
        }
    }
}

/**
 * ChatMsgItem draws the nickname and message as one annotated text. A long press opens a
 * copy/report popup at the press point.
 */
@Composable
private fun ChatMsgItem(
    nickName: String,
    msg: String,
    isExp: Boolean,
    isUserClick: MutableState<Boolean>,
    onCopy: () -> Unit = {},
    onReport: () -> Unit,
) {
    val context = LocalContext.current

    val labelBlue = colorResource(id = R.color.label_blue_text)

    val showPopup = remember { mutableStateOf(false) }
    // Long-press position in the text's local coordinates, in pixels.
    val popupPosition = remember {
        mutableStateOf(Offset.Zero)
    }
    // The key "ExpIcon" must match the id passed to appendInlineContent below, or the badge is not
    // drawn. The 38×19 sp placeholder reserves the space the badge occupies in the line.
    val inlineContent = mapOf("ExpIcon" to InlineTextContent(Placeholder(
        width = 38.sp,
        height = 19.sp,
        placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
    )) {
        Text(
            text = "专家",
            modifier = Modifier
                .drawWithCache {
                    onDrawBehind {
                        // Setting the corner radius to half the height gives the badge a pill
                        // shape at any text size.
                        drawRoundRect(color = labelBlue, cornerRadius = CornerRadius(size.height / 2))
                    }
                }
                .padding(horizontal = 7.dp)
                .padding(bottom = 2.dp),
            color = colorResource(id = R.color.text_white1),
            fontSize = 12.sp
        )
    })

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (showPopup.value) {
            BasePopup(
                Alignment.TopStart,
                IntOffset(popupPosition.value.x.roundToInt() - 100, popupPosition.value.y.roundToInt() - 120),
                {
                    // Dismissing from outside clears both flags, so auto-scroll resumes.
                    showPopup.value = false
                    isUserClick.value = false
                }
            ) {
                // Runs once when the popup content enters composition. onDispose clears both flags
                // whenever it leaves, for example after Copy or Report hides it, so isUserClick
                // cannot stay stuck at true.
                DisposableEffect(key1 = Unit) {
                    isUserClick.value = true
                    onDispose {
                        showPopup.value = false
                        isUserClick.value = false
                    }
                }
                Column(
                    modifier = Modifier
                        .width(80.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .background(colorResource(id = R.color.card_bg2))
                            .padding(start = 4.dp, top = 3.dp, end = 4.dp, bottom = 6.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "复制",
                            modifier = Modifier
                                .clickable {
                                    // Copies only the message body, not the nickname, and the clip
                                    // label is null.
                                    val cm: ClipboardManager =
                                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData = ClipData.newPlainText(null, msg)

                                    cm.setPrimaryClip(clipData)

                                    // Hiding the popup disposes its content, and onDispose then
                                    // resets isUserClick. onCopy runs after the copy so the event
                                    // is reported only after the clip is set.
                                    showPopup.value = false
                                    onCopy()
                                },
                            color = colorResource(id = R.color.text1),
                            fontSize = 12.sp
                        )
                        Divider(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .width(0.5.dp)
                                .height(9.dp),
                            color = colorResource(id = R.color.vertical_line)
                        )
                        Text(
                            text = "举报",
                            modifier = Modifier.clickable {
                                // The popup closes before the report callback runs.
                                showPopup.value = false
                                onReport.invoke()
                            },
                            color = colorResource(id = R.color.text1),
                            fontSize = 12.sp
                        )
                    }
                    // Tinted to the menu background so it forms a pointer under the menu.
                    Image(painter = painterResource(id = R.drawable.ic_aroow_down1), contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.card_bg2)))
                }
            }
        }
        // Alternate text for the inline badge, used in its place for accessibility.
        val iconDes = "[icon]"
        Text(
            text = with(AnnotatedString.Builder()) {
                // Only experts get the badge. The space is appended for everyone, so every line
                // starts with that space.
                if (isExp) {
                    appendInlineContent("ExpIcon", iconDes)
                }
                append(" ")
                withStyle(SpanStyle(color = Color(0xFFFFF0C8))) { append("$nickName:") }
                withStyle(SpanStyle(color = colorResource(id = R.color.text_white1))) { append(" $msg") }
                this.toAnnotatedString()
            },
            modifier = Modifier.pointerInput(Unit) {
                // Only long presses are handled. isUserClick is set before the popup appears, so a
                // message arriving in between does not scroll the list.
                detectTapGestures(
                    onLongPress = {
                        isUserClick.value = true
                        popupPosition.value = it
                        showPopup.value = true
                    }
                )
            },
            fontSize = 14.sp,
            lineHeight = 20.sp,
            inlineContent = inlineContent
        )
    }
}

/**
 * Renders a system notice with an orange "通知" pill. The id "icon" must match its inlineContent
 * key.
 */
@Composable
fun ChatMsgTips(content: String) {
    val labelOrange = colorResource(id = R.color.tag_text_orange)
    Text(
        text = with(AnnotatedString.Builder()) {
            appendInlineContent("icon", "[icon]")
            append(" ")
            withStyle(SpanStyle(color = Color(0xFFFFF0C8))) { append(content) }
            this.toAnnotatedString()
        },
        modifier = Modifier.padding(top = 6.dp),
        fontSize = 14.sp,
        lineHeight = 20.sp,
        inlineContent = mapOf("icon" to InlineTextContent(
            Placeholder(
                width = 38.sp,
                height = 19.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Text(
                text = "通知",
                modifier = Modifier
                    .drawWithCache {
                        onDrawBehind {
                            drawRoundRect(color = labelOrange, cornerRadius = CornerRadius(size.height / 2))
                        }
                    }
                    .padding(horizontal = 7.dp)
                    .padding(bottom = 2.dp),
                color = colorResource(id = R.color.text_white1),
                fontSize = 12.sp
            )
        })
    )
}

/**
 * InputView shows a full-screen dialog with a text field and a send button anchored at the bottom.
 */
@Composable
fun InputView(
    value: String,
    onDismissRequest: (text: String) -> Unit,
    onSend: (text: String) -> Unit
) {
    // Remembered without a key, so value only seeds the first composition and later changes to it
    // are ignored. TextRange(value.length) puts the cursor at the end of any restored draft.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                value, TextRange(value.length)
            )
        )
    }
    val focusRequester = remember { FocusRequester() }

    BaseDialog(
        { onDismissRequest.invoke(textFieldValueState.value.text) },
        DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Requests focus once when the dialog content appears, so typing can start at once.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Transparent full-screen layer. A tap outside the bar dismisses and passes the current
        // text, so the caller can keep the draft.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .clickable { onDismissRequest.invoke(textFieldValueState.value.text) },
            contentAlignment = Alignment.BottomCenter) {
            // The empty clickable on the bar consumes taps so they do not reach the dismiss layer
            // behind it.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.card_bg2))
                    .clickable {}
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each edit replaces the whole TextFieldValue, which keeps the selection and
                // cursor in state as well.
                HCBasicTextField(
                    value = textFieldValueState.value,
                    onValueChange = {
                        textFieldValueState.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .heightIn(max = 100.dp)
                        .focusRequester(focusRequester)
                        .onKeyEvent { false },
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.text1),
                        fontSize = 14.sp
                    ),
                    decorationBox = @Composable { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    },
                    cursorBrush = SolidColor(colorResource(id = R.color.main_red))
                )
                // Only dims the button. A tap still calls onSend, even with empty text.
                val alpha = if (textFieldValueState.value.text.isEmpty()) 0.5f else 1f
                Row(
                    modifier = Modifier
                        .padding(start = 9.dp, bottom = 10.dp)
                        .fillMaxWidth()
                        .alpha(alpha)
                        .background(
                            colorResource(id = R.color.red1),
                            RoundedCornerShape(18.dp)
                        )
                        .padding(start = 10.dp, top = 7.dp, end = 10.dp, bottom = 8.dp)
                        .clickable {
                            // Neither clears the field nor closes the dialog, so both are up to
                            // the caller.
                            onSend.invoke(textFieldValueState.value.text)
                        },
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "发送",
                        color = colorResource(id = R.color.text_white1),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

/**
 * Missing userInfo or content falls back to empty strings before they are passed on.
 */
@Composable
fun Topic(modifier: Modifier, data: LiveChatTopicMsg) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        EllipsisText(
            modifier = Modifier
                .padding(start = 10.dp, top = 6.dp, end = 14.dp, bottom = 8.dp),
            nickname = data.userInfo?.nickname ?: "",
            content = data.content?.content ?: "",
            fontSize = 15.sp,
            lineHeight = 22.sp
        )
    }
}
