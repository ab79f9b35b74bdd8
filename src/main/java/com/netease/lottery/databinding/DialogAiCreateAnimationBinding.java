/*
 * Binds the dialog_ai_create_animation layout: an avatar image inside a FrameLayout plus three
 * PAGView animation views, all held as final fields. inflate builds the layout detached, adds it
 * to parent when asked, then passes it to bind; bind resolves the five children in order and
 * throws on the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

import org.libpag.PAGView;

public final class DialogAiCreateAnimationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCCircleImageView vAvatar;

    @NonNull
    public final FrameLayout vAvatarLayout;

    @NonNull
    public final PAGView vAvatarPAG;

    @NonNull
    public final PAGView vPag1;

    @NonNull
    public final PAGView vPag2;

    /**
     * Private; only bind calls it, after confirming each view argument is non-null.
     */
    private DialogAiCreateAnimationBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull HCCircleImageView vAvatar,
                                           @NonNull FrameLayout vAvatarLayout,
                                           @NonNull PAGView vAvatarPAG,
                                           @NonNull PAGView vPag1,
                                           @NonNull PAGView vPag2) {
        this.rootView = rootView;
        this.vAvatar = vAvatar;
        this.vAvatarLayout = vAvatarLayout;
        this.vAvatarPAG = vAvatarPAG;
        this.vPag1 = vPag1;
        this.vPag2 = vPag2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiCreateAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned root is the layout root and
        // not parent; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ai_create_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiCreateAnimationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when one fails, the error message can report the exact
        // id that was missing.
        int id;
        missingId:
        {
            id = R.id.vAvatar;
            HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }

            id = R.id.vAvatarLayout;
            FrameLayout vAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarLayout == null) {
                break missingId;
            }

            id = R.id.vAvatarPAG;
            PAGView vAvatarPAG = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarPAG == null) {
                break missingId;
            }

            id = R.id.vPag1;
            PAGView vPag1 = ViewBindings.findChildViewById(rootView, id);
            if (vPag1 == null) {
                break missingId;
            }

            id = R.id.vPag2;
            PAGView vPag2 = ViewBindings.findChildViewById(rootView, id);
            if (vPag2 == null) {
                break missingId;
            }

            // Only reached when vAvatar, vAvatarLayout, vAvatarPAG, vPag1 and vPag2 were all
            // found; the cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogAiCreateAnimationBinding((ConstraintLayout) rootView, vAvatar, vAvatarLayout,
                    vAvatarPAG, vPag1, vPag2);
        }
        // Converts the failing id to its resource name so the exception text identifies the view
        // rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
