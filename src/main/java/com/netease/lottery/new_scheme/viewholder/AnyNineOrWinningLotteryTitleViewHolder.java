/*
 * Fills a scheme title row with three things from an ApiSchemeDetail.AnynineSFCTitleSchemeModel: a
 * stake sentence, a bracketed lottery-category label and a colored status tag. The constructor
 * looks up the three TextViews once. It also keeps the item's Context for color lookups. bindData
 * then runs for each row it is given. It skips any list model of another type and leaves the views
 * as they were.
 */
package com.netease.lottery.new_scheme.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

/**
 * 任选九或者胜负彩ViewHolder
 */
public class AnyNineOrWinningLotteryTitleViewHolder extends BaseViewHolder<BaseListModel> {

    /** 方案model */
    private ApiSchemeDetail.AnynineSFCTitleSchemeModel scheme;
    /**
     * Taken from itemView so that bindData can resolve color resources for the status tag.
     */
    private Context context;
    TextView lotteryNameView;
    TextView stakeView;
    TextView plockView;

    public AnyNineOrWinningLotteryTitleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        lotteryNameView = (TextView) itemView.findViewById(R.id.lotteryName);
        stakeView = (TextView) itemView.findViewById(R.id.stakeText);
        plockView = (TextView) itemView.findViewById(R.id.plockText);
    }

    @Override
    public void bindData(BaseListModel data) {
        // Other model types return early, so a recycled holder keeps the text of the last row it
        // bound.
        if (!(data instanceof ApiSchemeDetail.AnynineSFCTitleSchemeModel)) {
            return;
        }
        scheme = (ApiSchemeDetail.AnynineSFCTitleSchemeModel) data;

        // The stake is joined straight into the sentence. For example, a stake of 10 gives
        // "按此方案购彩需10元".
        stakeView.setText("按此方案购彩需" + scheme.stake + "元");

        // Ids 1 to 6 each get a fixed label. Any other id falls to the generic "[彩种]" label, so a
        // recycled row never keeps an earlier label.
        switch (scheme.lotteryCategoryId) {
            case 1:
                lotteryNameView.setText("[足彩]");
                break;
            case 2:
                lotteryNameView.setText("[篮彩]");
                break;
            case 3:
                lotteryNameView.setText("[胜负彩]");
                break;
            case 4:
                lotteryNameView.setText("[任九]");
                break;
            case 5:
                lotteryNameView.setText("[北单足球]");
                break;
            case 6:
                lotteryNameView.setText("[北单篮球]");
                break;
            default:
                lotteryNameView.setText("[彩种]");
                break;
        }

        // Values 1 to 5 show the tag with their own text and color, and 3 to 5 share the text2
        // color. Each case sets VISIBLE again because a recycled holder may have been hidden by an
        // earlier default case. Any other value hides the tag with GONE, so it takes no space.
        switch (scheme.plock) {
            case 1:
                plockView.setVisibility(View.VISIBLE);
                plockView.setText("未开始");
                plockView.setTextColor(context.getResources().getColor(R.color.text_blue));
                break;
            case 2:
                plockView.setVisibility(View.VISIBLE);
                plockView.setText("进行中");
                plockView.setTextColor(context.getResources().getColor(R.color.text_orange));
                break;
            case 3:
                plockView.setVisibility(View.VISIBLE);
                plockView.setText("已结束");
                plockView.setTextColor(context.getResources().getColor(R.color.text2));
                break;
            case 4:
                plockView.setVisibility(View.VISIBLE);
                plockView.setText("已延期");
                plockView.setTextColor(context.getResources().getColor(R.color.text2));
                break;
            case 5:
                plockView.setVisibility(View.VISIBLE);
                plockView.setText("已取消");
                plockView.setTextColor(context.getResources().getColor(R.color.text2));
                break;
            default:
                plockView.setVisibility(View.GONE);
                break;
        }

    }
}
