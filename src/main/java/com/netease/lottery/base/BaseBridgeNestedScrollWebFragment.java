/*
 * Web fragment that inflates a layout holding a nested-scroll web view and a network error view,
 * and hands both to the bridge base class through createWebView and createErrorView.
 */
package com.netease.lottery.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.lottery.databinding.FragmentBaseWebviewNestedscrollBinding;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.nested.NestedScrollWebView;

public class BaseBridgeNestedScrollWebFragment extends BridgeWebFragment {

    public NetworkErrorView networkErrorView;
    public NestedScrollWebView nestedScrollWebView;

    private FragmentBaseWebviewNestedscrollBinding binding;

    @Override
    public NetworkErrorView createErrorView() {
        return networkErrorView;
    }

    @Override
    public BaseWebView createWebView() {
        return nestedScrollWebView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseWebviewNestedscrollBinding.inflate(getLayoutInflater());
        nestedScrollWebView = binding.webView;
        networkErrorView = binding.networkView;
        addContentView(binding.getRoot(), true);
        // Both fields are filled before super.onViewCreated runs; until then the two factory
        // methods return null.
        super.onViewCreated(view, savedInstanceState);
    }
}
