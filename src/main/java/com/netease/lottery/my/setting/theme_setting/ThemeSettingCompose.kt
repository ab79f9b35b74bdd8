/*
 * Builds the dark-mode settings screen in Compose: a title bar with a back button, a follow-system
 * switch, and, only while that switch is off, a two-row card for choosing normal or dark mode. Two
 * remembered values, seeded from ThemeHelper, decide what is highlighted. Each user choice is
 * first reported through DarkModeReport, then passed to the caller's onClick as a mode code: -1
 * for follow system, 1 for normal, 2 for dark. Applying the theme is left to the caller.
 */
package com.netease.lottery.my.setting.theme_setting

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

/**
 * context is used only by ThemeHelper.isNightMode to read the current theme, and onBackClick is
 * passed straight to the title bar's back icon.
 */
@Composable
fun ThemeSettingCompose(
    context: Context?,
    onClick: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    // This is held as a State object and read through .value, while isDarkModel below uses
    // property delegation. Both keep their values across recompositions and are read from
    // ThemeHelper only when this composable enters composition.
    val isFollowSystem = remember { mutableStateOf(ThemeHelper.isFollowSystem()) }
    // 深色模式：进入页面时从当前主题初始化
    var isDarkModel by remember { mutableStateOf(ThemeHelper.isNightMode(context)) }
    BasePage {
        // Painting card_bg2 before the status-bar padding and bg0 after it gives the status-bar
        // strip the card colour and the content below it the page colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.card_bg2))
                .hcStatusBarsPadding()
                .background(colorResource(R.color.bg0))
        ) {
            TitleBar(onBackClick)

            Row(
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.card_bg2),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(start = 17.dp, top = 8.dp, end = 17.dp, bottom = 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "跟随系统",
                        color = colorResource(R.color.text1),
                        fontSize = 14.sp
                    )
                    Text(
                        text = "开启后根据系统设置同步切换深色/浅色模式",
                        color = colorResource(R.color.text4),
                        fontSize = 9.sp
                    )
                }

                // The weighted spacer takes all leftover width, which pushes the switch image to
                // the end of the row; the mode rows use the same pattern for their check marks.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(
                        if (isFollowSystem.value) R.drawable.turn_on
                        else R.drawable.turn_off
                    ),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // The state is flipped before reporting, so both the report and the code
                        // below see the new switch value.
                        isFollowSystem.value = !isFollowSystem.value
                        DarkModeReport.trackFollowSystemToggle(isFollowSystem.value)
                        // The theme is read again before the code is chosen, so turning
                        // follow-system off pins whichever mode is showing now. For example, if
                        // the current theme is dark, isDarkModel becomes true and onClick(2) is
                        // sent. Turning the switch on always sends -1.
                        isDarkModel = ThemeHelper.isNightMode(context)
                        onClick(
                            if (isFollowSystem.value) -1
                            else if (isDarkModel) 2 else 1
                        )
                    }
                )
            }
            // The manual choice rows exist only while follow-system is off, so their clicks can
            // never fire in follow-system mode.
            if (!isFollowSystem.value) {
                // Only the top corners are rounded and bottom padding is kept, so this row forms
                // the upper half of a single card with the next row.
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.card_bg2),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                        )
                        .padding(start = 17.dp, top = 8.dp, end = 17.dp, bottom = 9.dp)
                        .clickable {
                            // The order is: report, then hand code 1 to the caller, then move the
                            // check mark. The mark moves here whatever the caller does with the
                            // code.
                            DarkModeReport.trackModeSelect(false)
                            onClick(1)
                            isDarkModel = false
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "普通模式",
                        color = colorResource(R.color.text1),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Both rows test the same boolean with opposite conditions, so exactly one of
                    // them shows the red-tinted check image.
                    if (!isDarkModel) {
                        Image(
                            painter = painterResource(R.mipmap.bet_result_1),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(colorResource(R.color.red1))
                        )
                    }
                }
                // With no top padding and square top corners, this row sits directly under the
                // normal-mode row, and the pair reads as one rounded card.
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.card_bg2),
                            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)
                        )
                        .padding(start = 17.dp, top = 8.dp, end = 17.dp, bottom = 9.dp)
                        .clickable {
                            // This mirrors the normal-mode row, reporting true, sending code 2 and
                            // marking dark mode as selected.
                            DarkModeReport.trackModeSelect(true)
                            onClick(2)
                            isDarkModel = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "深色模式",
                        color = colorResource(R.color.text1),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    if (isDarkModel) {
                        Image(
                            painter = painterResource(R.mipmap.bet_result_1),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(colorResource(R.color.red1))
                        )
                    }
                }
            }
        }
    }
}

/**
 * With the default empty lambda, the back icon still renders but does nothing when tapped.
 */
@Composable
fun TitleBar(onBackClick: () -> Unit = {}) {
    // Box stacks its children. The back image sits at the start, and the full-width centred title
    // is laid over the whole bar, so the title is centred on the bar rather than on the space
    // after the icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(colorResource(R.color.card_bg2)),
        contentAlignment = Alignment.CenterStart
    ) {
        // 返回按钮
        Image(
            painter = painterResource(R.drawable.back_no_1),
            contentDescription = "",
            modifier = Modifier
                .size(44.dp)
                .padding(14.dp)
                .clickable {
                    // clickable comes after size 44 and padding 14, so the tap target is only the
                    // inner 16 by 16 dp area where the icon is drawn.
                    onBackClick()
                },
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(colorResource(R.color.text3))
        )

        // 标题文字
        Text(
            text = "深色模式设置",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text1),
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center
        )
    }
}
