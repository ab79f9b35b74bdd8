/*
 * Draws one grid cell for a competition: a 50dp-high rounded card with a logo box on the left and
 * a column holding the name and match count on the right. The grid supplies the cell index, which
 * picks the competition from items. The whole card is clickable and passes the competition and
 * callback to TodayMatchClickAction. Text and colours come from app resources, so the card follows
 * the current theme's colour values.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.Competition
import com.netease.lotterynews.R

/**
 * Callers must give the grid no more cells than items holds, since each index reads items
 * directly.
 */
internal class TodayMatchItem(private val items: List<Competition?>, private val onCompetitionClick: (Competition?, String) -> Unit) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(gridItemScope: LazyGridItemScope, index: Int) {
        // The entry may be null; every field below then falls back to an empty or zero value.
        val competition = items[index]
        // Padding comes first, so the 5dp by 4dp gap lies outside the card. Clip comes before
        // background, so the fill takes the rounded 5dp shape, and the border uses the same shape.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.card_bg4))
                .border(0.5.dp, colorResource(R.color.transverse_line), RoundedCornerShape(5.dp))
                .clickable(onClick = TodayMatchClickAction(competition, onCompetitionClick))
        ) {
            // The logo box is 45dp wide and as tall as the 50dp card. A null logo is passed as an
            // empty URL, with placeholder as the default image.
            CoilImage(
                url = competition?.logo ?: "",
                placeholder = R.mipmap.competition_logo_114,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(45.dp)
                    .height(50.dp)
                    .background(colorResource(R.color.card_bg2))
                    .padding(horizontal = 5.dp, vertical = 8.dp)
            )
            // Without a weight in the Row, fillMaxSize gets the width left after the 45dp logo box
            // and the full 50dp height.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 5.dp)
            ) {
                // A null competition or name shows an empty line, and long names end in an
                // ellipsis.
                Text(
                    competition?.shortNameZh ?: "",
                    color = colorResource(R.color.text1),
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp
                )
                // A null competition or count shows 0, and num 12 reads "12场比赛".
                Text(
                    "${competition?.num ?: 0}场比赛",
                    color = colorResource(R.color.text4),
                    fontSize = 10.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 1.dp)
                )
            }
        }
    }
}
