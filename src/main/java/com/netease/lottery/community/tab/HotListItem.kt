/*
 * Builds the Compose UI for a hot-topics card that scrolls sideways through match cards.
 * HotListItem lays out a fixed 80dp card with a background image, an icon and a LazyRow. The row
 * renders one HotCompetition per entry of item.hotMatchList and then a trailing spacer item.
 * HotCompetition draws a slanted, rounded background with the league tag, the two team names
 * stacked beside "VS", and a hot count. Tapping a match card logs analytics and opens match
 * details. A nested-scroll connection on the outer card decides which leftover scroll from the
 * LazyRow reaches ancestor containers.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.TopicListModel
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

// HotCard

@Composable
fun HotCompetition(model: AppMatchInfoModel) {
    val context = LocalContext.current
    val parentSize = remember { mutableStateOf(IntSize.Zero) }
    ConstraintLayout(
        modifier = Modifier
            .width(140.dp)
            .fillMaxHeight()
            .onSizeChanged {
                parentSize.value = it
            }
            .clickable {
                // On tap, the two analytics events and the tracker call all run before navigation
                // starts, and the same matchInfoId is used for both tracking and the detail
                // screen.
                GalaxyTracker.logEvent("community", "话题")
                GalaxyTracker.logEvent("communityV2", "话题赛事详情")
                CommunityTracker.openTopicMatch(model.matchInfoId)
                CompetitionMainFragment.start(context, null, model.matchInfoId, 23)
            }
    ) {
        val (vBG, vLeagueName, vVS, vTopName, vBottomName, vHotRow) = createRefs()
        // With the 140dp card width, the start guideline sits 22.4dp in and the end guideline 14dp
        // from the right edge; the team names, VS and hot row hang off these.
        val startLine = createGuidelineFromStart(0.16f)
        val endLine = createGuidelineFromEnd(0.10f)
        // bg
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(vBG) {
                    // The background is inset 5dp top and bottom, so the drawn shape is 10dp
                    // shorter than the card while the text constraints still reference the full
                    // parent.
                    top.linkTo(parent.top, 5.dp)
                    bottom.linkTo(parent.bottom, 5.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        ) {
            // ang is the corner radius in pixels and every rounded corner uses it. The path runs
            // from bottom-left to bottom-right, up the right slant to x = 1.07 × width, along the
            // top and down the left slant, which gives a parallelogram leaning right.
            val ang = 5.dp.toPx()
            val path = Path()
            path.moveTo(0f + ang, size.height)
            path.lineTo(size.width * 0.99f - ang * 3, size.height) // 底部
            path.quadraticBezierTo(
                size.width * 0.99f - 1.5f * ang,
                size.height,
                size.width * 0.99f - 1.0f * ang,
                size.height - ang
            ) // 最低点右下角圆角
            // The top-right point lies past the canvas width; for 140dp that is about 149.8dp,
            // which widens the top edge relative to the bottom.
            path.lineTo(size.width * 1.07f, 0f + ang) // 右斜边
            path.quadraticBezierTo(size.width * 1.07f, 0f, size.width * 1.07f - ang, 0f) // 右上角圆角
            path.lineTo(size.width * 0.09f + ang * 3, 0f) // 顶部
            path.quadraticBezierTo(
                size.width * 0.09f + 1.5f * ang,
                0f,
                size.width * 0.09f + 1.0f * ang,
                0f + ang
            ) // 顶部左边圆角
            // The left edge slants from the top at 0.09 × width (12.6dp for 140dp) down to x = 0,
            // matching the lean of the right edge.
            path.lineTo(0f, size.height - ang) // 左边线
            path.quadraticBezierTo(0f, size.height, 0f + ang, size.height) // 左下角圆角
            path.close()
            drawPath(path, Color(0xFFFFEFD6))
        }
        // league
        val leagueName = model.leagueMatch?.leagueName.orEmpty()
        Text(
            text = leagueName,
            color = Color(0xFF333333),
            fontSize = 8.sp,
            modifier = Modifier
                .constrainAs(vLeagueName) {
                    top.linkTo(vBG.top)
                    start.linkTo(vBG.start, 15.dp)
                }
                .drawBehind {
                    // drawBehind comes before padding in the chain, so size here includes the 8dp
                    // horizontal and 1dp vertical padding and the tag shape wraps the padded text.
                    val ang = 5.dp.toPx()
                    val path = Path()
                    path.moveTo(0f, size.height) // 左下角
                    path.lineTo(size.width - 15.dp.toPx(), size.height) // 底部
                    path.quadraticBezierTo(
                        size.width,
                        size.height,
                        size.width,
                        0f
                    ) // 右下角圆角
                    // The top edge stops 12dp from the left, then curves down to (1.9dp, 7.5dp)
                    // before a straight line to the bottom-left corner, which cuts the tag's left
                    // side at an angle.
                    path.lineTo(12.dp.toPx(), 0f) // 顶部
                    path.quadraticBezierTo(
                        3.dp.toPx(),
                        0f,
                        1.9.dp.toPx(),
                        7.5.dp.toPx()
                    ) // 顶部左边圆角
                    path.lineTo(0f, size.height) // 左边线
                    path.close()
                    drawPath(path, Color(0xFFF1CC7E))
                }
                .padding(horizontal = 8.dp, vertical = 1.dp),
        )
        // VS
        Text(
            text = "VS",
            color = Color(0xFF333333),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium)),
            modifier = Modifier
                .constrainAs(vVS) {
                    // VS is centred vertically in the card with its right edge on the end
                    // guideline, and both team names are anchored to its top and bottom.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(endLine)
                },
        )
        // team1
        val categoryId = model.lotteryCategoryId
        // When lotteryCategoryId is 1 the home team goes on top and the guest team below; any
        // other value, including null, swaps them. team2 is always the opposite choice, so each
        // team appears exactly once.
        val team1 = if (categoryId == 1) model.homeTeam else model.guestTeam
        Text(
            text = team1?.teamName.orEmpty(),
            color = Color(0xFF333333),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .constrainAs(vTopName) {
                    // The two names are linked to each other between VS's top and bottom, so
                    // together they stay centred on VS. Each fills the width from the start
                    // guideline to VS and ellipsizes a long name on one line.
                    top.linkTo(vVS.top)
                    bottom.linkTo(vBottomName.top)
                    start.linkTo(startLine)
                    end.linkTo(vVS.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
        )
        // team2
        val team2 = if (categoryId == 1) model.guestTeam else model.homeTeam
        Text(
            text = team2?.teamName.orEmpty(),
            color = Color(0xFF333333),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .constrainAs(vBottomName) {
                    top.linkTo(vTopName.bottom)
                    bottom.linkTo(vVS.bottom)
                    start.linkTo(startLine)
                    end.linkTo(vVS.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
        )
        // hot
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .constrainAs(vHotRow) {
                    // The hot count sits 2dp above the background's bottom, right-aligned to the
                    // same guideline as VS.
                    bottom.linkTo(vBG.bottom, 2.dp)
                    end.linkTo(endLine)
                },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_hot),
                contentDescription = "",
                modifier = Modifier.size(8.dp, 10.dp)
            )
            // A null hotNum is displayed as 0.
            Text(
                text = "${model.hotNum ?: 0}",
                color = colorResource(id = R.color.text_brown),
                fontSize = 9.sp,
                modifier = Modifier.padding(start = 3.dp),
            )
        }
    }
}
// HotCard
// HotList

@Composable
fun HotListItem(item: TopicListModel) {
    // keeps only the horizontal part of the remaining scroll
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Compose treats the returned offset as consumed here and passes the rest to
                // ancestors. Claiming all remaining horizontal scroll stops it from reaching an
                // outer horizontal scroller when the LazyRow hits its end, while the remaining
                // vertical scroll still flows up.
                return Offset(available.x, 0f)
            }
        }
    }
    // Padding comes before background in the chain, so the card_bg2 colour fills only the area
    // inside the 10dp side padding.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(horizontal = 10.dp)
            .background(colorResource(id = R.color.card_bg2))
            .nestedScroll(nestedScrollConnection)
        ) {
        val (vBG, vHotTopic, vRow) = createRefs()
        // bg
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.hot_topic_bg),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.constrainAs(vBG) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The background image starts a further 10dp in from the padded start and
                // stretches (FillBounds) to the full 80dp height and remaining width.
                start.linkTo(parent.start, 10.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )
        // hot topic
        Image(
            painter = painterResource(id = R.drawable.ic_hot_topic),
            contentDescription = "",
            modifier = Modifier.constrainAs(vHotTopic) {
                // The 34dp icon is pinned 8dp from the background's top-left corner, and the
                // LazyRow starts after it.
                top.linkTo(vBG.top, 8.dp)
                start.linkTo(vBG.start, 8.dp)
                width = Dimension.value(34.dp)
                height = Dimension.value(34.dp)
            }
        )
        LazyRow(
            modifier = Modifier
                .constrainAs(vRow) {
                    top.linkTo(vBG.top)
                    bottom.linkTo(vBG.bottom)
                    // The row fills the background's full height, so each HotCompetition's
                    // fillMaxHeight takes that height, and its width runs from 5dp after the icon
                    // to the card's end.
                    start.linkTo(vHotTopic.end, 5.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(end = 0.dp),
        ) {
            // A null hotMatchList adds no match cards, leaving only the spacer item. The `this.`
            // qualifier on the spacer call makes it resolve to the LazyListScope item function
            // rather than the `item` parameter of type TopicListModel.
            item.hotMatchList?.let { it ->
                items(it.size) { index ->
                    val hotMatch = it[index]
                    // Items are keyed only by index, so each HotCompetition receives the
                    // AppMatchInfoModel at that position in the list.
                    HotCompetition(hotMatch)
                }
            }
            // spacer
            this.item(
                content = hotListItemSpacer()
            )
            // spacer
        }
    }
}
// HotList
