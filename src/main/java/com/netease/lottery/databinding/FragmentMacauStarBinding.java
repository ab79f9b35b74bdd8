/*
 * Binds fragment_macau_star, whose root is a NestedScrollView, to seven typed child views: two
 * LinearLayouts, a Button, a TextView, a NestedScrollNetworkErrorView, a RecyclerView and a
 * SmartRefreshLayout. inflate inflates the resource without attaching, adds it to the parent on
 * request, then hands the root to bind. bind resolves every child by id in declaration order. It
 * then either calls the private constructor or fails on the first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMacauStarBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout vLoadLayout;

  @NonNull
  public final LinearLayout vMacauStarInstruction;

  @NonNull
  public final Button vMacauStarInstructionButton;

  @NonNull
  public final TextView vMacauStarInstructionText;

  @NonNull
  public final NestedScrollNetworkErrorView vNetworkView;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vRefreshLayout;

  private FragmentMacauStarBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout vLoadLayout, @NonNull LinearLayout vMacauStarInstruction,
      @NonNull Button vMacauStarInstructionButton, @NonNull TextView vMacauStarInstructionText,
      @NonNull NestedScrollNetworkErrorView vNetworkView, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout vRefreshLayout) {
    this.rootView = rootView;
    this.vLoadLayout = vLoadLayout;
    this.vMacauStarInstruction = vMacauStarInstruction;
    this.vMacauStarInstructionButton = vMacauStarInstructionButton;
    this.vMacauStarInstructionText = vMacauStarInstructionText;
    this.vNetworkView = vNetworkView;
    this.vRecyclerView = vRecyclerView;
    this.vRefreshLayout = vRefreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMacauStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params; passing a null parent
    // yields a root without them.
    View root = inflater.inflate(R.layout.fragment_macau_star, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent and attachToParent true, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMacauStarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. On the first null lookup the labelled block is
    // left with id naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.vLoadLayout;
      LinearLayout vLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLoadLayout == null) {
        break missingId;
      }

      id = R.id.vMacauStarInstruction;
      LinearLayout vMacauStarInstruction = ViewBindings.findChildViewById(rootView, id);
      if (vMacauStarInstruction == null) {
        break missingId;
      }

      id = R.id.vMacauStarInstructionButton;
      Button vMacauStarInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (vMacauStarInstructionButton == null) {
        break missingId;
      }

      id = R.id.vMacauStarInstructionText;
      TextView vMacauStarInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (vMacauStarInstructionText == null) {
        break missingId;
      }

      id = R.id.vNetworkView;
      NestedScrollNetworkErrorView vNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (vNetworkView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      SmartRefreshLayout vRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMacauStarBinding((NestedScrollView) rootView, vLoadLayout,
          vMacauStarInstruction, vMacauStarInstructionButton, vMacauStarInstructionText,
          vNetworkView, vRecyclerView, vRefreshLayout);
    }
    // Converts the stored id to its resource entry name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
