/*
 * Lays out one match as a Compose column: a line with both team names around "vs", a smaller line
 * with the optional number, category and league, and a trimmed time, then one PlayItem per entry
 * in the model's play list. The order of the team names depends on categoryId, and a null model
 * makes every part fall back to empty text or be skipped.
 */
package com.netease.lottery.expert.live.live_detail

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.expert.live.live_detail.view.PlayItem
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel
import com.netease.lotterynews.R

// Draws the row for a single match, with its teams, league, time and play list.
@Composable
fun matchPlayItem(model: MatchModel?) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Declared without initial values so that each branch below must assign both names exactly
        // once.
        val homeTeam: String
        val awayTeam: String
        // With categoryId 1 the home team goes on the left; with any other value the guest team
        // goes first. A null model lands in the else branch and yields two empty strings.
        if (model != null && model.categoryId == 1) {
            homeTeam = model.homeTeam.teamName ?: ""
            awayTeam = model.guestTeam.teamName ?: ""
        } else {
            homeTeam = model?.guestTeam?.teamName ?: ""
            awayTeam = model?.homeTeam?.teamName ?: ""
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = homeTeam,
                color = colorResource(id = R.color.text_white1),
                fontSize = 14.sp
            )
            // The separator uses a larger size and its own font, unlike the 14sp team names on
            // either side.
            Text(
                text = "vs",
                modifier = Modifier.padding(start = 6.dp, end = 6.dp,),
                color = colorResource(R.color.text_white1),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.oswald_medium)),
            )
            Text(
                text = awayTeam,
                color = colorResource(id = R.color.text_white1),
                fontSize = 14.sp
            )
        }

        // Both vertical divider lines in this row use this one height, so they stay the same size.
        val verticalLineHeight = 9.dp
        Row(
            modifier = Modifier.padding(top = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number and its trailing divider appear only when jcNum is neither null nor
            // empty; otherwise the row starts with the category and league text.
            if (!model?.jcNum.isNullOrEmpty()) {
                Text(
                    text = model?.jcNum.toString(),
                    color = Color(0x80FFFFFF),
                    fontSize = 11.sp
                )

                Divider(
                    modifier = Modifier
                        .padding(start = 6.dp, end = 6.dp, top = 1.5.dp)
                        .width(1.dp)
                        .height(verticalLineHeight)
                        .background(Color(0x40D8D8D8)),

                    )
            }
            // A null model or null name is left out of the text rather than shown as "null".
            Text(
                text = "[" + (model?.categoryName ?: "") + "] " + (model?.leagueName ?: ""),
                color = Color(0x80FFFFFF),
                fontSize = 11.sp
            )

            // This divider is drawn even when no time follows it, for example when matchTimeAc is
            // null, empty or eight characters or fewer.
            Divider(
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp, top = 1.5.dp)
                    .width(1.dp)
                    .height(verticalLineHeight)
                    .background(Color(0x40D8D8D8)),
            )

            val matchTime = model?.matchTimeAc
            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(matchTime)) {
                // The length guard keeps substring(5, length - 3) from failing, and it also skips
                // a value of exactly 8 characters, which would leave empty text. For a
                // 19-character value shaped like yyyy-MM-dd HH:mm:ss, characters 5 through 15
                // remain, so the text shown is shaped like MM.dd HH:mm.
                matchTime?.takeIf { it.length > 8 }
                    ?.let {
                        // Drops the first five and the last three characters and shows dashes as dots
                        val csDateStr = it.substring(
                            5,
                            it.length - 3
                        )
                        // Every dash in the kept part is replaced, not only the first one.
                        val matchDate = csDateStr.replace('-', '.')
                        Text(
                            text = matchDate,
                            color = Color(0x80FFFFFF),
                            fontSize = 11.sp
                        )
                    }
            }
        }

        // Holds the play rows, set 18dp below the meta line.
        Column(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or empty play list leaves this column empty. Every row gets the same colour
            // arguments.
            model?.playVoList?.forEach { betModel ->
                PlayItem(
                    betModel,
                    colorResource(id = R.color.color_five_star_bg_choose),
                    Color(0x1A000000),
                    Color(0xFFFFFFFF),
                    Color(0xFFFFFFFF)
                )
            }
        }

    }

}
