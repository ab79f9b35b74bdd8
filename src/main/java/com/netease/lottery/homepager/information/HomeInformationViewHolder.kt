/*
 * Hosts a full-height community-news web page inside one home-feed list row and keeps it in step
 * with the outer list, the host fragment and its lifecycle. bindData sizes the row to the list
 * height minus a header, creates the web controller once, and loads the page on the first bind or
 * when the model's reload version changes. A touch listener decides, move by move, whether the
 * outer list or the web content owns vertical scrolling, depending on whether the fragment's
 * filter is visible. Controller callbacks open a feedback dialog in a tiny Compose view and lay a
 * bitmap snapshot over the page while scripts scroll it. onPause, onResume, onShow and release
 * keep the resumed flags, snapshot and dialog consistent with the host.
 */
package com.netease.lottery.homepager.information

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.compose.ReasonSelectionDialog
import com.netease.lottery.databinding.ItemHomeInformationBinding
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.information.web.CommunityNewsFeedbackOptions
import com.netease.lottery.information.web.InformationWebController
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HomeInformationModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import com.netease.sdk.view.WebViewContainer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import app.webview.api.ContainerWebView

/**
 * The constructor is private, so instances come from create, which casts the parent; the holder
 * must therefore be inflated for a RecyclerView.
 */
class HomeInformationViewHolder private constructor(
    itemView: View,
    private val parentList: RecyclerView,
    private val fragment: HomePagerFragment
) : BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView adds the row itself; a parent
         * that is not a RecyclerView throws ClassCastException at the cast.
         */
        fun create(parent: ViewGroup, fragment: HomePagerFragment): HomeInformationViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_information, parent, false)
            return HomeInformationViewHolder(itemView, parent as RecyclerView, fragment)
        }
    }
    private val binding: ItemHomeInformationBinding by lazy {
        ItemHomeInformationBinding.bind(itemView)
    }
    /**
     * True while the row counts as active for its host. onShow sets it, onResume restores it, and
     * onPause and release clear it. canGoBack and updateWebVisibility both check it.
     */
    private var isResumed: Boolean = false
    /**
     * Carries the resumed state across a pause so onResume can restore isResumed; a detached pause
     * clears it instead.
     */
    private var wasResumedBeforePause: Boolean = false
    private var webController: InformationWebController? = null
    /**
     * Set on the first load request, so rebinding without a version change does not reload the
     * URL.
     */
    private var hasLoaded: Boolean = false
    private var snapshotView: ImageView? = null
    /**
     * This bitmap is owned here and recycled in clearSnapshot; onResume treats a non-null value as
     * a snapshot still on screen.
     */
    private var snapshotBitmap: Bitmap? = null
    private var feedbackView: ComposeView? = null
    @Suppress("DEPRECATION")
    private val webUIUpdater = object : WebViewContainer.UIUpdater {
        override fun onUpdateBackForward(backForwardMode: Int, canGoback: Boolean) {
        }

        override fun onReceivedTitle(title: String) {
        }

        override fun setProgressVisibility(visibility: Int) {
            binding.loadingBar.visibility = visibility
        }

        override fun setProgress(progress: Int) {
            binding.loadingBar.progress = progress
        }

        override fun setProgressAlpha(alpha: Float) {
            binding.loadingBar.alpha = alpha
        }

        override fun onReady(webView: ContainerWebView?) {
        }

        // Hides the web view and shows the error layout. Its retry click shows loading and asks
        // the controller to reload; the web view reappears only when a later onPageFinished
        // reports success.
        override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
            binding.errorView.setErrorState(
                0,
                R.mipmap.network_error,
                R.mipmap.no_data,
                "",
                null,
                View.OnClickListener { v ->
                    binding.errorView.showLoadingLayout(true)
                    webController?.reload(true)
                }
            )
            binding.errorView.showErrorLayout(true)
            binding.vInformationWebView.visibility = View.GONE
        }

        override fun onPageStarted(webView: ContainerWebView?, url: String?) {
        }

        override fun onPageFinished(
            webView: ContainerWebView?,
            url: String?,
            isSuccess: Boolean
        ) {
            // An unsuccessful finish changes nothing, so the error layout set by onReceivedError
            // stays visible.
            if (isSuccess) {
                binding.errorView.visibility = View.GONE
                binding.vInformationWebView.visibility = View.VISIBLE
            }
        }

        override fun onReceivedRightGestureEnable(rightGestureEnable: Boolean) {
        }

        override fun onUIShowCustomView(
            view: View,
            customViewCallback: WebChromeClient.CustomViewCallback
        ) {
        }

        override fun onUIHideCustomView() {
        }

        override fun onUIShowCustomView(
            view: View?,
            customViewCallback: IX5WebChromeClient.CustomViewCallback?
        ) {
        }
    }
    /**
     * Raw screen Y of the previous touch event, used to compute each move's drag delta.
     */
    private var lastTouchY: Float = 0f

    private var filterVersion: Long = -1L
    /**
     * The last model.urlReloadVersion that was loaded. For example, if 3 is stored and the model
     * brings 4, bindData reloads and stores 4.
     */
    private var urlReloadVersion: Long = -1L
    init {
        binding.vInformationWebView.setUIUpdate(webUIUpdater)
        binding.vInformationWebView.isNestedScrollingEnabled = true
        // Returns false so the web container still handles every event; the listener only adjusts
        // nested scrolling and parent interception as a side effect.
        binding.vInformationWebView.setOnTouchListener { _, event ->
            handleTouchEvent(event)
            false
        }
    }

    private data class CommunityNewsFilter(
        val code: Long?,
        val typeId: Int
    )

    /**
     * Resumes the controller only when this row is marked resumed and the fragment's view
     * lifecycle is at least RESUMED. It never pauses anything.
     */
    private fun updateWebVisibility() {
        val isViewResumed = fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (isResumed && isViewResumed) {
            webController?.onResume()
        }
    }

    /**
     * 显示社区资讯反馈选择弹窗
     */
    private fun showCommunityNewsFeedbackDialog(options: CommunityNewsFeedbackOptions) {
        // Removes any earlier dialog first, so at most one feedback view is attached.
        removeFeedbackView()
        val context = itemView.context
        val composeView = ComposeView(context)
        feedbackView = composeView
        // The first lambda hands the topic to handleTopicFeedback, and the trailing one submits
        // the chosen reasons for that topic. Both paths end by removing this view.
        composeView.setContent {
            ReasonSelectionDialog(
                true,
                options.title,
                options.list,
                {
                    handleTopicFeedback(options.topicId)
                }
            ) { reasons ->
                webController?.submitFeedback(options.topicId, reasons)
                removeFeedbackView()
            }
        }
        // Attached at 1×1 pixel so the composition runs inside the row without taking layout
        // space.
        binding.root.addView(composeView, FrameLayout.LayoutParams(1, 1))
    }

    private fun handleTopicFeedback(topicId: Long) {
        webController?.bindTopic(topicId)
        removeFeedbackView()
    }

    private fun removeFeedbackView() {
        // The field is cleared before disposal, so a repeated call returns early.
        val view = feedbackView ?: return
        feedbackView = null
        view.disposeComposition()
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun postAdjustHeight() {
        // Posted so parentList.height is read after layout; while the list is unmeasured its
        // height is 0 and adjustItemHeight skips.
        itemView.post {
            adjustItemHeight()
        }
    }

    private fun adjustItemHeight() {
        // Example: a 2000 px list with a 46 dp header at density 3 (138 px) gives a row height of
        // 1862 px. The row is only resized when the height differs, which avoids repeated
        // requestLayout calls.
        val header = DeviceUtil.dpToPx(itemView.context, 46f)
        val targetHeight = parentList.height - header
        if (targetHeight > 0 && itemView.layoutParams.height != targetHeight) {
            itemView.layoutParams.height = targetHeight
            itemView.requestLayout()
        }
    }

    private fun initWebController() {
        if (webController != null) return
        // Created once per holder and reused on rebinds; release resets it to null. Each
        // script-driven scroll takes a new snapshot and restarts a 2000 ms timer, so the overlay
        // stays until scripts have been quiet for 2 seconds.
        webController = InformationWebController(
            fragment = fragment,
            webViewContainer = binding.vInformationWebView,
            onRequestClose = {
                fragment.resetToAll()
            },
            onRemoveCommunityNews = { options ->
                showCommunityNewsFeedbackDialog(options)
            },
            onJsScrolling = {
                captureSnapshot()
                itemView.removeCallbacks(clearSnapshotTask)
                itemView.postDelayed(clearSnapshotTask, 2000)
            }
        )
    }

    private fun getWebContentView(): View = binding.vInformationWebView.contentView

    private fun handleTouchEvent(event: MotionEvent) {
        // Any throwable is swallowed, so the listener still returns false and touch delivery
        // continues.
        try {
            when (event.actionMasked) {
                // On down, the parent is blocked from intercepting, and web nested scrolling is
                // turned off, only while the filter is visible.
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.rawY
                    val filterVisible = fragment.isFilterVisible()
                    binding.vInformationWebView.isNestedScrollingEnabled = !filterVisible
                    parentList.requestDisallowInterceptTouchEvent(filterVisible)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = lastTouchY - event.rawY
                    val filterVisible = fragment.isFilterVisible()
                    // dy is positive when the finger moves up. Example: filter visible, content at
                    // its top, finger dragging down (dy = -12) gives canScroll false, so the list
                    // may take the gesture.
                    val canScroll = filterVisible && (dy >= 0f || getWebContentView().canScrollVertically(-1))

                    // While the filter is hidden, the web content is pinned at the top, and any
                    // leftover offset is undone on the next move.
                    if (!filterVisible && getWebContentView().scrollY != 0) {
                        getWebContentView().scrollTo(0, 0)
                    }
                    binding.vInformationWebView.isNestedScrollingEnabled = !canScroll
                    parentList.requestDisallowInterceptTouchEvent(canScroll)
                    lastTouchY = event.rawY
                }

                // Ending the gesture always hands interception back to the list.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parentList.requestDisallowInterceptTouchEvent(false)
                }
            }
        } catch (_: Throwable) {
        }
       
    }

    /**
     * Callers remove this task before posting it, so only one delayed clear is pending at a time.
     */
    private val clearSnapshotTask = Runnable {
        clearSnapshot()
    }

    // 截取 WebView 当前画面，覆盖在其上方显示
    private fun captureSnapshot() {
        val width = binding.vInformationWebView.width
        val height = binding.vInformationWebView.height
        // A zero size means the view is not laid out yet, so there is nothing to capture.
        if (width <= 0 || height <= 0) return
        clearSnapshot()
        val bitmap = try {
            // RGB_565 has no alpha, so bg0 is painted first to fill transparent areas. At 2 bytes
            // per pixel, a 1080×1900 view takes about 4.1 MB.
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).also { bmp ->
                val canvas = Canvas(bmp)
                canvas.drawColor(itemView.context.getColor(R.color.bg0))
                binding.vInformationWebView.draw(canvas)
            }
        } catch (_: Throwable) {
            // A failed allocation or draw returns null, and the capture is skipped.
            null
        }
        if (bitmap == null) return
        // Created on the first capture, added over the whole root, then reused. It ignores clicks
        // and is hidden from accessibility.
        val imageView = snapshotView ?: ImageView(itemView.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            isClickable = false
            visibility = View.GONE
            binding.root.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            snapshotView = this
        }
        snapshotBitmap = bitmap
        imageView.setImageBitmap(bitmap)
        imageView.visibility = View.VISIBLE
        imageView.bringToFront()
    }

    /**
     * Clears the drawable before recycling so the view never draws a recycled bitmap; the
     * isRecycled check makes repeated calls harmless.
     */
    private fun clearSnapshot() {
        snapshotView?.apply {
            visibility = View.GONE
            setImageDrawable(null)
        }
        snapshotBitmap?.takeIf { !it.isRecycled }?.recycle()
        snapshotBitmap = null
    }

    override fun bindData(model: BaseListModel) {
        // Other model types are ignored. Without a first load or a version change, a bind only
        // resizes the row and refreshes the resumed state.
        if (model !is HomeInformationModel) return
        postAdjustHeight()
        initWebController()
        model.filterVersion
        val shouldReload = urlReloadVersion != model.urlReloadVersion
        val currentFilter = CommunityNewsFilter(model.code, model.typeId)
        if (!hasLoaded || shouldReload) {
            hasLoaded = true
            urlReloadVersion = model.urlReloadVersion
            webController?.loadUrl(AppConfig.hostUrl + "offline/communitynewslist.html?&from=home")
        }
        updateWebVisibility()
        
    }

    fun onPause(detached: Boolean = false) {
        // Example: a normal pause while resumed stores true; a later detached pause stores false,
        // so the next onResume will not mark the row resumed.
        wasResumedBeforePause = !detached && (wasResumedBeforePause || isResumed)
        isResumed = false
        removeFeedbackView()
        webController?.onPause()
    }

    fun cancelSnapshot() {
        // Cancels the pending clear so the current snapshot stays up, then pauses the controller.
        itemView.removeCallbacks(clearSnapshotTask)
        webController?.onPause()
    }

    fun onResume() {
        // Restores isResumed only if the pause recorded it. If a snapshot is still shown, it is
        // cleared 500 ms later.
        if (wasResumedBeforePause) {
            isResumed = true
            wasResumedBeforePause = false
        }
        updateWebVisibility()
        if (snapshotBitmap != null) {
            itemView.removeCallbacks(clearSnapshotTask)
            itemView.postDelayed(clearSnapshotTask, 500)
        }
    }

    fun onShow() {
        // Marks the row resumed unconditionally, unlike onResume.
        isResumed = true
        updateWebVisibility()
    }

    fun release() {
        isResumed = false
        itemView.removeCallbacks(clearSnapshotTask)
        removeFeedbackView()
        clearSnapshot()
        // 先从布局中移除 WebView，再销毁
        (binding.vInformationWebView.parent as? ViewGroup)?.removeView(binding.vInformationWebView)
        // When no controller exists, the container's web view is destroyed directly.
        webController?.destroy() ?: binding.vInformationWebView.destroyWebView()
        webController = null
    }

    fun canGoBack(): Boolean {
        // Returns false while the row is not resumed, whatever the page history holds.
        if (!isResumed) return false
        return webController?.canGoBack()==true
    }
}
