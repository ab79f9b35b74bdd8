/*
 * Draws one fixed-height, clickable row for a single match from an AppMatchInfoModel, laid out
 * with a ConstraintLayout. A left block stacks the league name and a sport tag above the jcNum
 * line; the kickoff time and a coloured status tag follow; a thin divider leads into a
 * team–score–team group. The ordering of the two teams and of the score depends on
 * lotteryCategoryId: football puts the home team on the left, and any other category swaps the
 * sides. Colours and the score text are both chosen from matchStatus, and a null status is read as
 * 0 by the checks that use the elvis operator.
 */
package com.netease.lottery.my.calendar

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lotterynews.R

@Composable
fun MatchItem(model: AppMatchInfoModel?, onMatchInfoClick: (Long) -> Unit, ) {
    // A null model composes nothing at all, so the caller gets no placeholder row and no click
    // target.
    if (model == null) return
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .padding(horizontal = 14.dp)
            .clickable {
                // A null matchInfoId makes the tap a no-op; otherwise tracking is recorded before
                // the click callback runs.
                model.matchInfoId?.let {
                    MineRemindTracker.trackOpenDetail(it.toLong())
                    onMatchInfoClick(it.toLong())
                }
            }
    ) {
        // The refs are destructured in this fixed order, so adding or removing a ref means keeping
        // the destructuring and the constrainAs targets in step.
        val (leagueName, leagueMore, jcRange, time, status, division, teamHome, score, teamGuest) = createRefs()

        //chain
        createVerticalChain(leagueName, jcRange, chainStyle = ChainStyle.Packed(0.5f))
        // With packed bias 0f, the league name and its sport tag sit together against the start of
        // the row rather than being centred.
        createHorizontalChain(leagueName, leagueMore, chainStyle = ChainStyle.Packed(0f))
        // The guideline sits at 35% of the row width; the status tag and the divider both start
        // from it, and it splits the left info block from the team/score group.
        val guideline35 = createGuidelineFromStart(.35f)
        // leagueName
        Text(
            modifier = Modifier
                .widthIn(max = 30.dp)
                .constrainAs(leagueName) {
                    end.linkTo(leagueMore.start)
                    bottom.linkTo(jcRange.top)
                    // An empty or null league name gets zero width, so the sport tag alone takes
                    // the first place in the chain instead of following an empty text slot.
                    width = if (model.leagueMatch?.leagueName.isNullOrEmpty()) {
                        Dimension.value(0.dp)
                    } else {
                        Dimension.wrapContent
                    }
                },
            text = model.leagueMatch?.leagueName ?: "",
            color = colorResource(id = R.color.text4),
            fontSize = 10.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // leagueCategory
        Text(
            modifier = Modifier.constrainAs(leagueMore) {
                // The tag's start is linked to the league name's end and its top and bottom match
                // that text, so it stays on the same baseline band directly after it.
                start.linkTo(leagueName.end)
                end.linkTo(time.start)
                top.linkTo(leagueName.top)
                bottom.linkTo(leagueName.bottom)
                width = Dimension.preferredWrapContent
            },
            text = if (model.lotteryCategoryId == 1) "[足]" else "[篮]",
            color = colorResource(id = R.color.text4),
            fontSize = 10.sp,
            textAlign = TextAlign.Start,
        )
        //jcNum
        if (!model.jcNum.isNullOrEmpty()) {
            // This text is only composed when jcNum has content; its ref is still listed in the
            // vertical chain.
            Text(
                modifier = Modifier.constrainAs(jcRange) {
                    end.linkTo(leagueName.end)
                    start.linkTo(leagueName.start)
                    bottom.linkTo(time.bottom)
                    top.linkTo(time.top)
                    width = Dimension.preferredWrapContent
                },
                text = model.jcNum ?: "",
                color = colorResource(id = R.color.text4),
                fontSize = 10.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // time
        val timeText = DateFormat.format("HH:mm", model.matchTime ?: 0L).toString()
        // The time is aligned vertically with the status tag and shares its end edge. It is
        // formatted with the device's default time zone, so a null matchTime falls back to epoch 0
        // and shows, for example, "08:00" on a UTC+8 device.
        Text(
            modifier = Modifier
                .padding(start = 2.dp)
                .constrainAs(time) {
                    top.linkTo(status.top)
                    end.linkTo(status.end)
                    bottom.linkTo(status.bottom)
                },
            text = timeText,
            color = colorResource(id = R.color.text4),
            fontSize = 11.sp,
            textAlign = TextAlign.Start
        )

        // match status
        Text(
            modifier = Modifier
                .width(31.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    colorResource(
                        when (model.matchStatus) {
                            // Only statuses 1 and 2 get distinct background colours; 3, 4, 5, null
                            // and unknown values all share the grey tag.
                            1 -> R.color.tag_text_blue
                            2 -> R.color.tag_text_orange
                            else -> R.color.tag_text_grey
                        }
                    )
                )
                .padding(horizontal = 2.dp)
                .constrainAs(status) {
                    start.linkTo(guideline35) // 用guideLine打断刚才的水平chain
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            text = when (model.matchStatus) {
                // Values 1–5 map to the fixed labels below, and any other value, including null,
                // falls to the last label.
                1 -> "未开始"
                2 -> "进行中"
                3 -> "已结束"
                4 -> "已延期"
                5 -> "已取消"
                else -> "待定"
            },
            color = colorResource(id = R.color.text5),
            fontSize = 9.sp,
            textAlign = TextAlign.Center
        )

        // divider
        Divider(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .width(.5.dp)
                .height(14.dp)
                .constrainAs(division) {
                    // The divider's constrained width is set explicitly to 0.5dp, matching the
                    // width modifier applied before constrainAs.
                    width = Dimension.value(0.5.dp)
                    start.linkTo(guideline35)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = colorResource(id = R.color.vertical_line),
        )

        // 主队/客队
        val homeTeamName = if (model.lotteryCategoryId == 1) {
            // For category 1 the left slot shows the home team; for every other category it shows
            // the guest team, and a missing team yields an empty string.
            model.homeTeam?.teamName ?: ""
        } else {
            model.guestTeam?.teamName ?: ""
        }
        Text(
            modifier = Modifier
                .padding(start = 2.dp)
                .widthIn(min = 38.dp, max = 78.dp)
                .constrainAs(teamHome) {
                    start.linkTo(division.end)
                    end.linkTo(score.start)
                    top.linkTo(division.top)
                    bottom.linkTo(division.bottom)
                    width = Dimension.preferredWrapContent
                },
            text = homeTeamName,
            color = colorResource(
                if ((model.matchStatus
                        ?: 0) <= 2
                ) R.color.text1 else R.color.text2
            ),
            fontSize = 13.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        //score
        val teamScore = if ((model.matchStatus
                ?: 0) == 2 || (model.matchStatus
                ?: 0) == 3
        ) {
            // A score is only shown for status 2 or 3; other statuses, and null read as 0, show
            // "VS". For football the score reads home–guest, otherwise guest–home, matching the
            // team order on each side; for example, basketball with guest 98 and home 101 shows
            // "98 - 101".
            if (model.lotteryCategoryId == 1) {
                "${model.footballLiveScore?.homeScore ?: 0} - ${model.footballLiveScore?.guestScore ?: 0}"
            } else {
                "${model.basketballLiveScore?.guestScore ?: 0} - ${model.basketballLiveScore?.homeScore ?: 0}"
            }
        } else {
            "VS"
        }
        // The font family is rebuilt on every recomposition of this row.
        val footballFont =
            FontFamily(androidx.compose.ui.text.font.Font(R.font.oswald_medium)) // 自定义字体
        // The score text is at least 48dp wide, so the guest team's start position stays stable
        // while short scores and "VS" change.
        Text(
            modifier = Modifier
                .padding(start = 2.dp)
                .sizeIn(minWidth = 48.dp)
                .constrainAs(score) {
                    // Only the start is linked here, so the score hangs off the left team's end;
                    // the right team in turn chains from the score's end.
                    start.linkTo(teamHome.end)
                    top.linkTo(division.top)
                    bottom.linkTo(division.bottom)
                },
            text = teamScore,
            color = colorResource(
                when (model.matchStatus) {
                    // The score is red only while the status is 2; status 1 uses the same dark
                    // colour as the team names, and every other value uses the muted colour.
                    1 -> R.color.text1
                    2 -> R.color.text_red1
                    else -> R.color.text2
                }
            ),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = footballFont,
            textAlign = TextAlign.Center,
        )

        // 客队，主队
        val guestTeamName = if (model.lotteryCategoryId == 1) {
            // This mirrors the left slot: football shows the guest team here, other categories
            // show the home team.
            model.guestTeam?.teamName ?: ""
        } else {
            model.homeTeam?.teamName ?: ""
        }
        Text(
            modifier = Modifier
                .padding(start = 2.dp)
                .widthIn(min = 38.dp, max = 78.dp)
                .constrainAs(teamGuest) {
                    // The right team has no end constraint, so its width is limited only by the
                    // 38–78dp bounds and its text is cut with an ellipsis beyond that.
                    start.linkTo(score.end)
                    top.linkTo(score.top)
                    bottom.linkTo(score.bottom)
                    width = Dimension.preferredWrapContent
                },
            text = guestTeamName,
            color = colorResource(
                if ((model.matchStatus
                        ?: 0) <= 2
                ) R.color.text1 else R.color.text2
            ),
            fontSize = 13.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
