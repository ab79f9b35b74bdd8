/*
 * Shows scheme detail HTML in a web view preloaded with a bundled article page. init loads that
 * page and registers three script handlers. bindData schedules the body. replaceBody either
 * injects it through page script or parks it in pendingBody until onPageFinished reports the
 * article loaded. The web view is destroyed at the fragment view's ON_DESTROY.
 */
package com.netease.lottery.new_scheme.viewholder.web

import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.LayoutSchemeWebviewBinding
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.LoadImageRequest
import com.netease.lottery.new_scheme.view.ImageSelectListener
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import com.netease.sdk.view.WebViewContainer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import app.webview.api.ContainerWebView

class SchemeDetailWebViewVH(
    private val fragment: BaseFragment,
    private val listener: ImageSelectListener,
    itemView: View
) : BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        fun create(
            fragment: BaseFragment,
            listener: ImageSelectListener,
            parent: ViewGroup
        ): SchemeDetailWebViewVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_scheme_webview, parent, false)
            return SchemeDetailWebViewVH(fragment, listener, view)
        }
    }

    private val binding by lazy { LayoutSchemeWebviewBinding.bind(itemView) }
    private var contentModel: ApiSchemeDetail.SchemeWebViewContentModel? = null
    /**
     * Set only after a successful finish of the bundled article URL and never reset, so later
     * bodies are injected directly.
     */
    private var pageLoaded = false
    // Body received before the page finished loading; injected once it has.
    private var pendingBody: String? = null
    /**
     * Both arrays map the page's image index to the loaded file URI and its originating request.
     * LoadImageHandler writes them and ShowImageHandler reads them.
     */
    private val imageSrcs = SparseArray<String>()
    private val imageRequests = SparseArray<LoadImageRequest>()

    private val uiUpdater = object : WebViewContainer.UIUpdater {
        override fun setProgressVisibility(visibility: Int) {}

        override fun setProgressAlpha(alpha: Float) {}

        override fun setProgress(newProgress: Int) {}

        override fun onReceivedError(statusCode: Int, description: String?, failingUrl: String?) {}

        override fun onPageFinished(view: ContainerWebView?, url: String?, success: Boolean) {
            // Only a successful finish of this exact URL counts. Other URLs or failures leave
            // pageLoaded false, so bodies keep waiting.
            if (success && "file:///android_asset/web/article.html" == url) {
                pageLoaded = true
                if (pendingBody != null) {
                    // pendingBody is read when the posted block runs, so the latest parked body is
                    // injected.
                    itemView.post { replaceBody(pendingBody) }
                }
            }
        }

        override fun onPageStarted(view: ContainerWebView?, url: String?) {
            view?.webView?.setScrollBarSize(0)
        }

        override fun onReceivedTitle(title: String?) {}

        override fun onUpdateBackForward(leftAction: Int, enable: Boolean) {}

        override fun onReady(webView: ContainerWebView?) {}

        override fun onReceivedRightGestureEnable(enable: Boolean) {}

        override fun onUIShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {}

        override fun onUIShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {}

        override fun onUIHideCustomView() {}
    }

    private val lifecycleObserver = object : LifecycleObserver {
        // Observes the fragment's view lifecycle, so the web view is destroyed with that view
        // rather than with this holder.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            binding.vWebView.destroyWebView()
        }
    }

    init {
        binding.vWebView.setUIUpdate(uiUpdater)
        LogUtil.log("-=-url", "SchemeDetailWebViewVH loadUrl: file:///android_asset/web/article.html")
        binding.vWebView.loadUrl("file:///android_asset/web/article.html")
        val heightHandler = HeightHandler(binding.vWebView)
        // Each handler is registered under its own key in the "common" group, letting page script
        // call notifyHeight, loadImage and showImage.
        binding.vWebView.registerCallback(heightHandler.getKey(), "common", heightHandler)
        val loadImageHandler = LoadImageHandler(this, binding.vWebView)
        binding.vWebView.registerCallback(loadImageHandler.getKey(), "common", loadImageHandler)
        val showImageHandler = ShowImageHandler(this, listener)
        binding.vWebView.registerCallback(showImageHandler.getKey(), "common", showImageHandler)
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun loadBody() {
        // Removes U+2028 and U+2029, which older JavaScript engines treat as line breaks inside
        // string literals, and U+FEFF. Null content makes replaceBody return at once.
        val body = contentModel?.content?.replace("(?:\\u2028|\\u2029|\\uFEFF)".toRegex(), "")
        replaceBody(body)
    }

    private fun replaceBody(content: String?) {
        if (content == null) {
            return
        }
        Log.e("SchemeDetailWebViewVH", "replaceBody")
        // Cleared even when the body is only parked, so image data from a previous body is never
        // matched to the new page's indexes.
        imageSrcs.clear()
        imageRequests.clear()
        // Make the body safe to embed in a single-quoted one-line JS string.
        val encodedContent = content.replace("\\", "\\\\").replace("'", "\\'").replace("\n".toRegex(), "").replace("\r".toRegex(), "")
        if (pageLoaded) {
            binding.vWebView.evaluateJavascript("replaceBody('$encodedContent')")
            // eType 2 selects the AI theme and skips the night-mode check. Any other value,
            // including a null model, picks dark or light from the current night mode.
            if (contentModel?.eType == 2) {
                binding.vWebView.evaluateJavascript("setAiTheme()")
            } else {
                if (ThemeHelper.isNightMode(binding.root.context)) {
                    binding.vWebView.evaluateJavascript("setDarkTheme()")
                } else {
                    binding.vWebView.evaluateJavascript("setLightTheme()")
                }
            }
            pendingBody = null
        } else {
            // The unencoded content is stored and re-encoded when onPageFinished replays it.
            pendingBody = content
        }
    }

    fun getImageSrcs(): SparseArray<String> {
        return imageSrcs
    }

    fun getImageRequests(): SparseArray<LoadImageRequest> {
        return imageRequests
    }

    override fun bindData(item: BaseListModel) {
        if (item !is ApiSchemeDetail.SchemeWebViewContentModel) {
            return
        }
        contentModel = item
        // Null or empty content hides the web view without clearing what the page already shows.
        if (item.content.isNullOrEmpty()) {
            binding.vWebView.visibility = View.GONE
        } else {
            binding.vWebView.visibility = View.VISIBLE
            // If the page has not finished loading after the 500 ms delay, replaceBody parks the
            // body instead of injecting it.
            binding.vWebView.postDelayed({ loadBody() }, 500)
        }
    }
}
