/*
 * Holds Compose lambdas: a preview that draws SelectProjectGalaxyCompose from a model parsed out
 * of sampleJson, and three icon lambdas, each drawing one fixed drawable.
 */
package com.netease.lottery.normal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.model.SelectProjectModel
import com.netease.lotterynews.R
import json.JsonUtils

object SelectProjectPreviewLambdas {
    /**
     * If parsing returns null the lambda returns early and the box stays empty.
     */
    val previewPageLambda: @Composable BoxScope.() -> Unit = previewPageLambda@{
        val m = JsonUtils.fromJson<SelectProjectModel>(
            sampleJson,
            SelectProjectModel::class.java
        ) ?: return@previewPageLambda

        SelectProjectGalaxyCompose(
            modifier = Modifier.padding(10.dp),
            model = m
        )
    }
}

/**
 * The String argument is never read; every call draws the same group-buy drawable with an empty
 * content description.
 */
val groupBuyIconLambda: @Composable (String) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.group_buy_vh_icon),
        contentDescription = "",
        modifier = Modifier,
    )
}

/**
 * The String parameter is ignored here too, so only the drawable is shown.
 */
val aiLabelLambda: @Composable (String) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ai_label_small),
        contentDescription = "",
        modifier = Modifier,
    )
}

/**
 * Same shape as the two lambdas above, and the text argument is unused.
 */
val mediaIconLambda: @Composable (String) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_media),
        contentDescription = "",
        modifier = Modifier,
    )
}
