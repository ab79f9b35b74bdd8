/*
 * Inflates or wraps the activity_one layout and exposes its root plus four required child views as
 * typed fields. Both inflate overloads funnel into bind, which looks up each view by id in a fixed
 * order. It then either builds an instance through the private constructor or throws, naming the
 * first id it could not find. Because bind is the only caller of the constructor, every field of a
 * returned instance is non-null and belongs to the same root.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ActivityOneBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out through getRoot, typed as the
   * layout's top-level container so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView backView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleToolBar titleBar;

  private ActivityOneBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView backView,
      @NonNull NetworkErrorView networkErrorView, @NonNull RecyclerView recyclerView,
      @NonNull TitleToolBar titleBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so parent only supplies layout parameters;
   * attaching is done separately by addView, which means passing true with a null parent fails
   * with a NullPointerException.
   */
  @NonNull
  public static ActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vBack;
      HCImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.vNetWorkView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityOneBinding((ConstraintLayout) rootView, backView, networkErrorView,
          recyclerView, titleBar);
    }
    // id still holds the lookup that failed, e.g. if vBack and vNetWorkView were found but
    // vRecyclerView was not, the message ends in "<package>:id/vRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
