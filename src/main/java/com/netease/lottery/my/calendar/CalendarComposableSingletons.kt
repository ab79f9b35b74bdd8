/*
 * Holds fixed pieces of lazy-list content as composable lambdas with a LazyItemScope receiver.
 * They are created once as properties of an object, so every call site reuses the same instances.
 * Three are bold 16sp section titles, and one is a spacer.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object CalendarComposableSingletons {
    /**
     * All three titles share an 18dp start padding and differ only in top padding, which is 20dp
     * here.
     */
    val followHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Text("我关注的比赛", Modifier.padding(start = 18.dp, top = 20.dp), color = colorResource(id = com.netease.lotterynews.R.color.text1), fontSize = 16.sp, fontWeight = FontWeight(600))
    }

    val expertTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text("专家动态", Modifier.padding(start = 18.dp, top = 24.dp), color = colorResource(id = com.netease.lotterynews.R.color.text1), fontSize = 16.sp, fontWeight = FontWeight(600))
    }

    /**
     * Its 6dp top padding is the smallest of the three titles.
     */
    val remindTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text("提醒", Modifier.padding(start = 18.dp, top = 6.dp), color = colorResource(id = com.netease.lotterynews.R.color.text1), fontSize = 16.sp, fontWeight = FontWeight(600))
    }

    /**
     * A 12dp divider in a transparent colour draws nothing visible, so it serves as vertical space
     * between list sections.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(thickness = 12.dp, color = colorResource(id = com.netease.loginapi.R.color.transparent))
    }
}
