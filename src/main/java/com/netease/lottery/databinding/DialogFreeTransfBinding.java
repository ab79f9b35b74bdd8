/*
 * Binds the free-transfer dialog layout's six children to fields of a binding rooted at a
 * ConstraintLayout: background and close images, button, checkbox, description and title. inflate
 * produces the tree and delegates to bind. bind resolves each id in order and throws on the first
 * one that is not found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogFreeTransfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView bg;

  @NonNull
  public final TextView button;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private DialogFreeTransfBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView bg,
      @NonNull TextView button, @NonNull CheckBox checkbox, @NonNull HCImageView close,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.button = button;
    this.checkbox = checkbox;
    this.close = close;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes no parent and does not attach.
   */
  @NonNull
  public static DialogFreeTransfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTransfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. Attaching is done just below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_free_transf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTransfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      HCImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The checkbox id comes from the com.bun.miitmdid R class, and the title id below comes from
      // androidx.media.R rather than the app's own R. The lookup matches whichever view in this
      // layout carries that integer id.
      id = com.bun.miitmdid.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all six lookups returned non-null, which is what lets each field be
      // @NonNull.
      return new DialogFreeTransfBinding((ConstraintLayout) rootView, bg, button, checkbox, close,
          desc, title);
    }
    // id is the last value assigned before the break, so the message names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
