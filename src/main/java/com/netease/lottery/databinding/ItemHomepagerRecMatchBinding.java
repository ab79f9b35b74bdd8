/*
 * Binds an inflated match item whose root is a FrameLayout to typed fields for its seventeen child
 * views. A caller passes the already inflated root to bind. bind looks up each child by resource
 * id in a fixed order and passes them to the private constructor only when every one is found. If
 * any lookup returns null, bind throws a NullPointerException naming that id, so a caller gets
 * either a full binding or none. The fields are final and set once, and getRoot returns the same
 * root that was passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.StatusTextView;
import com.netease.lotterynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * bind returns only after every lookup succeeds, so each child field holds a non-null view that
 * belongs to the bound root.
 */
public final class ItemHomepagerRecMatchBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to FrameLayout. It is private so callers reach it only
     * through getRoot.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView header;

    @NonNull
    public final LinearLayout infoCounts;

    @NonNull
    public final CircleImageView leftLogo;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final TextView leftScore;

    @NonNull
    public final TextView matchInfoCounts;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final ConstraintLayout recMatch;

    @NonNull
    public final CircleImageView rightLogo;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final TextView rightScore;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView secretInfoCounts;

    /**
     * The other fields drop the v prefix of their ids, but this one keeps the id name vStatus as
     * it is.
     */
    @NonNull
    public final StatusTextView vStatus;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView todayNum;

    /**
     * Only bind calls this. Most parameters share the TextView type, so two swapped arguments
     * still compile and wire the wrong views. Keep the argument order matched by name to the field
     * order.
     */
    private ItemHomepagerRecMatchBinding(@NonNull FrameLayout rootView, @NonNull TextView category,
                                         @NonNull ImageView header, @NonNull LinearLayout infoCounts,
                                         @NonNull CircleImageView leftLogo, @NonNull TextView leftName,
                                         @NonNull TextView leftScore, @NonNull TextView matchInfoCounts,
                                         @NonNull TextView matchTime, @NonNull ConstraintLayout recMatch,
                                         @NonNull CircleImageView rightLogo, @NonNull TextView rightName,
                                         @NonNull TextView rightScore, @NonNull TextView score,
                                         @NonNull TextView secretInfoCounts, @NonNull StatusTextView vStatus,
                                         @NonNull LinearLayout statusLayout, @NonNull TextView todayNum) {
        this.root = rootView;
        this.category = category;
        this.header = header;
        this.infoCounts = infoCounts;
        this.leftLogo = leftLogo;
        this.leftName = leftName;
        this.leftScore = leftScore;
        this.matchInfoCounts = matchInfoCounts;
        this.matchTime = matchTime;
        this.recMatch = recMatch;
        this.rightLogo = rightLogo;
        this.rightName = rightName;
        this.rightScore = rightScore;
        this.score = score;
        this.secretInfoCounts = secretInfoCounts;
        this.vStatus = vStatus;
        this.statusLayout = statusLayout;
        this.todayNum = todayNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the root of this item's inflated layout, because the children are searched
     * for below it. Each found view is assigned to its declared type. A view of another class
     * under a matching id therefore throws ClassCastException instead of taking the missing-view
     * path.
     */
    @NonNull
    public static ItemHomepagerRecMatchBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which names it in the exception.
        int id;
        // Any break skips the return below and falls through to the throw, and id still holds the
        // id whose lookup failed.
        missingId: {
            // The lookups run in this order, so when several views are absent the message names
            // the earliest one. For example, with both vHeader and vScore missing, it names
            // vHeader.
            id = R.id.vCategory;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.vHeader;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.vInfoCounts;
            LinearLayout infoCounts = ViewBindings.findChildViewById(rootView, id);
            if (infoCounts == null) {
                break missingId;
            }

            id = R.id.vLeftLogo;
            CircleImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
            if (leftLogo == null) {
                break missingId;
            }

            id = R.id.vLeftName;
            TextView leftName = ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            id = R.id.vLeftScore;
            TextView leftScore = ViewBindings.findChildViewById(rootView, id);
            if (leftScore == null) {
                break missingId;
            }

            id = R.id.vMatchInfoCounts;
            TextView matchInfoCounts = ViewBindings.findChildViewById(rootView, id);
            if (matchInfoCounts == null) {
                break missingId;
            }

            id = R.id.vMatchTime;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.vRecMatch;
            ConstraintLayout recMatch = ViewBindings.findChildViewById(rootView, id);
            if (recMatch == null) {
                break missingId;
            }

            id = R.id.vRightLogo;
            CircleImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
            if (rightLogo == null) {
                break missingId;
            }

            id = R.id.vRightName;
            TextView rightName = ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.vRightScore;
            TextView rightScore = ViewBindings.findChildViewById(rootView, id);
            if (rightScore == null) {
                break missingId;
            }

            id = R.id.vScore;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.vSecretInfoCounts;
            TextView secretInfoCounts = ViewBindings.findChildViewById(rootView, id);
            if (secretInfoCounts == null) {
                break missingId;
            }

            id = R.id.vStatus;
            StatusTextView vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.vStatusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.vTodayNum;
            TextView todayNum = ViewBindings.findChildViewById(rootView, id);
            if (todayNum == null) {
                break missingId;
            }

            // This line is reached only after all seventeen lookups succeed. The cast fails with
            // ClassCastException if the root is not a FrameLayout.
            return new ItemHomepagerRecMatchBinding((FrameLayout) rootView, category, header, infoCounts,
                    leftLogo, leftName, leftScore, matchInfoCounts, matchTime, recMatch, rightLogo,
                    rightName, rightScore, score, secretInfoCounts, vStatus, statusLayout, todayNum);
        }
        // getResourceName turns the integer id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, because a layout that lacks any required child ends
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
