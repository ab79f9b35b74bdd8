package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.netease.lottery.app.ImageRequestManager;

/**
 * Written by hand in the form Glide's annotation processor generates: every RequestManager that
 * Glide.with(...) returns is the app's {@link ImageRequestManager}.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
