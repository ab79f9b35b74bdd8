/*
 * Renders a message screen in Compose from a MessageVM.PageState. MessagePage chooses among a
 * loading view, an error page, an empty text and the list. MessageList stacks three sections in
 * one LazyColumn through addMessageSection. Each section caps its visible cards by its expand flag
 * and may add a row that toggles it. MessageCard draws one message and opens a copy/delete popup
 * on long press, with buildCopyClipData supplying the clipboard text. Card callbacks are handed
 * upward together with the section's SnapshotStateList, so the caller can change that list in
 * place.
 */
package com.netease.lottery.message.main

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.BasePopup
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.TitlePage
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.redDot
import com.netease.lottery.model.MessageModel
import com.netease.lotterynews.R
import kotlin.math.roundToInt
import org.json.JSONArray

/**
 * Draws one message as a rounded card: a header of icon, type name and time; then either keyword
 * rows or a title, abstract and optional image. A long press opens a popup at the press point.
 * Tap, copy and delete are reported through the three callbacks, all of which default to doing
 * nothing.
 */
@Composable
fun MessageCard(
    model: MessageModel? = null,
    onCardClick: (MessageModel) -> Unit = { },
    onCardCopyClick: (MessageModel) -> Unit = { },
    onCardDeleteClick: (MessageModel) -> Unit = { },
) {
    // A null model renders nothing at all, so no popup state is created either.
    model ?: return

    // Card offset within its parent, refreshed on every placement; it is added to the press offset
    // to place the popup.
    val position = remember { mutableStateOf(Offset.Zero) }
    // Long-press point, measured in the card's own coordinates.
    val btnPosition = remember { mutableStateOf(Offset.Zero) }
    val showPopup = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val context = LocalContext.current
    // pointerInput(Unit) never restarts its gesture block, so the tap handler reads the latest
    // onCardClick through this state instead of the lambda captured at first composition.
    val currentOnCardClick = rememberUpdatedState(onCardClick)

    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.card_bg2))
            .onGloballyPositioned {
                // Raw pixel offset, later rounded into an IntOffset for the popup.
                position.value = it.positionInParent()
            }
            .pointerInput(Unit) {
                // A long press records where it happened and opens the popup; a plain tap forwards
                // the model to the click callback.
                detectTapGestures(
                    onLongPress = { offset ->
                        btnPosition.value = offset
                        showPopup.value = true
                    },
                    onTap = {
                        currentOnCardClick.value(model)
                    }
                )
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header row puts the time at the far end because its Text takes the leftover width
        // with weight(1f).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            CoilImage(
                Modifier.size(15.dp, 20.dp),
                url = model.msgTypeIcon.orEmpty(),
                contentScale = ContentScale.Fit
            )

            // The red dot appears only when isRead is exactly false, so a null isRead is drawn as
            // read.
            Text(
                modifier = Modifier
                    .padding(start = 3.dp, end = 7.dp)
                    .widthIn(max = 180.dp)
                    .redDot(
                        isVisible = model.isRead == false,
                        paddingEnd = 4.dp,
                        paddingTop = (-4).dp
                    ),
                text = model.msgTypeName.orEmpty(),
                fontSize = 14.sp,
                color = colorResource(id = R.color.text4),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                modifier = Modifier.weight(1f),
                text = model.msgTime.orEmpty(),
                fontSize = 12.sp,
                color = colorResource(id = R.color.text4),
                textAlign = TextAlign.End
            )

        }

        Divider(
            modifier = Modifier.padding(bottom = 8.dp),
            color = colorResource(id = R.color.transverse_line),
            thickness = 0.5.dp
        )

        // For type 1 the abstract is expected to be a JSON array of objects carrying "name" and
        // "keywords", with one row drawn per object.
        if (model.msgTypeId == 1) {
            // Any parse failure, including a null or malformed msgAbstract, falls back to an empty
            // array, so no keyword rows are drawn. The parse is remembered for as long as this
            // card stays composed.
            val jArray: JSONArray = remember {
                try {
                    JSONArray(model.msgAbstract)
                } catch (e: Exception) {
                    JSONArray()
                }
            }
            Column(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (0 until jArray.length()).forEach { i ->
                    val item = jArray.optJSONObject(i)
                    // Declared without values and assigned inside apply. This compiles because
                    // apply's block is known to run exactly once.
                    val name: String
                    val keywords: String
                    item.apply {
                        name = optString("name")
                        keywords = optString("keywords")
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // optString returns an empty string for a missing key, so this check hides
                        // the name instead of drawing an empty Text.
                        if (!name.isNullOrEmpty()) {
                            Text(
                                modifier = Modifier,
                                text = name,
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.text4)
                            )
                        }
                        // Keywords switch to the stronger text1 colour while the message is
                        // unread.
                        if (!keywords.isNullOrEmpty()) {
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                text = keywords,
                                fontSize = 14.sp,
                                color = colorResource(
                                    id = if (model.isRead == false) R.color.text1 else R.color.text4
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Every type other than 1 shows the title, then an abstract row, then an optional
            // image.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.msgTitle.orEmpty(),
                fontSize = 14.sp,
                color = colorResource(
                    id = if (model.isRead == false) R.color.text1 else R.color.text4
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // For msgTypeIdV2 103 the abstract is shrunk to one ellipsized line so the
                // evaluation status can sit at the end of the row.
                if (model.msgTypeIdV2 == 103) {
                    Text(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .weight(1f),
                        text = model.msgAbstract.orEmpty(),
                        fontSize = 11.sp,
                        color = colorResource(id = R.color.text4),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // evalStatus 0 and 2 each show a blue prompt with an arrow. Any other value,
                    // null included, shows the grey text instead.
                    if (model.evalStatus == 0) {
                        Text(
                            modifier = Modifier,
                            text = "立即评价",
                            fontSize = 11.sp,
                            color = colorResource(id = R.color.text_blue)
                        )
                        Image(
                            modifier = Modifier
                                .padding(start = 3.dp)
                                .size(6.dp),
                            painter = painterResource(id = R.mipmap.arrow1),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_blue))
                        )
                    } else if (model.evalStatus == 2) {
                        Text(
                            modifier = Modifier,
                            text = "查看官方回复",
                            fontSize = 11.sp,
                            color = colorResource(id = R.color.text_blue)
                        )
                        Image(
                            modifier = Modifier
                                .padding(start = 3.dp)
                                .size(6.dp),
                            painter = painterResource(id = R.mipmap.arrow1),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_blue))
                        )
                    } else {
                        Text(
                            modifier = Modifier,
                            text = "感谢您的评价",
                            fontSize = 11.sp,
                            color = colorResource(id = R.color.text4)
                        )
                    }
                } else {
                    // For other types the abstract may wrap, and it uses text2 while unread.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = model.msgAbstract.orEmpty(),
                        fontSize = 13.sp,
                        color = colorResource(
                            id = if (model.isRead == false) R.color.text2 else R.color.text4
                        )
                    )
                }
            }

            // The image appears only for a non-empty msgImage. The 7dp vertical padding sits
            // inside the fixed 125dp height, so the clipped picture is 125 - 14 = 111dp tall.
            if (!model.msgImage.isNullOrEmpty()) {
                CoilImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(125.dp)
                        .padding(vertical = 7.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    url = model.msgImage.orEmpty()
                )
            }
        }
    }

    // The popup is placed at the card offset plus the press offset, rounded to whole pixels. For
    // example, card y 300.4 plus press y 20.3 gives a top of 321.
    if (showPopup.value) {
        BasePopup(
            alignment = Alignment.TopStart,
            offset = IntOffset(
                (position.value.x + btnPosition.value.x).roundToInt(),
                (position.value.y + btnPosition.value.y).roundToInt()
            ),
            onDismissRequest = {
                showPopup.value = false
            }
        ) {
            Column(
                modifier = Modifier
                    .width(86.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(id = R.color.card_bg4))
                    .border(
                        width = 0.5.dp,
                        color = colorResource(id = R.color.vertical_line),
                        shape = RoundedCornerShape(5.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Type 103 messages get no copy entry, so their popup holds only delete.
                if (model.msgTypeIdV2 != 103) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clickable {
                                // The caller is notified before the clipboard is written, and the
                                // write happens whether or not the caller does anything.
                                onCardCopyClick(model)
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                                    val clipData: ClipData = buildCopyClipData(model)
                                    try {
                                        // getSystemService may return null, in which case the safe
                                        // call skips the write. Exceptions are printed and
                                        // swallowed, so the popup still closes below.
                                        val clipboard: ClipboardManager? = context.getSystemService(
                                            AppCompatActivity.CLIPBOARD_SERVICE
                                        ) as ClipboardManager?
                                        clipboard?.setPrimaryClip(clipData)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // The popup closes after every copy tap, whatever the clipboard
                                // outcome.
                                showPopup.value = false
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "复制",
                            fontSize = 15.sp,
                            color = colorResource(id = R.color.text1)
                        )
                    }
                    Divider(
                        color = colorResource(id = R.color.transverse_line),
                        thickness = 0.5.dp
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable {
                            // Delete only reports the model and closes the popup; removing the
                            // card is up to the caller.
                            onCardDeleteClick(model)
                            showPopup.value = false
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "删除",
                        fontSize = 15.sp,
                        color = colorResource(id = R.color.text1)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the three message sections in order within one scrolling list. The first two show 7
 * cards expanded and 2 collapsed; the third shows 8 and 3. When mData is null, each section's
 * total is 0 and its red-dot flag is false.
 */
@Composable
fun MessageList(
    pageState: MessageVM.PageState,
    onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit = { _, _, _ -> },
    onCardCopyClick: (MessageModel) -> Unit = { },
    onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit = { _, _ -> },
    onExpandClick: (Int) -> Unit = {},
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        addMessageSection(
            pageState,
            this,
            pageState.accountMsg,
            pageState.isExpandAccount,
            7, 2,
            onCardClick,
            onCardCopyClick,
            onCardDeleteClick,
            pageState.mData?.allAccountMsg ?: 0,
            pageState.mData?.accountMsgRedPoint ?: false,
            "账户",
            ExpandAccountAction(pageState, onExpandClick)
        )

        addMessageSection(
            pageState,
            this,
            pageState.evaluateMsg,
            pageState.isExpandEvaluate,
            7, 2,
            onCardClick,
            onCardCopyClick,
            onCardDeleteClick,
            pageState.mData?.allEvaluateMsg ?: 0,
            pageState.mData?.evaluateMsgRedPoint ?: false,
            "助手",
            ExpandEvaluateAction(pageState, onExpandClick)
        )

        addMessageSection(
            pageState,
            this,
            pageState.systemMsg,
            pageState.isExpandSystem,
            8, 3,
            onCardClick,
            onCardCopyClick,
            onCardDeleteClick,
            pageState.mData?.allSystemMsgCount ?: 0,
            pageState.mData?.systemMsgRedPoint ?: false,
            "系统",
            ExpandSystemAction(pageState, onExpandClick)
        )
    }
}

/**
 * Builds the message screen with a title, an edit action and a body chosen by the page status. The
 * title carries the total count only when it is above zero: a total of 5 gives a bracketed 5 after
 * the label, while 0 or a null total gives the bare label.
 */
@Composable
fun MessagePage(
    pageState: MessageVM.PageState,
    onBackClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit = { _, _, _ -> },
    onCardCopyClick: (MessageModel) -> Unit = { },
    onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit = { _, _ -> },
    onReadAllMessage: () -> Unit = {},
    onDeleteAllMessage: () -> Unit = {},
    onExpandClick: (Int) -> Unit = {},
) {
    val title = pageState.mData?.allMsgCount?.let {
        if (it.toInt() > 0) "消息(${it.toInt()})" else "消息"
    } ?: "消息"
    TitlePage(
        title = title,
        onBackClick = onBackClick,
        action = {
            if (pageState.mPageState == PageStatus.Normal) {
                // The bottom-sheet state is read here because a composition local can only be read
                // inside the composable action slot.
                val state = LocalModalBottomSheetState.current
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.message_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(onClick = ShowBottomSheetAction(state, onReadAllMessage, onDeleteAllMessage))
                        .padding(start = 10.dp, top = 11.dp, end = 16.dp, bottom = 11.dp)
                )
            }
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg0)),
            contentAlignment = Alignment.Center
        ) {
            // Loading outranks error, which outranks no-data. With null data, a Normal status and
            // no loading, the box is left empty.
            if (pageState.mData == null || pageState.mPageState == PageStatus.NoData) {
                if (pageState.mLoading) {
                    LoadingProgressView()
                } else if (pageState.mPageState == PageStatus.Error) {
                    ErrorPage(
                        onClick = RefreshAction(onRefresh)
                    )
                } else if (pageState.mPageState == PageStatus.NoData) {
                    Text(
                        text = "暂无消息",
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.text2)
                    )
                }
            } else {
                // The list appears only when data exists and the status is not NoData.
                MessageList(
                    pageState,
                    onCardClick,
                    onCardCopyClick,
                    onCardDeleteClick,
                    onExpandClick
                )
            }
        }
    }
}

/**
 * Adds one section's cards and its expand row to the LazyColumn; it is not itself composable and
 * only registers items. Callbacks are wrapped so they also carry this section's list, and the
 * click callback also carries the card's index within the section.
 */
private fun addMessageSection(
    pageState: MessageVM.PageState,
    lazyListScope: LazyListScope,
    list: SnapshotStateList<MessageModel>,
    isExpand: Boolean,
    expandCount: Int,
    unExpandCount: Int,
    onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit,
    onCardCopyClick: (MessageModel) -> Unit,
    onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit,
    allMsgCount: Int,
    allMsgRodPoint: Boolean,
    expandText: String,
    onExpandClick: () -> Unit
) {
    // An empty section adds nothing, not even its expand row or trailing item, whatever the server
    // total says.
    if (list.isEmpty()) {
        return
    }

    // The number of visible cards is the smaller of the list size and the cap. For example, 5
    // loaded with caps 7 and 2 gives 2 collapsed and 5 expanded.
    val lastIndex = Math.min(
        list.size, if (isExpand) expandCount else unExpandCount
    )

    // Keys are the MessageModel objects, and lazy keys must be unique across the whole LazyColumn.
    // A model equal to another in any section would therefore break the list.
    lazyListScope.items(
        count = lastIndex,
        key = {
            list[it]
        }
    ) {
        val message = list[it]
        // The index passed upward is the position within this section's list, not within the
        // LazyColumn.
        MessageCard(
            message,
            onCardClick = { message ->
                onCardClick(
                    list,
                    it,
                    message
                )
            },
            onCardCopyClick,
            onCardDeleteClick = { message ->
                onCardDeleteClick(list, message)
            }
        )
    }

    // The row is compared with the server total, not the list size. With 2 shown of a total of 10
    // it appears. Once expanded with every message shown, it disappears.
    if (lastIndex < allMsgCount) {
        // When collapsed, the scan covers only the hidden tail from lastIndex to the list end. If
        // the list is shorter than the cap, that range is empty and only the flag counts.
        lazyListScope.item {
            // Red dot when flagged, or when a collapsed section hides unread messages
            val isRedVisible =
                allMsgRodPoint || if (!isExpand) list.subList(
                    lastIndex,
                    list.size
                ).any { it.isRead == false } else false
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .clickable { onExpandClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label prefix follows isExpand and is followed by the section's name. The
                // arrow points one way when expanded and is turned 90 degrees when collapsed.
                Text(
                    modifier = Modifier.redDot(
                        isVisible = isRedVisible,
                        paddingEnd = 4.dp,
                        paddingTop = (-2).dp
                    ),
                    text = "${if (isExpand) "全部" else "更多"}${expandText}消息",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.text4)
                )
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(8.dp)
                        .rotate(if (isExpand) 0f else 90f),
                    painter = painterResource(id = R.drawable.arrow),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = colorResource(id = R.color.text4)
                    )
                )
            }
        }
    }
    lazyListScope.item {

    }
}

/**
 * Flattens a message into a plain-text ClipData. For type 1, each object's name and keywords are
 * joined with no separator, so two objects A/B and C/D give "ABCD". Other types join title and
 * abstract directly. On a parse or access error, the trace is printed and whatever text was
 * gathered so far is returned.
 */
internal fun buildCopyClipData(model: MessageModel) = run {
    // StringBuffer is a CharSequence, so it is passed straight to newPlainText without calling
    // toString.
    val text = StringBuffer()
    try {
        if (model.msgTypeId == 1) {
            val jArray = JSONArray(model.msgAbstract)
            val length = jArray.length()
            for (i in 0 until length) {
                val item = jArray.optJSONObject(i)
                val key = item.optString("name")
                val value = item.optString("keywords")
                text.append(key).append(value)
            }
        } else {
            text.append(model.msgTitle.orEmpty())
            text.append(model.msgAbstract.orEmpty())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    ClipData.newPlainText("copy", text)
}
