/*
 * Loads a single URL into a WebView and switches between the page, a progress bar and a network
 * error view as loading proceeds. onCreate reads the URL from the arguments, and onViewCreated
 * sets the view up before loading, because the callbacks use the errorView and progressBar fields
 * that initWebView fills. The client callbacks share the hasError flag: onPageStarted clears it,
 * the error callbacks and a title containing "error" set it, and onPageFinished reads it to choose
 * the page or the error view. Touches are forwarded on the EventBus, and a JS prompt with a given
 * prefix opens its link in a new web activity.
 */
package com.netease.lottery.competition.page;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.event.DelegateTouchEvent;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.dragLayout.DragLayoutHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class WebUrlFragment extends BaseFragment {

    /**
     * Kept for the whole fragment's life so the error view's retry can reload the same address; an
     * empty value means nothing is loaded.
     */
    private String url = "";

    private WebView webView;

    private NetworkErrorView errorView;

    private ProgressBar progressBar;

    /**
     * Set by several callbacks during one load and read only in onPageFinished; a fresh
     * onPageStarted resets it, so only errors from the current load count.
     */
    public boolean hasError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("load_url", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weburl_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        // With no "load_url" argument, url stays "" and the WebView is set up but left blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initWebView() {
        webView = (WebView) getView().findViewById(R.id.web_view);
        errorView = (NetworkErrorView) getView().findViewById(R.id.network_view);
        progressBar = (ProgressBar) getView().findViewById(R.id.load_progress);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Wide viewport makes the page use its own viewport width instead of the view's width, and
        // text zoom 100 keeps the system font size from scaling the page text.
        settings.setUseWideViewPort(true);

        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hasError = false;
                // The visibility changes run only while AccountUtil.isInvalid reports false for
                // this fragment, so views are not touched when that check fails.
                if (!AccountUtil.isInvalid(WebUrlFragment.this)) {
                    errorView.setVisibility(View.GONE);
                    setProgressVisible(true);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!AccountUtil.isInvalid(WebUrlFragment.this)) {
                    // Error view and page are kept exclusive: on error showErrorView hides the
                    // WebView, otherwise the page is shown and the error view hidden. The progress
                    // bar is hidden in both cases.
                    if (hasError) {
                        showErrorView();
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                    }
                    setProgressVisible(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasError = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
        };

        if (webView instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch posts the WebView's current scroll state, tagged "webView", so a
                // listener can decide whether the drag layout or the page should scroll. Returning
                // false lets the WebView still handle the touch itself.
                EventBus.getDefault().post(new DelegateTouchEvent(DragLayoutHelper.getScrollState(webView), "webView"));
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title containing "error" in any case, such as "404 Error", marks the load as
                // failed even when no error callback fired.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    hasError = true;
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                boolean handled;
                if (message.startsWith("openNewWebView:")) {
                    String linkUrl = message.substring("openNewWebView:".length(), message.length());
                    String tag = "赔率详情";
                    BaseWebViewActivity.start(getActivity(), tag, linkUrl);
                    result.cancel();
                    handled = true;
                } else {
                    handled = super.onJsPrompt(view, url, message, defaultValue, result);
                }
                return handled;
            }
        });
    }

    private void showErrorView() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // The retry listener reloads the stored url; onPageStarted then clears hasError and hides
        // this view again.
        errorView.show(0, R.mipmap.network_error, R.mipmap.no_data, "", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!TextUtils.isEmpty(url))
                    webView.loadUrl(url);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed without its view being created. Child views
        // are removed before destroy, and the field is nulled so later calls cannot reach a
        // destroyed WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Called from the page callbacks, so progressBar must already be set by initWebView.
     */
    public void setProgressVisible(boolean isvisible) {
        if (isvisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
