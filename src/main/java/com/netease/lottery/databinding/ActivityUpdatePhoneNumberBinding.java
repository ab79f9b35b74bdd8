/*
 * Binds the activity_update_phone_number layout, rooted in a LinearLayout, and exposes eleven
 * required child views: six TextViews, two EditTexts, a nested LinearLayout, an HCImageView and a
 * Button. inflate builds the tree and defers to bind, which resolves each id in a fixed order.
 * bind throws a NullPointerException naming the first id it cannot find. The private constructor
 * is reached only from bind, so every public field of an instance is non-null.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ActivityUpdatePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final HCImageView backView;

  @NonNull
  public final Button bindPhoneButton;

  @NonNull
  public final EditText phoneCodeEdit;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final TextView phoneNumberErrorMsg;

  @NonNull
  public final TextView phoneNumberGetCode;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView phoneNumberTitle;

  /**
   * Assigns views by parameter position; swapping two parameters of the same type, such as the six
   * TextViews, would still compile but attach the wrong view to a field.
   */
  private ActivityUpdatePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaCodeText, @NonNull LinearLayout areaCodeLayout,
      @NonNull HCImageView backView, @NonNull Button bindPhoneButton,
      @NonNull EditText phoneCodeEdit, @NonNull TextView phoneCodeText,
      @NonNull EditText phoneNumberEdit, @NonNull TextView phoneNumberErrorMsg,
      @NonNull TextView phoneNumberGetCode, @NonNull TextView phoneNumberText,
      @NonNull TextView phoneNumberTitle) {
    this.rootView = rootView;
    this.areaCodeText = areaCodeText;
    this.areaCodeLayout = areaCodeLayout;
    this.backView = backView;
    this.bindPhoneButton = bindPhoneButton;
    this.phoneCodeEdit = phoneCodeEdit;
    this.phoneCodeText = phoneCodeText;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberErrorMsg = phoneNumberErrorMsg;
    this.phoneNumberGetCode = phoneNumberGetCode;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumberTitle = phoneNumberTitle;
  }

  /**
   * Returns the same LinearLayout the binding was created from, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout parameters; attaching happens via addView
   * afterwards, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run in sequence; if vPhoneCodeEdit is absent, the four earlier views were
    // already found and the six later ones are never searched.
    missingId: {
      id = R.id.vAreaCode;
      TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.vAreaCodeLayout;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.vBindPhoneNumber;
      Button bindPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneButton == null) {
        break missingId;
      }

      id = R.id.vPhoneCodeEdit;
      EditText phoneCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeEdit == null) {
        break missingId;
      }

      id = R.id.vPhoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberEdit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberErrorMsg;
      TextView phoneNumberErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorMsg == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberGetCode;
      TextView phoneNumberGetCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberGetCode == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberText;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberTitle;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root cast throws ClassCastException if the
      // layout's top level is not a LinearLayout.
      return new ActivityUpdatePhoneNumberBinding((LinearLayout) rootView, areaCodeText,
          areaCodeLayout, backView, bindPhoneButton, phoneCodeEdit, phoneCodeText, phoneNumberEdit,
          phoneNumberErrorMsg, phoneNumberGetCode, phoneNumberText, phoneNumberTitle);
    }
    // id is whichever lookup broke out, so a missing vPhoneNumberErrorMsg produces "Missing
    // required view with ID: <package>:id/vPhoneNumberErrorMsg" via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
