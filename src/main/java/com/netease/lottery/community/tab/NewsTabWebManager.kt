/*
 * Keeps one DefaultWebView across repeated tab visits, plus one InformationWebController when a
 * host fragment is given. obtainWebView either reuses the cached view or builds a new view and
 * controller. In both cases it binds the controller into the supplied state and loads the URL at
 * most once. showWebView does nothing after the first load. release destroys everything and resets
 * the state, so the next call starts fresh.
 */
package com.netease.lottery.community.tab

import android.content.Context
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.information.web.CommunityNewsFeedbackOptions
import com.netease.lottery.information.web.InformationWebController
import com.netease.sdk.h5default.DefaultWebView

/**
 * 管理资讯 Tab 下的 InformationWebController 与 DefaultWebView。
 * 同一 WebView 实例被复用，并只绑定一个 Controller。
 */
class NewsTabWebManager {

    var webController: InformationWebController? = null
        private set
    private var webView: DefaultWebView? = null
    /**
     * Set on the first load attempt and cleared only by release, so later calls never reload the
     * page, even with a different url.
     */
    private var urlLoaded: Boolean = false
    private var onFeedbackRequested: ((CommunityNewsFeedbackOptions) -> Unit)? = null

    /**
     * 获取或创建资讯 WebView 实例，并将其 InformationWebController 写入 newsTabState。
     */
    fun obtainWebView(
        context: Context,
        url: String,
        newsTabState: WebControllerState,
        hostFragment: BaseFragment?,
        onFeedbackRequested: (com.netease.lottery.information.web.CommunityNewsFeedbackOptions) -> Unit,
    ): DefaultWebView {
        // Stored so the controller's removal callback, which is built only once, always invokes
        // the most recent listener rather than the first one captured.
        this.onFeedbackRequested = onFeedbackRequested
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            newsTabState.bindController(webController)
            loadUrlOnce(wv, url)
            return wv
        }
        val wv = DefaultWebView(context).also {
            it.hideNaviBar()
            it.hideBackAndCloseView()
        }
        webView = wv
        val controller = if (hostFragment != null) {
            InformationWebController(
                fragment = hostFragment,
                webViewContainer = wv.getWebVeiwContainer(),
                defaultWebView = wv,
                loadUrlAction = { wv.loadUrl(it, false) },
                resumeAction = { wv.onResume() },
                pauseAction = { wv.onPause() },
                destroyAction = { wv.destroy() },
                onRequestClose = { newsTabState.hide() },
                onRemoveCommunityNews = { options ->
                    this.onFeedbackRequested?.invoke(options)
                },
            )
        } else {
            // Without a host fragment no controller exists, and loading and destroying fall back
            // to calling the WebView directly.
            null
        }
        webController = controller
        newsTabState.bindController(controller)
        loadUrlOnce(wv, url)
        return wv
    }

    /**
     * URL 尚未加载时创建 WebView 并加载，随后恢复 Controller。
     */
    fun showWebView(
        context: Context,
        url: String,
        newsTabState: WebControllerState,
        hostFragment: BaseFragment,
        onFeedbackRequested: (com.netease.lottery.information.web.CommunityNewsFeedbackOptions) -> Unit,
    ) {
        // Once a URL has loaded, later calls skip both the setup and the resume call.
        if (urlLoaded) return
        obtainWebView(context, url, newsTabState, hostFragment, onFeedbackRequested)
        webController?.onResume()
    }

    private fun loadUrlOnce(wv: DefaultWebView, url: String) {
        if (urlLoaded) return
        urlLoaded = true
        // The safe call yields null when no controller exists, which makes the elvis branch load
        // the page on the view itself.
        webController?.loadUrl(url) ?: wv.loadUrl(url, false)
    }

    fun release() {
        // Destroys through the controller when one exists, whose destroy action destroys the view,
        // and otherwise destroys the view directly.
        webController?.destroy() ?: webView?.destroy()
        webController = null
        webView = null
        urlLoaded = false
        onFeedbackRequested = null
    }
}
