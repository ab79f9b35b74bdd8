/*
 * Default concrete web page for the base fragment. It inflates a binding whose web view supplies
 * the container, adds protocols for hiding the navigation bar and setting the title, and loads the
 * themed url. When the page asks for it, the web view is made transparent and the progress bar,
 * navigation bar and back and close controls are hidden. Companion helpers pack link info, title
 * and url into a bundle and open this fragment inside FragmentContainerActivity.
 */
package com.netease.lottery.manager.web.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentBaseNewebBinding
import com.netease.lottery.manager.web.protocol.NavHiddenProtocol
import com.netease.lottery.manager.web.protocol.SetTitleProtocol
import com.netease.lottery.util.LogUtil
import com.netease.sdk.view.WebViewContainer

/**
 * 默认的 Web 容器页面，加载传入的 url
 */
open class DefaultWebFragment : BaseNEWebFragment() {

    override fun getWebViewContainer(): WebViewContainer? {
        // Reads the lateinit binding, so calling this before onCreateView throws
        // UninitializedPropertyAccessException.
        return binding.vDefaultWebView.getWebVeiwContainer()
    }

    override fun registerProtocols() {
        // super runs first, so the shared protocols are registered before the two page-specific
        // ones.
        super.registerProtocols()

        registerProtocol(NavHiddenProtocol(this, binding.vDefaultWebView))
        registerProtocol(SetTitleProtocol(this, binding.vDefaultWebView))
    }

    override fun loadUrl() {
        LogUtil.log("-=-url", "DefaultWebFragment loadUrl: $url")
        binding.vDefaultWebView.loadUrl(url, false)

        // Runs after loading has started.
        if (isNavHidden()) {
            binding.vDefaultWebView.setWebViewTransparent()
            binding.vDefaultWebView.hideProgressBar()
            binding.vDefaultWebView.hideNaviBar()
            binding.vDefaultWebView.hideBackAndCloseView()
        }
    }

    private lateinit var binding: FragmentBaseNewebBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBaseNewebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPageInfo() {
        super.initPageInfo()
        if (arguments == null) return
        // Uses the "web_title" argument as the page name and skips it when no arguments were
        // passed.
        pageInfo._pt = title
    }


    companion object {

        @JvmStatic
        fun launch(
            context: Context?,
            linkInfo: LinkInfo?,
            title: String?,
            url: String?
        ) {
            // A null context or an empty url opens nothing.
            if (context == null || url.isNullOrEmpty()) return
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            bundle.putString("web_title", title)
            bundle.putString("web_view_key", url)
            FragmentContainerActivity.startFragmentFromContext(
                context,
                DefaultWebFragment::class.java.name, bundle
            )
        }

        fun launchWithoutLink(context: Context?, title: String?, url: String?) {
            launch(context, null, title, url)
        }

        /**
         * The start and open overloads, like launchWithoutLink, all delegate to launch; the forms
         * without linkInfo pass null.
         */
        @JvmStatic
        fun start(context: Context?, linkInfo: LinkInfo?, title: String?, url: String?) = launch(context, linkInfo, title, url)

        @JvmStatic
        fun start(context: Context?, title: String?, url: String?) = launch(context, null, title, url)

        @JvmStatic
        fun open(context: Context?, linkInfo: LinkInfo?, title: String?, url: String?) = launch(context, linkInfo, title, url)

        @JvmStatic
        fun open(context: Context?, title: String?, url: String?) = launch(context, null, title, url)
    }

    private val title: String? by lazy {
        arguments?.getString("web_title", "")
    }

    /**
     * A "navhidden=1" query in the themed url returns true. Any other value, such as
     * "navhidden=0", falls back to the "web_is_title_bar_gone" argument. Any exception while
     * parsing gives false.
     */
    private fun isNavHidden(): Boolean {
        try {
            val uri = Uri.parse(this.url)
            val navhidden = uri.getQueryParameter("navhidden")
            if (navhidden != null && navhidden == "1") return true
            return arguments?.getBoolean("web_is_title_bar_gone", false) == true
        } catch (ex: Exception) {
            return false
        }
    }
}
