/*
 * Wraps an already inflated news row whose LinearLayout root holds date, source and title text
 * views. There is no inflate method, so the caller inflates the layout and passes its root to
 * bind. bind fails with a NullPointerException naming the first of the three ids that is absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FreeItemNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private FreeItemNewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeItemNewsLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.vDateTime;
      // If vDateTime and vTitle are both missing, the break happens here with id equal to
      // vDateTime, so only that id appears in the message.
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.vSource;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FreeItemNewsLayoutBinding((LinearLayout) rootView, dateTime, source, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
