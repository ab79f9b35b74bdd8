/*
 * Draws one league search result row inside a ConstraintLayout scope, with a logo, a name, an
 * optional badge for today's match count and a divider. Each child reads its row from dataList at
 * index and falls back to an empty string when the list or the field is missing. On each
 * composition the scope is reset and its refs are recreated. Afterwards the helpers hash is
 * compared with its earlier value, and onHelpersChanged is called if helper state changed during
 * this pass.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.htmlcompose.HtmlText
import com.netease.lottery.model.LeagueResult
import com.netease.lotterynews.R

/**
 * 单个row内容
 */
class LeagueRowContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dataList: List<LeagueResult>?,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The hash is captured before reset so that any helper change made during this composition
        // can be detected at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // All four refs are created even when the badge or the divider is skipped; an unused ref
        // is simply never attached.
        val (vLogo, vName, vTodayCount, vDivider) = scope.createRefs()
        CoilImage(
            modifier = with(scope) {
                Modifier.size(18.dp).constrainAs(vLogo, LogoConstraints)
            },
            url = dataList?.getOrNull(index)?.logo ?: "",
            error = R.mipmap.competition_logo_114
        )

        HtmlText(
            text = (dataList?.getOrNull(index)?.nameZh ?: ""),
            modifier = with(scope) {
                // NameConstraints is remembered per vLogo, so the same instance is reused while
                // that ref stays equal.
                Modifier.padding(end = 40.dp).constrainAs(vName, remember(vLogo) { NameConstraints(vLogo) })
            },
            style = TextStyle(
                color = colorResource(id = R.color.text1),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSize = 12.sp,
        )

        val todayMatch = dataList?.getOrNull(index)?.matchCount
        // No badge is drawn when matchCount is null, so the badge appears only for leagues that
        // carry a count.
        if (todayMatch != null) {
            // The count is converted with toInt so the text shows a whole number; for example, a
            // count of 3 renders as 今日3场比赛.
            val todayMatchText = todayMatch.toInt()
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(vTodayCount, MatchCountConstraints)
                }, contentAlignment = Alignment.Center
            ) {
                androidx.compose.foundation.Image(
                    painter = painterResource(id = R.drawable.bg_league_search_match_counts),
                    contentDescription = "",
                )

                Text(
                    text = "今日${todayMatchText}场比赛",
                    color = colorResource(id = R.color.text_orange),
                    fontSize = 11.sp,
                )
            }

        }

        // The last row gets no divider. With 3 items, indices 0 and 1 draw one and index 2 does
        // not. A null list counts as size 0, so no divider is drawn.
        if (index < (dataList?.size ?: 0) - 1) {
            Divider(
                color = colorResource(id = R.color.transverse_line),
                thickness = 0.5.dp,
                modifier = with(scope) {
                    Modifier.constrainAs(vDivider, DividerConstraints)
                }
            )
        }

        // The callback runs only when this pass changed the helpers, which avoids notifying the
        // owner on every recomposition.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
