/*
 * Holds typed references to the child views of a match row whose root is a ConstraintLayout. bind
 * looks up eight children by id in order, takes the root itself as container, and then looks up
 * the score text. At the first missing id it throws a NullPointerException naming that id;
 * otherwise the private constructor stores every view in a public final field. Since container is
 * the root cast, not a found child, it and getRoot return the same object.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWorldCupMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vGuestText;

  @NonNull
  public final TextView vHomeText;

  /**
   * Both logos are typed as CircleImageView, so the views under these ids must be that class or
   * bind fails with ClassCastException when it assigns them.
   */
  @NonNull
  public final CircleImageView vLeftLogo;

  @NonNull
  public final TextView vLeftName;

  @NonNull
  public final TextView vLeftScore;

  @NonNull
  public final CircleImageView vRightLogo;

  @NonNull
  public final TextView vRightName;

  @NonNull
  public final TextView vRightScore;

  /**
   * The same object as rootView, reachable through a public field; bind sets it by casting the
   * root rather than by searching for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView vScore;

  private ItemWorldCupMatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vGuestText,
      @NonNull TextView vHomeText, @NonNull CircleImageView vLeftLogo,
      @NonNull TextView vLeftName, @NonNull TextView vLeftScore, @NonNull CircleImageView vRightLogo,
      @NonNull TextView vRightName, @NonNull TextView vRightScore,
      @NonNull ConstraintLayout container, @NonNull TextView vScore) {
    this.rootView = rootView;
    this.vGuestText = vGuestText;
    this.vHomeText = vHomeText;
    this.vLeftLogo = vLeftLogo;
    this.vLeftName = vLeftName;
    this.vLeftScore = vLeftScore;
    this.vRightLogo = vRightLogo;
    this.vRightName = vRightName;
    this.vRightScore = vRightScore;
    this.container = container;
    this.vScore = vScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldCupMatchBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup being tried, so after a break the exception below can name the
    // view that was absent.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if vGuestText and vScore were both absent,
      // only vGuestText would be reported.
      id = R.id.vGuestText;
      TextView vGuestText = ViewBindings.findChildViewById(rootView, id);
      if (vGuestText == null) {
        break missingId;
      }

      id = R.id.vHomeText;
      TextView vHomeText = ViewBindings.findChildViewById(rootView, id);
      if (vHomeText == null) {
        break missingId;
      }

      id = R.id.vLeftLogo;
      CircleImageView vLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLogo == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView vLeftName = ViewBindings.findChildViewById(rootView, id);
      if (vLeftName == null) {
        break missingId;
      }

      id = R.id.vLeftScore;
      TextView vLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (vLeftScore == null) {
        break missingId;
      }

      id = R.id.vRightLogo;
      CircleImageView vRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (vRightLogo == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView vRightName = ViewBindings.findChildViewById(rootView, id);
      if (vRightName == null) {
        break missingId;
      }

      id = R.id.vRightScore;
      TextView vRightScore = ViewBindings.findChildViewById(rootView, id);
      if (vRightScore == null) {
        break missingId;
      }

      // This step has no id and cannot break out. A root that is not a ConstraintLayout throws
      // ClassCastException here, before vScore is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vScore;
      TextView vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      return new ItemWorldCupMatchBinding((ConstraintLayout) rootView, vGuestText, vHomeText,
          vLeftLogo, vLeftName, vLeftScore, vRightLogo, vRightName, vRightScore, container, vScore);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
