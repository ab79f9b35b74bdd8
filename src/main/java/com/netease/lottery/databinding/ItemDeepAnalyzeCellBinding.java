/*
 * Binds a deep-analysis cell rooted at a ConstraintLayout to its content LinearLayout and three
 * text views. bind looks up vContent, casts the root, then looks up vReadMore, vRecommend and
 * vSource, throwing a NullPointerException that names the first absent id. The root is stored
 * twice: as the private field behind getRoot and as the public rootView field.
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

public final class ItemDeepAnalyzeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout content;

  /**
   * Not a child view: bind passes the root here, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView source;

  private ItemDeepAnalyzeCellBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout content, @NonNull ConstraintLayout rootView,
      @NonNull TextView readMore, @NonNull TextView recommend, @NonNull TextView source) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.rootView = rootView;
    this.readMore = readMore;
    this.recommend = recommend;
    this.source = source;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDeepAnalyzeCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Here the cast comes before the last three lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when vReadMore, vRecommend or vSource is missing;
      // only a missing vContent is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.vReadMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.vRecommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.vSource;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // rootLayout fills both the first and the third constructor arguments.
      return new ItemDeepAnalyzeCellBinding(rootLayout, content, rootLayout,
          readMore, recommend, source);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
