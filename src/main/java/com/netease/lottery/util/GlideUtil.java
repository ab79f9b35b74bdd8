/*
 * Loads images into ImageViews through GlideUtils, but only after checking that the context's
 * Activity is not destroyed. Most methods wrap the URL in ImageUrl, the model type that
 * ImageUrlLoader handles. They differ only in the request options they add: centre crop,
 * placeholder, error image, blur or no animation. loadImageAutoAnimate chooses animated or
 * non-animated loading from the URL suffix, and the loadImage overloads forward to it or to
 * loadImageSimple.
 */
package com.netease.lottery.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.netease.lottery.app.GlideUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {
    /**
     * isDestroyed exists only from API 17, hence the target-API annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // Activity is tested before ContextWrapper because Activity is itself a ContextWrapper; in
        // the other order it would be unwrapped instead of checked.
        if (context instanceof Activity) {
            return !((Activity) context).isDestroyed();
        }

        if (context instanceof ContextWrapper) {
            // Wrappers such as ContextThemeWrapper are unwrapped recursively until an Activity or
            // a non-wrapper base is reached. An Application unwraps to its base context and ends
            // at the final true.
            return isContextValid(((ContextWrapper) context).getBaseContext());
        }

        if (context instanceof FragmentActivity) {
            return !((FragmentActivity) context).isDestroyed();
        }

        // Contexts that are not activities are treated as valid.
        return true;
    }

    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .centerCrop()
                .into(imageView);
    }

    public static void loadCenterCropImageWithError(Context context, String url, ImageView imageView,
                                              int errorId) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .centerCrop()
                .error(errorId)
                .into(imageView);
    }

    public static void loadCenterCropImageWithPlaceholderAndError(Context context,
                                                            String url,
                                                            ImageView imageView,
                                                            int placeholderId,
                                                            int errorId) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .centerCrop()
                .placeholder(placeholderId)
                .error(errorId)
                .into(imageView);
    }

    /**
     * 专注于某个activity
     */
    public static void loadImageNoAnimate(Activity context, String url, ImageView imageView) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .into(imageView);
    }

    public static void loadImageWithError(Context context, String url, ImageView imageView, int errorId) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .error(errorId)
                .into(imageView);
    }

    public static void loadGifImage(Context context, String url, ImageView imageView) {
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    public static void loadBlurImage(Context context, String url, ImageView imageView, int placeHolder) {
        if (context == null) {
            return;
        }
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .transform(new BlurTransformation(25, 3))
                .placeholder(placeHolder)
                .skipMemoryCache(false)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder) {
        if (context == null) {
            return;
        }
        if (!isContextValid(context)) {
            return;
        }

        GlideUtils.with(context)
                .load(new ImageUrl(url))
                .placeholder(placeHolder)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * gif 地址保留动画，其他地址不使用动画
     */
    public static void loadImageAutoAnimate(Context context, String url, ImageView imageView, int placeHolder, int errorImg) {
        if (!isContextValid(context)) {
            return;
        }

        // The suffix test is case-sensitive. A URL ending in .GIF, or one with a query string
        // after .gif, takes the non-animated branch.
        if (url != null && url.endsWith(".gif")) {
            GlideUtils.with(context)
                .load(new ImageUrl(url))
                .placeholder(placeHolder)
                .error(errorImg)
                .skipMemoryCache(false)
                .into(imageView);
        } else {
            GlideUtils.with(context)
                .load(new ImageUrl(url))
                .placeholder(placeHolder)
                .error(errorImg)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImageSimple(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        // The placeholder also serves as the error image.
        loadImageAutoAnimate(context, url, imageView, placeHolder, placeHolder);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder, int errorImg) {
        loadImageAutoAnimate(context, url, imageView, placeHolder, errorImg);
    }
}
