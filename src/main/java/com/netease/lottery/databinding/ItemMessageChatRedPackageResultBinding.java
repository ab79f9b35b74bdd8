/*
 * Holds typed references to two TextViews inside a QMUIPriorityLinearLayout root. Its static bind
 * finds both by id, desc first and then name, and passes them with the cast root to the private
 * constructor. If either is absent, it throws a NullPointerException naming the first missing id
 * instead of returning.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class ItemMessageChatRedPackageResultBinding implements ViewBinding {
  @NonNull
  private final QMUIPriorityLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private ItemMessageChatRedPackageResultBinding(@NonNull QMUIPriorityLinearLayout rootView,
      @NonNull TextView desc, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public QMUIPriorityLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatRedPackageResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so the code after the block knows which one failed; a
    // root that is not a QMUIPriorityLinearLayout makes the cast below throw.
    missingId: {
      id = R.id.vDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMessageChatRedPackageResultBinding((QMUIPriorityLinearLayout) rootView, desc,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
