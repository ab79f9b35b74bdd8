/*
 * Binds the fragment_my_before layout: an avatar, a name, gender, birthday and phone rows, several
 * LinearLayout rows, logout controls and an included login section. inflate creates the tree and
 * calls bind. bind finds all seventeen required children in a fixed order and turns the included
 * login view into its own binding along the way. The first child that cannot be found ends bind
 * with a NullPointerException naming its ID, so bind never returns a partly filled instance.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentMyBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * sexArrow is bound from R.id.sex_arrow, so the field name and the layout ID take different
   * forms. A rename in the layout must be matched in the lookup in bind, not in this field.
   */
  @NonNull
  public final HCImageView sexArrow;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final HCCircleImageView avatar;

  /**
   * backGround is a ConstraintLayout found below the root, and it is a different view from root
   * even though both have this type.
   */
  @NonNull
  public final ConstraintLayout backGround;

  @NonNull
  public final LinearLayout birthday;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final RelativeLayout gender;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout help;

  /**
   * Holds the binding of the included login layout rather than its bare root view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final FragmentMyScrollingUnloginBinding login;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userLogout;

  /**
   * Arguments are positional, and many share a type: six LinearLayouts, five TextViews and three
   * ConstraintLayouts. Swapping two of them in the call from bind would still compile but would
   * put views in the wrong fields.
   */
  private FragmentMyBeforeBinding(@NonNull ConstraintLayout root, @NonNull HCImageView sexArrow,
      @NonNull LinearLayout about, @NonNull HCCircleImageView avatar,
      @NonNull ConstraintLayout backGround, @NonNull LinearLayout birthday,
      @NonNull TextView birthdayText, @NonNull LinearLayout contactUs,
      @NonNull RelativeLayout gender, @NonNull TextView genderText, @NonNull LinearLayout help,
      @NonNull FragmentMyScrollingUnloginBinding login, @NonNull LinearLayout logout,
      @NonNull TextView name, @NonNull LinearLayout phone, @NonNull TextView phoneText,
      @NonNull ConstraintLayout userInfo, @NonNull TextView userLogout) {
    this.root = root;
    this.sexArrow = sexArrow;
    this.about = about;
    this.avatar = avatar;
    this.backGround = backGround;
    this.birthday = birthday;
    this.birthdayText = birthdayText;
    this.contactUs = contactUs;
    this.gender = gender;
    this.genderText = genderText;
    this.help = help;
    this.login = login;
    this.logout = logout;
    this.name = name;
    this.phone = phone;
    this.phoneText = phoneText;
    this.userInfo = userInfo;
    this.userLogout = userLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root instead of parent, which
    // bind needs. The root is added to parent afterwards only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBeforeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the search, so when any check breaks out, id names the missing view
    // for the message below the block.
    missingId: {
      id = R.id.sex_arrow;
      HCImageView sexArrow = ViewBindings.findChildViewById(rootView, id);
      if (sexArrow == null) {
        break missingId;
      }

      id = R.id.vAbout;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vBackGround;
      ConstraintLayout backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.vBirthday;
      LinearLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.vBirthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.vContactUs;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.vGender;
      RelativeLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.vGenderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.vHelp;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.vLogin;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      // The nested bind runs before vLogout is looked up, so any exception it throws stops bind
      // before the lookups from vLogout onward.
      FragmentMyScrollingUnloginBinding binding_login = FragmentMyScrollingUnloginBinding.bind(login);

      id = R.id.vLogout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vPhone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.vPhoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.vUserInfo;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vUserLogout;
      TextView userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and the seventeen children are passed in the
      // constructor's parameter order.
      return new FragmentMyBeforeBinding((ConstraintLayout) rootView, sexArrow, about, avatar,
          backGround, birthday, birthdayText, contactUs, gender, genderText, help,
          binding_login, logout, name, phone, phoneText, userInfo, userLogout);
    }
    // For example, if every view through vHelp is found but vLogin is absent, id still holds
    // R.id.vLogin and the message ends in its resource name, such as ...:id/vLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
