/*
 * Tells a web page the screen size and how far the web view reaches from its top to the bottom of
 * the screen. The page can pull the cached numbers through getWebViewScreenHeight, and pushes
 * arrive as setWebViewScreenHeight whenever a ForceRefreshParams event reaches
 * updateWebViewScreenHeight. Both paths share webViewVisibilityHeight, which only the event
 * handler writes. The EventBus subscription follows the fragment's view lifecycle through the
 * observer added at construction.
 */
package com.netease.lottery.competition.details.fragments.web_fragment.protocol

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.ForceRefreshParams
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.DeviceUtil
import com.netease.sdk.view.WebViewContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.protocol.ProtocolCallback

class WebViewScreenHeightProtocol(private val mFragment: BaseFragment, private val mWebView: WebViewContainer) : WebProtocol<Any> {

    /**
     * Keeps this protocol registered with EventBus.getDefault() only between the view lifecycle's create and
     * destroy, so updates stop once the view is gone.
     */
    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            EventBus.getDefault().register(this@WebViewScreenHeightProtocol)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            EventBus.getDefault().unregister(this@WebViewScreenHeightProtocol)
        }
    }

    /**
     * viewLifecycleOwner throws while the fragment has no view, so this protocol must be built
     * after onCreateView; if the view lifecycle is already created, the new observer still
     * receives onCreate and registers.
     */
    init {
        mFragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * Both values start at 0, so handle reports 0 until the first update passes the change
     * check.
     */
    private var webViewVisibilityHeight = 0
    private var lastWebViewHeight = 0

    /**
     * Answers from the cached height without measuring again, so it reports 0 until an event has
     * run.
     */
    override fun handle(t: Any?, callback: ProtocolCallback?) {
        val msg =
            WebViewScreenHeightModel(
                DeviceUtil.getScreenWidth(mFragment.activity),
                DeviceUtil.getScreenHeight(mFragment.activity),
                webViewVisibilityHeight
            )
        callback?.onResult(msg)
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "getWebViewScreenHeight"
    }

    @Subscribe
    fun updateWebViewScreenHeight(forceRefreshParams: ForceRefreshParams?) {
        val pos = IntArray(2)
        // the visibility value is read but not used
        mWebView.visibility
        mWebView.getLocationOnScreen(pos)
        // With a 2400 px screen and the view's top at y = 600 this gives 1800; a top scrolled
        // above the screen, say y = -200, gives 2600.
        val visibilityHeight = DeviceUtil.getScreenHeight(mFragment.activity) - pos[1]
        // Skips sending when neither the visible height nor the view's own height changed, unless
        // the event asks to force; a null event counts as not forced.
        if (this.webViewVisibilityHeight == visibilityHeight && this.lastWebViewHeight == mWebView.height
            && forceRefreshParams?.isForce != true
        ) return
        webViewVisibilityHeight = visibilityHeight
        lastWebViewHeight = mWebView.height
        val msg =
            WebViewScreenHeightModel(
                DeviceUtil.getScreenWidth(mFragment.activity),
                DeviceUtil.getScreenHeight(mFragment.activity),
                this@WebViewScreenHeightProtocol.webViewVisibilityHeight
            )
        mWebView.sendMessage("setWebViewScreenHeight", msg)
    }

    data class WebViewScreenHeightModel(
        val screenWidth: Int? = null,
        val screenHeight: Int? = null,
        val webViewVisibilityHeight: Int? = null,
    ) : BaseModel()
}
