/*
 * Gives callers a static way to get the app's ImageRequestManager for a given Context.
 */
package com.netease.lottery.app;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Other name of {@link GlideUtils#with(Context)}.
 */
public final class ImageLoader {
    /**
     * Private, so the class only serves its static method and is never instantiated.
     */
    private ImageLoader() {
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return GlideUtils.with(context);
    }
}
