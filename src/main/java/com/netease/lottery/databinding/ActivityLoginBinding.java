/*
 * Binds the login screen layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by id in a fixed order,
 * stops at the first one absent, and throws an exception naming it. Otherwise it casts the root to
 * LinearLayout and calls the private constructor. Only bind calls that constructor, and only after
 * every lookup succeeds, so every public field is non-null for the binding's life.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance; implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows ViewBinding's View return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final HCImageView clear;

  @NonNull
  public final HCImageView clearInviteCode;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final LinearLayout emailLoginLayout;

  @NonNull
  public final TextView emailPasswordErrorTv;

  /**
   * Three inputs here are AutoCompleteTextView rather than plain EditText. bind casts each found
   * view to its declared type, so changing a widget's class in the layout without changing its
   * field raises ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etInviteCode;

  @NonNull
  public final AutoCompleteTextView etName;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final TextView isAgreeClause;

  @NonNull
  public final FrameLayout layoutInviteCode;

  @NonNull
  public final Button login;

  @NonNull
  public final HCImageView loginQQ;

  @NonNull
  public final HCImageView loginWeibo;

  @NonNull
  public final HCImageView loginWeixin;

  @NonNull
  public final HCImageView lookPassword;

  @NonNull
  public final HCImageView phoneNumClear;

  @NonNull
  public final AutoCompleteTextView phoneNumEt;

  @NonNull
  public final LinearLayout phoneNumLoginLayout;

  @NonNull
  public final TextView phoneNumPasswordErrorTv;

  @NonNull
  public final EditText phonePwEt;

  @NonNull
  public final LinearLayout placeView;

  @NonNull
  public final TextView privacyTextEntrance;

  @NonNull
  public final TextView switchEmailLoginTypeTv;

  @NonNull
  public final RelativeLayout switchLoginTypeLayout;

  @NonNull
  public final TextView switchPhoneNumLoginTypeTv;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvPhoneReg;

  /**
   * Parameters are positional and many share a type, mostly TextView or HCImageView. Swapping two
   * in the bind call still compiles but wires the wrong views, so keep this list, the assignments
   * and the call in bind in the same order.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull HCImageView back,
      @NonNull HCImageView clear, @NonNull HCImageView clearInviteCode,
      @NonNull TextView countdownTv, @NonNull LinearLayout emailLoginLayout,
      @NonNull TextView emailPasswordErrorTv, @NonNull AutoCompleteTextView etInviteCode,
      @NonNull AutoCompleteTextView etName, @NonNull EditText etPw, @NonNull CheckBox isAgree,
      @NonNull TextView isAgreeClause, @NonNull FrameLayout layoutInviteCode,
      @NonNull Button login, @NonNull HCImageView loginQQ, @NonNull HCImageView loginWeibo,
      @NonNull HCImageView loginWeixin, @NonNull HCImageView lookPassword,
      @NonNull HCImageView phoneNumClear, @NonNull AutoCompleteTextView phoneNumEt,
      @NonNull LinearLayout phoneNumLoginLayout, @NonNull TextView phoneNumPasswordErrorTv,
      @NonNull EditText phonePwEt, @NonNull LinearLayout placeView,
      @NonNull TextView privacyTextEntrance, @NonNull TextView switchEmailLoginTypeTv,
      @NonNull RelativeLayout switchLoginTypeLayout, @NonNull TextView switchPhoneNumLoginTypeTv,
      @NonNull TextView tvForgetPsd, @NonNull TextView tvPhoneReg) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.clearInviteCode = clearInviteCode;
    this.countdownTv = countdownTv;
    this.emailLoginLayout = emailLoginLayout;
    this.emailPasswordErrorTv = emailPasswordErrorTv;
    this.etInviteCode = etInviteCode;
    this.etName = etName;
    this.etPw = etPw;
    this.isAgree = isAgree;
    this.isAgreeClause = isAgreeClause;
    this.layoutInviteCode = layoutInviteCode;
    this.login = login;
    this.loginQQ = loginQQ;
    this.loginWeibo = loginWeibo;
    this.loginWeixin = loginWeixin;
    this.lookPassword = lookPassword;
    this.phoneNumClear = phoneNumClear;
    this.phoneNumEt = phoneNumEt;
    this.phoneNumLoginLayout = phoneNumLoginLayout;
    this.phoneNumPasswordErrorTv = phoneNumPasswordErrorTv;
    this.phonePwEt = phonePwEt;
    this.placeView = placeView;
    this.privacyTextEntrance = privacyTextEntrance;
    this.switchEmailLoginTypeTv = switchEmailLoginTypeTv;
    this.switchLoginTypeLayout = switchLoginTypeLayout;
    this.switchPhoneNumLoginTypeTv = switchPhoneNumLoginTypeTv;
    this.tvForgetPsd = tvForgetPsd;
    this.tvPhoneReg = tvPhoneReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached because an attached inflate returns the parent rather than
    // the layout's root, and bind needs that root. Passing parent still lets the inflater build
    // layout params that fit it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // The root is appended as the parent's last child; a caller passing true must also supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree either way, and they
    // search only below root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id and then looks it up, so at any break id names the view just found
    // missing. Lookups run top to bottom, so when several views are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // The generic result is cast to the variable's declared type, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      HCImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearInviteCode;
      HCImageView clearInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (clearInviteCode == null) {
        break missingId;
      }

      id = R.id.countdownTv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.emailLoginLayout;
      LinearLayout emailLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginLayout == null) {
        break missingId;
      }

      id = R.id.emailPasswordErrorTv;
      TextView emailPasswordErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordErrorTv == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      AutoCompleteTextView etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      // Example: if the layout lacked etName, the steps through etInviteCode succeed, this lookup
      // returns null, id stays R.id.etName, and the thrown message ends with that id's resource
      // name.
      id = R.id.etName;
      AutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.isAgree;
      CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.isAgreeClause;
      TextView isAgreeClause = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeClause == null) {
        break missingId;
      }

      id = R.id.layoutInviteCode;
      FrameLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // loginQQ, loginWeibo and loginWeixin are each checked on their own, so removing any one
      // from the layout fails bind even if the others remain.
      id = R.id.loginQQ;
      HCImageView loginQQ = ViewBindings.findChildViewById(rootView, id);
      if (loginQQ == null) {
        break missingId;
      }

      id = R.id.loginWeibo;
      HCImageView loginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (loginWeibo == null) {
        break missingId;
      }

      id = R.id.loginWeixin;
      HCImageView loginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (loginWeixin == null) {
        break missingId;
      }

      id = R.id.lookPassword;
      HCImageView lookPassword = ViewBindings.findChildViewById(rootView, id);
      if (lookPassword == null) {
        break missingId;
      }

      id = R.id.phoneNumClear;
      HCImageView phoneNumClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumClear == null) {
        break missingId;
      }

      id = R.id.phoneNumEt;
      AutoCompleteTextView phoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = R.id.phoneNumLoginLayout;
      LinearLayout phoneNumLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLoginLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumPasswordErrorTv;
      TextView phoneNumPasswordErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumPasswordErrorTv == null) {
        break missingId;
      }

      id = R.id.phonePwEt;
      EditText phonePwEt = ViewBindings.findChildViewById(rootView, id);
      if (phonePwEt == null) {
        break missingId;
      }

      id = R.id.placeView;
      LinearLayout placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.privacyTextEntrance;
      TextView privacyTextEntrance = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextEntrance == null) {
        break missingId;
      }

      id = R.id.switchEmailLoginTypeTv;
      TextView switchEmailLoginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailLoginTypeTv == null) {
        break missingId;
      }

      id = R.id.switchLoginTypeLayout;
      RelativeLayout switchLoginTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTypeLayout == null) {
        break missingId;
      }

      id = R.id.switchPhoneNumLoginTypeTv;
      TextView switchPhoneNumLoginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneNumLoginTypeTv == null) {
        break missingId;
      }

      id = R.id.tvForgetPsd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tvPhoneReg;
      TextView tvPhoneReg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneReg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root cast comes last, so a root that is not
      // a LinearLayout throws ClassCastException only once all children are found.
      return new ActivityLoginBinding((LinearLayout) rootView, back, clear, clearInviteCode,
          countdownTv, emailLoginLayout, emailPasswordErrorTv, etInviteCode, etName, etPw, isAgree,
          isAgreeClause, layoutInviteCode, login, loginQQ, loginWeibo, loginWeixin, lookPassword,
          phoneNumClear, phoneNumEt, phoneNumLoginLayout, phoneNumPasswordErrorTv, phonePwEt,
          placeView, privacyTextEntrance, switchEmailLoginTypeTv, switchLoginTypeLayout,
          switchPhoneNumLoginTypeTv, tvForgetPsd, tvPhoneReg);
    }
    // getResourceName returns the full name in package:type/entry form, ending in something like
    // id/etName, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, as a NullPointerException carrying that name, rather than
    // on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
