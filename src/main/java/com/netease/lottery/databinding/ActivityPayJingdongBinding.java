/*
 * Binds a layout rooted in a RelativeLayout and exposes three required child views, two TextViews
 * and a LinearLayout, as typed fields. inflate creates the view tree and hands it to bind, which
 * checks the views in declaration order and stops at the first absent one with a
 * NullPointerException naming it. Instances come only from bind, so all fields are non-null.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ActivityPayJingdongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView failView;

  @NonNull
  public final LinearLayout jdDialog;

  @NonNull
  public final TextView successView;

  private ActivityPayJingdongBinding(@NonNull RelativeLayout rootView, @NonNull TextView failView,
      @NonNull LinearLayout jdDialog, @NonNull TextView successView) {
    this.rootView = rootView;
    this.failView = failView;
    this.jdDialog = jdDialog;
    this.successView = successView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayJingdongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it reaches the inflater solely for
   * layout parameters, and the root is attached afterwards with addView.
   */
  @NonNull
  public static ActivityPayJingdongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_jingdong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayJingdongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vFail;
      TextView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.vJdDialog;
      LinearLayout jdDialog = ViewBindings.findChildViewById(rootView, id);
      if (jdDialog == null) {
        break missingId;
      }

      id = R.id.vSuccess;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // Cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPayJingdongBinding((RelativeLayout) rootView, failView, jdDialog,
          successView);
    }
    // If vFail and vJdDialog were found but vSuccess was not, id equals R.id.vSuccess and the
    // message ends with "<package>:id/vSuccess".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
