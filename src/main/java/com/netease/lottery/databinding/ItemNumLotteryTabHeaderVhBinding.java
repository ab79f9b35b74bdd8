/*
 * Binds the header view holder of the number-lottery tab. Its root is a ConstraintLayout holding
 * three numbered groups, where the icon, text, layout and chart views share a suffix of 3, 4 or 5,
 * plus three HeaderNumLotteryDetailLayout children numbered 0 to 2. bind searches beneath an
 * already inflated root for all fifteen children by id, in declaration order. It either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.numLottery.main_tab.view.HeaderNumLotteryDetailLayout;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * 数字彩主Tab中 3个彩种对应的viewholder
 */
public final class ItemNumLotteryTabHeaderVhBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under id cvNumLottery3; icon4 and icon5 follow the same pattern with suffixes 4 and 5.
     */
    @NonNull
    public final HCImageView icon3;

    @NonNull
    public final HCImageView icon4;

    @NonNull
    public final HCImageView icon5;

    /**
     * Found under id tvNumLottery3, and likewise tvNumLottery4 and tvNumLottery5 for text4 and
     * text5.
     */
    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /**
     * Found under id vNumLottery3; its sibling chart3 comes from vNumLottery3chart, and the 4 and
     * 5 pairs use the same naming.
     */
    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final TextView chart3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final TextView chart4;

    @NonNull
    public final LinearLayout layout5;

    @NonNull
    public final TextView chart5;

    /**
     * Found under id vNumLotteryDetail0; detail1 and detail2 use vNumLotteryDetail1 and
     * vNumLotteryDetail2. These are numbered from 0, unlike the 3-to-5 groups, and the code gives
     * no mapping between the two numberings.
     */
    @NonNull
    public final HeaderNumLotteryDetailLayout detail0;

    @NonNull
    public final HeaderNumLotteryDetailLayout detail1;

    @NonNull
    public final HeaderNumLotteryDetailLayout detail2;

    private ItemNumLotteryTabHeaderVhBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HCImageView icon3,
                                             @NonNull HCImageView icon4, @NonNull HCImageView icon5,
                                             @NonNull TextView text3, @NonNull TextView text4,
                                             @NonNull TextView text5,
                                             @NonNull LinearLayout layout3,
                                             @NonNull TextView chart3,
                                             @NonNull LinearLayout layout4,
                                             @NonNull TextView chart4,
                                             @NonNull LinearLayout layout5,
                                             @NonNull TextView chart5,
                                             @NonNull HeaderNumLotteryDetailLayout detail0,
                                             @NonNull HeaderNumLotteryDetailLayout detail1,
                                             @NonNull HeaderNumLotteryDetailLayout detail2) {
        this.rootView = rootView;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.layout3 = layout3;
        this.chart3 = chart3;
        this.layout4 = layout4;
        this.chart4 = chart4;
        this.layout5 = layout5;
        this.chart5 = chart5;
        this.detail0 = detail0;
        this.detail1 = detail1;
        this.detail2 = detail2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each of the fifteen steps stores the id before searching, so a null result leaves id
     * pointing at the missing view. For example, if the layout lacks tvNumLottery4, the three
     * icons and text3 are found, and the fifth step breaks out with id equal to
     * R.id.tvNumLottery4. No binding is built, even though earlier views were found.
     */
    @NonNull
    public static ItemNumLotteryTabHeaderVhBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it
        // instead of repeating the throw fifteen times.
        missingId:
        {
            id = R.id.cvNumLottery3;
            // findChildViewById infers its target type from the variable, so a view with the right
            // id but the wrong class fails with ClassCastException rather than taking the
            // missing-id path.
            HCImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.cvNumLottery4;
            HCImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.cvNumLottery5;
            HCImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.tvNumLottery3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.tvNumLottery4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.tvNumLottery5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.vNumLottery3;
            LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.vNumLottery3chart;
            TextView chart3 = ViewBindings.findChildViewById(rootView, id);
            if (chart3 == null) {
                break missingId;
            }

            id = R.id.vNumLottery4;
            LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.vNumLottery4chart;
            TextView chart4 = ViewBindings.findChildViewById(rootView, id);
            if (chart4 == null) {
                break missingId;
            }

            id = R.id.vNumLottery5;
            LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.vNumLottery5chart;
            TextView chart5 = ViewBindings.findChildViewById(rootView, id);
            if (chart5 == null) {
                break missingId;
            }

            id = R.id.vNumLotteryDetail0;
            HeaderNumLotteryDetailLayout detail0 = ViewBindings.findChildViewById(rootView, id);
            if (detail0 == null) {
                break missingId;
            }

            id = R.id.vNumLotteryDetail1;
            HeaderNumLotteryDetailLayout detail1 = ViewBindings.findChildViewById(rootView, id);
            if (detail1 == null) {
                break missingId;
            }

            id = R.id.vNumLotteryDetail2;
            HeaderNumLotteryDetailLayout detail2 = ViewBindings.findChildViewById(rootView, id);
            if (detail2 == null) {
                break missingId;
            }

            // Only reached when all fifteen lookups succeeded; the root cast throws
            // ClassCastException if the view passed in is not a ConstraintLayout.
            return new ItemNumLotteryTabHeaderVhBinding((ConstraintLayout) rootView, icon3, icon4,
                    icon5, text3, text4, text5, layout3, chart3, layout4, chart4, layout5, chart5,
                    detail0, detail1, detail2);
        }
        // The message carries the full resource name from getResources, so it identifies the view
        // even though id is only an integer here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
