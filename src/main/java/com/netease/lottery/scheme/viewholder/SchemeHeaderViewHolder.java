/*
 * Binds the header block of a scheme detail page: a status badge, the title with tag prefixes,
 * refund notes, the publish time, a hit or progress flag, an expert card and the view count. The
 * status text has two possible sources. Some branches set fixed text, while others leave it to
 * getRemainingTime, which writes a countdown string into the same view each time it runs. When a
 * countdown is still running, the holder registers itself with the fragment as a CountdownItem.
 * After that, every call through that interface refreshes the badge text.
 */
package com.netease.lottery.scheme.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.normal.ExpertInfoView;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.DateUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class SchemeHeaderViewHolder extends BaseViewHolder<BaseModel> implements SchemeDetailFragment.CountdownItem {
    TextView status;
    TextView title;
    TextView publishTime;
    TextView view_count;

    TextView hitFlag;
    TextView refund_description;
    ExpertInfoView expert_info_view;
    ApiSchemeDetail.MatchHeaderModel matchHeaderModel;
    private int mode;
    private final SchemeDetailFragment fragment;
    /**
     * Epoch millis of the sale end, filled from saleEndTime; getRemainingTime measures from it.
     */
    private long saleEndMillis;

    public SchemeHeaderViewHolder(View itemView, SchemeDetailFragment fragment, int mode) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void bindData(BaseModel data) {
        // Other model types are ignored, and the views keep whatever an earlier bind set.
        if (!(data instanceof ApiSchemeDetail.MatchHeaderModel)) {
            return;
        }
        matchHeaderModel = (ApiSchemeDetail.MatchHeaderModel) data;

        // The field is updated only for a non-empty saleEndTime; otherwise it keeps its earlier
        // value, which is 0 for a new holder.
        if (matchHeaderModel != null && !TextUtils.isEmpty(matchHeaderModel.saleEndTime)) {
            saleEndMillis = DateUtil.parseToMillis(matchHeaderModel.saleEndTime);
        }


        //免费方案
        if (matchHeaderModel.showPriceType == 2) {
            status.setText("免费方案");
            status.setTextColor(0xff65AFFF);
            status.setBackgroundResource(R.drawable.scheme_text_bg2);
        } else if (matchHeaderModel.purchased == 0) {
            // For plock 1, and for plock 2 when canPurchase holds, no fixed text is set, so the
            // text comes from getRemainingTime. Plock values outside 1 to 5 leave the badge
            // untouched.
            switch (matchHeaderModel.plock) {
                case 1:
                    status.setTextColor(0xff65AFFF);
                    status.setBackgroundResource(R.drawable.scheme_text_bg1);
                    // For example, with 120,000 ms left the badge gets the formatted countdown and
                    // the holder is registered; after the end it shows a zero countdown and is not
                    // registered.
                    if (getRemainingTime() > 0) {
                        fragment.addCountdownItem(this);
                    }
                    break;
                case 2:
                    if (matchHeaderModel.canPurchase) {
                        status.setTextColor(0xff65AFFF);
                        status.setBackgroundResource(R.drawable.scheme_text_bg1);
                        if (getRemainingTime() > 0) {
                            fragment.addCountdownItem(this);
                        }
                    } else {
                        status.setText("方案售卖已结束");
                        status.setTextColor(0xffb4bdc7);
                        status.setBackgroundResource(R.drawable.scheme_text_bg2);
                    }
                    break;
                // Plock 3, 4 and 5 share one ended state with a gray badge.
                case 3:
                case 4:
                case 5:
                    status.setText("方案售卖已结束");
                    status.setTextColor(0xffb4bdc7);
                    status.setBackgroundResource(R.drawable.scheme_text_bg2);
                    break;
            }
        } else if (matchHeaderModel.purchased == 1) {
            //已购买，显示购买状态，不显示时间
            status.setText("方案已购买");
            status.setTextColor(0xffff6e25);
            status.setBackgroundResource(R.drawable.scheme_text_bg3);
        }

        // Tag prefixes are built as HTML font spans; for example, refund = 1, businessTypeId = 0
        // and a null xStringOne give just one span before the title.
        StringBuilder sb = new StringBuilder();
        if (matchHeaderModel.refund == 1) {
            sb.append("<font color=\"#65AFFF\">[不中退] </font>");
        }
        if (matchHeaderModel.businessTypeId == 1) {
            sb.append("<font color=\"#65AFFF\">[临场] </font>");
        }
        if (matchHeaderModel.xStringOne != null) {
            sb.append("<font color=\"#65AFFF\">[");
            sb.append(matchHeaderModel.xStringOne);
            sb.append("] </font>");
        }

        // The title is joined into the same HTML string, so markup in the title is also
        // interpreted by Html.fromHtml.
        title.setText(Html.fromHtml(sb.toString() + matchHeaderModel.title));
        //显示不中退描述
        if (TextUtils.isEmpty(matchHeaderModel.refundTips)) {
            // The text is cleared as well as hidden, so a reused holder does not keep an old note.
            refund_description.setText("");
            refund_description.setVisibility(View.GONE);
        } else {
            refund_description.setText(Html.fromHtml(matchHeaderModel.refundTips));
            refund_description.setVisibility(View.VISIBLE);
        }
        //发布时间
        publishTime.setText(matchHeaderModel.publishTime);

        // 只有部分彩种显示方案状态标记
        if (matchHeaderModel.lotteryCategoryId == 1 || matchHeaderModel.lotteryCategoryId == 2 || matchHeaderModel.lotteryCategoryId == 5 || matchHeaderModel.lotteryCategoryId == 6) {
            if (matchHeaderModel.plock == 3) {
                // This white color is overwritten in each visible branch below; it only matters in
                // the final else, where the view is hidden.
                hitFlag.setTextColor(0xFFFFFFFF);
                // A non-empty hitRateValue takes precedence over isWin, so the red or black marks
                // appear only without it.
                if (!TextUtils.isEmpty(matchHeaderModel.hitRateValue)) {
                    hitFlag.setVisibility(View.VISIBLE);
                    hitFlag.setText(matchHeaderModel.hitRateValue);
                    hitFlag.setTextColor(0xFFFE820D);
                    // Clears any red, gray or progress background left from an earlier bind,
                    // because the hit rate is shown as plain orange text.
                    hitFlag.setBackground(null);
                } else if (matchHeaderModel.isWin == 1) {//红
                    hitFlag.setVisibility(View.VISIBLE);
                    hitFlag.setText("红");
                    hitFlag.setTextColor(0xFFFFFFFF);
                    hitFlag.setBackgroundResource(R.drawable.shape_competition_project_status_red);
                } else if (matchHeaderModel.isWin == 0) {//黑
                    hitFlag.setVisibility(View.VISIBLE);
                    hitFlag.setText("黑");
                    hitFlag.setTextColor(0xFFFFFFFF);
                    hitFlag.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
                } else {
                    hitFlag.setVisibility(View.GONE);
                }
            } else if (matchHeaderModel.plock == 2) {//进行中
                hitFlag.setVisibility(View.VISIBLE);
                hitFlag.setText("进行中");
                hitFlag.setTextColor(hitFlag.getResources().getColor(R.color.status_text_in_process));
                hitFlag.setBackgroundResource(R.drawable.status_bg_in_process);
            } else if (matchHeaderModel.plock == 4) {//已取消
                hitFlag.setVisibility(View.VISIBLE);
                hitFlag.setText("已取消");
                hitFlag.setTextColor(hitFlag.getResources().getColor(R.color.status_text_cancle));
                hitFlag.setBackgroundResource(R.drawable.status_bg_cancle);
            } else {
                hitFlag.setVisibility(View.GONE);
            }
        } else {
            hitFlag.setVisibility(View.GONE);
        }

        // Without expertData the card is not updated and keeps its earlier content.
        if (matchHeaderModel.expertData != null) {
            expert_info_view.getParams().setFragment(fragment);
            expert_info_view.getParams().setLotteryCategoryId(matchHeaderModel.lotteryCategoryId);
            expert_info_view.getParams().setExpert(matchHeaderModel.expertData);
            expert_info_view.getParams().setIExpertInfoClick(new ExpertInfoView.ExpertInfoClickListener() {
                @Override
                public void onFollowRequest() {
                    GalaxyTracker.trackEvent("Follow", "方案详情关注");
                    // followExpert runs before the tracking call, so the follow or unfollow label
                    // reads getHasFollowed as it stands once that call has returned.
                    fragment.followExpert("内容区");
                    if (matchHeaderModel != null && matchHeaderModel.expertData != null) {
                        com.netease.lottery.galaxy2.FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(matchHeaderModel.expertData.userId), matchHeaderModel.expertData.getHasFollowed() ? "unfollow" : "follow", "内容区");
                    }
                }

                @Override
                public void onExpertProfile() {
                }
            });
            expert_info_view.refresh();
        }

        // The count sits in a red span, followed by a plain suffix; a count of 37 renders as the
        // red part 37 plus the unit, then the suffix.
        view_count.setText(Html.fromHtml("<font color=\"#FF6056\">" + matchHeaderModel.viewCount + "人</font>查看"));
    }

    @Override
    public long getRemainingTime() {
        // Clamped to 0 after the end time, so the badge never shows a negative countdown. The
        // badge text is written on every call, including the calls made during binding.
        long remainTime = saleEndMillis - System.currentTimeMillis();
        if (remainTime <= 0) {
            remainTime = 0;
        }

        status.setText("方案售卖倒计时  " + ActivityUtil.formatCountdown(remainTime));
        return remainTime;
    }
}
