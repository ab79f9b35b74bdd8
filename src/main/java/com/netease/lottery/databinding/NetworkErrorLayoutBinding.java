/*
 * Binds the network_error_layout: a LinearLayout root and six child views, including a text view
 * for errors, one for the no-data case, an image and a plain View named marginTop. Unlike the two
 * activity bindings, it offers only the three-argument inflate, so callers always state a parent
 * and whether to attach. That overload and direct calls both go through bind, which resolves the
 * ids in order and throws on the first one it cannot find.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class NetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout errorLoadLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final HCImageView image;

  @NonNull
  public final TextView noDataText;

  /**
   * Typed as plain View, so any view type carrying vMarginTop in the layout satisfies bind.
   */
  @NonNull
  public final View marginTop;

  private NetworkErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout errorLoadLayout,
      @NonNull TextView errorText, @NonNull HCImageView image, @NonNull TextView noDataText,
      @NonNull View marginTop) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorLoadLayout = errorLoadLayout;
    this.errorText = errorText;
    this.image = image;
    this.noDataText = noDataText;
    this.marginTop = marginTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the new root rather than the parent; attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.network_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the error path then
    // names.
    missingId: {
      // The field errorContainer is bound to the id named error, so the field and id names differ.
      id = R.id.error;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_load_layout;
      LinearLayout errorLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This id comes from the R class of the com.bun.miitmdid package, not the app's R, so the
      // image view in the layout must carry that package's image id.
      id = com.bun.miitmdid.R.id.image;
      HCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.vMarginTop;
      View marginTop = ViewBindings.findChildViewById(rootView, id);
      if (marginTop == null) {
        break missingId;
      }

      // All six were found; the cast requires the layout's root element to be a LinearLayout.
      return new NetworkErrorLayoutBinding((LinearLayout) rootView, errorContainer,
          errorLoadLayout, errorText, image, noDataText, marginTop);
    }
    // Names the absent view by its resource name in the exception message rather than by its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
