/*
 * Binds the main tab item layout, a ConstraintLayout with two HCImageView children and a TextView
 * label, to typed fields. Either inflate overload builds the view from R.layout.item_main_tab and
 * hands it to bind. bind finds each child, throws on the first missing one, and otherwise
 * constructs the binding.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView badgeImage;

  @NonNull
  public final HCImageView vLottieIcon;

  @NonNull
  public final TextView tabText;

  private ItemMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView badgeImage,
      @NonNull HCImageView vLottieIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.vLottieIcon = vLottieIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The root is then added only when attachToParent is true, and
    // inflate still returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Field names differ from the ids here: badgeImage is read from R.id.vBadge and tabText from
      // R.id.vTabText, so renaming either id in the layout must be matched in these lookups.
      id = R.id.vBadge;
      HCImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.vLottieIcon;
      HCImageView vLottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (vLottieIcon == null) {
        break missingId;
      }

      id = R.id.vTabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemMainTabBinding((ConstraintLayout) rootView, badgeImage, vLottieIcon, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
