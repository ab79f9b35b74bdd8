/*
 * Caches a ConstraintLayout root and five child views: four TextViews and one HCImageView. bind
 * looks each child up by id in a fixed sequence and aborts at the first absent one with a
 * NullPointerException carrying that id's resource name. Otherwise it builds the binding through
 * the private constructor, and getRoot returns the root given to bind.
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

/**
 * Fields are final and set once in the constructor, so a binding never switches to other views.
 */
public final class ItemAiCompetitionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final HCImageView selectedIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView vs;

  private ItemAiCompetitionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guestName, @NonNull TextView homeName, @NonNull HCImageView selectedIcon,
      @NonNull TextView time, @NonNull TextView vs) {
    this.rootView = rootView;
    this.guestName = guestName;
    this.homeName = homeName;
    this.selectedIcon = selectedIcon;
    this.time = time;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCompetitionFilterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // Order is vGuestName, vHomeName, vSelected, vTime, vVS; if only vTime is absent, the first
    // three lookups succeed, id is left at R.id.vTime and vVS is never searched.
    missingId: {
      id = R.id.vGuestName;
      TextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.vHomeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      HCImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vVS;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children were found, so a
      // non-ConstraintLayout root surfaces as ClassCastException rather than as the missing-view
      // error.
      return new ItemAiCompetitionFilterBinding((ConstraintLayout) rootView, guestName, homeName,
          selectedIcon, time, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
