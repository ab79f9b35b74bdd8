/*
 * Binds the header row of the hit-detail list. It shows two counts and one return figure from
 * SfcHitDetailHeaderModel. Tapping the row logs an event and opens the statistics screen for the
 * user given at construction. Tapping the question icon shows an explanatory dialog. The fragment
 * is kept because both the launch and the dialog need its activity.
 */
package com.netease.lottery.sfc.sfc_hit_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.SfcHitDetailHeaderModel;
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment;
import com.netease.lottery.widget.QuestionDialog;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

/**
 * 命中详情
 */

public class SfcHitDetailHeaderViewHolder extends BaseViewHolder<BaseListModel> implements View.OnClickListener {

    private SfcHitDetailHeaderModel headerModel;

    private final BaseFragment fragment;
    TextView optionalNineNumView;
    TextView winningColoursView;
    TextView returnNameView;
    TextView returnCountView;
    TextView returnCountUnitView;
    ImageView questionIconView;

    public SfcHitDetailHeaderViewHolder(BaseFragment fragment, View itemView, final long userId) {
        super(itemView);
        optionalNineNumView = (TextView) itemView.findViewById(R.id.optional_nine_num);
        winningColoursView = (TextView) itemView.findViewById(R.id.winning_colours_num);
        returnNameView = (TextView) itemView.findViewById(R.id.return_name);
        returnCountView = (TextView) itemView.findViewById(R.id.return_count);
        returnCountUnitView = (TextView) itemView.findViewById(R.id.return_count_unit);
        questionIconView = (ImageView) itemView.findViewById(R.id.iv_question);
        this.fragment = fragment;
        // The icon uses this holder's onClick, while the whole row gets its own listener below.
        // Because the icon consumes its own taps, they do not open the statistics screen.
        questionIconView.setOnClickListener(this);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalaxyTracker.logEvent("Column", "专家个人任九列表-命中详情入口");
                SfcHitDetailStatisticsFragment.launch(fragment.getActivity(), userId);
            }
        });
    }


    @Override
    public void bindData(BaseListModel data) {
        // Any other model type is ignored, and the views keep whatever they showed before.
        if (data instanceof SfcHitDetailHeaderModel) {
            headerModel = (SfcHitDetailHeaderModel) data;

            optionalNineNumView.setText(headerModel.optionalNineNum + "");
            winningColoursView.setText(headerModel.winningColoursNum + "");

            // Money takes priority over the multiplier. At 100000 or more, it is shown divided by
            // 10000 with the unit 万, so 250000 shows 25 万 as 总奖金.
            if (headerModel.returnMoney >= 100000) {
                returnCountUnitView.setText("万");
                returnCountView.setText(headerModel.returnMoney / 10000 + "");
                returnNameView.setText("总奖金");
            } else if (headerModel.returnMultiply > 10000) {
                returnCountUnitView.setText("万倍");
                returnCountView.setText(headerModel.returnMultiply / 10000 + "");
                returnNameView.setText("平均回报");
            } else if (headerModel.returnMultiply > 0) {
                returnCountUnitView.setText("倍");
                returnCountView.setText(headerModel.returnMultiply + "");
                returnNameView.setText("平均回报");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_question) {
            // 弹出对话框
            QuestionDialog questionDialog = new QuestionDialog(fragment.getActivity(), R.layout.exp_question_sfc_dialog_layout);
            questionDialog.show();
        }
    }
}
