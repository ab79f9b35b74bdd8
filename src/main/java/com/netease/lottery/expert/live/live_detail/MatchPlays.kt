/*
 * Renders the match data of a SchemeDetailModel as two Compose blocks for the live detail screen.
 * MatchPlays stacks one matchPlayItem per matchList entry inside a translucent rounded column.
 * MatchesInfo places a title row, a divider, a match count and wrapping "home VS guest" chips in a
 * ConstraintLayout, and passes a tapped chip's matchInfoId to the caller's onMatchClick. Both only
 * read the model. A null model or matchList gives an empty container, and the count then reads 0.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lotterynews.R

// Match list of the pre-start live screen, with a divider between entries.
@Composable
fun MatchPlays(model: SchemeDetailModel?) {
    // Modifier order matters here: the 8dp top padding comes before background, so it is space
    // outside the rounded box, while the last 24dp padding insets the content inside it.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0x1A000000), RoundedCornerShape(10.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        model?.matchList?.forEachIndexed { index, matchModel ->
            matchPlayItem(matchModel)
            // Dividers go only between entries. With 3 matches, indices 0 and 1 get one and index
            // 2 does not, so 2 dividers are drawn.
            if (index < (model.matchList?.size ?: 0) - 1) {
                // The 20dp vertical padding around the 0.5dp line sets the gap between
                // neighbouring items.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth(),
                    color = Color(0x1AD8D8D8),
                    thickness = 0.5.dp
                )
            }
        }
    }
}

// Summary block: live room title, related match count and a flow of match entries.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MatchesInfo(model: SchemeDetailModel?, onMatchClick: ((Long) -> Unit)) {
    // The two top paddings add up to 62dp outside the background. The start and end paddings come
    // after background, so they inset the content inside it.
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 52.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp)
            .background(Color(0x1A000000), RoundedCornerShape(10.dp))
            .padding(start = 24.dp, end = 11.dp)
    ) {
        // Ref names do not follow screen order. tag1 is the leading icon, tag3 the title, tag2 the
        // trailing icon, tag4 the divider, tag5 the count and tag6 the chip row.
        val (tag1, tag2, tag3, tag4, tag5, tag6) = createRefs()
        Image(
            painterResource(id = R.drawable.ic_number_sign),
            contentDescription = "",
            modifier = Modifier.constrainAs(tag1) {
                // Because it is linked to both the top and bottom of the parent, the icon is
                // centred on the whole block's height, not only on the title row.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
        )
        Text(
            model?.userLiveRoom?.title ?: "",
            modifier = Modifier.constrainAs(tag3) {
                top.linkTo(parent.top)
                start.linkTo(tag1.end, margin = 6.dp)
                end.linkTo(tag2.start, margin = 4.dp)
                // fillToConstraints makes the title fill the space between the two icons instead
                // of sizing to its text.
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.text_white1),
            fontSize = 16.sp,
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis
        )
        Image(
            painterResource(id = R.drawable.ic_quotation),
            contentDescription = "",
            modifier = Modifier.constrainAs(tag2) {
                // The trailing icon is pinned to the right edge and sits directly above the
                // divider.
                end.linkTo(parent.end)
                bottom.linkTo(tag4.top)
            }
        )
        Divider(
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .constrainAs(tag4) {
                    top.linkTo(tag3.bottom, margin = 10.dp)
                    start.linkTo(parent.start)
                    // The divider ends at tag2.end, which is the parent end, so it spans the full
                    // width minus its 3dp padding.
                    end.linkTo(tag2.end)
                    width = Dimension.fillToConstraints
                },
            color = Color(0x4DEBEBEB),
            thickness = 0.5.dp
        )
        Text(
            "相关${model?.matchList?.size ?: 0}场比赛",
            modifier = Modifier.constrainAs(tag5) {
                top.linkTo(tag4.bottom, margin = 10.dp)
                start.linkTo(parent.start)
            },
            color = colorResource(id = R.color.text_white1),
            fontSize = 12.sp
        )
        FlowRow(
            modifier = Modifier.constrainAs(tag6) {
                top.linkTo(tag5.bottom, margin = 6.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // An empty fallback list lets a null matchList render no chips.
            val list = model?.matchList ?: ArrayList()
            for (it in list) {
                // A missing team name becomes an empty string, so the chip can read " VS Guest".
                // softWrap false keeps each chip on one line, and FlowRow moves chips that do not
                // fit to a new row.
                Text(
                    "${it.homeTeam?.teamName ?: ""} VS ${it.guestTeam?.teamName ?: ""}",
                    modifier = Modifier
                        .background(Color(0x1AF0F4FF), RoundedCornerShape(5.dp))
                        .clickable {
                            // clickable comes before the horizontal padding, so the padded area
                            // also responds to taps.
                            onMatchClick(it.matchInfoId)
                        }.padding(horizontal = 6.dp),
                    color = colorResource(id = R.color.text_white1),
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Proportional,
                            trim = LineHeightStyle.Trim.Both
                        )
                    )
                )
            }
        }
    }
}
