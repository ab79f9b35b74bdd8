/*
 * Holds typed references to the child views of a football match list item whose root is a
 * ConstraintLayout, so callers can reach each widget without repeated id lookups. A caller passes
 * an already inflated root view to bind. bind looks up each required child by its resource id in a
 * fixed order and, only if all are found, hands them to the private constructor, which stores them
 * in final fields. The first id that yields no view aborts binding with a NullPointerException
 * naming that id, so a partly bound instance never exists. getRoot returns the same root view that
 * bind received.
 */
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
 * Every public field is final and set once in the constructor, so an instance keeps pointing at
 * the same views for its whole life. To reach the views of another root, bind must be called again
 * on that root.
 */
public final class ItemCompetitionTabFootballListBinding implements ViewBinding {
    /**
     * This is the view passed to bind, kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four Barrier fields keep their ids as their names: vBarrierBottom, vBarrierBottom2,
     * vBarrierEnd and vBarrierStart. bind fails if the layout drops any of them, even though a
     * Barrier draws nothing itself.
     */
    @NonNull
    public final Barrier vBarrierBottom;

    @NonNull
    public final Barrier vBarrierBottom2;

    @NonNull
    public final Barrier vBarrierEnd;

    @NonNull
    public final Barrier vBarrierStart;

    /**
     * Found under R.id.vConcede. Several fields here drop the leading v of their id, so searching
     * the layout for the field name will not find the view.
     */
    @NonNull
    public final TextView concede;

    /**
     * Found under R.id.vCount.
     */
    @NonNull
    public final TextView count;

    /**
     * The numbered siblings (current1..3, init1..3) are separate ids. Each one must exist on its
     * own; keeping one of a group is not enough.
     */
    @NonNull
    public final TextView vCurrent;

    /**
     * current1, current2 and current3 come from R.id.vCurrent1, vCurrent2 and vCurrent3, while
     * vCurrent above keeps its id as its name.
     */
    @NonNull
    public final TextView current1;

    @NonNull
    public final TextView current2;

    @NonNull
    public final TextView current3;

    /**
     * follow and gameSplit are found under R.id.vFollow and R.id.vGameSplit. The layout must
     * declare them as HCImageView or a subclass, because bind assigns the found view to a local of
     * that type.
     */
    @NonNull
    public final HCImageView follow;

    @NonNull
    public final HCImageView gameSplit;

    /**
     * The guest fields mix naming styles. guestCornerKick, guestHalfScore, guestLogo, guestName
     * and guestScore drop the v of their ids, while vGuestNum, vGuestRedCard and vGuestYellowCard
     * keep it.
     */
    @NonNull
    public final TextView guestCornerKick;

    @NonNull
    public final TextView guestHalfScore;

    /**
     * guestLogo and homeLogo are the only HCCircleImageView fields, so their layout tags must
     * match that type rather than HCImageView.
     */
    @NonNull
    public final HCCircleImageView guestLogo;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final TextView vGuestNum;

    @NonNull
    public final TextView vGuestRedCard;

    @NonNull
    public final TextView guestScore;

    @NonNull
    public final TextView vGuestYellowCard;

    /**
     * Found under R.id.vGuideline; like the barriers, it must exist for bind to succeed.
     */
    @NonNull
    public final Guideline vGuideline;

    /**
     * Found under R.id.vHalfScoreLayout.
     */
    @NonNull
    public final LinearLayout halfScoreLayout;

    /**
     * hasInfo and hasSurprise are HCImageView fields found under R.id.vHasInfo and
     * R.id.vHasSurprise.
     */
    @NonNull
    public final HCImageView hasInfo;

    @NonNull
    public final HCImageView hasSurprise;

    /**
     * These are the home counterparts of the guest fields, with the same split. homeCornerKick,
     * homeHalfScore, homeLogo, homeName and homeScore drop the v of their ids, while vHomeNum,
     * vHomeRedCard and vHomeYellowCard keep it.
     */
    @NonNull
    public final TextView homeCornerKick;

    @NonNull
    public final TextView homeHalfScore;

    @NonNull
    public final HCCircleImageView homeLogo;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView vHomeNum;

    @NonNull
    public final TextView vHomeRedCard;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView vHomeYellowCard;

    /**
     * vInit keeps its id as its name; init1, init2 and init3 below come from R.id.vInit1, vInit2
     * and vInit3.
     */
    @NonNull
    public final TextView vInit;

    @NonNull
    public final TextView init1;

    @NonNull
    public final TextView init2;

    @NonNull
    public final TextView init3;

    /**
     * jcNum is found under R.id.vJcNum and vJcNumLayout under R.id.vJcNumLayout. Only the layout
     * keeps the v in its field name.
     */
    @NonNull
    public final TextView jcNum;

    @NonNull
    public final LinearLayout vJcNumLayout;

    @NonNull
    public final LinearLayout vLabelLayout;

    @NonNull
    public final TextView leagueName;

    /**
     * Typed as plain View, so the layout may declare any view class for R.id.vLine3 without
     * breaking the assignment in bind.
     */
    @NonNull
    public final View vLine3;

    /**
     * Found under R.id.vMatchListPlayLayout.
     */
    @NonNull
    public final LinearLayout matchListPlayLayout;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final TextView neutral;

    /**
     * planDistribution and refund are HCImageView fields from R.id.vPlanDistribution and
     * R.id.vRefund.
     */
    @NonNull
    public final HCImageView planDistribution;

    @NonNull
    public final HCImageView refund;

    /**
     * scoreExplain, single and status come from R.id.vScoreExplain, R.id.vSingle and R.id.vStatus.
     */
    @NonNull
    public final TextView scoreExplain;

    @NonNull
    public final TextView single;

    @NonNull
    public final TextView status;

    @NonNull
    public final LinearLayout surpriseDesc;

    /**
     * A descendant ConstraintLayout found under R.id.vSurpriseDescLayout. It is a different view
     * from surpriseDesc, a LinearLayout found under R.id.vSurpriseDesc.
     */
    @NonNull
    public final ConstraintLayout surpriseDescLayout;

    @NonNull
    public final TextView surpriseRecover;

    /**
     * Found under R.id.vVS, not under an id spelled like the field.
     */
    @NonNull
    public final TextView versus;

    /**
     * Private, so bind is the only way to create an instance. Most parameters share the TextView
     * type, so swapping two arguments in the call from bind still compiles but wires a field to
     * the wrong view. The argument order there must match this list exactly.
     */
    private ItemCompetitionTabFootballListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier vBarrierBottom, @NonNull Barrier vBarrierBottom2,
            @NonNull Barrier vBarrierEnd, @NonNull Barrier vBarrierStart,
            @NonNull TextView concede, @NonNull TextView count, @NonNull TextView vCurrent,
            @NonNull TextView current1, @NonNull TextView current2, @NonNull TextView current3,
            @NonNull HCImageView follow, @NonNull HCImageView gameSplit,
            @NonNull TextView guestCornerKick, @NonNull TextView guestHalfScore,
            @NonNull HCCircleImageView guestLogo, @NonNull TextView guestName,
            @NonNull TextView vGuestNum, @NonNull TextView vGuestRedCard,
            @NonNull TextView guestScore, @NonNull TextView vGuestYellowCard,
            @NonNull Guideline vGuideline, @NonNull LinearLayout halfScoreLayout,
            @NonNull HCImageView hasInfo, @NonNull HCImageView hasSurprise,
            @NonNull TextView homeCornerKick, @NonNull TextView homeHalfScore,
            @NonNull HCCircleImageView homeLogo, @NonNull TextView homeName,
            @NonNull TextView vHomeNum, @NonNull TextView vHomeRedCard,
            @NonNull TextView homeScore, @NonNull TextView vHomeYellowCard,
            @NonNull TextView vInit, @NonNull TextView init1, @NonNull TextView init2,
            @NonNull TextView init3, @NonNull TextView jcNum,
            @NonNull LinearLayout vJcNumLayout, @NonNull LinearLayout vLabelLayout,
            @NonNull TextView leagueName, @NonNull View vLine3,
            @NonNull LinearLayout matchListPlayLayout, @NonNull TextView matchTime,
            @NonNull TextView neutral, @NonNull HCImageView planDistribution,
            @NonNull HCImageView refund, @NonNull TextView scoreExplain,
            @NonNull TextView single, @NonNull TextView status,
            @NonNull LinearLayout surpriseDesc, @NonNull ConstraintLayout surpriseDescLayout,
            @NonNull TextView surpriseRecover, @NonNull TextView versus) {
        // Plain assignments only: the constructor does no null checks and relies on bind having
        // rejected every missing view.
        this.rootView = rootView;
        this.vBarrierBottom = vBarrierBottom;
        this.vBarrierBottom2 = vBarrierBottom2;
        this.vBarrierEnd = vBarrierEnd;
        this.vBarrierStart = vBarrierStart;
        this.concede = concede;
        this.count = count;
        this.vCurrent = vCurrent;
        this.current1 = current1;
        this.current2 = current2;
        this.current3 = current3;
        this.follow = follow;
        this.gameSplit = gameSplit;
        this.guestCornerKick = guestCornerKick;
        this.guestHalfScore = guestHalfScore;
        this.guestLogo = guestLogo;
        this.guestName = guestName;
        this.vGuestNum = vGuestNum;
        this.vGuestRedCard = vGuestRedCard;
        this.guestScore = guestScore;
        this.vGuestYellowCard = vGuestYellowCard;
        this.vGuideline = vGuideline;
        this.halfScoreLayout = halfScoreLayout;
        this.hasInfo = hasInfo;
        this.hasSurprise = hasSurprise;
        this.homeCornerKick = homeCornerKick;
        this.homeHalfScore = homeHalfScore;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.vHomeNum = vHomeNum;
        this.vHomeRedCard = vHomeRedCard;
        this.homeScore = homeScore;
        this.vHomeYellowCard = vHomeYellowCard;
        this.vInit = vInit;
        this.init1 = init1;
        this.init2 = init2;
        this.init3 = init3;
        this.jcNum = jcNum;
        this.vJcNumLayout = vJcNumLayout;
        this.vLabelLayout = vLabelLayout;
        this.leagueName = leagueName;
        this.vLine3 = vLine3;
        this.matchListPlayLayout = matchListPlayLayout;
        this.matchTime = matchTime;
        this.neutral = neutral;
        this.planDistribution = planDistribution;
        this.refund = refund;
        this.scoreExplain = scoreExplain;
        this.single = single;
        this.status = status;
        this.surpriseDesc = surpriseDesc;
        this.surpriseDescLayout = surpriseDescLayout;
        this.surpriseRecover = surpriseRecover;
        this.versus = versus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    /**
     * Looks up each required child of rootView by id and returns a binding holding all of them.
     * The search goes through ViewBindings.findChildViewById, which checks the descendants of
     * rootView. It throws NullPointerException for the first absent id, and ClassCastException if
     * rootView is not a ConstraintLayout or a found view does not match its local's type.
     */
    @NonNull
    public static ItemCompetitionTabFootballListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below; only a run where all lookups succeed reaches the return. The
        // label shares its name with the String local after the block, which Java allows because
        // labels and variables live in separate namespaces.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If several views are
            // absent, only the earliest in this sequence is reported, and restoring it may reveal
            // the next one on the following run.
            id = R.id.vBarrierBottom;
            // The generic return type is inferred from the local's declared type. A found view of
            // another class fails with ClassCastException at this assignment rather than with the
            // missing-id error.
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

            // From here on, field and id names diverge: the id is vConcede, but the local and
            // field are concede.
            id = R.id.vConcede;
            TextView concede = ViewBindings.findChildViewById(rootView, id);
            if (concede == null) {
                break missingId;
            }

            id = R.id.vCount;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.vCurrent;
            TextView vCurrent = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent == null) {
                break missingId;
            }

            id = R.id.vCurrent1;
            TextView current1 = ViewBindings.findChildViewById(rootView, id);
            if (current1 == null) {
                break missingId;
            }

            id = R.id.vCurrent2;
            TextView current2 = ViewBindings.findChildViewById(rootView, id);
            if (current2 == null) {
                break missingId;
            }

            id = R.id.vCurrent3;
            TextView current3 = ViewBindings.findChildViewById(rootView, id);
            if (current3 == null) {
                break missingId;
            }

            id = R.id.vFollow;
            HCImageView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.vGameSplit;
            HCImageView gameSplit = ViewBindings.findChildViewById(rootView, id);
            if (gameSplit == null) {
                break missingId;
            }

            id = R.id.vGuestCornerKick;
            TextView guestCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (guestCornerKick == null) {
                break missingId;
            }

            id = R.id.vGuestHalfScore;
            TextView guestHalfScore = ViewBindings.findChildViewById(rootView, id);
            if (guestHalfScore == null) {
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

            id = R.id.vGuestRedCard;
            TextView vGuestRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vGuestRedCard == null) {
                break missingId;
            }

            id = R.id.vGuestScore;
            TextView guestScore = ViewBindings.findChildViewById(rootView, id);
            if (guestScore == null) {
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
            LinearLayout halfScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (halfScoreLayout == null) {
                break missingId;
            }

            id = R.id.vHasInfo;
            HCImageView hasInfo = ViewBindings.findChildViewById(rootView, id);
            if (hasInfo == null) {
                break missingId;
            }

            id = R.id.vHasSurprise;
            HCImageView hasSurprise = ViewBindings.findChildViewById(rootView, id);
            if (hasSurprise == null) {
                break missingId;
            }

            id = R.id.vHomeCornerKick;
            TextView homeCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (homeCornerKick == null) {
                break missingId;
            }

            id = R.id.vHomeHalfScore;
            TextView homeHalfScore = ViewBindings.findChildViewById(rootView, id);
            if (homeHalfScore == null) {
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

            id = R.id.vHomeRedCard;
            TextView vHomeRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vHomeRedCard == null) {
                break missingId;
            }

            id = R.id.vHomeScore;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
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
            TextView init1 = ViewBindings.findChildViewById(rootView, id);
            if (init1 == null) {
                break missingId;
            }

            id = R.id.vInit2;
            TextView init2 = ViewBindings.findChildViewById(rootView, id);
            if (init2 == null) {
                break missingId;
            }

            id = R.id.vInit3;
            TextView init3 = ViewBindings.findChildViewById(rootView, id);
            if (init3 == null) {
                break missingId;
            }

            id = R.id.vJcNum;
            TextView jcNum = ViewBindings.findChildViewById(rootView, id);
            if (jcNum == null) {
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
            TextView leagueName = ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
                break missingId;
            }

            // vLine3 is typed View, so this lookup can fail only when the view is absent, never on
            // its type.
            id = R.id.vLine3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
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

            id = R.id.vNeutral;
            TextView neutral = ViewBindings.findChildViewById(rootView, id);
            if (neutral == null) {
                break missingId;
            }

            id = R.id.vPlanDistribution;
            HCImageView planDistribution = ViewBindings.findChildViewById(rootView, id);
            if (planDistribution == null) {
                break missingId;
            }

            id = R.id.vRefund;
            HCImageView refund = ViewBindings.findChildViewById(rootView, id);
            if (refund == null) {
                break missingId;
            }

            id = R.id.vScoreExplain;
            TextView scoreExplain = ViewBindings.findChildViewById(rootView, id);
            if (scoreExplain == null) {
                break missingId;
            }

            id = R.id.vSingle;
            TextView single = ViewBindings.findChildViewById(rootView, id);
            if (single == null) {
                break missingId;
            }

            id = R.id.vStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.vSurpriseDesc;
            LinearLayout surpriseDesc = ViewBindings.findChildViewById(rootView, id);
            if (surpriseDesc == null) {
                break missingId;
            }

            id = R.id.vSurpriseDescLayout;
            ConstraintLayout surpriseDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (surpriseDescLayout == null) {
                break missingId;
            }

            id = R.id.vSurpriseRecover;
            TextView surpriseRecover = ViewBindings.findChildViewById(rootView, id);
            if (surpriseRecover == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every required id has been found and id is
            // no longer read.
            id = R.id.vVS;
            TextView versus = ViewBindings.findChildViewById(rootView, id);
            if (versus == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups. A root of the wrong class
            // is therefore detected only once every child has been found. The arguments follow the
            // constructor's parameter order one to one.
            return new ItemCompetitionTabFootballListBinding((ConstraintLayout) rootView,
                    vBarrierBottom, vBarrierBottom2, vBarrierEnd, vBarrierStart, concede, count,
                    vCurrent, current1, current2, current3, follow, gameSplit,
                    guestCornerKick, guestHalfScore, guestLogo, guestName, vGuestNum,
                    vGuestRedCard, guestScore, vGuestYellowCard, vGuideline, halfScoreLayout,
                    hasInfo, hasSurprise, homeCornerKick, homeHalfScore, homeLogo, homeName,
                    vHomeNum, vHomeRedCard, homeScore, vHomeYellowCard, vInit, init1, init2,
                    init3, jcNum, vJcNumLayout, vLabelLayout, leagueName, vLine3,
                    matchListPlayLayout, matchTime, neutral, planDistribution, refund,
                    scoreExplain, single, status, surpriseDesc, surpriseDescLayout,
                    surpriseRecover, versus);
        }
        // Reached only through a break. id still holds the resource id of the lookup that failed,
        // so a missing R.id.vRefund, for example, is reported by its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with absent views;
        // the message names the single id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
