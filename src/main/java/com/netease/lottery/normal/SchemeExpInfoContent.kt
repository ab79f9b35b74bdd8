/*
 * Emits the record labels for one SelectProjectModel inside a row, choosing them by
 * lotteryCategoryId. Ids 1, 2, 5 and 6, and every id not in 1 to 6, show the expert's hit rate and
 * winning streak. Ids 3 and 4 build their labels from the winningColours counts and rate. Each
 * label is a Label call with its text, a text color and a background color resource, emitted in
 * call order.
 */
package com.netease.lottery.normal

import android.text.TextUtils
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.netease.lottery.model.SelectProjectModel
import com.netease.lotterynews.R

private class SchemeExpInfoContent(private val model: SelectProjectModel) :
    Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        flowRow: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the change flags pass this test and the composer is skipping, the whole group is
        // skipped, so no labels are emitted.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Tracing starts only while a trace is in progress, under the same check as the
                // end call below, so start and end stay paired.
                traceEventStart(
                    -1237296563,
                    changed,
                    -1,
                    "com.netease.lottery.normal.SchemeItemExpInfo.<anonymous>.<anonymous> (SelectProjectCompose.kt:277)"
                )
            }
            if (model.lotteryCategoryId == 1 || model.lotteryCategoryId == 2 || model.lotteryCategoryId == 5 || model.lotteryCategoryId == 6) {
                // Both conditions must hold: showHitRate must be exactly true and bAllRate must be
                // non-empty. A null expert fails the first check.
                if (model.expert?.showHitRate == true && !TextUtils.isEmpty(model.expert?.bAllRate)) {
                    Label(
                        model.expert?.bAllRate ?: "",
                        R.color.expert_blue_label_text,
                        R.color.tag_bg_blue
                    )
                }
                // A null expert or maxWin counts as 0, so the streak label shows only from 2
                // upward. For example, maxWin 3 gives "3连红".
                if ((model.expert?.maxWin ?: 0) >= 2) {
                    Label(
                        "${model.expert?.maxWin}连红",
                        R.color.text_red1,
                        R.color.tag_bg_red
                    )
                }
            } else if (model.lotteryCategoryId == 3 || model.lotteryCategoryId == 4) {
                // For ids 3 and 4, a null winningColours shows no label at all.
                if (model.winningColours == null) {
                    //不显示
                } else if ((model.winningColours?.winningColoursNum ?: 0) > 0) {
                    // A positive winningColoursNum puts the red label first. One blue label
                    // follows: the optionalNineNum count if that is positive, otherwise the rate,
                    // if it is non-empty.
                    Label("胜负彩中${model.winningColours?.winningColoursNum}期", R.color.text_red1, R.color.tag_bg_red)
                    if ((model.winningColours?.optionalNineNum ?: 0) > 0) {
                        Label(
                            "任九中${model.winningColours?.optionalNineNum}期",
                            R.color.expert_blue_label_text,
                            R.color.tag_bg_blue
                        )
                    } else {
                        if (!TextUtils.isEmpty(model.winningColours?.bAllRate)) {
                            Label(
                                model.winningColours?.bAllRate ?: "",
                                R.color.expert_blue_label_text,
                                R.color.tag_bg_blue
                            )
                        }
                    }
                } else if ((model.winningColours?.optionalNineNum ?: 0) > 0) {
                    // With no winningColoursNum hits but some optionalNineNum hits, both the
                    // optional-nine label and, if non-empty, the rate label are shown.
                    Label(
                        "任九中${model.winningColours?.optionalNineNum}期",
                        R.color.expert_blue_label_text,
                        R.color.tag_bg_blue
                    )
                    if (!TextUtils.isEmpty(model.winningColours?.bAllRate)) {
                        Label(
                            model.winningColours?.bAllRate ?: "",
                            R.color.expert_blue_label_text,
                            R.color.tag_bg_blue
                        )
                    }
                } else if (!TextUtils.isEmpty(model.winningColours?.bAllRate)) {
                    // Neither count is positive, so only the rate label can appear.
                    Label(
                        model.winningColours?.bAllRate ?: "",
                        R.color.expert_blue_label_text,
                        R.color.tag_bg_blue
                    )
                }
            } else {
                // Every other category id gets the same expert labels as the first branch.
                if (model.expert?.showHitRate == true && !TextUtils.isEmpty(model.expert?.bAllRate)) {
                    Label(
                        model.expert?.bAllRate ?: "",
                        R.color.expert_blue_label_text,
                        R.color.tag_bg_blue
                    )
                }
                if ((model.expert?.maxWin ?: 0) >= 2) {
                    Label(
                        "${model.expert?.maxWin}连红",
                        R.color.text_red1,
                        R.color.tag_bg_red
                    )
                }
            }
            // Closes the trace section opened before the labels were emitted.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
