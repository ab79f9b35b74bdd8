/*
 * Gives many names for GlideUtil loading. Each method passes its arguments to one GlideUtil call.
 * Apart from the five-argument loadImage, which also forwards an error image, and loadGif, every
 * method reaches either the three-argument or the four-argument GlideUtil.loadImage.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Other name of {@link GlideUtil}'s image loading.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImage(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * This is the only method here that forwards an error image.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder, int errorImg) {
        GlideUtil.loadImage(context, url, imageView, placeHolder, errorImg);
    }

    /**
     * Identical to the three-argument loadImage.
     */
    public static void load(Context context, String url, ImageView imageView) {
        GlideUtil.loadImage(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * loadAvatar and displayImage add nothing to the placeholder load.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeHolder) {
        GlideUtil.loadImage(context, url, imageView, placeHolder);
    }

    /**
     * Identical to the three-argument loadImage.
     */
    public static void loadIcon(Context context, String url, ImageView imageView) {
        GlideUtil.loadImage(context, url, imageView);
    }

    /**
     * Only this method reaches GlideUtil.loadGifImage.
     */
    public static void loadGif(Context context, String url, ImageView imageView) {
        GlideUtil.loadGifImage(context, url, imageView);
    }
}
