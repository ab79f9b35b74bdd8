/*
 * Binds the registration dialog layout's six child views to typed final fields, so callers reach
 * them without repeated lookups. A caller either uses inflate, which builds the view tree and then
 * passes its root to bind, or calls bind directly on a root inflated elsewhere. bind resolves the
 * IDs one at a time in a fixed order and throws on the first one that is absent. A binding object
 * therefore exists only when every view was found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lottery.widget.theme.HCRelativeLayout;
import com.netease.lotterynews.R;

public final class WordcupRegistrationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvRegContent;

  @NonNull
  public final TextView tvRegSuccess;

  @NonNull
  public final HCRelativeLayout bgLayout;

  @NonNull
  public final HCImageView closeButton;

  private WordcupRegistrationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llCancel, @NonNull TextView tvRegContent,
      @NonNull TextView tvRegSuccess, @NonNull HCRelativeLayout bgLayout,
      @NonNull HCImageView closeButton) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.llCancel = llCancel;
    this.tvRegContent = tvRegContent;
    this.tvRegSuccess = tvRegSuccess;
    this.bgLayout = bgLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordcupRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; attaching, if requested, is done by hand just below, and bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.wordcup_registration_dialog, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordcupRegistrationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup stores its ID in id before searching, so a break leaves id
    // holding exactly the ID of the view that was not found.
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llCanle;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tv_reg_content;
      TextView tvRegContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegContent == null) {
        break missingId;
      }

      id = R.id.tv_reg_success;
      TextView tvRegSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRegSuccess == null) {
        break missingId;
      }

      id = R.id.vBG;
      HCRelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new WordcupRegistrationDialogBinding((ConstraintLayout) rootView, llBtn, llCancel,
          tvRegContent, tvRegSuccess, bgLayout, closeButton);
    }
    // Converts the numeric ID back to its resource name so the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
