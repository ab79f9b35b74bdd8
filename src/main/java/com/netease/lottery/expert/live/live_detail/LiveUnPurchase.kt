/*
 * Draws the live-detail page, choosing a body from the page state and passing the caller's
 * callbacks into it. A full-size background image sits underneath, a vertically centred column
 * holds the chosen body, and the close control is drawn last. Loading and error statuses win;
 * otherwise room status and purchase flag pick bought, unbought, ended or error views.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lotterynews.R

@Composable
fun LiveUnPurchase(
    state: LiveVM.PageState,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    onFollow: () -> Unit,
    onBuy: () -> Unit,
    onGoToExp: () -> Unit,
    onMatchClick: (matchId: Long) -> Unit,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.mipmap.bg_live),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            when (state.mPageStatus) {
                PageStatus.Loading -> {
                    LoadingView()
                }
                PageStatus.Error -> {
                    PageErrorView(onRefresh)
                }
                else -> {
                    //unPurchase
                    // the shown view depends on the live room's status
                    when (state.mLiveInfoData?.userLiveRoom?.roomStatus) {
                        // For status 1, purchased == 1 shows the bought view; any other value, or
                        // null info, shows the unbought view with false.
                        1 -> {
                            if (state.mLiveInfoData?.purchased == 1) {
                                BoughtView(state, onFollow, onGoToExp, onMatchClick)
                            } else {
                                UnBuyView(state, false, onFollow, onBuy, onGoToExp, onMatchClick)
                            }
                        }
                        // Status 2 reuses the unbought view, differing only by passing true.
                        2 -> {
                            UnBuyView(state, true, onFollow, onBuy, onGoToExp, onMatchClick)
                        }
                        3 -> {
                            endView(state, onFollow, onGoToExp)
                        }
                        else -> {
                            // Any other status, including null info or room, falls through to the
                            // error view.
                            ErrorView(state, onClose)
                        }
                    }
                }
            }
        }
        // Declared after the column, so the Box draws it on top, at the top-start corner.
        closeView(onClose)
    }
}

@Composable
fun LoadingView() {
    // A fixed 300 dp height bounds the spinner's area inside the centred column.
    Box(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingProgressView()
    }
}
