/*
 * Draws one 54dp-high row of a lazy league list from the item at the given index. It maps the
 * item's numeric category to a sport label, then places an icon, that label, the league name, a
 * subtitle and a ranking badge around a vertical guideline at half the row width. A click reports
 * the item's category and league id to the supplied callback. The click lambda indexes dataList
 * directly, while the display text reads it with getOrNull and empty-string fallbacks.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.R
import com.netease.lottery.model.LeagueResult

/**
 * Implements the item-content lambda of a lazy list as a class: the LazyItemScope receiver arrives
 * as the scope parameter, along with the row index into dataList.
 */
class LeagueListItemContent(
    private val dataList: List<LeagueResult>,
    private val onLeagueItemClick: (category: Int, leagueId: Int?) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // On click, a null category is sent as 0, and the league id is passed through as is, even
        // when it is null.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickable() { onLeagueItemClick(dataList[index].category ?: 0, dataList[index].leagueId) },
        ) {
            // This local category is a text suffix, not the numeric category. Joined after
            // leagueType it forms the green label; for example, a basketball item gives 篮球
            // followed by 联赛.
            var category = ""
            var leagueType = ""
            var leagueName = dataList.getOrNull(index)?.leagueName ?: ""
            // Matches the numeric category against the CategoryLeagueSearchBar constants. A
            // missing or unmatched category leaves both strings empty, so the label renders blank.
            when (dataList.getOrNull(index)?.category){
                CategoryLeagueSearchBar.FOOTBALL -> {
                    leagueType = "足球"
                    category = "杯"
                }
                CategoryLeagueSearchBar.BASKETBALL -> {
                    leagueType = "篮球"
                    category = "联赛"
                }
                CategoryLeagueSearchBar.ESPORTS -> {
                    leagueType = "电竞"
                    category = "联赛"
                }
                else -> {
                    leagueType = ""
                    category = ""
                }
            }

            // References for the six positioned children; the one named ivNextIcon is attached to
            // the sport label text, not to an image.
            val (ivLeftIcon, tvLeagueTitle,
                tvLeagueSubtitle,ivNextIcon, ivRankingIcon,tvRankingIcon) = createRefs()
            // Guideline at 50% of the row width splits the left text block from the ranking badge
            // on the right.
            val center = createGuidelineFromStart(0.5f)
            Image(
                    painter = painterResource(id = R.drawable.product_logo),
                    contentDescription = "league_icon",
                    modifier = Modifier
                        .size(40.dp)
                        .constrainAs(ivLeftIcon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
            )
            // The label is a fixed 40dp wide, ends at the guideline and is pinned to the row
            // bottom.
            TextMedium14(
                text = leagueType + category,
                color =  Color(0xFF46C196),
                modifier = Modifier
                    .width(40.dp)
                    .constrainAs(ivNextIcon) {
                        end.linkTo(center)
                        bottom.linkTo(parent.bottom)
                    }
            )
            TextRegular14(
                text = leagueName,
                color = Color(0xFF000000),
                modifier = Modifier.
                constrainAs(tvLeagueTitle) {
                    // The name spans from 8dp past the icon to the row end, and fillToConstraints
                    // bounds its width to that span.
                    start.linkTo(ivLeftIcon.end,8.dp)
                    end.linkTo(parent.end)
                    top.linkTo(ivLeftIcon.top)
                    width = Dimension.fillToConstraints
                }

            )

            // The subtitle text is fixed and identical for every row.
            TextRegular12(
                text = "赛程   积分   排名   射手榜",
                color = Color(0xFF999999),
                modifier = Modifier.constrainAs(tvLeagueSubtitle) {
                    start.linkTo(ivLeftIcon.end,8.dp)
                    end.linkTo(center,AppConst.PADDING_4X)
                    top.linkTo(tvLeagueTitle.bottom, AppConst.PADDING_4X)
                    // preferredWrapContent lets the subtitle take its text width but keeps it
                    // within the space that ends AppConst.PADDING_4X before the guideline.
                    width = Dimension.preferredWrapContent
                },

            )

            // The ranking icon and its text are linked to each other between the guideline and the
            // row end, forming a horizontal chain that is centred vertically in the row.
            Image(
                painter = painterResource(id = R.drawable.ranking_icon),
                contentDescription = "league_ranking_icon",
                modifier = Modifier
                    .size(34.dp)
                    .constrainAs(ivRankingIcon) {
                        start.linkTo(center)
                        end.linkTo(tvRankingIcon.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            // The badge shows a fixed string rather than a value taken from the item.
            TextRegular12(
                text = "No.10",
                color = Color(0xFF006EC4),
                modifier = Modifier.constrainAs(tvRankingIcon) {
                    start.linkTo(ivRankingIcon.end)
                    end.linkTo(parent.end,1.dp)
                    top.linkTo(ivRankingIcon.top)
                    bottom.linkTo(ivRankingIcon.bottom)
                }
            )

        }
    }

}
