/*
 * Binds a LinearLayout root and its vResult TextView, and can also create the layout itself.
 * inflate loads item_ai_recentthreadwin, optionally adds it to a parent, then passes the new root
 * through bind, which throws NullPointerException naming vResult when that child is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemAiRecentthreadwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView result;

  private ItemAiRecentthreadwinBinding(@NonNull LinearLayout rootView, @NonNull TextView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecentthreadwinBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.vResult;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      return new ItemAiRecentthreadwinBinding((LinearLayout) rootView, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not turned into
   * LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ItemAiRecentthreadwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecentthreadwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes in as false so inflate returns the new root, not the parent, which bind
    // needs; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_ai_recentthreadwin, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
