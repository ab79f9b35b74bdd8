/*
 * Renders league search results. SearchResultPage picks the football or basketball result list
 * from the search state by type and hands it, with the click callback, to ListPage.
 * LeagueResultItem draws one league row. A tap on a row first reports the opening through
 * SearchTracker and then passes the competition id and sport type to the callback.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.htmlcompose.HtmlText
import com.netease.lottery.model.LeagueResult
import com.netease.lotterynews.R

/**
 * One search result page: page 0 shows the football results, any other page the basketball ones
 * (the body of LeagueResultsContent).
 */
@Composable
fun SearchResultPage(
    mPageState: LeagueSearchVM.PageState,
    onLeagueItemClick: (Int, Int) -> Unit,
    type: Int
) {
    // Type 0 reads the football result and any other type, such as 1, reads the basketball one. If
    // that result object is null, ListPage gets a null list.
    val mSearchResultList = if (type == 0) {
        mPageState.mFootballSearchResult.value?.result
    } else {
        mPageState.mBasketballSearchResult.value?.result
    }
    ListPage(mSearchResultList, onLeagueItemClick)
}

/**
 * One league row: logo, name and today's match count (LeagueRowContent); a tap reports and opens
 * the league (LeagueItemClickAction). Rows after the first get a divider above them.
 */
@Composable
fun LeagueResultItem(
    item: LeagueResult,
    index: Int,
    onLeagueItemClick: (Int, Int) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // Index 0 gets no divider, so dividers fall only between rows: three rows get two
        // dividers.
        if (index > 0) {
            Divider(color = colorResource(id = R.color.transverse_line), thickness = 0.5.dp)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable {
                    // Tracking runs before the callback and gets the raw, possibly null, fields.
                    SearchTracker.trackOpenLeagueDetail(item.sportType, item.nameZh, item.competitionId)
                    // The callback gets 0 in place of a null competition id or sport type, so it
                    // never sees null.
                    onLeagueItemClick.invoke(item.competitionId ?: 0, item.sportType ?: 0)
                }
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoilImage(
                modifier = Modifier.size(18.dp),
                url = item.logo ?: "",
                placeholder = R.mipmap.competition_logo_114
            )
            // Weight 1f lets the name take the space left beside the logo and the badge. The 40dp
            // end padding keeps a gap before the badge, and long names are cut to one ellipsized
            // line.
            HtmlText(
                text = item.nameZh ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 40.dp),
                style = TextStyle(color = colorResource(id = R.color.text1)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontSize = 12.sp,
            )
            // The badge shows only when matchCount is not null. A count of 0 still shows, as
            // "今日0场比赛".
            item.matchCount?.let { count ->
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.bg_league_search_match_counts),
                        contentDescription = "",
                    )
                    Text(
                        text = "今日${count}场比赛",
                        color = colorResource(id = R.color.text_orange),
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
