/*
 * Binds an already-inflated chat message popup, with a ConstraintLayout root, to eleven typed
 * child views through bind, its single static factory. Callers inflate the layout themselves and
 * pass the root in. bind looks the views up by ID in a fixed order and throws, naming the first
 * one absent. Most fields drop the v prefix of their IDs: accusation comes from vAccusation,
 * divider from vDiv, and so on.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class PopupwindowChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accusation;

  @NonNull
  public final HCImageView arrowDown;

  @NonNull
  public final HCImageView arrowUp;

  @NonNull
  public final TextView callTa;

  @NonNull
  public final TextView copy;

  /**
   * divider, divider1 and divider2 come from R.id.vDiv, vDiv1 and vDiv2. They are typed as plain
   * View, so their class in the layout is not checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The only field here that keeps its ID's v prefix.
   */
  @NonNull
  public final LinearLayout vLayout;

  @NonNull
  public final TextView viewHide;

  @NonNull
  public final TextView viewProfile;

  /**
   * Parameters carry the layout ID names while the fields drop the prefix. With runs of TextView
   * and View parameters next to each other, the order must match the call in bind or views land in
   * the wrong fields.
   */
  private PopupwindowChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vAccusation, @NonNull HCImageView vArrowDown, @NonNull HCImageView vArrowUp,
      @NonNull TextView vCallTa, @NonNull TextView vCopy, @NonNull View vDiv,
      @NonNull View vDiv1, @NonNull View vDiv2, @NonNull LinearLayout vLayout,
      @NonNull TextView vViewHide, @NonNull TextView vViewProfile) {
    this.rootView = rootView;
    this.accusation = vAccusation;
    this.arrowDown = vArrowDown;
    this.arrowUp = vArrowUp;
    this.callTa = vCallTa;
    this.copy = vCopy;
    this.divider = vDiv;
    this.divider1 = vDiv1;
    this.divider2 = vDiv2;
    this.vLayout = vLayout;
    this.viewHide = vViewHide;
    this.viewProfile = vViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * rootView must be the root of this popup's inflated tree and a ConstraintLayout. The cast runs
   * only after all eleven lookups succeed, so a wrong root type throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static PopupwindowChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if vAccusation through vCopy are found and
      // vDiv is not, id is R.id.vDiv when the block is left, and vDiv1 onward are never searched.
      id = R.id.vAccusation;
      TextView vAccusation = ViewBindings.findChildViewById(rootView, id);
      if (vAccusation == null) {
        break missingId;
      }

      // Both arrows are assigned to HCImageView variables, so a view of another class under these
      // IDs throws ClassCastException.
      id = R.id.vArrowDown;
      HCImageView vArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (vArrowDown == null) {
        break missingId;
      }

      id = R.id.vArrowUp;
      HCImageView vArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (vArrowUp == null) {
        break missingId;
      }

      id = R.id.vCallTa;
      TextView vCallTa = ViewBindings.findChildViewById(rootView, id);
      if (vCallTa == null) {
        break missingId;
      }

      id = R.id.vCopy;
      TextView vCopy = ViewBindings.findChildViewById(rootView, id);
      if (vCopy == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.vDiv1;
      View vDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.vDiv2;
      View vDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv2 == null) {
        break missingId;
      }

      id = R.id.vLayout;
      LinearLayout vLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLayout == null) {
        break missingId;
      }

      id = R.id.vViewHide;
      TextView vViewHide = ViewBindings.findChildViewById(rootView, id);
      if (vViewHide == null) {
        break missingId;
      }

      id = R.id.vViewProfile;
      TextView vViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (vViewProfile == null) {
        break missingId;
      }

      // Reached only when all eleven views are found.
      return new PopupwindowChatMessageBinding((ConstraintLayout) rootView, vAccusation, vArrowDown,
          vArrowUp, vCallTa, vCopy, vDiv, vDiv1, vDiv2, vLayout, vViewHide, vViewProfile);
    }
    // Turns the int ID into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
