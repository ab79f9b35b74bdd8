/*
 * Shows the page named by the "load_url" argument in a WebView, with a progress bar and a network
 * error view. loadFailed is reset when a page starts. It is set by an error-like title, any error
 * on the main frame or an HTTP error. onPageFinished reads it to show either the page or the error
 * view, and the error view's retry reloads the same URL. A JavaScript prompt with a fixed prefix
 * opens a URL in a new web activity, and onDestroy destroys the WebView.
 */
package com.netease.lottery.competition.details.fragments;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.widget.NetworkErrorView;

public class WebUrlFragment extends BaseFragment {
    private String url = "";
    private WebView webView;
    private NetworkErrorView networkErrorView;
    private ProgressBar progressBar;
    public boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; a missing key gives an empty string, and onViewCreated
        // then loads nothing.
        url = getArguments().getString("load_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weburl_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
    }

    private void initViews() {
        webView = getView().findViewById(com.netease.lotterynews.R.id.web_view);
        networkErrorView = getView().findViewById(com.netease.lotterynews.R.id.network_view);
        progressBar = getView().findViewById(R.id.load_progress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setDomStorageEnabled(true);  // 开启 DOM 存储

        // A text zoom of 100 percent keeps page text at the page's own size rather than the system
        // font scale.
        webView.getSettings().setTextZoom(100);

        //取消滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title such as "404 Error" matches in any case; only onPageStarted clears the
                // flag again.
                if(!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")){
                    loadFailed = true;
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The prefix is 15 characters, so "openNewWebView:page" yields "page";
                // result.cancel answers the prompt, and returning true stops the default dialog.
                if (message.startsWith("openNewWebView:")) {
                    //在新窗口打开指定页面
                    String targetUrl = message.substring(15);
                    BaseWebViewActivity.start(getActivity(),"",targetUrl);
                    result.cancel();
                    return true;
                } else {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
            }

        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView websiteView, String url, Bitmap favicon) {
                super.onPageStarted(websiteView, url, favicon);
                // Reset on each start so a failure from the previous page does not carry over to
                // this one.
                loadFailed = false;
                // Views are touched only while ActivityUtil still reports the fragment as valid,
                // since WebView callbacks can arrive later.
                if(!ActivityUtil.isFragmentInvalid(WebUrlFragment.this)){
                    networkErrorView.setVisibility(View.GONE);
                    showLoading(true);
                }
            }

            @Override
            public void onPageFinished(WebView websiteView,String url){
                super.onPageFinished(websiteView, url);
                if(!ActivityUtil.isFragmentInvalid(WebUrlFragment.this)){
                    if(loadFailed){
                        showNetworkError();
                    }else {
                        webView.setVisibility(View.VISIBLE);
                        networkErrorView.setVisibility(View.GONE);
                    }
                    showLoading(false);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays in this same WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(request.isForMainFrame()){
                    loadFailed = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if(request.isForMainFrame()){
                    loadFailed = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than going on.
                handler.cancel();
            }
        });


    }

    private void showNetworkError() {
        webView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        // Retry reloads the original url; the next onPageStarted hides the error view again.
        networkErrorView.show(0,R.mipmap.network_error,R.mipmap.no_data,"", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(url)){
                    webView.loadUrl(url);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁WebView
        if(webView != null){
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void showLoading(boolean isShowProgress) {
        if(isShowProgress){
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
