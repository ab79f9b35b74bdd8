/*
 * Binds a CardView-rooted cell. The root is exposed both through getRoot and as the cardView
 * field, and bind looks up one text child, throwing with that child's resource name if it is
 * absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpertLeagueCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView vLeagueName;

  private ItemExpertLeagueCellBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView vLeagueName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.vLeagueName = vLeagueName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertLeagueCellBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup block, so a root that is not a CardView throws
    // ClassCastException even when vLeagueName exists; cardView and rootView end up as the same
    // object.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.vLeagueName;
      TextView vLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (vLeagueName == null) {
        break missingId;
      }

      return new ItemExpertLeagueCellBinding((CardView) rootView, cardView, vLeagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
