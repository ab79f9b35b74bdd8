/*
 * Gives typed entry points to Glide that return ImageRequestManager for a context, fragment or
 * activity. Each one calls Glide.with and casts the result, so it throws ClassCastException unless
 * Glide is set up to produce that type.
 */
package com.netease.lottery.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    @NonNull
    public static ImageRequestManager withContext(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * The with overloads delegate to withContext and withFragment, so both names return the same
     * manager.
     */
    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return withContext(context);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Fragment fragment) {
        return withFragment(fragment);
    }

    @NonNull
    public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager withActivity(@NonNull Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }
}
