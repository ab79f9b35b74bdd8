/*
 * Hosts a web container in a layout that can sit inside a nested scrolling parent, and sends the
 * container's loading callbacks to a progress bar and an error view. onCreateView inflates the
 * binding, setFileChooser hands uiUpdater to the container, and loadUrl or reloadPage start a
 * load. A successful finish shows the web view and hides the error view. A failure, including no
 * network at load time, does the reverse and offers a retry that calls reloadPage(true).
 */
package com.netease.lottery.manager.web.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.netease.lottery.databinding.FragmentBaseNestedScrollNewebBinding
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import com.netease.sdk.view.WebViewContainer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import app.webview.api.ContainerWebView
import com.netease.lottery.util.NetworkUtil2

/**
 * 可嵌套NestedScrollView的NEWEB封装
 */
open class NestedScrollWebFragment : BaseNEWebFragment() {

    /**
     * Assigned only in onCreateView; every method and callback below reads it, so none of them may
     * run before the view has been created.
     */
    private lateinit var binding: FragmentBaseNestedScrollNewebBinding

    override fun getWebViewContainer(): WebViewContainer = binding.vDefaultWebView

    override fun registerProtocols() {
        super.registerProtocols()
    }

    override fun loadUrl() {
        // The network check runs before any request; with no connection the error UI is shown
        // directly through uiUpdater and the container is told the url failed, so no load is
        // attempted.
        val isNetAvailable = NetworkUtil2.isNetworkAvailable()
        if (!isNetAvailable) {
            uiUpdater.onReceivedError(404,"无网络",url)
            binding.vDefaultWebView.markLoadFailed(url)
        } else {
            LogUtil.log("-=-url", "NestedScrollWebFragment loadUrl: $url")
            binding.vDefaultWebView.loadUrl(url)
        }
    }

    override fun setFileChooser() {
        super.setFileChooser()
        // Registers uiUpdater after the base setup; progress, page-finished and error callbacks
        // reach this fragment's views only once this has run.
        binding.vDefaultWebView.setUIUpdate(uiUpdater)
    }

    /**
     * 重新刷新当前页
     *
     * @param cycleWebView 是否重新加载web容器
     */
    open fun reloadPage(cycleWebView: Boolean) {
        binding.vError.showErrorLayout(true)
        // TextUtils.isEmpty treats null and an empty string alike, so a container that has never
        // loaded goes through loadUrl and its network check, while one that already has a url is
        // reloaded in place.
        if (TextUtils.isEmpty(binding.vDefaultWebView.url)) {
            loadUrl()
        } else {
            binding.vDefaultWebView.reloadWebView(cycleWebView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentBaseNestedScrollNewebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPageInfo() {
        super.initPageInfo()
        arguments?.let {

        }
    }


    /**
     * NEWebView UI操作逻辑
     */
    private val uiUpdater: WebViewContainer.UIUpdater = object : WebViewContainer.UIUpdater {

        override fun onReady(webView: ContainerWebView?) {
        }

        // 设置进度条的进度
        override fun setProgress(progress: Int) {
            binding.vLoading.progress = progress
        }

        override fun onUIShowCustomView(
            view: View?,
            callback: WebChromeClient.CustomViewCallback?
        ) {
        }

        override fun onUIShowCustomView(
            view: View?,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
        }

        override fun onUIHideCustomView() {
        }

        override fun onUpdateBackForward(type: Int, visible: Boolean) {
        }

        override fun onPageStarted(view: ContainerWebView?, url: String?) {
        }

        override fun onPageFinished(
            view: ContainerWebView?,
            url: String,
            requestSuccess: Boolean
        ) {
            // Only a successful finish changes visibility; a failed finish leaves whatever
            // onReceivedError last set.
            if (requestSuccess) {
                binding.vError.visibility = View.GONE
                binding.vDefaultWebView.visibility = View.VISIBLE
            }
        }

        override fun setProgressVisibility(visibility: Int) {
            binding.vLoading.visibility = visibility
        }

        override fun setProgressAlpha(alpha: Float) {
            binding.vLoading.alpha = alpha
        }

        override fun onReceivedTitle(title: String?) {
        }

        override fun onReceivedRightGestureEnable(rightGesture: Boolean) {
        }

        override fun onReceivedError(errorCode: Int, errorMsg: String?, url: String?) {
            // 在页面加载出错时，回调此方法到UI做处理；
            binding.vError.setErrorState(
                0, R.mipmap.network_error,
                R.mipmap.no_data, "", null) { reloadPage(true) }
            binding.vError.showMessageLayout(true)
            // The web view stays hidden until a later successful onPageFinished makes it visible
            // again.
            binding.vDefaultWebView.visibility = View.GONE
        }
    }

}
