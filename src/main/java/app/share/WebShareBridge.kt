package app.share

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.netease.lottery.manager.web.protocol.ShareProtocol
import com.netease.lottery.model.ShareFromWebModel

/**
 * Page-side "shareUtil" object of the old bridge pages: share(json) shares as the "share" protocol does.
 */
class WebShareBridge(private val activity: FragmentActivity?, private val webView: WebView?) {
    @JavascriptInterface
    fun share(json: String?) {
        val model = try {
            Gson().fromJson(json, ShareFromWebModel::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        webView?.post { ShareProtocol(activity).handle(model, null) }
    }
}
