package jsbridge;

import android.webkit.WebView;

import com.netease.jsbridge.core.JsCallback;

import org.json.JSONObject;

/**
 * The bridge of one web view, handed to the screen with each message the page posts; results go
 * back as {@code handleMessageFromNative({"name": callbackId, "params": {"data": data}})}.
 */
public class JsBridge implements JsCallback {
    private final WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void send(Object data, String callbackId) {
        String json = data == null ? "null" : data instanceof String ? JSONObject.quote((String) data) : data.toString();
        webView.evaluateJavascript(String.format("javascript:handleMessageFromNative({\"name\":%s,\"params\":{\"data\":%s}})",
                JSONObject.quote(callbackId == null ? "" : callbackId), json), null);
    }
}
