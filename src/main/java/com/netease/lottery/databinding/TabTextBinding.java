/*
 * Binds a ConstraintLayout tab view to a date TextView, a day TextView and an indicator View, and
 * can create it by inflating R.layout.tab_text. Both inflate overloads finish in bind, which finds
 * the three children in order and throws on the first that is absent.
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

import com.netease.lotterynews.R;

public final class TabTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final View indicator;

  private TabTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView day, @NonNull View indicator) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the result has no layout params from a container.
   */
  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, even when attaching, so that the returned view is the layout's root and
    // not the parent. Layout params are still taken from parent when it is non-null.
    View root = inflater.inflate(R.layout.tab_text, parent, false);
    // When attaching, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the tab_text_before binding, this one has no divider. It needs only vDate, vDay and
   * vIndicator beneath a ConstraintLayout root.
   */
  @NonNull
  public static TabTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports the one that failed; for example, a missing
    // vDay stops the search before vIndicator.
    missingId: {
      id = R.id.vDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.vDay;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new TabTextBinding((ConstraintLayout) rootView, date, day, indicator);
    }
    // The exception text uses the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
