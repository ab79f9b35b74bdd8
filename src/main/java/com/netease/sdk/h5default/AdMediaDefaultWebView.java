/*
 * A DefaultWebView variant whose layout adds a nested scroll layout, a plugin container and a
 * white web view background. The constructor looks up these views by id once super returns.
 * doFullScreen hides or shows the toolbar and the scroll layout together. setPlugin inflates a
 * caller's layout into the plugin container.
 */
package com.netease.sdk.h5default;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.netease.hc_h5_sdk.R;

public class AdMediaDefaultWebView extends DefaultWebView {
    private static final String TAG = "AdMediaDefaultWebView";

    private NENestedScrollLayout mLayout;

    private FrameLayout mPluginView;

    public AdMediaDefaultWebView(Context context) {
        this(context, null);
    }

    public AdMediaDefaultWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMediaDefaultWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayout = (NENestedScrollLayout) findViewById(R.id.scroll_layout);
        mPluginView = (FrameLayout) findViewById(R.id.plugin_view);

        View webViewLayout = findViewById(R.id.webview_layout);
        // Paints the web view container with the SDK's white color resource.
        webViewLayout.setBackgroundColor(context.getResources().getColor(R.color.neweb_sdk_white));
    }

    @Override
    protected int getLayoutId() {
        // Supplies this variant's layout, which must contain scroll_layout, plugin_view and
        // webview_layout for the constructor's lookups.
        return R.layout.neweb_sdk_ad_media_default_webview;
    }

    public void doFullScreen(boolean fullScreen){
        View toolBar = getToolBarContainer();
        // The toolbar is toggled only when it exists and the view is not in lite mode, while the
        // scroll layout is toggled whenever it exists.
        if (toolBar != null && !isLite()) {
            toolBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
        if (mLayout != null) {
            mLayout.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    public NENestedScrollLayout getScrollLayout(){
        return mLayout;
    }

    public View setPlugin(@LayoutRes int layoutId) {
        // A layout id of 0 means there is no plugin, so the method returns null. With a non-null
        // root, LayoutInflater.inflate attaches the new views and returns the root, so the caller
        // receives the plugin container and not the inflated child.
        if (layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(layoutId, mPluginView);
            return view;
        }
        return null;
    }
}
