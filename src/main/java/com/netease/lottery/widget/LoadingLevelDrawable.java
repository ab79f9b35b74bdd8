/*
 * Draws one of four supplied drawables chosen by the drawable level, and offers a helper that
 * builds an already started 20x20 spinner.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;

import app.spinner.CircularProgressDrawable;
import animation.SpinnerDrawable;

/**
 * @class 不同的状态下切换不同的Drawable
 */
public class LoadingLevelDrawable extends LevelListDrawable {

    public LoadingLevelDrawable(Context context, Drawable loadingDrawable, Drawable normalDrawable,
                                Drawable errorDrawable, Drawable unLoginDrawable) {
        // Every range starts at 0 and the first matching item wins, so levels 0 and 1 show
        // loading, 2 normal, 3 error and 4 the not-logged-in drawable; higher levels match
        // nothing.
        addLevel(0, 1, loadingDrawable);
        addLevel(0, 2, normalDrawable);
        addLevel(0, 3, errorDrawable);
        addLevel(0, 4, unLoginDrawable);
    }

    public static Drawable createSpinnerDrawable(Context context, int colorResid) {
        CircularProgressDrawable drawable = new CircularProgressDrawable.Builder(context).setWidth(20).setHeight(20)
                .setColor(context.getResources().getColor(colorResid)).build();
        SpinnerDrawable result = new SpinnerDrawable(drawable);
        // Started here so it is already animating when returned.
        result.start();
        return result;
    }
}
