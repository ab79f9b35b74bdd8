/*
 * Holds one BoxScope lambda with an empty body, so invoking it draws nothing, and five
 * LazyItemScope lambdas that each call TipDisclaimerItem with a fixed label from "1" to "5" and a
 * fixed text.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Reusable tip/disclaimer composable lambdas used by the reward dialog.
 *
 * Each item shows a single numbered disclaimer.
 */
internal object TipDialogSingletons {
    val previewLambda: @Composable BoxScope.() -> Unit = {
    }
    /**
     * The label is a hard-coded string, not taken from the list index, so adding, removing or
     * reordering these items leaves the shown numbers unchanged.
     */
    val rewardFeatureTipLambda: @Composable LazyItemScope.() -> Unit = {
        TipDisclaimerItem("1", "打赏功能是用户基于对专家分析文章的价值认可，自主向创作者表达支持与鼓励的自愿行为，打赏金额由用户自由选择。")
    }
    val rewardCoinTipLambda: @Composable LazyItemScope.() -> Unit = {
        TipDisclaimerItem("2", "打赏所使用的 \"红豆\" 为示例应用平台虚拟币，需通过平台官方渠道充值获取，仅可用于平台内指定服务消费。")
    }
    val rewardConfirmTipLambda: @Composable LazyItemScope.() -> Unit = {
        TipDisclaimerItem("3", "打赏操作一经确认提交，红豆将即时扣除，打赏成功后不支持退还、撤回或折现，请您在打赏前谨慎确认。")
    }
    val rewardRecordTipLambda: @Composable LazyItemScope.() -> Unit = {
        TipDisclaimerItem("4", "打赏记录可在 \"我的-红豆-消费记录\" 中查询，打赏数额将作为对专家创作的额外激励，助力专家持续产出优质赛事分析内容。")
    }
    val rewardRationalTipLambda: @Composable LazyItemScope.() -> Unit = {
        TipDisclaimerItem("5", "请您理性打赏，根据自身消费能力合理选择打赏数额，共同维护健康的平台内容生态。")
    }
}
