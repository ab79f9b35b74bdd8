/*
 * Binds the activity_splash layout, rooted in a ConstraintLayout, and exposes ten required child
 * views as typed fields: five HCImageView fields, two nested ConstraintLayout containers, an
 * animation view, a skip TextView and a title bar. Both inflate overloads build the tree and pass
 * it to bind, which finds each view by id in a fixed order. The first id that resolves to null
 * ends the search and is reported in a NullPointerException, so later views are not looked up.
 * Only bind calls the private constructor, so a returned instance always has every field set to a
 * non-null view.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView adImage;

  @NonNull
  public final ConstraintLayout adImageLayout;

  @NonNull
  public final HCImageView appNameImage;

  @NonNull
  public final HCImageView bigLogo;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HCImageView channelLogo;

  @NonNull
  public final LottieAnimationView checkDescAnimation;

  @NonNull
  public final HCImageView logoImage;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TitleToolBar titleBar;

  /**
   * Takes views already resolved by bind and performs no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView adImage,
      @NonNull ConstraintLayout adImageLayout, @NonNull HCImageView appNameImage,
      @NonNull HCImageView bigLogo, @NonNull ConstraintLayout bottomLayout,
      @NonNull HCImageView channelLogo, @NonNull LottieAnimationView checkDescAnimation,
      @NonNull HCImageView logoImage, @NonNull TextView skipText, @NonNull TitleToolBar titleBar) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adImageLayout = adImageLayout;
    this.appNameImage = appNameImage;
    this.bigLogo = bigLogo;
    this.bottomLayout = bottomLayout;
    this.channelLogo = channelLogo;
    this.checkDescAnimation = checkDescAnimation;
    this.logoImage = logoImage;
    this.skipText = skipText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned detached even if a parent is given, and the
   * caller adds it later; with true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the error: if both vBigLogo and vSkip were missing, the exception names
    // vBigLogo because it is checked fourth and vSkip ninth.
    missingId: {
      id = R.id.vAdImage;
      HCImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.vAdImageLayout;
      ConstraintLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.vAppName;
      HCImageView appNameImage = ViewBindings.findChildViewById(rootView, id);
      if (appNameImage == null) {
        break missingId;
      }

      id = R.id.vBigLogo;
      HCImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.vBottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.vChannelLogo;
      HCImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.vCheckDesc;
      LottieAnimationView checkDescAnimation = ViewBindings.findChildViewById(rootView, id);
      if (checkDescAnimation == null) {
        break missingId;
      }

      id = R.id.vLogo;
      HCImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.vSkip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adImage, adImageLayout,
          appNameImage, bigLogo, bottomLayout, channelLogo, checkDescAnimation, logoImage, skipText,
          titleBar);
    }
    // getResourceName turns the int id back into its full "package:id/name" form, so a missing
    // vCheckDesc reads "Missing required view with ID: <package>:id/vCheckDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
