/*
 * Wraps an already inflated view tree holding an avatar image, two Lottie animation views and
 * three text views under a ConstraintLayout root. There are no inflate methods, so callers inflate
 * the layout elsewhere and pass its root to bind. bind looks up all six children by id in a fixed
 * order and either returns the binding or throws naming the first id not found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class RecommendExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final LottieAnimationView expTrendGif;

  @NonNull
  public final TextView liveTips;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView slogan;

  /**
   * Private, so bind alone creates instances, and only once all six views were found.
   */
  private RecommendExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView avatar, @NonNull LottieAnimationView expTrendGif,
      @NonNull TextView liveTips, @NonNull LottieAnimationView lottie, @NonNull TextView name,
      @NonNull TextView slogan) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.expTrendGif = expTrendGif;
    this.liveTips = liveTips;
    this.lottie = lottie;
    this.name = name;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendExpertBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vAvatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView expTrendGif = ViewBindings.findChildViewById(rootView, id);
      if (expTrendGif == null) {
        break missingId;
      }

      id = R.id.vLiveTips;
      TextView liveTips = ViewBindings.findChildViewById(rootView, id);
      if (liveTips == null) {
        break missingId;
      }

      id = R.id.vLottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vSlogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecommendExpertBinding((ConstraintLayout) rootView, avatar, expTrendGif, liveTips,
          lottie, name, slogan);
    }
    // Example: if both vLiveTips and vName are missing, only vLiveTips is reported, since it is
    // checked first and the break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
