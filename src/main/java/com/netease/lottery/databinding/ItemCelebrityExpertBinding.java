/*
 * Binds an expert row whose root is a LinearLayout to four required children. bind looks them up
 * in a fixed order and throws a NullPointerException naming the first missing id. The root is cast
 * only after all four children are found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class ItemCelebrityExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expertHit;

  @NonNull
  public final HCCircleImageView expertIcon;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView follow;

  private ItemCelebrityExpertBinding(@NonNull LinearLayout rootView, @NonNull TextView expertHit,
      @NonNull HCCircleImageView expertIcon, @NonNull TextView expertName,
      @NonNull TextView follow) {
    this.rootView = rootView;
    this.expertHit = expertHit;
    this.expertIcon = expertIcon;
    this.expertName = expertName;
    this.follow = follow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebrityExpertBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can name it.
    int id;
    // A break from this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.vExpertHit;
      TextView expertHit = ViewBindings.findChildViewById(rootView, id);
      if (expertHit == null) {
        break missingId;
      }

      id = R.id.vExpertIcon;
      // Assigned as HCCircleImageView. A view of another class with this id throws
      // ClassCastException here rather than breaking out.
      HCCircleImageView expertIcon = ViewBindings.findChildViewById(rootView, id);
      if (expertIcon == null) {
        break missingId;
      }

      id = R.id.vExpertName;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        // Example: if the first three lookups succeed and vFollow is missing, the break leaves id
        // equal to R.id.vFollow.
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookups
      // have passed.
      return new ItemCelebrityExpertBinding((LinearLayout) rootView, expertHit, expertIcon,
          expertName, follow);
    }
    // getResourceName gives the package:type/entry form of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
