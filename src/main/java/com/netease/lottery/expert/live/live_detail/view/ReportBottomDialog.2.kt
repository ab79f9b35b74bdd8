package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.AccusationConfigBean
import com.netease.lotterynews.R

/**
 * A null bean, or a bean without a type, reports -1 to onClick and shows empty text.
 */
@Composable
private fun ReportItem(bean: AccusationConfigBean?, isSelect: Boolean, onClick: (Int) -> Unit) {
    val backColor = if (isSelect) colorResource(id = R.color.red1) else colorResource(id = R.color.card_bg1)
    // The top padding sits outside the clip and background, leaving a 10dp gap between items. The
    // horizontal padding sits inside, keeping the text off the rounded edges.
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .size(156.dp, 50.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backColor)
            .clickable { onClick(bean?.type ?: -1) }
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = bean?.description ?: "", color = if (isSelect) colorResource(id = R.color.text5) else colorResource(
            id = R.color.text1), fontSize = 15.sp)
    }
}
