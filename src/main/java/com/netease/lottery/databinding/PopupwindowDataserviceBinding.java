/*
 * Binds the popupwindow_dataservice layout, a LinearLayout root with two TextViews. Either inflate
 * method or a direct bind call produces the binding. bind requires both IDs, checking
 * vDataServiceDescription before vDataServiceFeedback, and throws naming the first one absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class PopupwindowDataserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vDataServiceDescription;

  @NonNull
  public final TextView vDataServiceFeedback;

  private PopupwindowDataserviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vDataServiceDescription, @NonNull TextView vDataServiceFeedback) {
    this.rootView = rootView;
    this.vDataServiceDescription = vDataServiceDescription;
    this.vDataServiceFeedback = vDataServiceFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflating with no parent means the root's layout attributes from XML are not turned into
   * layout params.
   */
  @NonNull
  public static PopupwindowDataserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDataserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, since attach is false here. The view is attached
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_dataservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowDataserviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If the description view is absent, id stays R.id.vDataServiceDescription, and the feedback
      // view is not searched.
      id = R.id.vDataServiceDescription;
      TextView vDataServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDataServiceDescription == null) {
        break missingId;
      }

      id = R.id.vDataServiceFeedback;
      TextView vDataServiceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vDataServiceFeedback == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException after both lookups succeed.
      return new PopupwindowDataserviceBinding((LinearLayout) rootView, vDataServiceDescription,
          vDataServiceFeedback);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
