package app.webview2;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 加固：禁用文件访问 → 移除已知 WebView 接口 → 关闭不必要默认项。
 */
public class WebViewHardener {

    /** Apply all hardening measures. */
    public static void hardenWebView(WebView webView) {
        // Every step below only switches features off, so the order of the steps does not change
        // the end state.
        WebSettings settings = webView.getSettings();

        // 1. Block local file access
        blockFileAccess(settings);

        // 2. Restrict dangerous interfaces
        removeJsBridges(webView);

        // 3. Apply safe defaults
        applyEmptyDefaults(settings);

        // 4. Disable unnecessary features
        disableGeolocation(settings);
        restrictMixedContent(settings);
        blockContentAccess(settings);
    }

    /** 禁止 WebView 访问文件系统。 */
    public static void blockFileAccess(WebSettings settings) {
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Universal access would let a file page read content from any origin, so it is turned off
        // together with the two narrower file flags.
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /** 移除已知的系统 JS 接口。 */
    public static void removeJsBridges(WebView webView) {
        // These are interface names that some older platform versions add to every WebView.
        // Removing them stops pages from reaching those objects through JavaScript.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /** Intentionally empty. */
    public static void applyEmptyDefaults(WebSettings settings) {
    }

    /** 关闭定位。 */
    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    /** HTTPS 页内禁止加载 HTTP 子资源。 */
    public static void restrictMixedContent(WebSettings settings) {
        // NEVER_ALLOW blocks every HTTP subresource on an HTTPS page, whatever its type.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** 禁止 content:// 进入 WebView。 */
    public static void blockContentAccess(WebSettings settings) {
        settings.setAllowContentAccess(false);
    }
}
