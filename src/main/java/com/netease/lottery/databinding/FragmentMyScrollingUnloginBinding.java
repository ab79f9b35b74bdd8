/*
 * Holds typed references to the five views of a sub-tree that FragmentMyScrollingBinding binds
 * from R.id.vLoginLayout and exposes as its loginLayout field. bind finds each ID under the given
 * root in a fixed order and builds an instance only when all five are present; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentMyScrollingUnloginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final HCImageView phoneLogin;

    @NonNull
    public final HCImageView qqLogin;

    @NonNull
    public final HCImageView sinaLogin;

    @NonNull
    public final TextView topLogin;

    @NonNull
    public final HCImageView weixinLogin;

    /**
     * Private, so bind is the only way to build an instance; four of the five children are
     * HCImageView, so the argument order must match bind's call exactly.
     */
    private FragmentMyScrollingUnloginBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCImageView vPhoneLogin,
            @NonNull HCImageView vQQLogin,
            @NonNull HCImageView vSinaLogin,
            @NonNull TextView vTopLogin,
            @NonNull HCImageView vWeixinLogin) {
        this.rootLayout = rootView;
        this.phoneLogin = vPhoneLogin;
        this.qqLogin = vQQLogin;
        this.sinaLogin = vSinaLogin;
        this.topLogin = vTopLogin;
        this.weixinLogin = vWeixinLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMyScrollingUnloginBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported after the block.
        int id;
        // Each break leaves id at the ID just searched, so the code after the block reports that
        // one; for example, a missing vTopLogin with the three IDs before it present yields a
        // message naming vTopLogin.
        missingId: {
            id = R.id.vPhoneLogin;
            HCImageView vPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (vPhoneLogin == null) {
                break missingId;
            }

            id = R.id.vQQLogin;
            HCImageView vQQLogin = ViewBindings.findChildViewById(rootView, id);
            if (vQQLogin == null) {
                break missingId;
            }

            id = R.id.vSinaLogin;
            HCImageView vSinaLogin = ViewBindings.findChildViewById(rootView, id);
            if (vSinaLogin == null) {
                break missingId;
            }

            id = R.id.vTopLogin;
            TextView vTopLogin = ViewBindings.findChildViewById(rootView, id);
            if (vTopLogin == null) {
                break missingId;
            }

            id = R.id.vWeixinLogin;
            HCImageView vWeixinLogin = ViewBindings.findChildViewById(rootView, id);
            if (vWeixinLogin == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; the cast runs only after all five lookups have
            // succeeded.
            return new FragmentMyScrollingUnloginBinding((ConstraintLayout) rootView, vPhoneLogin,
                    vQQLogin, vSinaLogin, vTopLogin, vWeixinLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
