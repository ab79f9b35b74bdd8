/*
 * Holds typed references to the twenty-one child views of a detail header layout whose root is a
 * ConstraintLayout. The caller inflates the layout itself and passes the root to bind. bind looks
 * up each child by resource id in a fixed order and hands every view it finds to the private
 * constructor. All fields are final and set once, so a binding instance keeps the views found at
 * bind time. If a child is absent, binding stops with a NullPointerException that names the id of
 * that child.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.loginapi.R;
import com.netease.lottery.numLottery.main_tab.view.RedAndBlueLayout;

public final class ItemNumLotteryTabHeaderVhDetailBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot. bind stores the same object it received, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First view that bind checks. If it is absent, none of the other children is looked up.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * One of three RedAndBlueLayout children. Each is found by its own id (vCoolLayout,
     * vHotLayout, vRedAndBlueLayout), so they are distinct views.
     */
    @NonNull
    public final RedAndBlueLayout coolLayout;

    @NonNull
    public final TextView coolText;

    @NonNull
    public final TextView degreePrizeTime;

    @NonNull
    public final TextView filter;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final RedAndBlueLayout hotLayout;

    @NonNull
    public final TextView hotText;

    /**
     * A nested ConstraintLayout found by id vInfo. It is a child, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout info;

    @NonNull
    public final TextView nextPrizeText;

    @NonNull
    public final TextView nextPrizeTime;

    @NonNull
    public final TextView poolMoney;

    @NonNull
    public final RedAndBlueLayout redAndBlueLayout;

    @NonNull
    public final TextView runChatUrl;

    @NonNull
    public final TextView testNum;

    /**
     * title1 to title3 and value1 to value3 come from the ids vTitle1 to vTitle3 and vValue1 to
     * vValue3, looked up in that order.
     */
    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    /**
     * Private, so instances are created only through bind. It stores each argument without
     * checking it, relying on bind having already rejected any null lookup.
     */
    private ItemNumLotteryTabHeaderVhDetailBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull Barrier barrier, @NonNull RedAndBlueLayout coolLayout, @NonNull TextView coolText,
                                                   @NonNull TextView degreePrizeTime, @NonNull TextView filter, @NonNull TextView gameName,
                                                   @NonNull RedAndBlueLayout hotLayout, @NonNull TextView hotText,
                                                   @NonNull ConstraintLayout info, @NonNull TextView nextPrizeText,
                                                   @NonNull TextView nextPrizeTime, @NonNull TextView poolMoney,
                                                   @NonNull RedAndBlueLayout redAndBlueLayout, @NonNull TextView runChatUrl,
                                                   @NonNull TextView testNum, @NonNull TextView title1,
                                                   @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView value1,
                                                   @NonNull TextView value2, @NonNull TextView value3) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.coolLayout = coolLayout;
        this.coolText = coolText;
        this.degreePrizeTime = degreePrizeTime;
        this.filter = filter;
        this.gameName = gameName;
        this.hotLayout = hotLayout;
        this.hotText = hotText;
        this.info = info;
        this.nextPrizeText = nextPrizeText;
        this.nextPrizeTime = nextPrizeTime;
        this.poolMoney = poolMoney;
        this.redAndBlueLayout = redAndBlueLayout;
        this.runChatUrl = runChatUrl;
        this.testNum = testNum;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    /**
     * Returns the ConstraintLayout given to bind, narrowing the View type declared by
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must contain every required id and must itself be a ConstraintLayout. Lookups
     * follow the field order and stop at the first view that is missing, so only that one is
     * reported.
     */
    @NonNull
    public static ItemNumLotteryTabHeaderVhDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Leaving this block with break skips the return and falls through to the throw below. The
        // block can only end by returning or breaking.
        missingId: {
            // id is assigned before each lookup so that, when a break happens, it still holds the
            // id of the view that was not found.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            // From this lookup on, ids come from com.netease.lotterynews.R.
            id = com.netease.lotterynews.R.id.vCoolLayout;
            RedAndBlueLayout coolLayout = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vCoolLayout);
            if (coolLayout == null) {
                break missingId;
            }

            // Example: if vCoolText is absent, id holds vCoolText's value when the break runs. The
            // exception then names that id, and vDegreePrizeTime and everything after it are never
            // searched.
            id = com.netease.lotterynews.R.id.vCoolText;
            TextView coolText = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vCoolText);
            if (coolText == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vDegreePrizeTime;
            TextView degreePrizeTime = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vDegreePrizeTime);
            if (degreePrizeTime == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vFilter;
            TextView filter = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vFilter);
            if (filter == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vGameName;
            TextView gameName = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vGameName);
            if (gameName == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vHotLayout;
            RedAndBlueLayout hotLayout = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vHotLayout);
            if (hotLayout == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vHotText;
            TextView hotText = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vHotText);
            if (hotText == null) {
                break missingId;
            }

            // This lookup returns the nested ConstraintLayout itself, not its children. Its own
            // contents are not bound here.
            id = com.netease.lotterynews.R.id.vInfo;
            ConstraintLayout info = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vInfo);
            if (info == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vNextPrizeText;
            TextView nextPrizeText = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vNextPrizeText);
            if (nextPrizeText == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vNextPrizeTime;
            TextView nextPrizeTime = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vNextPrizeTime);
            if (nextPrizeTime == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vPoolMoney;
            TextView poolMoney = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vPoolMoney);
            if (poolMoney == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vRedAndBlueLayout;
            RedAndBlueLayout redAndBlueLayout = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vRedAndBlueLayout);
            if (redAndBlueLayout == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vRunChatUrl;
            TextView runChatUrl = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vRunChatUrl);
            if (runChatUrl == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vTestNum;
            TextView testNum = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vTestNum);
            if (testNum == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vTitle1;
            TextView title1 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vTitle1);
            if (title1 == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vTitle2;
            TextView title2 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vTitle2);
            if (title2 == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vTitle3;
            TextView title3 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vTitle3);
            if (title3 == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vValue1;
            TextView value1 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vValue1);
            if (value1 == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vValue2;
            TextView value2 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vValue2);
            if (value2 == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vValue3;
            TextView value3 = ViewBindings.findChildViewById(rootView,
                    com.netease.lotterynews.R.id.vValue3);
            if (value3 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups have succeeded. The cast comes after the
            // lookups, so a root of the wrong type that does contain every child fails here with
            // ClassCastException instead of the NullPointerException below.
            return new ItemNumLotteryTabHeaderVhDetailBinding((ConstraintLayout) rootView, barrier,
                    coolLayout, coolText, degreePrizeTime, filter, gameName, hotLayout, hotText,
                    info, nextPrizeText, nextPrizeTime, poolMoney, redAndBlueLayout, runChatUrl,
                    testNum, title1, title2, title3, value1, value2, value3);
        }
        // getResourceName returns the full package:type/entry name of the last id tried. The local
        // name missingId does not clash with the block label, because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException whose message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
