/*
 * Draws the two cell kinds of the league grid: a centred country header and a tappable league
 * cell. Both fall back to an empty string when a name or logo URL is null. The header takes Any?
 * and shows a blank label for anything that is not a Country. The league cell runs two tracking
 * calls in order and then hands the item to the caller's onCompetitionClick with an empty second
 * argument. Opening the league is left to that callback.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.GalaxyTracker
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.Competition
import com.netease.lottery.model.Country
import com.netease.lotterynews.R

/**
 * Section header of the league grid: the country name between two short lines (the Country branch
 * of CategoryGridItem).
 */
@Composable
internal fun CategoryDetailItemHeader(item: Any?) {
    // The 20dp top against 6dp bottom sets a header farther from the previous section than from
    // its own cells.
    Row(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This line and the one after the label are both 14dp by 1dp, so Arrangement.Center keeps
        // the label in the middle.
        Box(
            modifier = Modifier
                .size(14.dp, 1.dp)
                .background(color = colorResource(id = R.color.transverse_line))
        )
        // A null item or any type other than Country gives an empty label, but both side lines are
        // still drawn.
        Text(
            text = (item as? Country)?.nameZh ?: "",
            modifier = Modifier.padding(horizontal = 6.dp),
            color = colorResource(id = R.color.text2),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Box(
            modifier = Modifier
                .size(14.dp, 1.dp)
                .background(color = colorResource(id = R.color.transverse_line))
        )
    }
}

/**
 * One league cell of the grid: logo and short name (the Competition branch of CategoryGridItem).
 * A tap reports the league and opens it (CompetitionClickAction).
 */
@Composable
internal fun CategoryDetailItemFirstPosition(
    item: Competition,
    @Suppress("UNUSED_PARAMETER") isFirst: Boolean,
    onCompetitionClick: (Competition, String) -> Unit
) {
    // clickable comes before padding, so the padded area is part of the touch target. Both
    // tracking calls run before onCompetitionClick, which always receives an empty string as its
    // second argument.
    Column(
        modifier = Modifier
            .clickable(onClick = {
                GalaxyTracker.logEvent("databaseV2", "联赛详情")
                ClickTracker.reportDetailOpen(item.competitionId)
                onCompetitionClick(item, "")
            })
            .padding(horizontal = 2.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 30dp size keeps every cell's logo the same size whatever image loads. A
        // missing logo is passed as an empty URL.
        CoilImage(
            modifier = Modifier.size(30.dp),
            url = item.logo ?: "",
            contentScale = ContentScale.Fit,
            placeholder = R.mipmap.competition_logo_114
        )
        // One ellipsized line keeps long names from making grid cells taller.
        Text(
            text = item.shortNameZh ?: "",
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(id = R.color.text1),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
