/*
 * Binds nine child views of fragment_bind_phone to public final fields under a ConstraintLayout
 * root: four TextViews (area code, bind text, error, get code), two EditTexts for phone number and
 * code, a Button, an HCImageView and a TitleToolBar. inflate builds the tree and delegates to
 * bind, which looks up each ID in a fixed order. The private constructor is called only when all
 * nine views are found. The first missing ID aborts binding with a NullPointerException carrying
 * that ID's resource name, so a returned instance never holds a null field.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView areaCodeText;

    @NonNull
    public final HCImageView backImage;

    @NonNull
    public final Button bindPhoneButton;

    @NonNull
    public final TextView bindText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final EditText phoneCodeEdit;

    @NonNull
    public final EditText phoneNumberEdit;

    @NonNull
    public final TitleToolBar titleToolBar;

    /**
     * The argument order must match the order in which bind passes the views. Four TextViews and
     * two EditTexts share types, so swapping arguments would still compile but bind fields to the
     * wrong views.
     */
    private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView areaCodeText,
                                     @NonNull HCImageView backImage,
                                     @NonNull Button bindPhoneButton,
                                     @NonNull TextView bindText,
                                     @NonNull TextView errorText,
                                     @NonNull TextView getCodeText,
                                     @NonNull EditText phoneCodeEdit,
                                     @NonNull EditText phoneNumberEdit,
                                     @NonNull TitleToolBar titleToolBar) {
        this.rootView = rootView;
        this.areaCodeText = areaCodeText;
        this.backImage = backImage;
        this.bindPhoneButton = bindPhoneButton;
        this.bindText = bindText;
        this.errorText = errorText;
        this.getCodeText = getCodeText;
        this.phoneCodeEdit = phoneCodeEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.titleToolBar = titleToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is used only for layout params during inflation. With attachToParent true the
        // root is added by hand, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run top to bottom. For example, if mError is absent, id is R.id.mError
        // at the break, and mGetCode through mTitleToolBar are never looked up.
        missingId: {
            id = R.id.mAreaCode;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.mBack;
            HCImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.mBindPhone;
            Button bindPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (bindPhoneButton == null) {
                break missingId;
            }

            id = R.id.mBindText;
            TextView bindText = ViewBindings.findChildViewById(rootView, id);
            if (bindText == null) {
                break missingId;
            }

            id = R.id.mError;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.mGetCode;
            TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.mPhoneCode;
            EditText phoneCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneCodeEdit == null) {
                break missingId;
            }

            id = R.id.mPhoneNumberEdit;
            EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEdit == null) {
                break missingId;
            }

            // This layout's toolbar ID is mTitleToolBar, not the titleToolBar ID used by
            // fragment_before_competition_tab and fragment_before_news, so code that finds it by
            // ID must use this one.
            id = R.id.mTitleToolBar;
            TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }

            // The root is cast unchecked and must be a ConstraintLayout, or this line throws
            // ClassCastException after every lookup has passed.
            return new FragmentBindPhoneBinding((ConstraintLayout) rootView, areaCodeText, backImage,
                    bindPhoneButton, bindText, errorText, getCodeText, phoneCodeEdit, phoneNumberEdit,
                    titleToolBar);
        }
        // id here is the first ID that failed, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
