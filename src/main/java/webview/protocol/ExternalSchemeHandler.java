/*
 * Hands any URL that is not http or https to the system as a view intent and claims it; web URLs
 * are left to other handlers.
 */
package webview.protocol;

import android.content.Intent;
import android.net.Uri;

import com.netease.ASMPrivacyUtil;
import com.netease.sdk.view.NTESWebView;

import app.webview.api.ContainerWebView;
import com.netease.lottery.util.LogUtil;

public class ExternalSchemeHandler implements ProtocolHandler {

    @Override
    public boolean handleUrl(ContainerWebView webView, String url) {
        try {
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                LogUtil.log("NEWebClientHandler",
                        NTESWebView.describeSession(webView) + " 未处理过的协议: " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ASMPrivacyUtil.startActivitySafely(webView.getContext(), intent);
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }
}
