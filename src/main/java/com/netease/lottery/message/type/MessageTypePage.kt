/*
 * Draws one message category. MessageTypePage builds the title with its count, an edit action, and
 * a body that chooses between progress, error, empty text and the list. MessageTypeList draws the
 * cards inside a pull-to-refresh column. Both read MessageTypeVM.PageState directly, so each write
 * the view model makes redraws them. Card actions are passed up together with the live mData list,
 * so handlers can change it in place.
 */
package com.netease.lottery.message.type

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.TitlePage
import com.netease.lottery.compose.refreshlayout.LoadMore
import com.netease.lottery.compose.refreshlayout.PullRefreshLayout
import com.netease.lottery.message.MessageBottomSheetContent
import com.netease.lottery.message.main.MessageCard
import com.netease.lottery.model.MessageModel
import com.netease.lotterynews.R

/**
 * Each card callback gets mData itself together with the row index, so the fragment can replace or
 * remove an item and the column redraws.
 */
@Composable
fun MessageTypeList(
    pageState: MessageTypeVM.PageState,
    onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit,
    onCardCopyClick: (MessageModel) -> Unit,
    onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
) {

    // This is the state list itself, not a copy, so pages appended by load more appear without any
    // new parameters.
    val mData = pageState.mData
    // Only a refresh sets mLoading, so a load more does not show the pull indicator.
    val mLoading = pageState.mLoading

    PullRefreshLayout(isRefreshing = mLoading, onRefresh = { onRefresh() }) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each item is its own key, so mData must not hold two equal messages; LazyColumn
            // rejects duplicate keys.
            itemsIndexed(mData, key = { _, item -> item }) { index, item ->
                MessageCard(
                    model = mData[index],
                    onCardClick = {
                        onCardClick(mData, index, it)
                    }, onCardCopyClick = onCardCopyClick,
                    onCardDeleteClick = {
                        onCardDeleteClick(mData, it)
                    }
                )
            }
            // The load-more footer is always the last row, after every message.
            item {
                // The footer follows mLoadMore, which the view model sets to NoData once a page
                // returns fewer than PAGE_SIZE items.
                LoadMore(pageState.mLoadMore, { onLoadMore() })
            }
        }
    }
}

/**
 * Every callback has a no-op default, so the page can be built from the state alone.
 */
@Composable
fun MessageTypePage(
    pageState: MessageTypeVM.PageState,
    onBackClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit = { _, _, _ -> },
    onCardCopyClick: (MessageModel) -> Unit = {},
    onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit = { _, _ -> },
    onReadAllMessage: () -> Unit = {},
    onDeleteAllMessage: () -> Unit = {},
) {

    // mType is 0 until the fragment sets it, and 0 falls to the default title below.
    val type = pageState.mType
    // Type 1, 2 or 3 picks its own title, and any other value keeps "全部消息". The count is added
    // only when above zero: type 2 with mDataNum 5 gives "全部助手消息(5)", and with 0 it gives
    // "全部助手消息".
    TitlePage(
        "全部消息".let {
            when (type) {
                1 -> "全部系统消息"
                2 -> "全部助手消息"
                3 -> "全部账户消息"
                else -> it
            }
        } + if (pageState.mDataNum > 0) {
            "(${pageState.mDataNum})"
        } else {
            ""
        },
        onBackClick = onBackClick,
        action = {
            if (pageState.mPageState == PageStatus.Normal) {
                // The edit icon and its sheet appear only in PageStatus.Normal, so bulk read and
                // delete cannot be offered during loading, error or empty states.
                val sheetState = LocalModalBottomSheetState.current
                // The size is set before clickable and the padding after it, so the whole 48dp
                // square takes taps while the icon is drawn inside the padding.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.message_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(onClick = {
                            sheetState.show(
                                MessageBottomSheetContent(
                                    onReadAllMessage,
                                    onDeleteAllMessage,
                                )
                            )
                        })
                        .padding(start = 10.dp, top = 11.dp, end = 16.dp, bottom = 11.dp),
                )
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.bg0)),
                contentAlignment = Alignment.Center,
            ) {
                // Once any data is present the list is shown whatever mPageState says. While
                // empty, loading wins over Error and NoData. An empty list in any other state
                // leaves the box blank.
                if (pageState.mData.isEmpty()) {
                    // Refresh clears mData only when the reply succeeds, so this spinner appears
                    // mainly on a first load that has nothing to show yet.
                    if (pageState.mLoading) {
                        LoadingProgressView()
                    } else if (pageState.mPageState == PageStatus.Error) {
                        // Retry goes to the fragment's onRetry, which reloads from offset 0.
                        ErrorPage { onRetry() }
                    } else if (pageState.mPageState == PageStatus.NoData) {
                        Text(
                            text = "暂无消息",
                            color = colorResource(id = R.color.text4),
                            fontSize = 12.sp
                        )
                    }
                } else {
                    // Receives the whole state, so the list reads mData, mLoading and mLoadMore
                    // for itself.
                    MessageTypeList(
                        pageState,
                        onCardClick,
                        onCardCopyClick,
                        onCardDeleteClick,
                        onRefresh,
                        onLoadMore
                    )
                }
            }
        }
    )

}
