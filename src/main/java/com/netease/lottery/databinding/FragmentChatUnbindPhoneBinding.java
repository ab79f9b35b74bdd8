/*
 * Binds the fragment_chat_unbind_phone layout, exposing the views with ids vBind and vTips as
 * bindButton and tips. inflate creates the root and passes it to bind, which checks vBind first
 * and then vTips. The first absent id stops the checks and is named in a NullPointerException, so
 * a built instance always holds both views.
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

public final class FragmentChatUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView tips;

  private FragmentChatUnbindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindButton, @NonNull TextView tips) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatUnbindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break fires, id names the view that was
      // missing. If both views are missing, only vBind is reported.
      id = R.id.vBind;
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      // This vTips lookup searches only this root, so it can never return the vTips view of the
      // chat layout even though both layouts use that id name.
      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentChatUnbindPhoneBinding((ConstraintLayout) rootView, bindButton, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
