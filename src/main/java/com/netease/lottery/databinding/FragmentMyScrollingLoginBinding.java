/*
 * Holds typed references to the views of one sub-tree of the scrolling screen, reached through
 * FragmentMyScrollingBinding's userInfoLayout field, which builds it by calling bind on the view
 * found under R.id.vUserInfoLayout. bind looks up each required child by ID under the given root
 * in a fixed order, and calls the private constructor only when all of them are found, so every
 * field of an instance refers to a found view. The first missing ID ends binding with a
 * NullPointerException naming it. The class offers only bind, so instances always come from a tree
 * that is already inflated.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentMyScrollingLoginBinding implements ViewBinding {
    /**
     * The root passed to bind, after its cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final HCImageView ask;

    /**
     * askDot, line1, line2 and line3 are typed as plain View, so any view class at those IDs is
     * accepted without a narrower type.
     */
    @NonNull
    public final View askDot;

    @NonNull
    public final HCCircleImageView avatar;

    @NonNull
    public final TextView balance;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final TextView balanceTips;

    @NonNull
    public final HCImageView balanceWalletTips;

    @NonNull
    public final TextView cards;

    @NonNull
    public final ConstraintLayout cardsLayout;

    @NonNull
    public final TextView cardsTips;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView points;

    @NonNull
    public final ConstraintLayout pointsLayout;

    @NonNull
    public final TextView pointsTips;

    @NonNull
    public final HCImageView userVipCardDesc;

    /**
     * Private, so bind is the only way in. Arguments are positional, and several share a type
     * (TextView, ConstraintLayout or View), so a mismatched order in bind's call would still
     * compile but wire the wrong views.
     */
    private FragmentMyScrollingLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCImageView vAsk,
            @NonNull View vAskDot,
            @NonNull HCCircleImageView vAvatar,
            @NonNull TextView vBalance,
            @NonNull ConstraintLayout vBalanceLayout,
            @NonNull TextView vBalanceTips,
            @NonNull HCImageView vBalanceWalletTips,
            @NonNull TextView vCards,
            @NonNull ConstraintLayout vCardsLayout,
            @NonNull TextView vCardsTips,
            @NonNull View vLine1,
            @NonNull View vLine2,
            @NonNull View vLine3,
            @NonNull TextView vName,
            @NonNull TextView vPay,
            @NonNull TextView vPoints,
            @NonNull ConstraintLayout vPointsLayout,
            @NonNull TextView vPointsTips,
            @NonNull HCImageView vUserVipCardDesc) {
        this.rootLayout = rootView;
        this.ask = vAsk;
        this.askDot = vAskDot;
        this.avatar = vAvatar;
        this.balance = vBalance;
        this.balanceLayout = vBalanceLayout;
        this.balanceTips = vBalanceTips;
        this.balanceWalletTips = vBalanceWalletTips;
        this.cards = vCards;
        this.cardsLayout = vCardsLayout;
        this.cardsTips = vCardsTips;
        this.line1 = vLine1;
        this.line2 = vLine2;
        this.line3 = vLine3;
        this.name = vName;
        this.pay = vPay;
        this.points = vPoints;
        this.pointsLayout = vPointsLayout;
        this.pointsTips = vPointsTips;
        this.userVipCardDesc = vUserVipCardDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up nineteen children with ViewBindings.findChildViewById, which searches rootView's
     * descendants and yields null when no view has the ID. When this is called from
     * FragmentMyScrollingBinding.bind, an exception thrown here stops the outer binding as well.
     */
    @NonNull
    public static FragmentMyScrollingLoginBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported after the block.
        int id;
        // Each failed lookup breaks out with id left at the ID just searched, while success
        // returns inside the block, so only failures reach the lines after it. If vName and vPay
        // were both missing, id would hold R.id.vName, the earlier of the two.
        missingId: {
            id = R.id.vAsk;
            HCImageView vAsk = ViewBindings.findChildViewById(rootView, id);
            if (vAsk == null) {
                break missingId;
            }

            id = R.id.vAskDot;
            View vAskDot = ViewBindings.findChildViewById(rootView, id);
            if (vAskDot == null) {
                break missingId;
            }

            id = R.id.vAvatar;
            HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }

            id = R.id.vBalance;
            TextView vBalance = ViewBindings.findChildViewById(rootView, id);
            if (vBalance == null) {
                break missingId;
            }

            id = R.id.vBalanceLayout;
            ConstraintLayout vBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (vBalanceLayout == null) {
                break missingId;
            }

            id = R.id.vBalanceTips;
            TextView vBalanceTips = ViewBindings.findChildViewById(rootView, id);
            if (vBalanceTips == null) {
                break missingId;
            }

            id = R.id.vBalanceWalletTips;
            HCImageView vBalanceWalletTips = ViewBindings.findChildViewById(rootView, id);
            if (vBalanceWalletTips == null) {
                break missingId;
            }

            id = R.id.vCards;
            TextView vCards = ViewBindings.findChildViewById(rootView, id);
            if (vCards == null) {
                break missingId;
            }

            id = R.id.vCardsLayout;
            ConstraintLayout vCardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (vCardsLayout == null) {
                break missingId;
            }

            id = R.id.vCardsTips;
            TextView vCardsTips = ViewBindings.findChildViewById(rootView, id);
            if (vCardsTips == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.vLine3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.vName;
            TextView vName = ViewBindings.findChildViewById(rootView, id);
            if (vName == null) {
                break missingId;
            }

            id = R.id.vPay;
            TextView vPay = ViewBindings.findChildViewById(rootView, id);
            if (vPay == null) {
                break missingId;
            }

            id = R.id.vPoints;
            TextView vPoints = ViewBindings.findChildViewById(rootView, id);
            if (vPoints == null) {
                break missingId;
            }

            id = R.id.vPointsLayout;
            ConstraintLayout vPointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (vPointsLayout == null) {
                break missingId;
            }

            id = R.id.vPointsTips;
            TextView vPointsTips = ViewBindings.findChildViewById(rootView, id);
            if (vPointsTips == null) {
                break missingId;
            }

            id = R.id.vUserVipCardDesc;
            HCImageView vUserVipCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (vUserVipCardDesc == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout, and it is applied only after
            // all children were found.
            return new FragmentMyScrollingLoginBinding((ConstraintLayout) rootView, vAsk, vAskDot,
                    vAvatar, vBalance, vBalanceLayout, vBalanceTips, vBalanceWalletTips, vCards,
                    vCardsLayout, vCardsTips, vLine1, vLine2, vLine3, vName, vPay, vPoints,
                    vPointsLayout, vPointsTips, vUserVipCardDesc);
        }
        // Converts the failing ID into its full resource name (package:id/entry) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
