package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// 提取从parent顶部靠右显示的约束
val ParentTopEndConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, 5.dp)
    end.linkTo(parent.end)
}
