/*
 * Fills the header row of a scheme: the lottery label, the cost of buying the scheme, a status
 * badge, and either the hit-rate text or a hit image. The constructor binds the views through
 * ButterKnife, so the view fields are set before bindModel runs. bindModel ignores any model that
 * is not an AnynineSFCTitleSchemeModel. For an accepted model it sets every view, so a recycled
 * holder keeps no visibility left over from an earlier row.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class AnyNineOrWinningLotteryTitleViewHolder extends BaseViewHolder<BaseModel> {

    private Context context;

    private ApiSchemeDetail.AnynineSFCTitleSchemeModel schemeModel;

    TextView lotteryName;
    TextView stakeText;
    TextView plockText;
    TextView hitRateText;
    ImageView hitjizhongji;

    public AnyNineOrWinningLotteryTitleViewHolder(View view) {
        super(view);
        context = view.getContext();
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindModel(BaseModel model) {
        // Other model types leave the views exactly as the previous bind left them.
        if (!(model instanceof ApiSchemeDetail.AnynineSFCTitleSchemeModel)) {
            return;
        }
        schemeModel = (ApiSchemeDetail.AnynineSFCTitleSchemeModel) model;
        // The number is appended as text: a stake of 20 renders as 按此方案购彩需20元.
        stakeText.setText("按此方案购彩需"+String.valueOf(schemeModel.stake)+"元");
        hitRateText.setText(schemeModel.hitRateValue);

        // On a win the hit-rate text is hidden and a badge may stand in for it. Category 4 always
        // gets the nine-of-nine image, while category 3 gets an image only when the hit rate is
        // exactly "14中14" or "14中13". Example: isWin 1, category 3 and hitRateValue "14中12" hide
        // both the badge and the text, so the row shows no hit result.
        if (schemeModel.isWin==1){
            if (schemeModel.lotteryCategoryId==4){
                hitjizhongji.setVisibility(View.VISIBLE);
                hitjizhongji.setImageResource(R.mipmap.icon_9zhong9);
            }else if (schemeModel.lotteryCategoryId==3){
                if (schemeModel.hitRateValue.equals("14中14")) {
                    hitjizhongji.setVisibility(View.VISIBLE);
                    hitjizhongji.setImageResource(R.mipmap.icon_14zhong14);
                }else if (schemeModel.hitRateValue.equals("14中13")){
                    hitjizhongji.setVisibility(View.VISIBLE);
                    hitjizhongji.setImageResource(R.mipmap.icon_14zhong13);
                }else {
                    hitjizhongji.setVisibility(View.GONE);
                }
            }else {
                hitjizhongji.setVisibility(View.GONE);
            }
            hitRateText.setVisibility(View.GONE);
        }else {
            hitjizhongji.setVisibility(View.GONE);
            hitRateText.setVisibility(View.VISIBLE);
        }

        // The label follows lotteryCategoryId 1 to 6, and any other id shows the generic "[彩种]"
        // label.
        switch (schemeModel.lotteryCategoryId) {
            case 1:
                lotteryName.setText("[足彩]");
                break;
            case 2:
                lotteryName.setText("[篮彩]");
                break;
            case 3:
                lotteryName.setText("[胜负彩]");
                break;
            case 4:
                lotteryName.setText("[任九]");
                break;
            case 5:
                lotteryName.setText("[北单足球]");
                break;
            case 6:
                lotteryName.setText("[北单篮球]");
                break;
            default:
                lotteryName.setText("[彩种]");
                break;
        }
        // plock values 1 to 5 pick a status label (not started, in progress, finished, postponed,
        // cancelled) with its matching text color and background. Any other value hides the badge,
        // which is why each case sets visibility back to VISIBLE.
        switch (schemeModel.plock) {
            case 1: {
                plockText.setVisibility(View.VISIBLE);
                plockText.setText("未开始");
                plockText.setTextColor(context.getResources().getColor(R.color.status_text_no_start));
                plockText.setBackgroundResource(R.drawable.status_bg_no_start);
                break;
            }
            case 2: {
                plockText.setVisibility(View.VISIBLE);
                plockText.setText("进行中");
                plockText.setTextColor(context.getResources().getColor(R.color.status_text_in_process));
                plockText.setBackgroundResource(R.drawable.status_bg_in_process);
                break;
            }
            case 3: {
                plockText.setVisibility(View.VISIBLE);
                plockText.setText("已结束");
                plockText.setTextColor(context.getResources().getColor(R.color.status_text_finish));
                plockText.setBackgroundResource(R.drawable.status_bg_finish);
                break;
            }
            case 4: {
                plockText.setVisibility(View.VISIBLE);
                plockText.setText("已延期");
                plockText.setTextColor(context.getResources().getColor(R.color.status_text_delay));
                plockText.setBackgroundResource(R.drawable.status_bg_delay);
                break;
            }
            case 5: {
                plockText.setVisibility(View.VISIBLE);
                plockText.setText("已取消");
                plockText.setTextColor(context.getResources().getColor(R.color.status_text_cancle));
                plockText.setBackgroundResource(R.drawable.status_bg_cancle);
                break;
            }
            default:
                plockText.setVisibility(View.GONE);
                break;
        }
    }
}
