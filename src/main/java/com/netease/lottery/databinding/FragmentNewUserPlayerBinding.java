/*
 * Wraps the inflated fragment_new_user_player layout and holds typed references to its back image,
 * error view, player container and title bar, so callers avoid repeated lookups. inflate builds
 * the view tree and hands it to bind. bind finds each required child by id and builds the holder.
 * getRoot returns the top-level ConstraintLayout. If any child is missing from the tree, bind
 * throws instead of returning a partly filled holder.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentNewUserPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final LinearLayout playerView;

  @NonNull
  public final TitleToolBar titleBar;

  private FragmentNewUserPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView back, @NonNull NetworkErrorView errorView,
      @NonNull LinearLayout playerView, @NonNull TitleToolBar titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.errorView = errorView;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachment is left to the
    // addView step below. For that reason, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_user_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found. For example, if vBack is present and vErrorView is absent, the message reports
    // vErrorView.
    int id;
    missingId: {
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vPlayerView;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentNewUserPlayerBinding((ConstraintLayout) rootView, back, errorView,
          playerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
