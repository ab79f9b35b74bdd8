package app.webview.config;

/** Debug switch of the web container, set by WebCoreManager's init. */
public class DebugConfig {
    public static boolean enabled;
}
