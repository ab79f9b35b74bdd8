/*
 * Draws one tappable match row with two team names around a smaller "vs" label, passing taps to
 * the caller's callback. The name order depends on the match category, and a null model still
 * draws the row with empty names.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.MatchModel
import com.netease.lotterynews.R

// One match row with the two team names and a "vs" label between them.
@Composable
fun MatchItem(model: MatchModel?, onMatchClick: () -> Unit) {
    // Modifier order matters here: the first bottom padding sits outside the border and spaces
    // rows apart, while the last padding is inside the clickable area, so a tap anywhere within
    // the border counts.
    Row(
        Modifier
            .padding(bottom = 5.dp)
            .border(0.5.dp, Color(0x4DD8D8D8), RoundedCornerShape(2.dp))
            .background(color = Color(0x1AFFFFFF))
            .clickable {
                onMatchClick.invoke()
            }
            .padding(start = 5.dp, end = 5.dp, top = 3.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Category 1 lists the home team first; otherwise the guest team comes first.
        val homeTeam: String
        val teamA: String
        // A null model takes the else branch, where safe calls leave both names empty; a category
        // 2 match with home "A" and guest "B" shows "B vs A".
        if (model != null && model.categoryId == 1) {
            homeTeam = model.homeTeam.teamName ?: ""
            teamA = model.guestTeam.teamName ?: ""
        } else {
            homeTeam = model?.guestTeam?.teamName ?: ""
            teamA = model?.homeTeam?.teamName ?: ""
        }

        Text(
            text = homeTeam,
            color = colorResource(id = R.color.text_white1),
            fontSize = 14.sp
        )

        // At 12sp it is smaller than the 14sp names, and its 3dp top padding shifts it down within
        // the vertically centered row.
        Text(
            text = "vs",
            modifier = Modifier.padding(start = 3.dp, end = 3.dp, top = 3.dp),
            color = colorResource(id = R.color.text_white1),
            fontSize = 12.sp
        )

        Text(
            text = teamA,
            color = colorResource(id = R.color.text_white1),
            fontSize = 14.sp
        )
    }
}
