/*
 * Lays out the community tab inside a ConstraintLayout scope: it resets the scope, creates four
 * references and constrains a header, a horizontal pager, an Android view for the post animation
 * and a gradient post button to them. The page state supplies the notice list, the pager list and
 * the current page. The pager state and the coroutine scope drive page scrolling from the header.
 * The shared post-visibility state goes to both the animation view factory and the post click
 * action. Once all children are placed, the scope's helper hash is checked against the value saved
 * before reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netease.lottery.community.tab

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netease.lotterynews.R
import kotlinx.coroutines.CoroutineScope

// Content of the community tab's constraint layout: header, pager, post view and post button
@OptIn(ExperimentalFoundationApi::class)
internal class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val pageState: CommunityTabVM.PageState,
    private val pagerState: PagerState,
    private val endPaddingDelegate: State<Dp>,
    private val scopeInlined: CoroutineScope,
    private val dirty: Int,
    private val isShowPostDelegate: MutableState<Boolean>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        // Captured before reset so the final check can tell whether this pass changed the layout
        // helpers.
        val helpersHashCode = this.scope.helpersHashCode
        // Clears the scope's state from the previous pass so the references created next start
        // fresh.
        this.scope.reset()

        // Destructure references
        val (headerRef, pagerRef, postButtonRef, postAnimRef) = this.scope.createRefs()

        // Access PageState properties
        val noticeList = this.pageState.noticeList
        // Read once per composition, so the header gets a snapshot of these values for this pass.
        val pagerList = this.pageState.pagerList
        val currentPage = this.pageState.currentPage

        // Scroll listener
        val pageChangeListener = PageChangeScrollListener(this.scopeInlined, this.pagerState)

        // Header Item
        CommunityHeaderItem(
            noticeList,
            pagerList,
            currentPage,
            pageChangeListener,
            with(this.scope) { Modifier.constrainAs(headerRef, ConstrainFullWidthToParent) }
        )

        // HorizontalPager
        val pageCount = this.pageState.pagerList.size
        // Each page builds a new CommunityTabItemContent from the page state and invokes it with
        // that page's index.
        HorizontalPager(
            modifier = with(this.scope) {
                // Keyed on headerRef, so the constraint block is only recreated when the header
                // reference changes.
                Modifier.constrainAs(pagerRef, remember(headerRef) { ConstrainBelowHeader(headerRef) })
            },
            state = this.pagerState,
        ) { page -> CommunityTabItemContent(this@ConstraintLayoutContent.pageState)(page) }

        // AndroidView for Post Anim
        val isInPreview = LocalInspectionMode.current
        // The state holder itself is passed on, not its current value, so the animation factory
        // and the click action share one mutable flag.
        val isShowPostState = this.isShowPostDelegate

        // The inspection-mode flag is forwarded so the factory can tell a preview render from a
        // real one.
        val factory = PostAnimViewFactory(
            isInPreview,
            this.scopeInlined,
            isShowPostState
        )

        // Placed before the button in code but constrained against the button's reference, which
        // works because all four references already exist.
        AndroidView(
            factory = factory,
            modifier = with(this.scope) {
                // Constrained against postButtonRef before postButtonRef itself is constrained below;
                // this works because all refs were created up front.
                Modifier.constrainAs(postAnimRef, remember(postButtonRef) { PostButtonConstraints(postButtonRef) })
            }
        )

        // Post Button
        val rowAlignment = Alignment.CenterVertically
        // The button's constraints are attached to the Row's modifier, so the gradient and click
        // area follow the constrained bounds.
        val rowModifier = with(this.scope) {
            Modifier.constrainAs(
                postButtonRef,
                remember(this@ConstraintLayoutContent.endPaddingDelegate) {
                    // The remember block is keyed on the State object, not its value, so this
                    // constraint block is kept as long as the same delegate is passed in.
                    BottomEndConstraints(this@ConstraintLayoutContent.endPaddingDelegate)
                }
            )
        }

        // Gradient
        val gradientBrush = Brush.linearGradient(
            0.0f to Color(0xFFFEB565),
            1.0f to Color(0xFFFE674B)
        )

        // Background with RoundedCornerShape
        val cornerRadius = 25.dp
        // Only the start-side corners are rounded (25dp), so the end side stays square.
        val shape = RoundedCornerShape(
            topStart = cornerRadius,
            bottomStart = cornerRadius
        )

        // Receives the context, the page state and the shared visibility flag, so the click can
        // read the page and change that flag.
        val clickAction = PostClickAction(
            this.scopeInlined,
            this.context,
            this.pageState,
            this.isShowPostDelegate
        )

        // Background comes before clickable, so the click ripple is drawn over the gradient across
        // the whole pill.
        val clickableModifier = rowModifier.background(gradientBrush, shape)
            .clickable(
                onClick = clickAction
            )

        Row(
            modifier = clickableModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = rowAlignment
        ) {
            // Image
            val postIcon = ImageVector.vectorResource(
                id = R.drawable.ic_community_post
            )

            // With 15dp and 5dp of padding around a 52×16dp icon, the row's content is 72dp wide
            // and 16dp tall.
            val imageModifier = Modifier.padding(start = 15.dp, end = 5.dp).size(52.dp, 16.dp)

            Image(
                imageVector = postIcon,
                contentDescription = "",
                modifier = imageModifier
            )
        }

        // Helpers changed
        if (this.scope.helpersHashCode != helpersHashCode) {
            // Runs only when this pass changed the scope's helpers.
            this.onHelpersChanged()
        }
    }
}
