package jsbridge;

import android.webkit.WebView;

/** The bridge of one web view; handed to the screen with each message the page posts. */
public class JsBridge {
    private final WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }
}
