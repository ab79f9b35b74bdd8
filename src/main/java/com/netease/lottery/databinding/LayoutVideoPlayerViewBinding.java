/*
 * Gives callers typed references to the twenty-two child views of a video player layout whose root
 * is a ConstraintLayout. The static bind method is the only entry point. It searches the given
 * root for each id in a fixed order and stops at the first one that is absent. If all are found,
 * it passes them with the root to the private constructor; otherwise it throws an exception naming
 * the missing id. The object never changes after that: every field is final, and getRoot returns
 * the view given to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutVideoPlayerViewBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, while the child fields are public so
     * callers can use them directly.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each child field is assigned once in the constructor and is never null after bind returns,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final HCImageView back;
    @NonNull
    public final RelativeLayout control;
    @NonNull
    public final RelativeLayout controlView;
    @NonNull
    public final TextView currentDrag;
    @NonNull
    public final TextView divider;
    @NonNull
    public final TextView duration;
    @NonNull
    public final TextView durationDrag;
    @NonNull
    public final RelativeLayout error;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final HCImageView fullScreen;
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final HCImageView pause;
    @NonNull
    public final HCImageView play;
    @NonNull
    public final RelativeLayout player;
    @NonNull
    public final TextView position;
    /**
     * Typed as SeekBar, so it takes drag input and seek listeners, while progressBottom below is a
     * plain ProgressBar with no drag handling.
     */
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final ProgressBar progressBottom;
    @NonNull
    public final RelativeLayout rePlay;
    @NonNull
    public final HCImageView rePlayButton;
    @NonNull
    public final TextView refresh;
    @NonNull
    public final HCImageView scaleScreen;
    @NonNull
    public final RelativeLayout track;

    /**
     * Private so that bind is the single way to build one. It stores its arguments unchanged and
     * checks nothing, relying on bind having already rejected nulls.
     */
    private LayoutVideoPlayerViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull HCImageView back, @NonNull RelativeLayout control, @NonNull RelativeLayout controlView, @NonNull TextView currentDrag, @NonNull TextView divider, @NonNull TextView duration, @NonNull TextView durationDrag, @NonNull RelativeLayout error, @NonNull TextView errorText, @NonNull HCImageView fullScreen, @NonNull RelativeLayout loading, @NonNull HCImageView pause, @NonNull HCImageView play, @NonNull RelativeLayout player, @NonNull TextView position, @NonNull SeekBar progress, @NonNull ProgressBar progressBottom, @NonNull RelativeLayout rePlay, @NonNull HCImageView rePlayButton, @NonNull TextView refresh, @NonNull HCImageView scaleScreen, @NonNull RelativeLayout track) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.control = control;
        this.controlView = controlView;
        this.currentDrag = currentDrag;
        this.divider = divider;
        this.duration = duration;
        this.durationDrag = durationDrag;
        this.error = error;
        this.errorText = errorText;
        this.fullScreen = fullScreen;
        this.loading = loading;
        this.pause = pause;
        this.play = play;
        this.player = player;
        this.position = position;
        this.progress = progress;
        this.progressBottom = progressBottom;
        this.rePlay = rePlay;
        this.rePlayButton = rePlayButton;
        this.refresh = refresh;
        this.scaleScreen = scaleScreen;
        this.track = track;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout because bind cast
     * it on success.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be the inflated player layout with a ConstraintLayout root. Otherwise the cast
     * at construction throws ClassCastException, and only after all lookups have succeeded.
     */
    @NonNull
    public static LayoutVideoPlayerViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, which the error path turns into a name.
        int id;
        // Every failed lookup breaks out of this label and skips the return, so code after the
        // block runs only on failure.
        missingId: {
            id = R.id.vBack;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when none has the id. Its generic result takes the declared type, so a
            // view of another class with this id fails with ClassCastException.
            HCImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Lookups run strictly in this order: if both vControl and vTrack were absent, only
            // vControl would be reported.
            id = R.id.vControl;
            RelativeLayout control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            id = R.id.vControlView;
            RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.vCurrentDrag;
            TextView currentDrag = ViewBindings.findChildViewById(rootView, id);
            if (currentDrag == null) {
                break missingId;
            }

            id = R.id.vDivider;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vDuration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.vDurationDrag;
            TextView durationDrag = ViewBindings.findChildViewById(rootView, id);
            if (durationDrag == null) {
                break missingId;
            }

            id = R.id.vError;
            RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.vErrorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.vFullScreen;
            HCImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.vLoading;
            RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.vPause;
            HCImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.vPlay;
            HCImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.vPlayer;
            RelativeLayout player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.vPosition;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.vProgress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.vProgressBottom;
            ProgressBar progressBottom = ViewBindings.findChildViewById(rootView, id);
            if (progressBottom == null) {
                break missingId;
            }

            id = R.id.vRePlay;
            RelativeLayout rePlay = ViewBindings.findChildViewById(rootView, id);
            if (rePlay == null) {
                break missingId;
            }

            id = R.id.vRePlayButton;
            HCImageView rePlayButton = ViewBindings.findChildViewById(rootView, id);
            if (rePlayButton == null) {
                break missingId;
            }

            id = R.id.vRefresh;
            TextView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.vScaleScreen;
            HCImageView scaleScreen = ViewBindings.findChildViewById(rootView, id);
            if (scaleScreen == null) {
                break missingId;
            }

            id = R.id.vTrack;
            RelativeLayout track = ViewBindings.findChildViewById(rootView, id);
            if (track == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups found a view. Arguments must follow the
            // constructor's parameter order; many share a type, such as the seven TextViews, so a
            // swap would compile but bind the wrong view.
            return new LayoutVideoPlayerViewBinding((ConstraintLayout) rootView, back, control,
                    controlView, currentDrag, divider, duration, durationDrag, error, errorText,
                    fullScreen, loading, pause, play, player, position, progress, progressBottom,
                    rePlay, rePlayButton, refresh, scaleScreen, track);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore fails at bind time with a NullPointerException, not later when
        // a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
