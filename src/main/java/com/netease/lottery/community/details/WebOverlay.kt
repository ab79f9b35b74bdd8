/*
 * Shows a URL inside a sheet-style overlay. A tinted full-screen backdrop closes the overlay when
 * tapped. Below a 150dp top gap sits a rounded panel with a 50dp header, holding a back icon and a
 * centered title, above an inflated layout that hosts a web fragment. Closing always removes this
 * instance from the overlay list read from LocalStateList. The fragment is created once per
 * composition, added to the host activity's fragment manager from the view's update block, and
 * removed when the composable leaves composition.
 */
package com.netease.lottery.community.details

import android.view.LayoutInflater
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.databinding.WebOverlayBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.getActivity
import com.netease.lotterynews.R

/**
 * mUrl reaches the fragment only through its arguments bundle, under the key "web_view_key".
 */
class WebOverlay(private val mUrl: String) : BasePageOverlay() {
    @Composable
    override fun OverlayBody() {
        //管理OverlayBody
        val pageOverlay = LocalStateList.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_page_overlay))
                .clickable {
                    //关闭OverlayBody
                    pageOverlay.remove(this@WebOverlay)
                },
        ) {
            // The empty clickable consumes taps on the panel so they never reach the backdrop's
            // clickable and close the overlay.
            Column(
                modifier = Modifier
                    .padding(top = 150.dp)
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .clickable {
                        //拦截内部点击事件
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                ) {
                    // clickable comes before padding, so the whole 48dp square reacts to touch
                    // while the padding only shrinks the drawn icon.
                    Image(
                        modifier = Modifier
                            .width(48.dp)
                            .height(48.dp)
                            .clickable {
                                //关闭OverlayBody
                                pageOverlay.remove(this@WebOverlay)
                            }
                            .padding(start = 18.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                        painter = painterResource(
                            id = R.drawable.back_no_1
                        ),
                        contentDescription = "返回",
                        colorFilter = ColorFilter.tint(
                            color = colorResource(
                                id = R.color.icon1
                            )
                        )
                    )
                    Text(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        text = "打赏说明",
                        color = colorResource(id = R.color.text1),
                        fontSize = 16.sp
                    )
                }
                val fragment = remember { DefaultWebFragment() }
                // The activity is captured during composition because onDispose runs outside it;
                // if the context is not a BaseActivity, removal is skipped.
                val hostActivity = LocalContext.current.getActivity() as? BaseActivity
                DisposableEffect(fragment) {
                    onDispose {
                        // commitAllowingStateLoss lets the removal go through even when the
                        // activity has already saved its state.
                        hostActivity?.supportFragmentManager?.beginTransaction()?.remove(fragment)
                            ?.commitAllowingStateLoss()
                    }
                }
                // factory inflates the layout once; the trailing update block runs after inflation
                // and may run again on later recompositions.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { WebOverlayBinding.inflate(LayoutInflater.from(it), null, false).root }
                ) { root ->
                    // 将网页Fragment加入vWebLayout
                    val context = root.context
                    val activity = context.getActivity() as? BaseActivity
                    // Each update builds a fresh bundle, so the fragment's arguments always hold
                    // the current mUrl.
                    val bundle = Bundle()
                    bundle.putString("web_view_key", mUrl)
                    fragment.arguments = bundle
                    // The isAdded guard keeps repeated update calls from adding the same fragment
                    // twice; add places it into the vWebLayout container of the inflated layout.
                    if (!fragment.isAdded && activity != null) {
                        activity.supportFragmentManager?.beginTransaction()?.add(
                            R.id.vWebLayout,
                            fragment
                        )?.commit()
                    }
                }
            }
        }
    }


}
