/*
 * Binds a RelativeLayout-rooted layout that holds a RecyclerView and an HCImageView, which is
 * stored as delete and found under the id vDelete. bind finds both children, fails at once naming
 * the first absent id, and builds the instance only when both exist.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ViewEmojilistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HCImageView delete;

  private ViewEmojilistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HCImageView vDelete) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.delete = vDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojilistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // recyclerView is checked first, so when both children are missing, the exception reports
    // recyclerView, never vDelete.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vDelete;
      HCImageView vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // Throws ClassCastException unless the top view of the layout is a RelativeLayout.
      return new ViewEmojilistBinding((RelativeLayout) rootView, recyclerView, vDelete);
    }
    // The id is turned into its resource name so the message names the view instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
