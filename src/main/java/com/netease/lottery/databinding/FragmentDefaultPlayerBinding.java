/*
 * Binds the default player layout: a back image, a network error view, a LinearLayout vPlayerView,
 * a title text and a title toolbar, all under a ConstraintLayout root. The one-argument inflate
 * delegates with no parent. The three-argument inflate builds the layout detached, optionally adds
 * it to the parent, and passes the root to bind. bind resolves the five children in field order
 * and either returns the holder or throws naming the first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentDefaultPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView vBack;

  @NonNull
  public final NetworkErrorView vErrorView;

  @NonNull
  public final LinearLayout vPlayerView;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final TitleToolBar vTitleBar;

  private FragmentDefaultPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView vBack, @NonNull NetworkErrorView vErrorView,
      @NonNull LinearLayout vPlayerView, @NonNull TextView vTitle,
      @NonNull TitleToolBar vTitleBar) {
    this.rootView = rootView;
    this.vBack = vBack;
    this.vErrorView = vErrorView;
    this.vPlayerView = vPlayerView;
    this.vTitle = vTitle;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_player, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. With vBack and vTitle both absent, only
      // vBack is reported, because the block exits at the first null.
      id = R.id.vBack;
      HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView vErrorView = ViewBindings.findChildViewById(rootView, id);
      if (vErrorView == null) {
        break missingId;
      }

      id = R.id.vPlayerView;
      LinearLayout vPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerView == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of another type; it is reached only
      // once all five lookups are non-null.
      return new FragmentDefaultPlayerBinding((ConstraintLayout) rootView, vBack, vErrorView,
          vPlayerView, vTitle, vTitleBar);
    }
    // Runs only after a break, with id at the failing lookup, and turns it into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
