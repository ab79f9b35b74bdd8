/*
 * Renders one numbered disclaimer entry as a full-width text block, with the given number and a
 * period ahead of the body text and 12dp of space below the entry.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

@Composable
fun TipDisclaimerItem(number: String, text: String) {
    Box(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        val color = colorResource(id = R.color.text2)
        val color2 = colorResource(id = R.color.text2)
        // Both spans use the same color resource and a 14sp size, so number "3" and text "Odds
        // vary" appear as "3. Odds vary" in one style.
        val value = buildAnnotatedString {
            withStyle(style = SpanStyle(color = color, fontSize = 14.sp)) {
                append("$number. ")
            }
            withStyle(style = SpanStyle(color = color2, fontSize = 14.sp)) {
                append(text)
            }
        }
        // A 22sp line height adds spacing between wrapped lines of the 14sp text.
        Text(modifier = Modifier.fillMaxWidth(),
            text = value, lineHeight = 22.sp)
    }
}
