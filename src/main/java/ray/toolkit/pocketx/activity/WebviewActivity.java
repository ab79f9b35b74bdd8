/*
 * Shows a web page from the starting intent's "url" extra, with an optional "title" extra shown in
 * the title bar. The WebView gets JavaScript, zoom, DOM storage and no-cache loading, and its
 * client keeps every navigation inside the view. Links with an sms: scheme open the system
 * messaging app instead. Both the back key and the title bar's left button step back through web
 * history before closing the screen.
 */
package ray.toolkit.pocketx.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import ray.toolkit.pocketx.R;

public class WebviewActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Same behaviour as onBackPressed: go back in web history if possible, otherwise finish.
        findViewById(R.id.layout_titlebar_menu_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        String url = getIntent().getExtras().getString("url");
        final String title = getIntent().getExtras().getString("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView)findViewById(R.id.qr_text_title)).setText(title);
        }
        webView = (WebView) findViewById(R.id.urs_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from Lollipop; compatibility mode lets some http
            // resources load inside https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                int index = Math.max(url.lastIndexOf("/"), url.indexOf(':'));
                String phoneNum =url.substring(index+1);
                Uri uri = Uri.parse("sms:" + phoneNum);
                // The scheme check is case-insensitive, so "SMS:" also opens the messaging app.
                if (url.toLowerCase().startsWith("sms:")) {
                    openSmsApp("sms:", uri);
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from navigating by itself, which is why non-sms
                // URLs are loaded explicitly above.
                return true;
            }
        });
        webView.loadUrl(url);
    }

    public void openSmsApp(String protocol, Uri uri) {
        Intent intent;
        // Only the "sms:" protocol starts an activity; any other value does nothing. ACTION_SENDTO
        // with an sms: URI opens a composer addressed to that number.
        if(protocol.equals("sms:")) {
            intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
