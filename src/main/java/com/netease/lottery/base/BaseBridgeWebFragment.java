/*
 * Bridge web fragment with a plain web view, plus static helpers that open it in
 * FragmentContainerActivity with a title and a URL as arguments. onViewCreated inflates the layout
 * and fills the fields that the two factory methods return.
 */
package com.netease.lottery.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.lottery.databinding.FragmentBaseWebviewBinding;
import com.netease.lottery.widget.NetworkErrorView;

public class BaseBridgeWebFragment extends BridgeWebFragment {

    /** Argument keys read by BridgeWebFragment.initPageInfo. */
    public static final String KEY_URL = "web_view_key";
    /**
     * Same key as KEY_URL, so either name reaches the URL argument.
     */
    public static final String EXTRA_URL = KEY_URL;
    public static final String KEY_TITLE = "web_title";

    /**
     * Starts FragmentContainerActivity with this class's name, placing the title and URL in the
     * argument bundle under KEY_TITLE and KEY_URL.
     */
    public static void launch(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        FragmentContainerActivity.start(context, BaseBridgeWebFragment.class.getName(), bundle);
    }

    /**
     * Alias of launch.
     */
    public static void start(Context context, String title, String url) {
        launch(context, title, url);
    }

    public NetworkErrorView networkErrorView;
    public BaseWebView baseWebView;

    private FragmentBaseWebviewBinding binding;

    @Override
    public NetworkErrorView createErrorView() {
        return networkErrorView;
    }

    @Override
    public BaseWebView createWebView() {
        return baseWebView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseWebviewBinding.inflate(getLayoutInflater());
        baseWebView = binding.webView;
        networkErrorView = binding.networkView;
        addContentView(binding.getRoot(), true);
        // Runs after the fields are set, so createWebView and createErrorView return the inflated
        // views instead of null.
        super.onViewCreated(view, savedInstanceState);
    }
}
