package app.webview.api;

/** Vertical scroll of the page: new and previous top. */
public interface ScrollChangeListener {
    void onScrollChanged(int top, int oldTop);

    void onScrollToBottom(int top, int oldTop);

    void onScrollToTop(int top, int oldTop);
}
