/*
 * Draws a share icon and a report icon side by side, and only while the page status is Normal.
 * Each icon fills the row height and is tinted with the icon1 color. On click, each icon builds a
 * new ShareAction or ReportAction from this object's page state, context and view, then runs it.
 */
package com.netease.lottery.community.details

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.PageStatus
import com.netease.lotterynews.R

class ShareAndReportIcons(
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val context: Context,
    private val view: View,
) {

    @Composable
    operator fun invoke() {
        // In any other status nothing is composed, so neither action can be triggered.
        if (pageState.pageStatus == PageStatus.Normal) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_share),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable {
                            // A fresh action is made on every tap and reads the pageState this
                            // object was constructed with.
                            ShareAction(pageState, context, view).invoke()
                        }
                        .padding(horizontal = 10.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon1))
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_report_2),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable {
                            // Unlike sharing, reporting needs no view to anchor a popup.
                            ReportAction(pageState, context).invoke()
                        }
                        .padding(horizontal = 10.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon1))
                )
            }
        }
    }

}
