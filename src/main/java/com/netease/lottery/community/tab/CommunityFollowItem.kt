/*
 * Draws a fixed-height rounded card for followed users: a left header with an icon and the
 * follower count, then a horizontally scrolling row with one avatar and nickname cell per user.
 * followNum feeds only the header text, and list drives the LazyRow items. Tapping a cell logs
 * tracking events and then opens that user's profile through MyProfileFragment.start, using the
 * Context read at the top of the composable. A remembered NestedScrollConnection on the card
 * decides how scroll that the row leaves over reaches enclosing scrollable parents.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.GalaxyTracker
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.CommunityUserInfo
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lotterynews.R

//我的关注
@Composable
fun CommunityFollowItem(followNum: Int?, list: List<CommunityUserInfo>) {
    // Read once during composition so the click lambdas below can use it, because LocalContext
    // cannot be read inside a non-composable callback.
    val context = LocalContext.current
    // Passes horizontal overscroll on to the parent and swallows the vertical part
    val nestedScrollConnection = remember {
        // Wrapped in remember so recompositions reuse the same connection instance instead of
        // giving the nestedScroll modifier a new object each time.
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // The returned Offset is the amount this connection consumes from what the child
                // left over, so leftover horizontal scroll from the LazyRow is claimed here and
                // leftover vertical scroll is left for ancestors.
                return Offset(available.x, 0f)
            }
        }
    }
    // Modifier order matters: clip comes before background so the card colour is cut to the 8dp
    // rounded corners, and padding comes first so the 10dp side and 8dp top margins lie outside
    // the card.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 8.dp)
            .fillMaxWidth()
            .height(90.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.card_bg2))
            .nestedScroll(nestedScrollConnection),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Background is applied before the horizontal padding, so the vertical gradient fills the
        // 11dp padding on both sides as well as the content.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    Brush.verticalGradient(
                        0.0f to colorResource(id = R.color.community_card_bg1),
                        1.0f to colorResource(id = R.color.community_card_bg2)
                    )
                )
                .padding(horizontal = 11.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty contentDescription gives the decorative icon no spoken label.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.community_my_follow_title_icon),
                contentDescription = "",
                modifier = Modifier.size(30.dp, 33.dp)
            )
            // Padding, clip, background, then padding again gives a 4dp gap above a rounded pill,
            // with 5dp of horizontal space inside the pill around the text.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Medium)
                    ) {
                        // A null followNum shows as blank before the unit suffix.
                        append(followNum?.toString() ?: "")
                    }
                    // The suffix is drawn at 8sp, while the count inherits the 14sp set on the
                    // Text, which keeps the unit visually secondary.
                    withStyle(style = SpanStyle(fontSize = 8.sp)) {
                        append("人")
                    }
                },
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .padding(horizontal = 5.dp, vertical = 0.dp),
                color = colorResource(id = R.color.text_orange),
                fontSize = 14.sp,
            )
        }
        // weight(1f) gives the row whatever width the header column leaves; when list is empty the
        // row draws nothing and only the header stays visible.
        LazyRow(modifier = Modifier
            .fillMaxHeight()
            .weight(1f)) {
            // No key is given, so items are tracked by position in list.
            items(list) { item ->
                Column(
                    modifier = Modifier
                        .width(65.dp)
                        .fillMaxHeight()
                        .padding(horizontal = 5.dp)
                        .clickable {
                            // Both analytics events and the CommunityTracker call run before
                            // navigation, so they are logged even though the profile screen opens
                            // right after.
                            GalaxyTracker.logEvent("community", "关注-个人主页")
                            GalaxyTracker.logEvent("communityV2", "关注-头像筛选")
                            CommunityTracker.openFollowFilter(item.userId)
                            MyProfileFragment.start(context, item.userId)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null avatar is passed as an empty string because url takes a non-null
                    // value; each cell is 65dp wide minus 5dp padding per side, leaving 55dp
                    // around the 40dp circle.
                    CoilImage(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .border(
                                0.5f.dp,
                                colorResource(id = R.color.grey2),
                                shape = CircleShape
                            ),
                        url = item.avatar.orEmpty(),
                        placeholder = R.drawable.default_avatar_community
                    )
                    // A null nickname shows as blank; longer names are cut to one line with an
                    // ellipsis inside the 55dp content width.
                    Text(
                        text = item.nickname ?: "",
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(id = R.color.text1),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
