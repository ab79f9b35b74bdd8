/*
 * Gives more names for GlideUtil loading. The only difference between methods is which GlideUtil
 * overload they reach.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Other name of {@link GlideUtil}'s image loading.
 */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImage(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * Calls the same plain loadImage as the placeholder overload above. No circle transform is
     * applied here.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * This is also the plain placeholder load.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * Only this method reaches GlideUtil.loadGifImage.
     */
    public static void loadGif(Context context, String url, ImageView imageView) {
        GlideUtil.loadGifImage(context, url, imageView);
    }
}
