/*
 * Binds a list title row whose root is a LinearLayout to three required children. bind looks them
 * up in a fixed order, breaks out on the first null, and throws a NullPointerException naming that
 * id. On success it casts the root and builds the binding through the private constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemCelebrityExpertlistTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemListName;

  @NonNull
  public final HCImageView titleIcon;

  private ItemCelebrityExpertlistTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView itemListName, @NonNull HCImageView titleIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemListName = itemListName;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebrityExpertlistTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider comes from R.id.vDivView and is typed as a plain View, so a view of any class with
      // that id is accepted.
      id = R.id.vDivView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vItemListName;
      TextView itemListName = ViewBindings.findChildViewById(rootView, id);
      if (itemListName == null) {
        break missingId;
      }

      id = R.id.vTitleIcon;
      // Assigned as HCImageView. A view of another class with this id throws ClassCastException
      // instead of breaking out.
      HCImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new ItemCelebrityExpertlistTitleBinding((LinearLayout) rootView, divider,
          itemListName, titleIcon);
    }
    // id still holds the lookup that broke out. For example, it is R.id.vTitleIcon when only the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
