/*
 * Binds the game agreement dialog layout, whose root is a LinearLayout holding a title, a close
 * image and a content text. bind looks the three up by id and the private constructor stores them.
 * inflate is the usual entry point and ends in bind.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;

public final class DialogGameAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView content;

  /**
   * The vClose parameter is stored in close and vContent in content, so callers reach those views
   * through the close and content fields.
   */
  private DialogGameAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull HCImageView vClose, @NonNull TextView vContent) {
    this.rootView = rootView;
    this.title = title;
    this.close = vClose;
    this.content = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.netease.lotterynews.R.layout.dialog_game_agreement, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unqualified R here is androidx.media.R. The other two ids and the layout come from
      // com.netease.lotterynews.R.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vContent;
      TextView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new DialogGameAgreementBinding((LinearLayout) rootView, title, vClose, vContent);
    }
    // Resolves the id left by the failed lookup to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
