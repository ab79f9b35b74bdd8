/*
 * Holds typed references to the views of the fragment_my_scrolling layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by ID, hands two
 * included sub-trees to FragmentMyScrollingUnloginBinding and FragmentMyScrollingLoginBinding, and
 * only then calls the private constructor. Because bind is the only path to an instance, every
 * public field of a built binding refers to a found view or nested binding. The first missing ID
 * aborts binding with a NullPointerException that names that ID.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Instances cannot change after construction, since every field is final and set exactly once in
 * the private constructor.
 */
public final class FragmentMyScrollingBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; it is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout applyExpert;

    @NonNull
    public final ConstraintLayout calendar;

    @NonNull
    public final TextView calendarTips;

    @NonNull
    public final TextView calendarTitle;

    @NonNull
    public final ConstraintLayout course;

    @NonNull
    public final TextView courseDot;

    /**
     * exp1, exp2 and exp3 are three separate circular image views, found under R.id.vExp1,
     * R.id.vExp2 and R.id.vExp3.
     */
    @NonNull
    public final HCCircleImageView exp1;

    @NonNull
    public final HCCircleImageView exp2;

    @NonNull
    public final HCCircleImageView exp3;

    @NonNull
    public final ConstraintLayout expertPackList;

    @NonNull
    public final ConstraintLayout favor;

    @NonNull
    public final ConstraintLayout help;

    @NonNull
    public final TextView helpDot;

    /**
     * Lottie animation view found under R.id.vLiving; nothing in this class starts or stops its
     * animation.
     */
    @NonNull
    public final LottieAnimationView living;

    /**
     * Nested binding for the child found under R.id.vLoginLayout, built by
     * FragmentMyScrollingUnloginBinding.bind; its own fields reach the views inside that sub-tree.
     */
    @NonNull
    public final FragmentMyScrollingUnloginBinding loginLayout;

    @NonNull
    public final ConstraintLayout message;

    @NonNull
    public final TextView messageDot;

    @NonNull
    public final TextView messageReply;

    @NonNull
    public final TextView messageReplyDot;

    @NonNull
    public final ConstraintLayout model;

    @NonNull
    public final ConstraintLayout order;

    @NonNull
    public final HCImageView setting;

    @NonNull
    public final HCImageView topBackBg;

    /**
     * Nested binding for the child found under R.id.vUserInfoLayout, built by
     * FragmentMyScrollingLoginBinding.bind.
     */
    @NonNull
    public final FragmentMyScrollingLoginBinding userInfoLayout;

    @NonNull
    public final TextView userPackAnswerTips;

    @NonNull
    public final ConstraintLayout userPackList;

    @NonNull
    public final TextView userPackListDot;

    @NonNull
    public final HCImageView vipCardArrow;

    @NonNull
    public final HCImageView vipCardBg;

    @NonNull
    public final TextView vipCardCheck;

    @NonNull
    public final HCImageView vipCardDesc;

    @NonNull
    public final HCImageView vipCardDot;

    @NonNull
    public final LinearLayout vipCardList;

    /**
     * Found under R.id.titleToolBar1, the only ID here without the v prefix; it is also the first
     * ID bind checks.
     */
    @NonNull
    public final TitleToolBar titleToolBar;

    @NonNull
    public final ConstraintLayout welfareRedemption;

    /**
     * Private, so bind is the only way to create an instance, which is what lets every field be
     * marked NonNull. Arguments are positional: titleToolBar1 comes second although it is assigned
     * near the end. Many parameters share a type such as ConstraintLayout or TextView, so
     * reordering them without updating the call in bind would still compile but wire the wrong
     * views.
     */
    private FragmentMyScrollingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleToolBar titleToolBar1,
            @NonNull ConstraintLayout vApplyExpert,
            @NonNull ConstraintLayout vCalendar,
            @NonNull TextView vCalendarTips,
            @NonNull TextView vCalendarTitle,
            @NonNull ConstraintLayout vCourse,
            @NonNull TextView vCourseDot,
            @NonNull HCCircleImageView vExp1,
            @NonNull HCCircleImageView vExp2,
            @NonNull HCCircleImageView vExp3,
            @NonNull ConstraintLayout vExpertPackList,
            @NonNull ConstraintLayout vFavor,
            @NonNull ConstraintLayout vHelp,
            @NonNull TextView vHelpDot,
            @NonNull LottieAnimationView vLiving,
            @NonNull FragmentMyScrollingUnloginBinding vLoginLayout,
            @NonNull ConstraintLayout vMessage,
            @NonNull TextView vMessageDot,
            @NonNull TextView vMessageReply,
            @NonNull TextView vMessageReplyDot,
            @NonNull ConstraintLayout vModel,
            @NonNull ConstraintLayout vOrder,
            @NonNull HCImageView vSetting,
            @NonNull HCImageView vTopBackBG,
            @NonNull FragmentMyScrollingLoginBinding vUserInfoLayout,
            @NonNull TextView vUserPackAnswerTips,
            @NonNull ConstraintLayout vUserPackList,
            @NonNull TextView vUserPackListDot,
            @NonNull HCImageView vVipCardArrow,
            @NonNull HCImageView vVipCardBG,
            @NonNull TextView vVipCardCheck,
            @NonNull HCImageView vVipCardDesc,
            @NonNull HCImageView vVipCardDot,
            @NonNull LinearLayout vVipCardList,
            @NonNull ConstraintLayout vWelfareRedemption) {
        this.rootLayout = rootView;
        this.applyExpert = vApplyExpert;
        this.calendar = vCalendar;
        this.calendarTips = vCalendarTips;
        this.calendarTitle = vCalendarTitle;
        this.course = vCourse;
        this.courseDot = vCourseDot;
        this.exp1 = vExp1;
        this.exp2 = vExp2;
        this.exp3 = vExp3;
        this.expertPackList = vExpertPackList;
        this.favor = vFavor;
        this.help = vHelp;
        this.helpDot = vHelpDot;
        this.living = vLiving;
        this.loginLayout = vLoginLayout;
        this.message = vMessage;
        this.messageDot = vMessageDot;
        this.messageReply = vMessageReply;
        this.messageReplyDot = vMessageReplyDot;
        this.model = vModel;
        this.order = vOrder;
        this.setting = vSetting;
        this.topBackBg = vTopBackBG;
        this.userInfoLayout = vUserInfoLayout;
        this.userPackAnswerTips = vUserPackAnswerTips;
        this.userPackList = vUserPackList;
        this.userPackListDot = vUserPackListDot;
        this.vipCardArrow = vVipCardArrow;
        this.vipCardBg = vVipCardBG;
        this.vipCardCheck = vVipCardCheck;
        this.vipCardDesc = vVipCardDesc;
        this.vipCardDot = vVipCardDot;
        this.vipCardList = vVipCardList;
        this.titleToolBar = titleToolBar1;
        this.welfareRedemption = vWelfareRedemption;
    }

    /**
     * Returns the same root view that bind received, as the ViewBinding interface requires; for
     * instances from inflate this is the freshly inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.fragment_my_scrolling and binds it. The layout is always inflated with
     * attachToRoot false, so the returned View is the layout's own root rather than the parent,
     * while a non-null parent is still used to create fitting layout params. When attachToParent
     * is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static FragmentMyScrollingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_scrolling, parent, false);
        if (attachToParent) {
            // The view is added to the parent before bind runs, so if bind throws for a missing ID
            // the view stays attached.
            parent.addView(root);
        }
        // bind casts this root to ConstraintLayout, so the layout's root element has to be one.
        return bind(root);
    }

    /**
     * Binds an existing view tree whose root is rootView. Each required ID is looked up in turn
     * with ViewBindings.findChildViewById, which searches rootView's descendants and returns null
     * when no view matches. The lookups run in a fixed order, from titleToolBar1 to
     * vWelfareRedemption, so when several views are missing the earliest one in that order is the
     * one reported.
     */
    @NonNull
    public static FragmentMyScrollingBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported after the block.
        int id;
        // In this labeled block, each failed lookup breaks out with id still holding the ID it
        // just searched, while full success returns from inside the block, so the code after it
        // runs only on failure. For example, if vCalendar is absent, id holds R.id.vCalendar when
        // the break happens, and the exception names that ID.
        missingId: {
            id = R.id.titleToolBar1;
            TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }
            id = R.id.vApplyExpert;
            ConstraintLayout vApplyExpert = ViewBindings.findChildViewById(rootView, id);
            if (vApplyExpert == null) {
                break missingId;
            }

            id = R.id.vCalendar;
            ConstraintLayout vCalendar = ViewBindings.findChildViewById(rootView, id);
            if (vCalendar == null) {
                break missingId;
            }

            id = R.id.vCalendarTips;
            TextView vCalendarTips = ViewBindings.findChildViewById(rootView, id);
            if (vCalendarTips == null) {
                break missingId;
            }

            id = R.id.vCalendarTitle;
            TextView vCalendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (vCalendarTitle == null) {
                break missingId;
            }

            id = R.id.vCourse;
            ConstraintLayout vCourse = ViewBindings.findChildViewById(rootView, id);
            if (vCourse == null) {
                break missingId;
            }

            id = R.id.vCourseDot;
            TextView vCourseDot = ViewBindings.findChildViewById(rootView, id);
            if (vCourseDot == null) {
                break missingId;
            }

            id = R.id.vExp1;
            HCCircleImageView vExp1 = ViewBindings.findChildViewById(rootView, id);
            if (vExp1 == null) {
                break missingId;
            }

            id = R.id.vExp2;
            HCCircleImageView vExp2 = ViewBindings.findChildViewById(rootView, id);
            if (vExp2 == null) {
                break missingId;
            }

            id = R.id.vExp3;
            HCCircleImageView vExp3 = ViewBindings.findChildViewById(rootView, id);
            if (vExp3 == null) {
                break missingId;
            }

            id = R.id.vExpertPackList;
            ConstraintLayout vExpertPackList = ViewBindings.findChildViewById(rootView, id);
            if (vExpertPackList == null) {
                break missingId;
            }

            id = R.id.vFavor;
            ConstraintLayout vFavor = ViewBindings.findChildViewById(rootView, id);
            if (vFavor == null) {
                break missingId;
            }

            id = R.id.vHelp;
            ConstraintLayout vHelp = ViewBindings.findChildViewById(rootView, id);
            if (vHelp == null) {
                break missingId;
            }

            id = R.id.vHelpDot;
            TextView vHelpDot = ViewBindings.findChildViewById(rootView, id);
            if (vHelpDot == null) {
                break missingId;
            }

            id = R.id.vLiving;
            LottieAnimationView vLiving = ViewBindings.findChildViewById(rootView, id);
            if (vLiving == null) {
                break missingId;
            }

            id = R.id.vLoginLayout;
            // Looked up as a plain View because it is the root of an included sub-tree; the nested
            // bind casts it to ConstraintLayout.
            View vLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLoginLayout == null) {
                break missingId;
            }
            // Binding the nested sub-tree at this point means that a view missing inside it makes
            // FragmentMyScrollingUnloginBinding.bind throw with that inner ID, before the outer
            // IDs from vMessage onward are checked.
            FragmentMyScrollingUnloginBinding loginLayoutBinding = FragmentMyScrollingUnloginBinding.bind(vLoginLayout);

            id = R.id.vMessage;
            ConstraintLayout vMessage = ViewBindings.findChildViewById(rootView, id);
            if (vMessage == null) {
                break missingId;
            }

            id = R.id.vMessageDot;
            TextView vMessageDot = ViewBindings.findChildViewById(rootView, id);
            if (vMessageDot == null) {
                break missingId;
            }

            id = R.id.vMessageReply;
            TextView vMessageReply = ViewBindings.findChildViewById(rootView, id);
            if (vMessageReply == null) {
                break missingId;
            }

            id = R.id.vMessageReplyDot;
            TextView vMessageReplyDot = ViewBindings.findChildViewById(rootView, id);
            if (vMessageReplyDot == null) {
                break missingId;
            }

            id = R.id.vModel;
            ConstraintLayout vModel = ViewBindings.findChildViewById(rootView, id);
            if (vModel == null) {
                break missingId;
            }

            id = R.id.vOrder;
            ConstraintLayout vOrder = ViewBindings.findChildViewById(rootView, id);
            if (vOrder == null) {
                break missingId;
            }

            id = R.id.vSetting;
            HCImageView vSetting = ViewBindings.findChildViewById(rootView, id);
            if (vSetting == null) {
                break missingId;
            }

            id = R.id.vTopBackBG;
            HCImageView vTopBackBG = ViewBindings.findChildViewById(rootView, id);
            if (vTopBackBG == null) {
                break missingId;
            }

            id = R.id.vUserInfoLayout;
            View vUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (vUserInfoLayout == null) {
                break missingId;
            }
            // Same pattern for the second nested sub-tree: FragmentMyScrollingLoginBinding.bind
            // throws on its own missing IDs before vUserPackAnswerTips and the later IDs are
            // checked.
            FragmentMyScrollingLoginBinding userInfoLayoutBinding = FragmentMyScrollingLoginBinding.bind(vUserInfoLayout);

            id = R.id.vUserPackAnswerTips;
            TextView vUserPackAnswerTips = ViewBindings.findChildViewById(rootView, id);
            if (vUserPackAnswerTips == null) {
                break missingId;
            }

            id = R.id.vUserPackList;
            ConstraintLayout vUserPackList = ViewBindings.findChildViewById(rootView, id);
            if (vUserPackList == null) {
                break missingId;
            }

            id = R.id.vUserPackListDot;
            TextView vUserPackListDot = ViewBindings.findChildViewById(rootView, id);
            if (vUserPackListDot == null) {
                break missingId;
            }

            id = R.id.vVipCardArrow;
            HCImageView vVipCardArrow = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardArrow == null) {
                break missingId;
            }

            id = R.id.vVipCardBG;
            HCImageView vVipCardBG = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardBG == null) {
                break missingId;
            }

            id = R.id.vVipCardCheck;
            TextView vVipCardCheck = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardCheck == null) {
                break missingId;
            }

            id = R.id.vVipCardDesc;
            HCImageView vVipCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardDesc == null) {
                break missingId;
            }

            id = R.id.vVipCardDot;
            HCImageView vVipCardDot = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardDot == null) {
                break missingId;
            }

            id = R.id.vVipCardList;
            LinearLayout vVipCardList = ViewBindings.findChildViewById(rootView, id);
            if (vVipCardList == null) {
                break missingId;
            }

            id = R.id.vWelfareRedemption;
            ConstraintLayout vWelfareRedemption = ViewBindings.findChildViewById(rootView, id);
            if (vWelfareRedemption == null) {
                break missingId;
            }

            // Reached only when every lookup and both nested binds have succeeded. The cast of
            // rootView comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all the children were found.
            return new FragmentMyScrollingBinding((ConstraintLayout) rootView, titleToolBar, vApplyExpert,
                    vCalendar, vCalendarTips, vCalendarTitle, vCourse, vCourseDot, vExp1, vExp2, vExp3,
                    vExpertPackList, vFavor, vHelp, vHelpDot, vLiving, loginLayoutBinding, vMessage,
                    vMessageDot, vMessageReply, vMessageReplyDot, vModel, vOrder, vSetting,
                    vTopBackBG, userInfoLayoutBinding, vUserPackAnswerTips, vUserPackList,
                    vUserPackListDot, vVipCardArrow, vVipCardBG, vVipCardCheck, vVipCardDesc,
                    vVipCardDot, vVipCardList, vWelfareRedemption);
        }
        // getResourceName turns the numeric ID into its full resource name, in the form
        // package:id/entry, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers get either a
        // complete binding or none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
