/*
 * Binds a ConstraintLayout-rooted list item holding a check icon and a text view. bind finds
 * vCheck and then vDesc, and if either is absent it throws a NullPointerException naming the first
 * missing one.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemAccusationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView checkIcon;

  @NonNull
  public final TextView description;

  private ItemAccusationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView checkIcon, @NonNull TextView description) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccusationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids and fields differ in name: vCheck becomes checkIcon and vDesc becomes description.
      id = R.id.vCheck;
      HCImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.vDesc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both lookups have passed here. The root cast to ConstraintLayout throws ClassCastException
      // for any other root type.
      return new ItemAccusationBinding((ConstraintLayout) rootView, checkIcon, description);
    }
    // This is reached only after a break, with id set to whichever of vCheck or vDesc failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
