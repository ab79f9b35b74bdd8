/*
 * Binds the fragment_history_prize_list layout, a LinearLayout root holding a title bar with back
 * button and title text, an error view and a list. inflate creates the tree unattached, optionally
 * adds it to parent, then calls bind. bind resolves six required children in order and throws with
 * the first id not found. Some ids come from library R classes, but each lookup only compares
 * integer ids within the given tree.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentHistoryPrizeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHistoryPrizeListBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView backButton, @NonNull TextView titleText, @NonNull TitleToolBar titleBar,
      @NonNull RelativeLayout titleLayout, @NonNull NetworkErrorView errorView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the LinearLayout root, which bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_prize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPrizeListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Storing each id before its search means the break leaves the failing id in id; with both
    // back and vErrorView absent, back is reported as it is checked first.
    missingId: {
      id = R.id.back;
      HCImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The title id is read from the androidx.media R class; the search matches any descendant
      // with that integer id.
      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // title_bar is taken from the com.netease.loginapi R class, the same source
      // FragmentGameHistoryBinding uses for its title bar.
      id = com.netease.loginapi.R.id.title_bar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded, so the constructor receives only non-null views; a root that is
      // not a LinearLayout throws ClassCastException here.
      return new FragmentHistoryPrizeListBinding((LinearLayout) rootView, backButton, titleText,
          titleBar, titleLayout, errorView, recyclerView);
    }
    // The exception text names the missing view's resource, for instance vRecyclerView when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
