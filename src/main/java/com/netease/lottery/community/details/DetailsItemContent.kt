/*
 * Wraps the DetailsItem composable as an invokable object that takes a LazyItemScope, so it can be
 * called like lazy-item content with the held state and callback.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DetailsItemContent(private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                  private val pageEvent: CommentListCallback) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        DetailsItem(pageState = pageState, pageEvent = pageEvent)
    }

}
