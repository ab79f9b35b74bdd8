/*
 * Scales layout so one dp is a 375th of the screen width, fixes font scale at 1, and provides that
 * density, the status bar height, a no-ripple indication and one shared ComposableContent list to
 * everything inside PageOverlay.
 */
package com.netease.lottery.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.netease.lottery.util.DeviceUtil

@Composable
fun BaseCompose(content: @Composable () -> Unit) {
    // A 1080-pixel-wide screen gives density 2.88, so 375.dp spans the whole width.
    val myRoundDensity = Density(
        density = LocalContext.current.resources.displayMetrics.widthPixels / 375f, // 在这里固定 dp 等比例进行适配
        fontScale = 1f
    )
    // Converted with the same density the content is laid out under.
    val statusHeight = with(myRoundDensity) {
        DeviceUtil.getStatusBarHeight(LocalContext.current).toDp()
    }

    // Remembered so the same list, which BasePageOverlay removes from on back press, survives
    // recomposition.
    val stateList = remember { mutableStateListOf<ComposableContent>() }

    CompositionLocalProvider(
        LocalDensity provides myRoundDensity,
        LocalStatusBarHeight provides statusHeight,
        LocalIndication provides NoIndication,
        LocalStateList provides stateList,
    ) {
        PageOverlay {
            content()
        }
    }
}
