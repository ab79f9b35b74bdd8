/*
 * Holds typed references to the child views of a basketball match list item whose root is a
 * ConstraintLayout, so code filling in the item can reach each view through a field. The static
 * bind method looks up each child under a given root by resource id, in a fixed order. Only when
 * every lookup succeeds does it build the binding through the private constructor. The first
 * lookup that returns null stops the search and leads to a NullPointerException naming that
 * resource. All fields are final and set once, so each instance stays tied to the one view tree it
 * was bound from.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class ItemCompetitionTabBasketballListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed View to
     * ConstraintLayout, so a root of another type fails with a ClassCastException, and only after
     * all 25 child lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView concede;

    @NonNull
    public final TextView count;

    @NonNull
    public final HCImageView follow;

    @NonNull
    public final QMUIPriorityLinearLayout guestLayout;

    @NonNull
    public final HCCircleImageView guestLogo;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final TextView vGuestNum;

    @NonNull
    public final HCImageView hasInfo;

    @NonNull
    public final TextView hhda;

    @NonNull
    public final TextView hilo;

    @NonNull
    public final QMUIPriorityLinearLayout homeLayout;

    @NonNull
    public final HCCircleImageView homeLogo;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView vHomeNum;

    @NonNull
    public final TextView jcNum;

    @NonNull
    public final LinearLayout vLabelLayout;

    @NonNull
    public final TextView leagueName;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout matchListPlayLayout;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final HCImageView planDistribution;

    /**
     * bind only locates this nested list; nothing in this class attaches an adapter or layout
     * manager to it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HCImageView refund;

    @NonNull
    public final TextView remainingTime;

    @NonNull
    public final TextView status;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the call in bind, because several neighbouring
     * parameters share a type and a swap would still compile.
     */
    private ItemCompetitionTabBasketballListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView concede, @NonNull TextView count, @NonNull HCImageView follow,
            @NonNull QMUIPriorityLinearLayout guestLayout, @NonNull HCCircleImageView guestLogo,
            @NonNull TextView guestName, @NonNull TextView vGuestNum, @NonNull HCImageView hasInfo,
            @NonNull TextView hhda, @NonNull TextView hilo,
            @NonNull QMUIPriorityLinearLayout homeLayout, @NonNull HCCircleImageView homeLogo,
            @NonNull TextView homeName, @NonNull TextView vHomeNum, @NonNull TextView jcNum,
            @NonNull LinearLayout vLabelLayout, @NonNull TextView leagueName, @NonNull View line2,
            @NonNull LinearLayout matchListPlayLayout, @NonNull TextView matchTime,
            @NonNull HCImageView planDistribution, @NonNull RecyclerView recyclerView,
            @NonNull HCImageView refund, @NonNull TextView remainingTime, @NonNull TextView status) {
        // Stores references only; the views still belong to the inflated tree and change whenever
        // that tree changes.
        this.rootView = rootView;
        this.concede = concede;
        this.count = count;
        this.follow = follow;
        this.guestLayout = guestLayout;
        this.guestLogo = guestLogo;
        this.guestName = guestName;
        this.vGuestNum = vGuestNum;
        this.hasInfo = hasInfo;
        this.hhda = hhda;
        this.hilo = hilo;
        this.homeLayout = homeLayout;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.vHomeNum = vHomeNum;
        this.jcNum = jcNum;
        this.vLabelLayout = vLabelLayout;
        this.leagueName = leagueName;
        this.line2 = line2;
        this.matchListPlayLayout = matchListPlayLayout;
        this.matchTime = matchTime;
        this.planDistribution = planDistribution;
        this.recyclerView = recyclerView;
        this.refund = refund;
        this.remainingTime = remainingTime;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on a view that is already inflated and searches its descendants for each id. For
     * example, if the layout lacks vCount, the vConcede lookup succeeds, then id becomes
     * R.id.vCount and that lookup returns null. The break leaves the block with id still holding
     * vCount, so the exception message names vCount.
     */
    @NonNull
    public static ItemCompetitionTabBasketballListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing child view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump with a single break to the shared error
        // code below. Locals declared inside it go out of scope there, so only id survives the
        // jump.
        missingId: {
            id = R.id.vConcede;
            // The generic lookup takes its result type from the local variable. A view of a
            // different class under this id would therefore throw a ClassCastException here, not
            // the missing-view error.
            TextView concede = ViewBindings.findChildViewById(rootView, id);
            if (concede == null) {
                break missingId;
            }

            id = R.id.vCount;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.vFollow;
            HCImageView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.vGuestLayout;
            QMUIPriorityLinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestLayout == null) {
                break missingId;
            }

            id = R.id.vGuestLogo;
            HCCircleImageView guestLogo = ViewBindings.findChildViewById(rootView, id);
            if (guestLogo == null) {
                break missingId;
            }

            id = R.id.vGuestName;
            TextView guestName = ViewBindings.findChildViewById(rootView, id);
            if (guestName == null) {
                break missingId;
            }

            id = R.id.vGuestNum;
            TextView vGuestNum = ViewBindings.findChildViewById(rootView, id);
            if (vGuestNum == null) {
                break missingId;
            }

            id = R.id.vHasInfo;
            HCImageView hasInfo = ViewBindings.findChildViewById(rootView, id);
            if (hasInfo == null) {
                break missingId;
            }

            id = R.id.vHhda;
            TextView hhda = ViewBindings.findChildViewById(rootView, id);
            if (hhda == null) {
                break missingId;
            }

            id = R.id.vHilo;
            TextView hilo = ViewBindings.findChildViewById(rootView, id);
            if (hilo == null) {
                break missingId;
            }

            id = R.id.vHomeLayout;
            QMUIPriorityLinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.vHomeLogo;
            HCCircleImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.vHomeName;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.vHomeNum;
            TextView vHomeNum = ViewBindings.findChildViewById(rootView, id);
            if (vHomeNum == null) {
                break missingId;
            }

            id = R.id.vJcNum;
            TextView jcNum = ViewBindings.findChildViewById(rootView, id);
            if (jcNum == null) {
                break missingId;
            }

            id = R.id.vLabelLayout;
            LinearLayout vLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLabelLayout == null) {
                break missingId;
            }

            id = R.id.vLeagueName;
            TextView leagueName = ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
                break missingId;
            }

            id = R.id.vLine2;
            // Declared as View, so any view class under this id satisfies the lookup.
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.vMatchListPlayLayout;
            LinearLayout matchListPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (matchListPlayLayout == null) {
                break missingId;
            }

            id = R.id.vMatchTime;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.vPlanDistribution;
            HCImageView planDistribution = ViewBindings.findChildViewById(rootView, id);
            if (planDistribution == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            // Must be a RecyclerView or a subclass of it; the null check alone does not cover a
            // wrong type.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vRefund;
            HCImageView refund = ViewBindings.findChildViewById(rootView, id);
            if (refund == null) {
                break missingId;
            }

            id = R.id.vRemainingTime;
            TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
            if (remainingTime == null) {
                break missingId;
            }

            // This is the last of the 25 lookups; passing this check means every required child
            // exists.
            id = R.id.vStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly, with the root first.
            return new ItemCompetitionTabBasketballListBinding((ConstraintLayout) rootView, concede,
                    count, follow, guestLayout, guestLogo, guestName, vGuestNum, hasInfo, hhda, hilo,
                    homeLayout, homeLogo, homeName, vHomeNum, jcNum, vLabelLayout, leagueName, line2,
                    matchListPlayLayout, matchTime, planDistribution, recyclerView, refund,
                    remainingTime, status);
        }
        // Reached only through a break, with id still holding the resource of the view that was
        // not found. getResourceName turns that int into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it. A layout missing a child
        // fails here at bind time rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
