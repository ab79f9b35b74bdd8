/*
 * Draws the two sticky headers of a comment lazy list and wires their taps to action objects that
 * change sort or filter fields in the shared page state and then ask the callback to reload. The
 * hot list being given or not is the only thing that picks the header. Colours and dividers follow
 * the first visible item index, which is read through a Compose State, so the header recomposes as
 * the list scrolls. hasMore is read here as the selected filter and commentType as the selected
 * sort.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.CommentItemModel
import com.netease.lotterynews.R

/**
 * Sticky headers of the comment list. Built with the hot list it is the hot-comment header; built
 * without one it is the all-comment header, with the count and filter labels on the left and the
 * sort selector on the right. Its colours depend on how far the list has scrolled.
 */
internal class StickyHeaderContent(private val firstVisibleItemIndex: State<Int>,
                                   private val list: SnapshotStateList<CommentItemModel>?,
                                   private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                   private val pageEvent: CommentListCallback) {

    /**
     * Secondary constructor for the all-comment header: it takes the arguments in another order
     * and passes a null list, so invoke draws AllCommentHeader.
     */
    constructor(
        pageState: CommunityDetailsPageVM.CommunityDetailsState,
        firstVisibleItemIndex: State<Int>,
        pageEvent: CommentListCallback,
    ) : this(firstVisibleItemIndex, null, pageState, pageEvent)

    @Composable
    operator fun invoke(headerScope: LazyItemScope) {
        // Any non-null list, even an empty one, selects the hot header.
        if (list != null) HotHeader(list) else AllCommentHeader()
    }

    /**
     * While first visible index is 0 the row uses bg0 and has no divider; from index 1 on the row
     * turns white and a hairline divider appears.
     */
    @Composable
    private fun HotHeader(list: SnapshotStateList<CommentItemModel>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Taps on the row itself run an empty handler; only the title text has an action.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            id = if (firstVisibleItemIndex.value < 1) R.color.bg0 else com.netease.loginapi.R.color.white
                        )
                    )
                    .padding(top = 25.dp, bottom = 16.dp)
                    .clickable {
                        //do nothing
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title is the label followed by the hot list size. Because padding comes before
                // clickable, the 22dp start gap is not tappable. A tap clears hasMore and reloads,
                // the same state change as LandlordOnlyOffAction but without its tracking call.
                Text(
                    text = "热门评论${list.size}",
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .clickable {
                            pageState.hasMore = false
                            pageEvent.onLoadMore(true)
                        },
                    color = colorResource(id = R.color.text1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Uses the same threshold as the background above, so both switch together at index 1.
            if (firstVisibleItemIndex.value >= 1) Divider(
                color = colorResource(id = R.color.transverse_line),
                thickness = Dp.Hairline
            )
        }
    }

    @Composable
    private fun AllCommentHeader() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Threshold is hotList.size + 2: with 3 hot comments, first visible indexes 0 to 4
            // give bg0 and index 5 onward gives card_bg2.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            if (firstVisibleItemIndex.value
                                < pageState.hotList.size + 2
                            ) R.color.bg0 else R.color.card_bg2
                        )
                    )
                    .padding(top = 25.dp, bottom = 16.dp)
                    .clickable { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null topicInfo counts as 0, and a count of 0 or less drops the number; 12
                // comments show the label followed by 12.
                val commentNum = pageState.topicInfo?.commentNum ?: 0
                // Takes the selected look (text1, bold) when hasMore is false, mirroring the
                // landlord-only label beside it; each recomposition builds a new action over the
                // same state and callback.
                Text(
                    text = "全部评论" + if (commentNum > 0) "$commentNum" else "",
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .clickable(
                            onClick = LandlordOnlyOffAction(pageState, pageEvent)
                        ),
                    color = colorResource(if (pageState.hasMore) R.color.text4 else R.color.text1),
                    fontSize = 16.sp,
                    fontWeight = if (pageState.hasMore) FontWeight.Normal else FontWeight.Bold
                )
                // Runs LandlordOnlyOnAction and is emphasised when hasMore is true, so only one of
                // the two filter labels is emphasised at a time.
                Text(
                    text = "只看楼主",
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .clickable(
                            onClick = LandlordOnlyOnAction(pageState, pageEvent)
                        ),
                    color = colorResource(if (pageState.hasMore) R.color.text1 else R.color.text4),
                    fontSize = 16.sp,
                    fontWeight = if (pageState.hasMore) FontWeight.Bold else FontWeight.Normal
                )
                // Weighted spacer takes the leftover width, pushing the sort selector to the row's
                // right edge.
                Box(
                    modifier = Modifier.weight(1f)
                )
                // Sort selector: a rounded pill with 1dp inner padding around two labels, each of
                // which switches commentType on tap.
                Row(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(R.color.community_selector_bg))
                        .padding(1.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sets commentType "2" on tap. It is highlighted (card_bg2, text_red1) for any
                    // commentType other than "1", and is transparent with text4 when the type is
                    // "1". Padding precedes clickable, so only the area inside the 10dp by 1dp
                    // padding takes taps.
                    Text(
                        text = "最新",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                colorResource(
                                    if (pageState.commentType == "1") com.netease.loginapi.R.color.transparent
                                    else R.color.card_bg2
                                )
                            )
                            .padding(horizontal = 10.dp, vertical = 1.dp)
                            .clickable(
                                onClick = CommentTypeTwoAction(pageState, pageEvent)
                            ),
                        color = colorResource(
                            if (pageState.commentType == "1") R.color.text4
                            else R.color.text_red1
                        ),
                        fontSize = 11.sp
                    )
                    // Sets commentType "1" on tap and is highlighted only when commentType equals
                    // "1", the reverse of the label before it.
                    Text(
                        text = "最早",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                colorResource(
                                    if (pageState.commentType == "1") R.color.card_bg2
                                    else com.netease.loginapi.R.color.transparent
                                )
                            )
                            .padding(horizontal = 10.dp, vertical = 1.dp)
                            .clickable(
                                onClick = CommentTypeOneAction(pageState, pageEvent)
                            ),
                        color = colorResource(
                            if (pageState.commentType == "1") R.color.text_red1
                            else R.color.text4
                        ),
                        fontSize = 11.sp
                    )
                }
            }
            // Threshold is one below the background's: with 3 hot comments the divider shows from
            // index 4, while the background switches only at 5.
            if (firstVisibleItemIndex.value >= pageState.hotList.size + 1) {
                Divider(
                    color = colorResource(R.color.transverse_line),
                    thickness = Dp.Hairline
                )
            }
        }
    }
}
