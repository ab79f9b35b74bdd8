/*
 * Passes image loading with a placeholder through to GlideUtil.loadImage.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Other name of {@link GlideUtil}'s image loading.
 */
public final class ImageLoadUtil {
    private ImageLoadUtil() {
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }
}
