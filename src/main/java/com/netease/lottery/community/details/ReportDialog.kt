/*
 * Shows a dialog where the user picks one reason for reporting a comment and submits it. On first
 * composition a LaunchedEffect loads the reason list into a remembered PageState. Its status picks
 * what the body shows: the list, a no-data page, a spinner, or an error page with retry. Tapping a
 * row stores that reason's typeId in selectedTypeId. The confirm button sends commentId, that
 * typeId and content, and onDismiss closes the dialog on cancel, on outside dismiss and after a
 * successful send.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netease.lotterynews.R
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.compose.BaseDialog
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.NoDataPage
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ReportBody
import com.netease.lottery.model.ReportConfigItem
import com.netease.lottery.network.requestFlow

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * commentId and content travel unchanged into the report request; onDismiss is the only way the
 * dialog closes itself.
 */
class ReportDialog(
    val commentId: Int,
    val contentTypeId: Int,
    val content: String,
    val onDismiss: () -> Unit
) {
    /**
     * Every field is Compose snapshot state, so the load and click handlers only mutate it and the
     * view recomposes on its own. selectedTypeId uses -1 for "nothing chosen", which the confirm
     * button checks.
     */
    inner class PageState {
        var selectedTypeId by mutableStateOf<Int>(-1)
        /**
         * A snapshot list, so clear and addAll in loadReportConfig redraw the LazyColumn without
         * replacing the list object.
         */
        val items: SnapshotStateList<ReportConfigItem> = mutableStateListOf()
        /**
         * Init has no branch of its own in the view and falls into the else branch until onStart
         * switches it to Loading.
         */
        var status by mutableStateOf(PageStatus.Init)
    }

    @Composable
    fun ReportDialogView() {
        // remember keeps one PageState across recompositions; the MutableState wrapper is never
        // reassigned, so every read goes through state.value.
        val state = remember {
            mutableStateOf(PageState())
        }
        val scope = rememberCoroutineScope()
        // The Unit key makes the load run once when the view enters composition, and the effect is
        // cancelled if it leaves.
        LaunchedEffect(Unit) {
           loadReportConfig(state.value)
        }
        BaseDialog({ onDismiss.invoke() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "",
                    modifier = Modifier.padding(top = 18.dp),
                    color = colorResource(id = R.color.text1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "",
                    modifier = Modifier.padding(top = 2.dp, bottom = 15.dp),
                    color = colorResource(id = R.color.text4),
                    fontSize = 12.sp
                )
                // weight(1f) gives this box whatever height the fixed 400dp column has left after
                // the titles and the button row, so a long list scrolls here instead of pushing
                // the buttons out.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    when (state.value.status) {
                        PageStatus.Normal -> {
                            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                                // The index is kept only to leave out the divider under the last
                                // row; with three items, dividers follow indices 0 and 1.
                                state.value.items.forEachIndexed { index, reportItem ->
                                    item {
                                        Column {
                                            ReportItem(reportItem, state.value.selectedTypeId) {
                                                // A null typeId becomes -1, so picking such a row
                                                // counts as no selection when confirming.
                                                state.value.selectedTypeId = reportItem.typeId?:-1
                                            }
                                            if (index != state.value.items.size - 1) {
                                                Divider(thickness = 0.5.dp)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        PageStatus.NoData -> {
                            NoDataPage()
                        }

                        PageStatus.Loading -> {
                            LoadingProgressView()
                        }

                        else -> {
                            // Retry reuses the same PageState; loadReportConfig sets Loading again
                            // through onStart before the new request.
                            ErrorPage {
                                scope.launch {
                                    loadReportConfig(state.value)
                                }
                            }
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 18.dp, end = 10.dp, bottom = 24.dp)
                            .width(100.dp)
                            .height(40.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .border(1.dp, colorResource(id = R.color.vertical_line),  RoundedCornerShape(22.dp))
                            .clickable {
                                // Cancel closes the dialog without sending anything.
                                onDismiss.invoke()
                            },
                        contentAlignment = Alignment.Center,

                        ) {
                        Text(
                            text = "",
                            color = colorResource(id = R.color.text4),
                            fontSize = 14.sp
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 18.dp, end = 10.dp, bottom = 24.dp)
                            .width(100.dp)
                            .height(40.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .border(1.dp, colorResource(id = R.color.main_red),  RoundedCornerShape(22.dp))
                            .clickable {
                                // Guards against sending with no reason chosen. After a successful
                                // load the first reason is already selected, so this mainly
                                // applies when that reason has a null typeId.
                                if (state.value.selectedTypeId==-1) {
                                    ToastHelper.showToast("")
                                } else {
                                    scope.launch {
                                        // The scope belongs to this composition, so leaving it
                                        // cancels a pending send.
                                        sendReportComment(commentId,state.value.selectedTypeId,content)
                                    }
                                }
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "",
                            color = colorResource(id = R.color.text_red1),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one reason row. The row and the checkbox image both call the same onClick. The box
     * shows as checked only when the item's typeId equals currentSelect, so a null item or a null
     * typeId always shows as unchecked.
     */
    @Composable
    fun ReportItem(
        item: ReportConfigItem?,
        currentSelect: Int,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp).clickable { onClick.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item?.name?:"",
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.text1),
                fontSize = 14.sp
            )
            Image(
                painter = painterResource(id = if (item?.typeId == currentSelect) R.drawable.checkbox_true_1 else R.drawable.checkbox_false_1),
                contentDescription = "",
                modifier = Modifier.clickable { onClick.invoke() })
        }
    }

    /**
     * Collects the config request, with onStart switching to Loading first. A success code with a
     * non-empty list sets Normal, preselects the first entry and replaces the rows. Example:
     * typeIds 5, 6 and 7 give selectedTypeId 5 and three rows. A null or empty list gives NoData,
     * and any other code gives Error.
     */
    private suspend fun loadReportConfig(pageState: ReportDialog.PageState) {
        requestFlow { getReportConfig() }
            .onStart { pageState.status = PageStatus.Loading }
            .collect {
                if (it.code == ErrorCodes.successCode) {
                    val data = it.data
                    if (data != null && data.isNotEmpty()) {
                        pageState.status = PageStatus.Normal
                        val item = data.getOrNull(0)
                        pageState.selectedTypeId = item?.typeId ?: -1
                        // Clearing first keeps a retry from appending a second copy of the rows.
                        pageState.items.clear()
                        pageState.items.addAll(data)
                    } else {
                        pageState.status = PageStatus.NoData
                    }
                } else {
                    pageState.status = PageStatus.Error
                }
            }
    }

    /**
     * The contentTypeId passed in here is the chosen reason id from the view. The empty onStart
     * means sending shows no loading state. A success code shows a toast and closes the dialog;
     * otherwise the server's message is shown and the dialog stays open for another try.
     */
    private suspend fun sendReportComment(commentId: Int,contentTypeId: Int,content: String) {
        requestFlow {
            reportComment(ReportBody(commentId, contentTypeId, content))
        }.onStart { }
            .collect {
            if (it.code == ErrorCodes.successCode) {
                ToastHelper.showToast("")
                onDismiss.invoke()
            } else {
                ToastHelper.showToast(it.message)
            }
        }
    }
}
