/*
 * Holds typed references to the views of the fragment_match_filter_layout_1 layout so callers
 * reach them without their own lookups. inflate builds the view tree and hands it to bind. bind
 * finds each required child by ID, wraps the included magic-indicator view in its own binding, and
 * passes everything to the private constructor. A missing child stops bind with a
 * NullPointerException naming its ID, so an instance exists only once every field has been filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class FragmentMatchFilterLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView allOptions;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView checkMatchNum;

  @NonNull
  public final LinearLayout checkMatchNumLayout;

  @NonNull
  public final TabLayoutMagicIndicatorBinding vIncludeMagicIndicator;

  private FragmentMatchFilterLayout1Binding(@NonNull ConstraintLayout root,
      @NonNull TextView allOptions, @NonNull TextView confirm,
      @NonNull NetworkErrorView networkView, @NonNull RecyclerView recyclerView,
      @NonNull TextView checkMatchNum, @NonNull LinearLayout checkMatchNumLayout,
      @NonNull TabLayoutMagicIndicatorBinding vIncludeMagicIndicator) {
    this.root = root;
    this.allOptions = allOptions;
    this.confirm = confirm;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.checkMatchNum = checkMatchNum;
    this.checkMatchNumLayout = checkMatchNumLayout;
    this.vIncludeMagicIndicator = vIncludeMagicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMatchFilterLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, but it returns
    // the new root itself rather than parent, which is what bind needs. The root is then added to
    // parent only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_match_filter_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchFilterLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a check breaks out of this block,
    // id still names the absent view. findChildViewById looks only below rootView, never at
    // rootView itself.
    missingId: {
      id = R.id.mAllOptions;
      TextView allOptions = ViewBindings.findChildViewById(rootView, id);
      if (allOptions == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.mNetWorkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vCheckMatchNum;
      TextView checkMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (checkMatchNum == null) {
        break missingId;
      }

      id = R.id.vCheckMatchNumLayout;
      LinearLayout checkMatchNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkMatchNumLayout == null) {
        break missingId;
      }

      id = R.id.vIncludeMagicIndicator;
      View vIncludeMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeMagicIndicator == null) {
        break missingId;
      }
      // The included view's root is wrapped in its own binding type, so its children are reached
      // through vIncludeMagicIndicator.
      TabLayoutMagicIndicatorBinding binding_includeMagicIndicator = TabLayoutMagicIndicatorBinding.bind(vIncludeMagicIndicator);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentMatchFilterLayout1Binding((ConstraintLayout) rootView, allOptions, confirm,
          networkView, recyclerView, checkMatchNum, checkMatchNumLayout,
          binding_includeMagicIndicator);
    }
    // For example, if mAllOptions is found but mConfirm is absent, id is left at R.id.mConfirm and
    // the message ends with a resource name such as ...:id/mConfirm. Lookups after the first
    // failure never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
