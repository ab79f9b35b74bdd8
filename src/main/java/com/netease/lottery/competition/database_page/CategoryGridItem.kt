/*
 * Works as a composable function object that the lazy grid calls with an item scope and a
 * position. It looks up that position in the shared items list and draws either a centered header
 * row or a clickable tile. The item scope is never read. Clicks on a tile are wrapped in a
 * CompetitionClickAction that is built from the tapped competition and from the callback given at
 * construction.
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
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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

import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.Competition
import com.netease.lottery.model.Country
import com.netease.lotterynews.R

/**
 * LazyGrid 内的数据项渲染：
 * Country -> 分隔线 + 国家名
 * Competition -> 联赛 Logo + 简称
 */
internal class CategoryGridItem(
    private val items: List<Any>,
    private val onCompetitionClick: (Competition, String?) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // index must be a valid index into items. Entries that are neither Country nor Competition
        // render nothing, because the when has no else branch.
        when (val data = items[index]) {
            // 分割线
            is Country -> {
                // The header fills the row width with 20dp above and 6dp below, so each country
                // label stands apart from the tiles before it. Centered arrangement keeps the
                // rule, name and rule grouped in the middle.
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 6.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is a short 14dp by 1dp rule in the divider color, drawn to the left of
                    // the name.
                    Box(
                        modifier = Modifier
                            .size(14.dp, 1.dp)
                            .background(color = colorResource(id = R.color.transverse_line))
                    )
                    // A null Chinese name is shown as empty text. The 6dp horizontal padding on
                    // each side still leaves a 12dp gap between the two rules.
                    Text(
                        text = data.nameZh ?: "",
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = colorResource(id = R.color.text2),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // This mirrors the left rule, so the name is flanked on both sides by rules of
                    // the same size and color.
                    Box(
                        modifier = Modifier
                            .size(14.dp, 1.dp)
                            .background(color = colorResource(id = R.color.transverse_line))
                    )
                }
            }

            // 赛事
            is Competition -> {
                // clickable comes before padding in the chain, so the touch area includes the 2dp
                // horizontal and 10dp vertical padding around the logo and the name, not just
                // their content.
                Column(
                    modifier = Modifier
                        .clickable(onClick = CompetitionClickAction(data, onCompetitionClick))
                        .padding(horizontal = 2.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null logo is passed on as an empty url. placeholder supplies the fallback
                    // image.
                    CoilImage(
                        modifier = Modifier.size(30.dp),
                        url = data.logo ?: "",
                        contentScale = ContentScale.Fit,
                        placeholder = R.mipmap.competition_logo_114
                    )
                    // The short name is held to one line with an ellipsis, so a long name is cut
                    // instead of wrapping and making the tile taller.
                    Text(
                        text = data.shortNameZh ?: "",
                        modifier = Modifier.padding(top = 5.dp),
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
