/*
 * Manages one information WebView: it loads URLs with a theme query, registers the JS bridge per
 * load using a host check, and runs resume, pause and destroy. isResumed makes resume and pause
 * act only on a state change, and isDestroyed turns every public call into a no-op once destroy
 * has run. Loading and lifecycle work goes through lambdas that default to the container's own
 * methods. Bridge behaviour and the page callbacks are delegated to bridgeRegistrar.
 */
package com.netease.lottery.information.web

import android.net.Uri
import app.webview.api.ScrollChangeListener
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.sdk.h5default.DefaultWebView
import com.netease.sdk.view.WebViewContainer

class InformationWebController(
    fragment: BaseFragment,
    private val webViewContainer: WebViewContainer,
    defaultWebView: DefaultWebView? = null,
    private val loadUrlAction: (String) -> Unit = { webViewContainer.loadUrl(it) },
    private val resumeAction: () -> Unit = { webViewContainer.resumeWebView() },
    private val pauseAction: () -> Unit = { webViewContainer.pauseWebView() },
    private val destroyAction: () -> Unit = { webViewContainer.destroyWebView() },
    onRequestClose: () -> Unit,
    onRemoveCommunityNews: ((CommunityNewsFeedbackOptions) -> Unit)? = null,
    onCommunityNewsDetailOpening: (() -> Unit)? = null,
    onJsScrolling: (() -> Unit)? = null
) {

    companion object

    // The last requested URL, stored before the theme query is added, so a replay through reload
    // picks up the theme that is current at that moment.
    private var pendingUrl: String? = null
    private var isResumed = false
    private var isDestroyed = false

    // Built at construction, so the callbacks are fixed for the controller's lifetime.
    private val bridgeRegistrar = InformationWebBridgeRegistrar(
        fragment,
        webViewContainer,
        defaultWebView,
        onRequestClose,
        onRemoveCommunityNews,
        onCommunityNewsDetailOpening
    )

    init {
        InformationFileChooser.setupFileChooser(fragment, webViewContainer)
        // The listener is set only when a callback is given; top and bottom events are ignored.
        if (onJsScrolling != null) webViewContainer.setScrollChange(object : ScrollChangeListener {
            override fun onScrollChanged(top: Int, oldTop: Int) = onJsScrolling()
            override fun onScrollToBottom(top: Int, oldTop: Int) {}
            override fun onScrollToTop(top: Int, oldTop: Int) {}
        })
    }

    fun loadUrl(url: String) {
        if (isDestroyed || url.isBlank()) {
            return
        }
        pendingUrl = url
        val trustedHost = isTrustedHost(url)
        // register runs on every load with this URL's host-check result.
        bridgeRegistrar.register(trustedHost)
        val loadUrl = appendThemeQuery(url)
        LogUtil.wtf("InformationWeb", "load information WebView URL: $loadUrl")
        loadUrlAction(loadUrl)
    }

    fun bindTopic(topicId: Long) {
        if (isDestroyed) {
            return
        }
        bridgeRegistrar.notifyOverlay(topicId)
    }

    fun reload(cycleWebView: Boolean) {
        if (isDestroyed) {
            return
        }
        // When the container already has a URL it reloads in place; otherwise pendingUrl is loaded
        // again, and with no pendingUrl nothing happens.
        if (!webViewContainer.url.isNullOrBlank()) {
            webViewContainer.reloadWebView(cycleWebView)
        } else {
            pendingUrl?.let(::loadUrl)
        }
    }

    fun canGoBack(): Boolean = !isDestroyed && webViewContainer.handleBackPressed()

    fun onResume() {
        if (isDestroyed) {
            return
        }
        // Repeated resume calls do nothing until a pause resets the flag; the web view resumes
        // before the live remind does.
        if (!isResumed) {
            isResumed = true
            resumeAction()
            bridgeRegistrar.resumeLiveRemind()
        }
    }

    fun onPause() {
        if (isDestroyed) {
            return
        }
        if (isResumed) {
            isResumed = false
            // Pause runs in the reverse order of resume: live remind first, then the web view.
            bridgeRegistrar.pauseLiveRemind()
            pauseAction()
        }
    }

    fun submitFeedback(topicId: Long, selectedReasons: List<String>) {
        // An empty reason list sends nothing.
        if (isDestroyed || selectedReasons.isEmpty()) {
            return
        }
        bridgeRegistrar.confirmRemoveCommunityNews(topicId, selectedReasons)
    }

    fun destroy() {
        if (isDestroyed) {
            return
        }
        // A resumed controller is paused first, so the destroy action always follows a pause.
        if (isResumed) {
            bridgeRegistrar.pauseLiveRemind()
            pauseAction()
        }
        isResumed = false
        // The flag is set before unregister and destroyAction run, so any call made back into the
        // controller from them returns early.
        isDestroyed = true
        bridgeRegistrar.unregister()
        destroyAction()
    }

    private fun appendThemeQuery(url: String): String {
        return try {
            val uriBuilder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter(
                "theme",
                if (ThemeHelper.isNightMode(webViewContainer.context)) "dark" else "light"
            )
            uriBuilder.build().toString()
        } catch (e: Exception) {
            url
        }
    }

    // The JS bridge is only enabled for http(s) pages on the app's own host.
    private fun isTrustedHost(url: String): Boolean {
        val requestUri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        val trustedUri = runCatching { Uri.parse(AppConfig.hostUrl) }.getOrNull() ?: return false
        val requestHost = requestUri.host ?: return false
        val trustedHost = trustedUri.host ?: return false
        // Only the scheme and a case-insensitive host are compared; port and path are ignored. A
        // URL without a host, such as a relative path, fails earlier.
        val trusted = (requestUri.scheme.equals("http", true) ||
            requestUri.scheme.equals("https", true)) && requestHost.equals(trustedHost, true)
        if (!trusted) {
            LogUtil.wtf("InformationWeb", "skip bridge for untrusted host: $requestHost")
        }
        return trusted
    }
}
