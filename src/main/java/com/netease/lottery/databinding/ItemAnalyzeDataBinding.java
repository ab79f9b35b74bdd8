/*
 * Holds typed references to the child views of an item layout whose root is a ConstraintLayout.
 * The children are a text view, a LinearLayout list container, lock and unlock ConstraintLayouts,
 * and a lock description text. The constructor is private, so the static bind method is the only
 * way to build an instance. It resolves every child by resource id under the given root and passes
 * them to the constructor in field order. Callers then read the public final fields, or getRoot
 * for the whole item.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemAnalyzeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text20;

  @NonNull
  public final LinearLayout betViewList;

  @NonNull
  public final ConstraintLayout lockView;

  @NonNull
  public final TextView lockDescText;

  @NonNull
  public final ConstraintLayout unlockView;

  private ItemAnalyzeDataBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView text20,
      @NonNull LinearLayout betViewList, @NonNull ConstraintLayout lockView,
      @NonNull TextView lockDescText, @NonNull ConstraintLayout unlockView) {
    this.rootLayout = rootLayout;
    this.text20 = text20;
    this.betViewList = betViewList;
    this.lockView = lockView;
    this.lockDescText = lockDescText;
    this.unlockView = unlockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAnalyzeDataBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below, while id still holds the resource id that failed.
    missingId: {
      id = R.id.textView20;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.vItemBetViewList;
      LinearLayout betViewList = ViewBindings.findChildViewById(rootView, id);
      if (betViewList == null) {
        break missingId;
      }

      id = R.id.vLock;
      ConstraintLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.vLockDesc;
      TextView lockDescText = ViewBindings.findChildViewById(rootView, id);
      if (lockDescText == null) {
        break missingId;
      }

      id = R.id.vUnLock;
      ConstraintLayout unlockView = ViewBindings.findChildViewById(rootView, id);
      if (unlockView == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view. The cast assumes the passed
      // root is itself a ConstraintLayout and would throw ClassCastException otherwise.
      return new ItemAnalyzeDataBinding((ConstraintLayout) rootView, text20, betViewList, lockView,
          lockDescText, unlockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if vLock is absent, id equals R.id.vLock at this point and the message ends
    // with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
