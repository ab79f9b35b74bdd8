/*
 * Binds the rule dialog layout's ten child views to typed final fields. inflate builds the view
 * tree without attaching it, optionally adds it to the parent, then passes the root to bind; bind
 * may also be called directly on a root inflated elsewhere. bind resolves the IDs one at a time in
 * a fixed order and throws on the first one that is absent, so a binding object exists only when
 * every view was found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class WordcupRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llRuleContent;

  @NonNull
  public final ScrollView svRuleContent;

  @NonNull
  public final TextView tvActivityDate;

  @NonNull
  public final TextView tvRegContent;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvSignupDate;

  @NonNull
  public final HCImageView bgLayout;

  @NonNull
  public final HCImageView closeButton;

  private WordcupRuleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llRuleContent,
      @NonNull ScrollView svRuleContent, @NonNull TextView tvActivityDate,
      @NonNull TextView tvRegContent, @NonNull TextView tvRuleTitle, @NonNull TextView tvSignupDate,
      @NonNull HCImageView bgLayout, @NonNull HCImageView closeButton) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.llCancel = llCancel;
    this.llRuleContent = llRuleContent;
    this.svRuleContent = svRuleContent;
    this.tvActivityDate = tvActivityDate;
    this.tvRegContent = tvRegContent;
    this.tvRuleTitle = tvRuleTitle;
    this.tvSignupDate = tvSignupDate;
    this.bgLayout = bgLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordcupRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attachment,
    // if asked for, happens just after.
    View root = inflater.inflate(R.layout.wordcup_rule_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordcupRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that was not found.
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

      id = R.id.ll_rule_content;
      LinearLayout llRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (llRuleContent == null) {
        break missingId;
      }

      id = R.id.sv_rule_content;
      ScrollView svRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (svRuleContent == null) {
        break missingId;
      }

      id = R.id.tvActivityDate;
      TextView tvActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      id = R.id.tv_reg_content;
      TextView tvRegContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegContent == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvSignupDate;
      TextView tvSignupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupDate == null) {
        break missingId;
      }

      id = R.id.vBG;
      // Here the vBG view is taken as an HCImageView, so the layout must declare it with that type
      // or the assignment fails with ClassCastException.
      HCImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new WordcupRuleDialogBinding((ConstraintLayout) rootView, llBtn, llCancel,
          llRuleContent, svRuleContent, tvActivityDate, tvRegContent, tvRuleTitle, tvSignupDate,
          bgLayout, closeButton);
    }
    // Turns the stored numeric ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
