/*
 * Binds the dialog_accusation layout, a ConstraintLayout root holding four TextViews and a
 * RecyclerView, to typed fields. The inflate overloads create the view tree, with the one-argument
 * form delegating to the three-argument form with no parent, and both finish in bind. bind looks
 * the five children up in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws NullPointerException, naming the first id it could not find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class DialogAccusationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView accusation;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only stores views that bind has already found; it performs no lookup itself.
   */
  private DialogAccusationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView accusation, @NonNull TextView cancel, @NonNull RecyclerView recyclerView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.accusation = accusation;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAccusationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccusationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is the layout root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_accusation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccusationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup: if vAccusation and vCancel resolve but vRecyclerView does not, id
    // still holds R.id.vRecyclerView when the block is left, and that name is the one reported.
    int id;
    missingId: {
      id = R.id.vAccusation;
      TextView accusation = ViewBindings.findChildViewById(rootView, id);
      if (accusation == null) {
        break missingId;
      }

      id = R.id.vCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views were found at this point; the root cast still requires a ConstraintLayout.
      return new DialogAccusationBinding((ConstraintLayout) rootView, accusation, cancel,
          recyclerView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
