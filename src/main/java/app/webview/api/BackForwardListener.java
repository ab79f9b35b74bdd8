package app.webview.api;

/** Listener a {@link ContainerWebView} accepts for back/forward navigation; the engines keep none. */
public interface BackForwardListener {
}
