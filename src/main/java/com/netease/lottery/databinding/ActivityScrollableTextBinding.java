/*
 * Binds a layout whose root is a ScrollView holding one required TextView, exposed as contentView;
 * inflate creates the tree and bind either returns the wrapper or throws a NullPointerException
 * naming the missing scrollable_content id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ActivityScrollableTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contentView;

  private ActivityScrollableTextBinding(@NonNull ScrollView rootView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static ActivityScrollableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scrollable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollableTextBinding bind(@NonNull View rootView) {
    // With a single view to find, the failure is thrown in place rather than through a labelled
    // block.
    int id = R.id.scrollable_content;
    TextView contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root must be a ScrollView or the cast throws ClassCastException.
    return new ActivityScrollableTextBinding((ScrollView) rootView, contentView);
  }
}
