/*
 * Builds one odds row for a single odds company from an ExtraOddsListModel: the constructor
 * inflates the layout into this frame, looks up its child views and fills them at once through
 * updateView. The company name is always shown. The concede-score block appears only when both
 * current and original scores are non-empty; otherwise a divider takes its place. Each
 * ItemOddsListModel then becomes an ItemMatchOddView appended to the odds container, with a left
 * margin that depends on the chosen style and on how many items there are.
 */
package com.netease.lottery.scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.model.ExtraOddsListModel;
import com.netease.lottery.model.ItemOddsListModel;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.Logger;

import java.util.List;

public class MatchOddView extends FrameLayout {

    TextView oddsView;
    TextView currentConcedeScoreView;
    TextView originConcedeScoreView;
    LinearLayout odd1Layout;
    LinearLayout oddsContainer;
    View line1View;


    public MatchOddView(Context context, ExtraOddsListModel model) {
        super(context);
        initView(model);
    }

    private void initView(ExtraOddsListModel model) {

        // Inflating with this as root attaches the layout directly, so the returned view is this
        // frame and the lookups below search inside it.
        View view =  inflate(getContext(), R.layout.item_one_style_odd_layout, this);
        oddsView = (TextView) view.findViewById(R.id.tv_odds);//赔率公司
        odd1Layout = (LinearLayout) view.findViewById(R.id.ll_odd1);
        line1View = (View) view.findViewById(R.id.line_odd1);//分割线
        oddsContainer = (LinearLayout) view.findViewById(R.id.ll_odd2_parent);
        currentConcedeScoreView = (TextView) view.findViewById(R.id.tv_currentConcedeScore);
        originConcedeScoreView = (TextView) view.findViewById(R.id.tv_originConcedeScore);
        updateView(model);
    }

    private void updateView(ExtraOddsListModel model) {
        oddsView.setText(model.oddsCompany);
        boolean isOddStyle = true;
        // Both scores must be non-empty. If either is missing, the row uses the divider style and
        // the two score texts are left untouched.
        if (!TextUtils.isEmpty(model.currentConcedeScore) && !TextUtils.isEmpty(model.originConcedeScore)) {
            isOddStyle = true;
            odd1Layout.setVisibility(VISIBLE);
            line1View.setVisibility(GONE);
            originConcedeScoreView.setText(model.originConcedeScore);
            currentConcedeScoreView.setText(model.currentConcedeScore);
        } else {
            isOddStyle = false;
            odd1Layout.setVisibility(GONE);
            line1View.setVisibility(VISIBLE);
        }
        List<ItemOddsListModel> itemOddsListModels = model.itemOddsList;

        // Spacing in dp, applied as a left margin to every item after the first. With concede
        // scores, any item count gives 199. Without them, 2 items give 189, 3 give 159 and other
        // counts keep 93. A null list keeps size 0, so nothing is added.
        int size = 0;
        int space = 93;
        if (itemOddsListModels != null) {
            size = itemOddsListModels.size();
            if (isOddStyle) {
                space = 199;
            } else {
                if (size == 2) {
                    space = 189;
                } else if (size == 3) {
                    space = 159;
                }
            }
        }
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ItemOddsListModel itemOddsListModel = itemOddsListModels.get(i);
                ItemMatchOddView odd2View = new ItemMatchOddView(getContext(), itemOddsListModel);
                oddsContainer.addView(odd2View);
                if (i != 0) {
                    // Read after addView, because adding to a LinearLayout leaves the child with
                    // LinearLayout params, which makes this cast hold.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) odd2View.getLayoutParams();
                    Logger.debug("fff", "updateView: "+ DensityUtil.dpToPxInt(getContext(),space));
                    layoutParams.setMargins(DensityUtil.dpToPxInt(getContext(),space), 0, 0, 0);
                    odd2View.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
