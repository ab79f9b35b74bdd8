/*
 * Binds the red_package_result_mask layout: background and close images plus two text views under
 * a ConstraintLayout root. inflate creates the tree and gives it to bind. bind looks up the four
 * children in order and returns a binding only if all exist, and otherwise throws with the first
 * missing id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class RedPackageResultMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView backGround;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView lookLuck;

  @NonNull
  public final TextView money;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private RedPackageResultMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView backGround, @NonNull HCImageView close, @NonNull TextView lookLuck,
      @NonNull TextView money) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.close = close;
    this.lookLuck = lookLuck;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPackageResultMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container shapes the root's layout params, and leaves the
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackageResultMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape layout params while attach stays false; the add happens below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.red_package_result_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackageResultMaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vBackGround;
      HCImageView backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vLookLuck;
      TextView lookLuck = ViewBindings.findChildViewById(rootView, id);
      if (lookLuck == null) {
        break missingId;
      }

      id = R.id.vMoney;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      return new RedPackageResultMaskBinding((ConstraintLayout) rootView, backGround, close,
          lookLuck, money);
    }
    // Example: with vMoney absent, three lookups succeed and the break leaves id at R.id.vMoney,
    // so the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
