/*
 * Binds five required children of a ConstraintLayout root into final fields: three TextViews, a
 * ProgressBar and an HCImageView. bind looks them up by id and stops at the first missing one. The
 * constructor only stores the references and sets no text or progress value.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemGameProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView odds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final HCImageView rightIcon;

  private ItemGameProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView odds, @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull HCImageView rightIcon) {
    this.rootView = rootView;
    this.name = name;
    this.odds = odds;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order vName, vOdds, vProgressBar, vProgressText, vRight. A missing
    // vProgressBar, for example, is reported even if vRight is also missing, because the break
    // skips every later lookup.
    missingId: {
      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vOdds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vProgressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.vRight;
      HCImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed.
      return new ItemGameProgressBinding((ConstraintLayout) rootView, name, odds, progressBar,
          progressText, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
