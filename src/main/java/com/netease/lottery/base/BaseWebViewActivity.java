/*
 * Shows one web page in a full-screen activity, using the title and URL that start puts into the
 * intent. onCreate binds the views, reads the extras, configures the WebView, installs its clients
 * and then loads the URL. During a load the error callbacks and the page title set the shared
 * hasError flag. onPageStarted clears it, and onPageFinished reads it to show either the page or a
 * retry error view. A loading dialog is shown from page start until page finish, and a progress
 * bar tracks the load percentage.
 */
package com.netease.lottery.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.lottery.databinding.ActivityBaseWebViewBinding;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.LoadingDialogHelper;
import com.netease.lotterynews.R;

/**
 * Web page activity; the title and the URL are taken from the intent extras.
 */
@Deprecated
public class BaseWebViewActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the page title; start writes it and initUI reads it back.
     */
    public static String titleExtraKey = "web_title";

    /**
     * Intent extra key for the page URL; start writes it and initUI reads it back.
     */
    public static String urlExtraKey = "params_url";

    public static void start(Context context, String title, String url) {
        // A null context starts nothing and fails silently.
        if (context == null) return;
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra(titleExtraKey, title);
        intent.putExtra(urlExtraKey, url);
        com.netease.ASMPrivacyUtil.startActivitySafely(context, intent);
    }

    protected WebView webView;

    protected ProgressBar progressBar;

    protected ImageView backView;

    protected TextView titleView ;

    NetworkErrorView errorView;

    private String url;

    private String title;

    private LoadingDialogHelper loadingDialog;

    private ActivityBaseWebViewBinding binding ;
    /**
     * True once the current main-frame load has failed. It is reset at each page start and read at
     * page finish to choose between the content and the error page.
     */
    public boolean hasError;

    /**
     * Must run after the views are bound and before loadUrl, because it fills the url field that
     * onCreate loads next.
     */
    private void initUI() {
        backView.setOnClickListener(this);

        title = getIntent().getStringExtra(titleExtraKey);
        url = getIntent().getStringExtra(urlExtraKey);

        // An empty or missing title leaves titleView with the visibility it has in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on; zoom, geolocation, the database and saved form data
        // are off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setSaveFormData(false);
        // Files may be loaded, but a page loaded from a file URL may not read other files or other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setGeolocationDatabasePath(getCacheDir().toString());
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // A fixed 100 percent text zoom keeps page text at the size the page sets, whatever the
        // system font scale.
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void loadUrl(String url) {
        LogUtil.log("-=-url", "BaseWebViewActivity loadUrl: " + url);
        webView.loadUrl(url);
    }

    /**
     * The retry listener reloads the stored url. That new load passes through onPageStarted, which
     * hides this view again, and onPageFinished makes the WebView visible once the load succeeds.
     */
    private void showErrorPage() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "",null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button first steps back through the WebView history and closes the
        // activity only when there is no history left.
        switch (v.getId()) {
            case R.id.back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = binding.webView ;
        progressBar = binding.progressBar ;
        backView = binding.back ;
        titleView = binding.title ;
        errorView = binding.networkView ;
        initUI();
        configureWebSettings();
        // The clients are installed before loadUrl so that the first load already reports
        // progress, errors and page finish through them.
        initWebView();
        loadUrl(url);
    }

    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // View updates are skipped when UserUtil.isActivityInvalid reports the activity,
                // so a late callback does not touch its views.
                if(!UserUtil.isActivityInvalid(BaseWebViewActivity.this)) {
                    if (hasError) {
                        showErrorPage();
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                    }
                    showLoading(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the failure state left by the previous load, so each load is judged only
                // by its own errors.
                hasError = false;
                if(!UserUtil.isActivityInvalid(BaseWebViewActivity.this)) {
                    errorView.setVisibility(View.GONE);
                    showLoading(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback marks failure without checking which frame failed.
                hasError = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only a failure of the main document counts; for example, a 404 on the page
                // itself shows the error page, while a 404 on one of its images does not.
                if (request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns the default, false, so the WebView follows links itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels on any certificate error, so the resource is not loaded over that
                // connection.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    hasError = true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value makes it visible again if it was
                // INVISIBLE, and sets its position.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page title containing "error" in any case, such as "404 Error", marks the load
                // as failed. onPageFinished then shows the error page instead of the content.
                if(!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    hasError = true;
                }
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back-key press is handled, and only while there is history. Otherwise
                // false lets the activity handle back, which closes it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops and destroys the WebView, then drops the reference so it is not used again.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }

        if (loadingDialog != null) {
            loadingDialog = null;
        }
    }

    public void showLoading(boolean show) {
        // Does nothing while the activity is finishing.
        if(isFinishing()) {
            return;
        }

        if (show) {
            // The dialog is created on first use and reused for every later load.
            if(loadingDialog == null) {
                loadingDialog = new LoadingDialogHelper(this);
            }
            loadingDialog.show();
        } else {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        }
    }
}
