/*
 * Binds a ConstraintLayout tab view with two TextViews and two plain Views, and can also create
 * that view by inflating R.layout.tab_text_before. Both inflate overloads finish by calling bind,
 * so a freshly inflated view goes through the same missing-view check as one bound directly. The
 * one-argument form leaves the new view unattached.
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

public final class TabTextBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final View divider;

  @NonNull
  public final View indicator;

  private TabTextBeforeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView day, @NonNull View divider, @NonNull View indicator) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.divider = divider;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container; the caller
   * adds getRoot() wherever it is needed.
   */
  @NonNull
  public static TabTextBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Given a parent, the inflater still builds
    // layout params from it but returns the inflated root rather than the parent. bind needs that
    // root, because it casts its argument to ConstraintLayout and searches beneath it.
    View root = inflater.inflate(R.layout.tab_text_before, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up vDate, vDay, vDivider and vIndicator in that order. divider and indicator are typed
   * only as View, so a view of any class with those ids passes.
   */
  @NonNull
  public static TabTextBeforeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the first absent view; for example, a layout lacking only vDivider is
    // reported as missing vDivider, and vIndicator is never searched.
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

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only with all four children found, and only if rootView is a ConstraintLayout.
      return new TabTextBeforeBinding((ConstraintLayout) rootView, date, day, divider, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
