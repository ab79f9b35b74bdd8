package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Holds one typed reference to every view with an id in this list item's layout, all found once in
 * bind() so callers don't repeat lookups per item. Every public field is final and, after a
 * successful bind(), never null.
 */
public final class ItemCompetitionTabFootballListBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout. Callers reach it through getRoot(), which lets
     * the return type narrow the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers and the guideline below are layout helpers, but they are still required here.
     * Removing any of them from the layout makes bind() throw even though nothing may read the
     * field.
     */
    @NonNull
    public final Barrier vBarrierBottom;

    @NonNull
    public final Barrier vBarrierBottom2;

    @NonNull
    public final Barrier vBarrierEnd;

    @NonNull
    public final Barrier vBarrierStart;

    @NonNull
    public final TextView vConcede;

    @NonNull
    public final TextView vCount;

    /**
     * The numbered siblings (vCurrent1..3, vInit1..3) are separate ids. Each one must exist on its
     * own; keeping one of a group is not enough.
     */
    @NonNull
    public final TextView vCurrent;

    @NonNull
    public final TextView vCurrent1;

    @NonNull
    public final TextView vCurrent2;

    @NonNull
    public final TextView vCurrent3;

    /**
     * HCImageView and HCCircleImageView fields must match the element classes in the layout. A
     * plain ImageView with the same id would fail the typed assignment in bind().
     */
    @NonNull
    public final HCImageView vFollow;

    @NonNull
    public final HCImageView vGameSplit;

    @NonNull
    public final TextView vGuestCornerKick;

    @NonNull
    public final TextView vGuestHalfScore;

    @NonNull
    public final HCCircleImageView vGuestLogo;

    @NonNull
    public final TextView vGuestName;

    @NonNull
    public final TextView vGuestNum;

    @NonNull
    public final TextView vGuestRedCard;

    @NonNull
    public final TextView vGuestScore;

    @NonNull
    public final TextView vGuestYellowCard;

    /**
     * Like the barriers, a missing guideline in the layout makes bind() throw at its lookup.
     */
    @NonNull
    public final Guideline vGuideline;

    @NonNull
    public final LinearLayout vHalfScoreLayout;

    @NonNull
    public final HCImageView vHasInfo;

    @NonNull
    public final HCImageView vHasSurprise;

    @NonNull
    public final TextView vHomeCornerKick;

    @NonNull
    public final TextView vHomeHalfScore;

    @NonNull
    public final HCCircleImageView vHomeLogo;

    @NonNull
    public final TextView vHomeName;

    @NonNull
    public final TextView vHomeNum;

    @NonNull
    public final TextView vHomeRedCard;

    @NonNull
    public final TextView vHomeScore;

    @NonNull
    public final TextView vHomeYellowCard;

    @NonNull
    public final TextView vInit;

    @NonNull
    public final TextView vInit1;

    @NonNull
    public final TextView vInit2;

    @NonNull
    public final TextView vInit3;

    @NonNull
    public final TextView vJcNum;

    @NonNull
    public final LinearLayout vJcNumLayout;

    @NonNull
    public final LinearLayout vLabelLayout;

    @NonNull
    public final TextView vLeagueName;

    /**
     * Declared as plain View, so the layout may use any view class for this id without breaking
     * bind().
     */
    @NonNull
    public final View vLine3;

    @NonNull
    public final LinearLayout vMatchListPlayLayout;

    @NonNull
    public final TextView vMatchTime;

    @NonNull
    public final TextView vNeutral;

    @NonNull
    public final HCImageView vPlanDistribution;

    @NonNull
    public final HCImageView vRefund;

    @NonNull
    public final TextView vScoreExplain;

    @NonNull
    public final TextView vSingle;

    @NonNull
    public final TextView vStatus;

    @NonNull
    public final LinearLayout vSurpriseDesc;

    /**
     * A ConstraintLayout nested inside the root; it is found by id like any other child, and
     * getRoot() never returns it.
     */
    @NonNull
    public final ConstraintLayout vSurpriseDescLayout;

    @NonNull
    public final TextView vSurpriseRecover;

    @NonNull
    public final TextView vVS;

    /**
     * Private, so every instance comes from bind(). Each argument has therefore already passed its
     * null check before being stored.
     */
    private ItemCompetitionTabFootballListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier vBarrierBottom, @NonNull Barrier vBarrierBottom2,
            @NonNull Barrier vBarrierEnd, @NonNull Barrier vBarrierStart,
            @NonNull TextView vConcede, @NonNull TextView vCount, @NonNull TextView vCurrent,
            @NonNull TextView vCurrent1, @NonNull TextView vCurrent2, @NonNull TextView vCurrent3,
            @NonNull HCImageView vFollow, @NonNull HCImageView vGameSplit,
            @NonNull TextView vGuestCornerKick, @NonNull TextView vGuestHalfScore,
            @NonNull HCCircleImageView vGuestLogo, @NonNull TextView vGuestName,
            @NonNull TextView vGuestNum, @NonNull TextView vGuestRedCard,
            @NonNull TextView vGuestScore, @NonNull TextView vGuestYellowCard,
            @NonNull Guideline vGuideline, @NonNull LinearLayout vHalfScoreLayout,
            @NonNull HCImageView vHasInfo, @NonNull HCImageView vHasSurprise,
            @NonNull TextView vHomeCornerKick, @NonNull TextView vHomeHalfScore,
            @NonNull HCCircleImageView vHomeLogo, @NonNull TextView vHomeName,
            @NonNull TextView vHomeNum, @NonNull TextView vHomeRedCard,
            @NonNull TextView vHomeScore, @NonNull TextView vHomeYellowCard,
            @NonNull TextView vInit, @NonNull TextView vInit1, @NonNull TextView vInit2,
            @NonNull TextView vInit3, @NonNull TextView vJcNum,
            @NonNull LinearLayout vJcNumLayout, @NonNull LinearLayout vLabelLayout,
            @NonNull TextView vLeagueName, @NonNull View vLine3,
            @NonNull LinearLayout vMatchListPlayLayout, @NonNull TextView vMatchTime,
            @NonNull TextView vNeutral, @NonNull HCImageView vPlanDistribution,
            @NonNull HCImageView vRefund, @NonNull TextView vScoreExplain,
            @NonNull TextView vSingle, @NonNull TextView vStatus,
            @NonNull LinearLayout vSurpriseDesc, @NonNull ConstraintLayout vSurpriseDescLayout,
            @NonNull TextView vSurpriseRecover, @NonNull TextView vVS) {
        // The assignments mirror the parameter list one to one. A new field needs a matching
        // parameter, assignment, lookup in bind() and argument in the constructor call, all kept
        // in the same order.
        this.rootView = rootView;
        this.vBarrierBottom = vBarrierBottom;
        this.vBarrierBottom2 = vBarrierBottom2;
        this.vBarrierEnd = vBarrierEnd;
        this.vBarrierStart = vBarrierStart;
        this.vConcede = vConcede;
        this.vCount = vCount;
        this.vCurrent = vCurrent;
        this.vCurrent1 = vCurrent1;
        this.vCurrent2 = vCurrent2;
        this.vCurrent3 = vCurrent3;
        this.vFollow = vFollow;
        this.vGameSplit = vGameSplit;
        this.vGuestCornerKick = vGuestCornerKick;
        this.vGuestHalfScore = vGuestHalfScore;
        this.vGuestLogo = vGuestLogo;
        this.vGuestName = vGuestName;
        this.vGuestNum = vGuestNum;
        this.vGuestRedCard = vGuestRedCard;
        this.vGuestScore = vGuestScore;
        this.vGuestYellowCard = vGuestYellowCard;
        this.vGuideline = vGuideline;
        this.vHalfScoreLayout = vHalfScoreLayout;
        this.vHasInfo = vHasInfo;
        this.vHasSurprise = vHasSurprise;
        this.vHomeCornerKick = vHomeCornerKick;
        this.vHomeHalfScore = vHomeHalfScore;
        this.vHomeLogo = vHomeLogo;
        this.vHomeName = vHomeName;
        this.vHomeNum = vHomeNum;
        this.vHomeRedCard = vHomeRedCard;
        this.vHomeScore = vHomeScore;
        this.vHomeYellowCard = vHomeYellowCard;
        this.vInit = vInit;
        this.vInit1 = vInit1;
        this.vInit2 = vInit2;
        this.vInit3 = vInit3;
        this.vJcNum = vJcNum;
        this.vJcNumLayout = vJcNumLayout;
        this.vLabelLayout = vLabelLayout;
        this.vLeagueName = vLeagueName;
        this.vLine3 = vLine3;
        this.vMatchListPlayLayout = vMatchListPlayLayout;
        this.vMatchTime = vMatchTime;
        this.vNeutral = vNeutral;
        this.vPlanDistribution = vPlanDistribution;
        this.vRefund = vRefund;
        this.vScoreExplain = vScoreExplain;
        this.vSingle = vSingle;
        this.vStatus = vStatus;
        this.vSurpriseDesc = vSurpriseDesc;
        this.vSurpriseDescLayout = vSurpriseDescLayout;
        this.vSurpriseRecover = vSurpriseRecover;
        this.vVS = vVS;
    }

    /**
     * Returns the same view object handed to bind(), so callers attach or reuse the inflated item
     * through this reference.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only way to build this class. Two preconditions: rootView must be a ConstraintLayout,
     * and each of the 54 child ids below must exist under it with a matching view type. A missing
     * id ends the method with a NullPointerException naming that id. Later ids are not checked, so
     * only the first missing one is reported.
     */
    @NonNull
    public static ItemCompetitionTabFootballListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labeled block used as a single failure exit. Every lookup that returns null breaks out
        // to the throw after the block. The success path returns from inside the block, so the
        // code after it runs only on a miss.
        missingId: {
            id = R.id.vBarrierBottom;
            // findChildViewById returns null when no view with this id exists under rootView. The
            // result type is taken from the variable it is assigned to. A view that exists but has
            // a different class fails at this assignment with ClassCastException instead of taking
            // the null branch.
            Barrier vBarrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBarrierBottom == null) {
                break missingId;
            }

            id = R.id.vBarrierBottom2;
            Barrier vBarrierBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (vBarrierBottom2 == null) {
                break missingId;
            }

            id = R.id.vBarrierEnd;
            Barrier vBarrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (vBarrierEnd == null) {
                break missingId;
            }

            id = R.id.vBarrierStart;
            Barrier vBarrierStart = ViewBindings.findChildViewById(rootView, id);
            if (vBarrierStart == null) {
                break missingId;
            }

            id = R.id.vConcede;
            TextView vConcede = ViewBindings.findChildViewById(rootView, id);
            if (vConcede == null) {
                break missingId;
            }

            id = R.id.vCount;
            TextView vCount = ViewBindings.findChildViewById(rootView, id);
            if (vCount == null) {
                break missingId;
            }

            id = R.id.vCurrent;
            TextView vCurrent = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent == null) {
                break missingId;
            }

            id = R.id.vCurrent1;
            TextView vCurrent1 = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent1 == null) {
                break missingId;
            }

            id = R.id.vCurrent2;
            TextView vCurrent2 = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent2 == null) {
                break missingId;
            }

            id = R.id.vCurrent3;
            TextView vCurrent3 = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent3 == null) {
                break missingId;
            }

            id = R.id.vFollow;
            HCImageView vFollow = ViewBindings.findChildViewById(rootView, id);
            if (vFollow == null) {
                break missingId;
            }

            id = R.id.vGameSplit;
            HCImageView vGameSplit = ViewBindings.findChildViewById(rootView, id);
            if (vGameSplit == null) {
                break missingId;
            }

            id = R.id.vGuestCornerKick;
            TextView vGuestCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (vGuestCornerKick == null) {
                break missingId;
            }

            id = R.id.vGuestHalfScore;
            TextView vGuestHalfScore = ViewBindings.findChildViewById(rootView, id);
            if (vGuestHalfScore == null) {
                break missingId;
            }

            id = R.id.vGuestLogo;
            HCCircleImageView vGuestLogo = ViewBindings.findChildViewById(rootView, id);
            if (vGuestLogo == null) {
                break missingId;
            }

            id = R.id.vGuestName;
            TextView vGuestName = ViewBindings.findChildViewById(rootView, id);
            if (vGuestName == null) {
                break missingId;
            }

            id = R.id.vGuestNum;
            TextView vGuestNum = ViewBindings.findChildViewById(rootView, id);
            if (vGuestNum == null) {
                break missingId;
            }

            id = R.id.vGuestRedCard;
            TextView vGuestRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vGuestRedCard == null) {
                break missingId;
            }

            id = R.id.vGuestScore;
            TextView vGuestScore = ViewBindings.findChildViewById(rootView, id);
            if (vGuestScore == null) {
                break missingId;
            }

            id = R.id.vGuestYellowCard;
            TextView vGuestYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vGuestYellowCard == null) {
                break missingId;
            }

            id = R.id.vGuideline;
            Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline == null) {
                break missingId;
            }

            id = R.id.vHalfScoreLayout;
            LinearLayout vHalfScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (vHalfScoreLayout == null) {
                break missingId;
            }

            id = R.id.vHasInfo;
            HCImageView vHasInfo = ViewBindings.findChildViewById(rootView, id);
            if (vHasInfo == null) {
                break missingId;
            }

            id = R.id.vHasSurprise;
            HCImageView vHasSurprise = ViewBindings.findChildViewById(rootView, id);
            if (vHasSurprise == null) {
                break missingId;
            }

            id = R.id.vHomeCornerKick;
            TextView vHomeCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (vHomeCornerKick == null) {
                break missingId;
            }

            id = R.id.vHomeHalfScore;
            TextView vHomeHalfScore = ViewBindings.findChildViewById(rootView, id);
            if (vHomeHalfScore == null) {
                break missingId;
            }

            id = R.id.vHomeLogo;
            HCCircleImageView vHomeLogo = ViewBindings.findChildViewById(rootView, id);
            if (vHomeLogo == null) {
                break missingId;
            }

            id = R.id.vHomeName;
            TextView vHomeName = ViewBindings.findChildViewById(rootView, id);
            if (vHomeName == null) {
                break missingId;
            }

            id = R.id.vHomeNum;
            TextView vHomeNum = ViewBindings.findChildViewById(rootView, id);
            if (vHomeNum == null) {
                break missingId;
            }

            id = R.id.vHomeRedCard;
            TextView vHomeRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vHomeRedCard == null) {
                break missingId;
            }

            id = R.id.vHomeScore;
            TextView vHomeScore = ViewBindings.findChildViewById(rootView, id);
            if (vHomeScore == null) {
                break missingId;
            }

            id = R.id.vHomeYellowCard;
            TextView vHomeYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vHomeYellowCard == null) {
                break missingId;
            }

            id = R.id.vInit;
            TextView vInit = ViewBindings.findChildViewById(rootView, id);
            if (vInit == null) {
                break missingId;
            }

            id = R.id.vInit1;
            TextView vInit1 = ViewBindings.findChildViewById(rootView, id);
            if (vInit1 == null) {
                break missingId;
            }

            id = R.id.vInit2;
            TextView vInit2 = ViewBindings.findChildViewById(rootView, id);
            if (vInit2 == null) {
                break missingId;
            }

            id = R.id.vInit3;
            TextView vInit3 = ViewBindings.findChildViewById(rootView, id);
            if (vInit3 == null) {
                break missingId;
            }

            id = R.id.vJcNum;
            TextView vJcNum = ViewBindings.findChildViewById(rootView, id);
            if (vJcNum == null) {
                break missingId;
            }

            id = R.id.vJcNumLayout;
            LinearLayout vJcNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (vJcNumLayout == null) {
                break missingId;
            }

            id = R.id.vLabelLayout;
            LinearLayout vLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLabelLayout == null) {
                break missingId;
            }

            id = R.id.vLeagueName;
            TextView vLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueName == null) {
                break missingId;
            }

            id = R.id.vLine3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.vMatchListPlayLayout;
            LinearLayout vMatchListPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (vMatchListPlayLayout == null) {
                break missingId;
            }

            id = R.id.vMatchTime;
            TextView vMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (vMatchTime == null) {
                break missingId;
            }

            id = R.id.vNeutral;
            TextView vNeutral = ViewBindings.findChildViewById(rootView, id);
            if (vNeutral == null) {
                break missingId;
            }

            id = R.id.vPlanDistribution;
            HCImageView vPlanDistribution = ViewBindings.findChildViewById(rootView, id);
            if (vPlanDistribution == null) {
                break missingId;
            }

            id = R.id.vRefund;
            HCImageView vRefund = ViewBindings.findChildViewById(rootView, id);
            if (vRefund == null) {
                break missingId;
            }

            id = R.id.vScoreExplain;
            TextView vScoreExplain = ViewBindings.findChildViewById(rootView, id);
            if (vScoreExplain == null) {
                break missingId;
            }

            id = R.id.vSingle;
            TextView vSingle = ViewBindings.findChildViewById(rootView, id);
            if (vSingle == null) {
                break missingId;
            }

            id = R.id.vStatus;
            TextView vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.vSurpriseDesc;
            LinearLayout vSurpriseDesc = ViewBindings.findChildViewById(rootView, id);
            if (vSurpriseDesc == null) {
                break missingId;
            }

            id = R.id.vSurpriseDescLayout;
            ConstraintLayout vSurpriseDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (vSurpriseDescLayout == null) {
                break missingId;
            }

            id = R.id.vSurpriseRecover;
            TextView vSurpriseRecover = ViewBindings.findChildViewById(rootView, id);
            if (vSurpriseRecover == null) {
                break missingId;
            }

            id = R.id.vVS;
            TextView vVS = ViewBindings.findChildViewById(rootView, id);
            if (vVS == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter order. Many
            // neighbours share a type (long runs of TextView), so swapping two of them still
            // compiles but binds fields to the wrong views. The cast runs only after every lookup
            // has succeeded. A root that is not a ConstraintLayout therefore fails here with
            // ClassCastException, not with the missing-view exception.
            return new ItemCompetitionTabFootballListBinding((ConstraintLayout) rootView,
                    vBarrierBottom, vBarrierBottom2, vBarrierEnd, vBarrierStart, vConcede, vCount,
                    vCurrent, vCurrent1, vCurrent2, vCurrent3, vFollow, vGameSplit,
                    vGuestCornerKick, vGuestHalfScore, vGuestLogo, vGuestName, vGuestNum,
                    vGuestRedCard, vGuestScore, vGuestYellowCard, vGuideline, vHalfScoreLayout,
                    vHasInfo, vHasSurprise, vHomeCornerKick, vHomeHalfScore, vHomeLogo, vHomeName,
                    vHomeNum, vHomeRedCard, vHomeScore, vHomeYellowCard, vInit, vInit1, vInit2,
                    vInit3, vJcNum, vJcNumLayout, vLabelLayout, vLeagueName, vLine3,
                    vMatchListPlayLayout, vMatchTime, vNeutral, vPlanDistribution, vRefund,
                    vScoreExplain, vSingle, vStatus, vSurpriseDesc, vSurpriseDescLayout,
                    vSurpriseRecover, vVS);
        }
        // id still holds the value set just before the failing lookup, because each break directly
        // follows its own assignment. So the resource name here is exactly the view that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name returned by getResourceName, giving the
        // package, type and entry, so the missing view can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
