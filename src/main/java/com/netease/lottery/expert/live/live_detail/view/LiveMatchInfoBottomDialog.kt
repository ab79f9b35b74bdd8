package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.model.MatchModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class LiveMatchInfoBottomDialog(val schemeDetail: SchemeDetailModel) :
    HCModalBottomSheetState.SheetContent {
    private val matchList = schemeDetail.matchList

    /**
     * Starts on the first match, or null when the list is null or empty. It is Compose state, so a
     * tap on a header item recomposes the body below.
     */
    private var selectedMatch by mutableStateOf(matchList?.getOrNull(0))

    /**
     * The opt-in is needed for stickyHeader.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun compose() {
        // The sheet takes 60% of the available height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .padding(bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The match tabs stay pinned at the top while the analysis scrolls beneath them.
                stickyHeader {
                    // The opaque background stops scrolled content from showing through the pinned
                    // header.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .background(colorResource(id = R.color.card_bg2)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null list yields zero items. The tail is shown only when there is more
                        // than one match.
                        items(matchList?.size ?: 0, itemContent = { index ->
                            matchList?.getOrNull(index)?.let { matchItem ->
                                LiveMatchInfoItem(
                                    model = matchItem,
                                    isSelect = matchItem == selectedMatch,
                                    onMatchInfoClick = {
                                        selectedMatch = it
                                    },
                                    isShowIndication = (matchList?.size ?: 0) > 1
                                )
                            }
                        })
                    }

                    Divider(
                        color = colorResource(id = R.color.transverse_line),
                        thickness = 0.5.dp
                    )
                }

                item {
                    MatchPlayItem(selectedMatch)

                    Divider(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        color = colorResource(id = R.color.transverse_line),
                        thickness = 0.5.dp
                    )

                    // If several analyses share the selected matchInfoId, the last one wins. If
                    // none match, nothing is rendered.
                    schemeDetail.liveAnalyseList?.lastOrNull {
                        it.matchInfoId == selectedMatch?.matchInfoId
                    }?.let {
                        // A null analysis is shown as empty text.
                        SchemeContent(content = it.liveAnalyse ?: "")
                    }
                }
            }

            // Placed last in the Box so it draws on top of the list.
            WaterMarkBg(logo = watermark)
        }
    }

    /**
     * Built once per dialog, when first read.
     */
    private val watermark by lazy {
        "示例应用 盗版必纠 ${UserUtil.getWatermarkSuffix()}"
    }
}
