/*
 * Callback that adds a TipDialogOverlay to the shared overlay list, but only when the context
 * resolves to an AppCompatActivity.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.util.getActivity

internal class AddOverlayIfActivity(private val context: Context, private val pageOverlay: SnapshotStateList<ComposableContent>) : () -> Unit {
    override fun invoke() {
        val activity = context.getActivity()
        // Any other result leaves the overlay list untouched.
        if (activity is AppCompatActivity) {
            pageOverlay.add(TipDialogOverlay(""))
        }
    }

}
