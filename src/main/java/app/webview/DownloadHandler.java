package app.webview;

/** Handler a web container accepts for downloads started by a page; the container keeps none. */
public interface DownloadHandler {
}
