/*
 * Binds the fragment_red_pocket_details layout, whose root is a ConstraintLayout, to twelve typed
 * child-view fields. Either inflate overload creates the layout and passes its root to bind, and
 * the one-argument form delegates with no parent and no attach. bind resolves each child by id in
 * declaration order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id. The fields are final and set once in the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class FragmentRedPocketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under network_view, unlike the v-prefixed ids used for every other field here.
   */
  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  /**
   * A ConstraintLayout found under vTop; it is a child inside the layout, not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView unit;

  private FragmentRedPocketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView networkView, @NonNull NestedScrollView content,
      @NonNull LinearLayout header, @NonNull TextView ownerName,
      @NonNull RecyclerView recyclerView, @NonNull TextView reward, @NonNull TextView text,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull TextView tips3,
      @NonNull ConstraintLayout top, @NonNull TextView unit) {
    this.rootView = rootView;
    this.networkView = networkView;
    this.content = content;
    this.header = header;
    this.ownerName = ownerName;
    this.recyclerView = recyclerView;
    this.reward = reward;
    this.text = text;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.top = top;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPocketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot create layout params for the root, so its XML
    // layout_ attributes are dropped; false keeps addView from being called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPocketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater but attaching by hand yields layout params matched to parent,
    // while root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_red_pocket_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPocketDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which the error path reads when a break leaves the block.
    int id;
    // Checks run in constructor-parameter order and stop at the first null. If vTips2 and vUnit
    // were both absent, only vTips2 would be named.
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.vContent;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.vOwnerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vReward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.vText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vTips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.vTips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.vTips3;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.vTop;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vUnit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentRedPocketDetailsBinding((ConstraintLayout) rootView, networkView, content,
          header, ownerName, recyclerView, reward, text, tips1, tips2, tips3, top, unit);
    }
    // getResourceName gives the package:id/entry form of the id, so a missing vTips2 produces a
    // message ending in id/vTips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
