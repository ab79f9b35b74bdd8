/*
 * Emits one lazy-list item for a bought scheme, in order: a 62dp spacer box, the expert header,
 * purchase tips driven by pageState, match info, match plays, and then VIP point and level text
 * when VIP data exists. The class itself serves as the item's composable lambda. The model and the
 * callbacks are captured at construction and passed unchanged to the child composables, so a new
 * instance is needed whenever any of them changes.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope

import com.netease.lottery.model.SchemeDetailModel

class BoughtItemContent(
    private val model: SchemeDetailModel?,
    private val onFollow: () -> Unit,
    private val onGoToExp: () -> Unit,
    private val pageState: LiveVM.PageState,
    private val onMatchClick: (matchInfoId: Long) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The Box has no content; it only occupies 62dp of height ahead of the expert header.
        Box(
            Modifier
                .height(62.dp))
        // isLive is always false here, whatever the model holds.
        ExpertItem(
            model = model?.expertData,
            isLive = false,
            onFollow = onFollow,
            onGoToExp = onGoToExp
        )
        BuyTips(pageState)
        MatchesInfo(model, onMatchClick)
        MatchPlays(model)
        // apply runs only when both model and vip are non-null; otherwise neither VIP text line is
        // shown.
        model?.vip?.apply {
            // The color is ARGB: white at alpha 0x66, about 40% opacity, which the second line
            // also uses.
            Text(
                "购买直播您获得等级积分：$pointThis（当前${point}积分）",
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0x66ffffff),
                fontSize = 11.sp
            )
            Text(
                "您当前用户卡等级为：${levelName} ${upTip}",
                color = Color(0x66ffffff),
                fontSize = 11.sp
            )
        }
    }
}
