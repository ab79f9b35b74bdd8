/*
 * Binds a LinearLayoutCompat-rooted block holding two text views and a RecyclerView. bind looks
 * them up in declaration order and either returns a binding with all three non-null or throws,
 * naming the first one missing.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpertRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView vChange;

  @NonNull
  public final TextView vRecommendAll;

  @NonNull
  public final RecyclerView vRecommendExpertRV;

  private ItemExpertRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView vChange, @NonNull TextView vRecommendAll,
      @NonNull RecyclerView vRecommendExpertRV) {
    this.rootView = rootView;
    this.vChange = vChange;
    this.vRecommendAll = vRecommendAll;
    this.vRecommendExpertRV = vRecommendExpertRV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // A missing view breaks out of this block with id set to that view, so the error names only
    // the first one absent; if vChange and vRecommendAll exist but vRecommendExpertRV does not,
    // the message ends with id/vRecommendExpertRV.
    missingId: {
      id = R.id.vChange;
      TextView vChange = ViewBindings.findChildViewById(rootView, id);
      if (vChange == null) {
        break missingId;
      }

      id = R.id.vRecommendAll;
      TextView vRecommendAll = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendAll == null) {
        break missingId;
      }

      id = R.id.vRecommendExpertRV;
      RecyclerView vRecommendExpertRV = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendExpertRV == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ItemExpertRecommendBinding((LinearLayoutCompat) rootView, vChange, vRecommendAll,
          vRecommendExpertRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
