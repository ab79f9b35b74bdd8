/*
 * Binds the two TextViews of the dialog_photo_permisssion layout, rooted in a ConstraintLayout, to
 * the camera and gallery fields. inflate builds the hierarchy and passes its root to bind. bind
 * checks vCamera and then vGallery, and constructs the binding only when both are present.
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

public final class DialogPhotoPermisssionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView gallery;

  private DialogPhotoPermisssionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camera, @NonNull TextView gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPermisssionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPermisssionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with attachToParent true it is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_photo_permisssion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPermisssionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vCamera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // Reached only after vCamera was found, so a layout missing both views reports vCamera, the
      // first id in order.
      id = R.id.vGallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      return new DialogPhotoPermisssionBinding((ConstraintLayout) rootView, camera, gallery);
    }
    // For an id unknown to the resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
