package com.netease.lottery.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.lottery.databinding.FragmentBaseWebviewBinding;
import com.netease.lottery.widget.NetworkErrorView;

public class BaseBridgeWebFragment extends BridgeWebFragment {

    public NetworkErrorView networkErrorView;
    public BaseWebView baseWebView;

    private FragmentBaseWebviewBinding binding;

    /**
     * Returns null until onViewCreated has bound the layout.
     */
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
        // The views must be bound before super.onViewCreated, since createWebView and
        // createErrorView return these fields.
        binding = FragmentBaseWebviewBinding.inflate(getLayoutInflater());
        baseWebView = binding.webView;
        networkErrorView = binding.networkErrorView;
        addContentView(binding.getRoot(), true);
        super.onViewCreated(view, savedInstanceState);
    }
}
