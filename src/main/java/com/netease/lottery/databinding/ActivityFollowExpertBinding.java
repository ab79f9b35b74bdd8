/*
 * Wraps the follow-expert layout. inflate builds the view tree from the layout resource and hands
 * its root to bind, which finds the one required child image view by id, or throws an error naming
 * that id. The root and child are stored once in final fields, so callers read them without
 * repeated lookups. Only the three-argument inflate exists here.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ActivityFollowExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView followExpertOpen;

  private ActivityFollowExpertBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView followExpertOpen) {
    this.rootView = rootView;
    this.followExpertOpen = followExpertOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's own root rather than
    // the parent, which bind needs. Passing parent still lets the inflater build matching layout
    // params, and the root is added by hand just below.
    View root = inflater.inflate(R.layout.activity_follow_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowExpertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.follow_expert_open;
      HCImageView followExpertOpen = ViewBindings.findChildViewById(rootView, id);
      if (followExpertOpen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another class
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityFollowExpertBinding((LinearLayout) rootView, followExpertOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
