/*
 * Builds the body of a bottom sheet that shows the matches of one scheme. At the top is a sticky
 * horizontal strip of match tabs. Below it are the details and plays of the chosen match, then the
 * expert analysis text for that match, with a watermark drawn over everything. The selection is
 * held in the Compose state `selectedMatch`: tapping a tab writes it, and that recomposes the tab
 * highlight, the detail block and the analysis lookup. Team order follows `categoryId`: 1 puts the
 * home team on the left, and any other value puts the guest team on the left.
 */
package com.netease.lottery.expert.live.live_detail.view

import android.text.TextUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.model.MatchModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * Sheet content for `HCModalBottomSheetState`. It reads its data from `schemeDetail` and keeps
 * only the current selection as its own state.
 */
class LiveMatchInfoBottomDialog(val schemeDetail: SchemeDetailModel) :
    HCModalBottomSheetState.SheetContent {
    /**
     * Can be null. Every use below guards it with `?.` or `?: 0`, so a null list gives an empty
     * tab strip and a null selection.
     */
    private val matchList = schemeDetail.matchList

    /**
     * Starts at the first match, or at null when the list is null or empty. Because it is
     * `mutableStateOf`, assigning it from a tab click recomposes every reader in `compose()`.
     */
    private var selectedMatch by mutableStateOf(matchList?.getOrNull(0))

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun compose() {
        // Takes 60% of the available height. `WaterMarkBg` is the second child, so it is drawn on
        // top of the scrolling list.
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
                // `stickyHeader` needs the `ExperimentalFoundationApi` opt-in. It keeps the tabs
                // and their divider pinned while the detail item scrolls beneath them.
                stickyHeader {
                    // Uses the same opaque background as the list, so content scrolling under the
                    // pinned header does not show through.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .background(colorResource(id = R.color.card_bg2)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // `getOrNull` skips any index that is no longer valid. The underline
                        // indicator is only enabled when there are at least two matches, so a
                        // single tab shows no underline.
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

                // All of the selected match's content sits in one lazy item, so it scrolls as a
                // single block under the header.
                item {
                    MatchPlayItem(selectedMatch)

                    Divider(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        color = colorResource(id = R.color.transverse_line),
                        thickness = 0.5.dp
                    )

                    // Takes the last analysis entry whose `matchInfoId` equals the selected one.
                    // For example, with two entries for the same id, the later one is shown. If no
                    // entry matches, nothing is drawn. A null `liveAnalyse` becomes an empty
                    // string, which `SchemeContent` hides.
                    schemeDetail.liveAnalyseList?.lastOrNull {
                        it.matchInfoId == selectedMatch?.matchInfoId
                    }?.let {
                        SchemeContent(content = it.liveAnalyse ?: "")
                    }
                }
            }

            WaterMarkBg(logo = watermark)
        }
    }

    /**
     * Built once per dialog instance, on first access during composition, so the watermark text
     * stays fixed while the sheet is open.
     */
    private val watermark by lazy {
        "示例应用 盗版必纠 ${UserUtil.getWatermarkSuffix()}"
    }
}

/**
 * 直播间下拉-赛事信息Item展示
 * @param model 赛事信息
 * [isSelect] 是否是选中状态
 */
@Composable
fun LiveMatchInfoItem(model: MatchModel?,
                      isSelect: Boolean,
                      onMatchInfoClick: (MatchModel?) -> Unit,
                      isShowIndication: Boolean) {
    // Resolved outside `drawWithContent` because `colorResource` is composable and cannot be
    // called inside the draw lambda.
    val redLight = colorResource(id = R.color.red1)
    Row(modifier = Modifier
        .padding(start = 26.dp)
        .sizeIn(minWidth = 90.dp, minHeight = 42.dp)
        .drawWithContent {
            // Draws a 20dp × 4dp bar centred along the bottom edge. At density 1 with a 90px-wide,
            // 42px-high row, the bar's top-left is (35, 38).
            if (isSelect && isShowIndication) {
                //画线
                val height = 4.dp.toPx()
                drawRoundRect(
                    redLight,
                    topLeft = Offset(this.size.width / 2 - 10.dp.toPx(), this.size.height - 4.dp.toPx()),
                    size = Size(20.dp.toPx(), height),
                    cornerRadius = CornerRadius(1.dp.toPx())
                )
            }
            // Called after the bar is drawn, so the team text is painted over the underline.
            drawContent()
        }
        .clickable {
            onMatchInfoClick(model)
        }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        var teamLeft = ""
        var teamRight = ""
        // With `categoryId` 1 the home team is on the left; otherwise the guest team is. A null
        // model yields two empty names.
        if (model?.categoryId == 1) {
            teamLeft = model.homeTeam.teamName ?: ""
            teamRight = model.guestTeam.teamName ?: ""
        } else {
            teamLeft = model?.guestTeam?.teamName ?: ""
            teamRight = model?.homeTeam?.teamName ?: ""
        }

        // Selected tabs use the red color and unselected ones use `text2`. The same color is
        // applied to both names and the middle text.
        val textColor = colorResource(id = if (isSelect) R.color.red1 else R.color.text2)
        Text(text = teamLeft, color = textColor, fontSize = 13.sp, fontWeight = FontWeight.W600)

        //要根据赛事状态判断是展示比分还是赛事的信息。
        var vsOrRadio = "VS"
        // Status 2 or 3 shows the score, in the same side order as the names; any other status
        // shows "VS". For example, home 2 and guest 1 gives "2:1" when `categoryId` is 1, and
        // "1:2" otherwise.
        if (model != null && (model.matchStatus == 3 || model.matchStatus == 2)) {
            vsOrRadio = if (model.categoryId == 1) {
                "${model.homeScore}:${model.guestScore}"
            } else {
                "${model.guestScore}:${model.homeScore}"
            }
        }
        val mediumFont = FontFamily(Font(R.font.oswald_medium))
        Text(text = vsOrRadio, modifier = Modifier.padding(start = 4.dp, end = 3.dp), color = textColor, fontSize = 11.sp, fontFamily = mediumFont)

        Text(text = teamRight, color = textColor, fontSize = 13.sp, fontWeight = FontWeight.W600)
    }
}

/**
 * 赛事信息
 */
@Composable
internal fun MatchPlayItem(model: MatchModel?) {
    Column(modifier = Modifier
        .padding(start = 26.dp, top = 16.dp, end = 26.dp, bottom = 20.dp)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Same side ordering as in `LiveMatchInfoItem`, so the detail block lines up with its tab.
        var teamLeft = ""
        var teamRight = ""
        if (model?.categoryId == 1) {
            teamLeft = model.homeTeam.teamName ?: ""
            teamRight = model.guestTeam.teamName ?: ""
        } else {
            teamLeft = model?.guestTeam?.teamName ?: ""
            teamRight = model?.homeTeam?.teamName ?: ""
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = teamLeft, fontSize = 14.sp, color = colorResource(id = R.color.text1), fontWeight = FontWeight.W700)

            val mediumFont = FontFamily(Font(R.font.oswald_medium))
            // Always "VS" here. Unlike the tab, the detail header never shows the score.
            Text(text = "VS", modifier = Modifier.padding(start = 6.dp, top = 2.dp, end = 6.dp), color = colorResource(id = R.color.text1), fontSize = 10.sp, fontFamily = mediumFont)

            Text(text = teamRight, fontSize = 14.sp, color = colorResource(id = R.color.text1), fontWeight = FontWeight.W700)
        }
        Row(modifier = Modifier.padding(top = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The `jcNum` text and its separator appear only when `jcNum` is non-empty, so no
            // leading divider is left behind.
            if (model?.jcNum.isNullOrEmpty().not()) {
                Text(text = "${model?.jcNum}", color = colorResource(id = R.color.text2), fontSize = 11.sp)
                Divider(Modifier
                    .padding(start = 6.dp, top = 1.5.dp, end = 6.dp)
                        .width(1.dp)
                        .height(7.dp), color = colorResource(R.color.vertical_line))
            }
            val categoryName = model?.categoryName ?: ""
            val leagueName = model?.leagueName ?: ""
            // The brackets are always printed, so missing names render as "[] ".
            Text(text = "[${categoryName}] ${leagueName}", color = colorResource(id = R.color.text2), fontSize = 11.sp)
            Divider(Modifier
                    .padding(start = 6.dp, top = 1.5.dp, end = 6.dp)
                    .width(1.dp)
                    .height(7.dp), color = colorResource(R.color.vertical_line))
            // Values of 8 characters or fewer are skipped. Otherwise the first five and last three
            // characters are dropped and dashes become dots. A value shaped like "yyyy-MM-dd
            // HH:mm:ss" becomes "MM.dd HH:mm".
            if (TextUtils.isEmpty(model?.matchTimeAc).not()) {
                val begAt = model?.matchTimeAc
                val length = begAt?.length ?: 0
                if (length > 8) {
                    Text(text = begAt?.substring(5, length - 3)?.replace('-', '.') ?: "", color = colorResource(R.color.text2), fontSize = 11.sp)
                }
            }
        }

        Column(modifier = Modifier
            .padding(top = 9.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Each play is passed to `PlayItem` with fixed background and text colors. A null or
            // empty list leaves this column empty.
            val playVoList = model?.playVoList
            playVoList?.forEach {
                val bg = colorResource(id = R.color.card_bg1)
                val bgSelect = colorResource(id = R.color.color_five_star_bg_choose)
                val textPlayName = colorResource(id = R.color.text1)
                val textOdd = colorResource(id = R.color.text1)
                PlayItem(it, bgSelect, bg, textOdd, textPlayName)
            }
        }
    }
}

/**
 * 专家分析内容，内容为空时不展示
 */
@Composable
fun SchemeContent(content: String) {
    // The "专家分析" title is inside this check too, so an empty analysis shows neither the heading
    // nor the body.
    if (content.isNotEmpty()) {
        Column(modifier = Modifier
            .padding(
                start = 26.dp, top = 18.dp, end = 26.dp
            )
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = "专家分析", fontSize = 16.sp, color = colorResource(R.color.text1), fontWeight = FontWeight.W700)
            Text(text = content,
                modifier = Modifier.padding(top = 10.dp),
                color = colorResource(id = R.color.text1),
                fontSize = 16.sp)
        }
    }
}
