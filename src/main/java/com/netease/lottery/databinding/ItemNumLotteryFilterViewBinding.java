/*
 * Binds the number-lottery filter view's layout. bind searches beneath the root for each required
 * child by id and keeps them in final fields, or throws a NullPointerException naming the first id
 * it cannot find. The root LinearLayout also serves as the container field, so no search is done
 * for it. The class has no inflate method, so bind works on a root that is already inflated.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemNumLotteryFilterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allLayout;

    @NonNull
    public final TextView allText;

    /**
     * Same object as rootView; bind casts the root rather than searching for it.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout playLayout;

    @NonNull
    public final HCImageView playArrow;

    @NonNull
    public final TextView playText;

    private ItemNumLotteryFilterViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout allLayout,
                                            @NonNull TextView allText,
                                            @NonNull LinearLayout container,
                                            @NonNull View line, @NonNull LinearLayout playLayout,
                                            @NonNull HCImageView playArrow,
                                            @NonNull TextView playText) {
        this.rootView = rootView;
        this.allLayout = allLayout;
        this.allText = allText;
        this.container = container;
        this.line = line;
        this.playLayout = playLayout;
        this.playArrow = playArrow;
        this.playText = playText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order: vAll, vAllText, vLine, vPlay, vPlayArrow, vPlayText. Each step
     * assigns id before it searches, so when a search returns null, id names the view that failed.
     * For example, a layout lacking vLine passes the first two checks, breaks out with id equal to
     * R.id.vLine, and the exception reports that resource's name.
     */
    @NonNull
    public static ItemNumLotteryFilterViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this labeled block skips the constructor call and lands on the shared
        // error path below, so one throw serves all six lookups.
        missingId:
        {
            id = R.id.vAll;
            LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.vAllText;
            TextView allText = ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            // The root is cast, not searched for, so this step cannot take the missing-id path; a
            // root that is not a LinearLayout throws ClassCastException instead.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.vLine;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.vPlay;
            LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.vPlayArrow;
            HCImageView playArrow = ViewBindings.findChildViewById(rootView, id);
            if (playArrow == null) {
                break missingId;
            }

            id = R.id.vPlayText;
            TextView playText = ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            return new ItemNumLotteryFilterViewBinding((LinearLayout) rootView, allLayout, allText,
                    container, line, playLayout, playArrow, playText);
        }
        // getResourceName turns the integer id into its package:type/entry form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
