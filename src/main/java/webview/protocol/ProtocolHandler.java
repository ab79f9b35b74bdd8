/*
 * Contract for one handler that may claim a URL coming from a web view.
 */
package webview.protocol;

import app.webview.api.ContainerWebView;

public interface ProtocolHandler {

    // 是否处理过url, 如果为true不继续传递
    boolean handleUrl(ContainerWebView webView, String url);
}
