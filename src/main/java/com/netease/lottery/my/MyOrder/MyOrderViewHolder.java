/*
 * Shows one purchased scheme in the order list: fillView writes the expert, a purchase line with
 * time, price and unit, a refund badge chosen by orderStatus and a result display chosen by plock,
 * isWin and category, then configures and renders the ArticleIntroView. The last model is kept in
 * currentModel and read by the row click, long press and avatar or name clicks. Row clicks open
 * threadLinkUrl in a web page when it is set and the scheme detail otherwise. For linked orders
 * the same listener is handed to the intro view, so both areas lead to the same page.
 */
package com.netease.lottery.my.MyOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.MyOrderModel;
import com.netease.lottery.normal.ArticleIntroView;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public abstract class MyOrderViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Package-visible so the ViewBinder in this package can assign it directly; ButterKnife.bind
     * in the constructor fills these fields.
     */
    @Bind(R.id.buy_time)
    TextView mBuyTimeView;
    @Bind(R.id.buy_status)
    TextView mBuyStatusView;
    @Bind(R.id.hit_rate_value)
    TextView mHitRateValueView;
    @Bind(R.id.project_status)
    TextView mProjectStatusView;
    @Bind(R.id.avatar)
    ImageView mAvatarView;
    @Bind(R.id.name)
    TextView mNameView;
    @Bind(R.id.article_intro_view)
    ArticleIntroView article_intro_view;
    @Bind(R.id.hit_jizhongji)
    ImageView mHitJiZhongJiImg;
    /**
     * Supplies the activity and page info used for image loading, link info and navigation.
     */
    private final MyOrderFragment fragment;

    /**
     * Called on a long press with the current model; what it does is left to the subclass.
     */
    public abstract void bindModel(MyOrderModel model);

    @Override
    public void bind(Object obj) {
        fillView((MyOrderModel) obj);
    }

    /**
     * Last model shown; null until fillView runs with a non-null model.
     */
    private MyOrderModel currentModel;

    public MyOrderViewHolder(View itemView, MyOrderFragment fragment) {
        super(itemView);
        // Must run before the listener setup below, since mAvatarView and mNameView are null until
        // bound.
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;

        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
        // itemClickListener is set by a field initializer, which Java runs after super(itemView)
        // returns and before the rest of this constructor, so it is already non-null here.
        itemView.setOnClickListener(itemClickListener);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes currentModel as it stands, so a long press before the first fillView
                // hands null to the subclass.
                bindModel(currentModel);
                // Returning true reports the long press as consumed.
                return true;
            }
        });
    }

    /**
     * Shared by the whole row and, for orders that carry a link, by the intro view.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (currentModel != null) {
                // A non-null threadLinkUrl takes priority and is opened in a web page with no link
                // info; otherwise the scheme detail opens by thread and category.
                if (currentModel.threadLinkUrl !=null){
                    BaseBridgeWebFragment.start(fragment.getActivity(), null, currentModel.threadLinkUrl);
                }else{
                    NewSchemeDetailFragment.launch(fragment.getActivity(),
                            fragment.getPageInfo().createLinkInfo("内容列表区域", ""), currentModel.threadId, currentModel.lotteryCategoryId, 0);
                }
            }
        }
    };

    public void fillView(MyOrderModel model) {
        // A null model leaves the views and currentModel as they were.
        if (model == null) {
            return;
        }
        currentModel = model;
        // Without an expert the default avatar and an empty name are set, so a reused row does not
        // keep the previous expert's picture or name.
        if (currentModel.expert != null) {
            ImageLoadUtils.loadImage(fragment.getActivity(), currentModel.expert.avatar, mAvatarView, R.mipmap.default_avatar_150);
            mNameView.setText(currentModel.expert.nickname);

        } else {
            mAvatarView.setImageResource(R.mipmap.default_avatar_150);
            mNameView.setText("");
        }
        StringBuilder builder = new StringBuilder();
        // The line reads orderTime, two spaces, 购买 | , then the price as formatted by
        // ActivityUtil.formatPrice directly followed by orderUnit.
        builder.append(currentModel.orderTime + "  购买 | ");
        builder.append(ActivityUtil.formatPrice(currentModel.orderPrice) + currentModel.orderUnit);
        mBuyTimeView.setText(builder.toString());
        // Order statuses 2, 4, 5, 6, 8 and 9 show the 已退 (refunded) badge; any other status hides
        // it.
        if (currentModel.orderStatus == 2 || currentModel.orderStatus == 4 || currentModel.orderStatus == 5 ||
                currentModel.orderStatus == 6 || currentModel.orderStatus == 8 || currentModel.orderStatus == 9) {
            mBuyStatusView.setVisibility(View.VISIBLE);
            mBuyStatusView.setText("已退");
        } else {
            mBuyStatusView.setVisibility(View.GONE);
        }
        // Both views are made visible first and the branches below hide what they do not use, so a
        // reused row always starts from the same state.
        mProjectStatusView.setVisibility(View.VISIBLE);
        mHitRateValueView.setVisibility(View.VISIBLE);
        // Only a finished scheme (plock 3) with a non-null isWin shows a result; in every other
        // case the two else branches hide all three result views.
        if (currentModel.getPlock() == 3) {
            if (currentModel.isWin() != null) {
                // Categories 1, 2, 5 and 6, like the final else for categories other than 3 and 4,
                // show the hit-rate text when it is non-empty; otherwise they hide it and show a 红
                // badge for isWin 1, 黑 for 0, and no badge for any other value.
                if (currentModel.lotteryCategoryId == 1 || currentModel.lotteryCategoryId == 2
                        || currentModel.lotteryCategoryId == 5 || currentModel.lotteryCategoryId == 6) {
                    if (!TextUtils.isEmpty(currentModel.getHitRateValue())) {
                        mHitRateValueView.setText(currentModel.getHitRateValue());
                        mHitRateValueView.setTextColor(0xFFFE820D);
                        mProjectStatusView.setVisibility(View.GONE);
                    } else {
                        mHitRateValueView.setVisibility(View.GONE);
                        if (currentModel.isWin() == 1) {
                            mProjectStatusView.setText("红");
                            mProjectStatusView.setBackgroundResource(R.drawable.shape_competition_project_status_red);
                        } else if (currentModel.isWin() == 0) {
                            mProjectStatusView.setText("黑");
                            mProjectStatusView.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
                        } else {
                            mProjectStatusView.setVisibility(View.GONE);
                        }
                    }
                    mHitJiZhongJiImg.setVisibility(View.GONE);
                } else if (currentModel.lotteryCategoryId == 3
                        || currentModel.lotteryCategoryId == 4) {
                    // 命中时以图片代替命中文字
                    mProjectStatusView.setVisibility(View.GONE);
                    // For categories 3 and 4 the badge is hidden and the hit-rate text is set,
                    // then a win hides the text and shows an image instead: category 4 always gets
                    // the 9中9 icon, category 3 only for exactly 14中14 or 14中13. For example a
                    // winning 14中12 in category 3 shows neither text nor image.
                    mHitRateValueView.setText(currentModel.getHitRateValue());
                    if (currentModel.isWin() == 1) {
                        mHitRateValueView.setTextColor(0xFFF86053);
                        if (currentModel.lotteryCategoryId == 4) {
                            mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                            mHitJiZhongJiImg.setImageResource(R.mipmap.icon_9zhong9);
                        } else if (currentModel.lotteryCategoryId == 3) {
                            if ("14中14".equals(currentModel.getHitRateValue())) {
                                mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                                mHitJiZhongJiImg.setImageResource(R.mipmap.icon_14zhong14);
                            } else if ("14中13".equals(currentModel.getHitRateValue())) {
                                mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                                mHitJiZhongJiImg.setImageResource(R.mipmap.icon_14zhong13);
                            } else {
                                mHitJiZhongJiImg.setVisibility(View.GONE);
                            }
                        }
                        mHitRateValueView.setVisibility(View.GONE);
                    } else {
                        // A loss shows the text in gray and makes it visible again, since a win
                        // shown earlier on this reused row may have hidden it.
                        mHitRateValueView.setTextColor(0xFFBBBBBB);
                        mHitJiZhongJiImg.setVisibility(View.GONE);
                        mHitRateValueView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!TextUtils.isEmpty(currentModel.getHitRateValue())) {
                        mHitRateValueView.setText(currentModel.getHitRateValue());
                        mHitRateValueView.setTextColor(0xFFFE820D);
                        mProjectStatusView.setVisibility(View.GONE);
                    } else {
                        mHitRateValueView.setVisibility(View.GONE);
                        if (currentModel.isWin() == 1) {
                            mProjectStatusView.setText("红");
                            mProjectStatusView.setBackgroundResource(R.drawable.shape_competition_project_status_red);
                        } else if (currentModel.isWin() == 0) {
                            mProjectStatusView.setText("黑");
                            mProjectStatusView.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
                        } else {
                            mProjectStatusView.setVisibility(View.GONE);
                        }
                    }
                    mHitJiZhongJiImg.setVisibility(View.GONE);
                }
            } else {
                // isWin is null, so no result is known and nothing is shown.
                mProjectStatusView.setVisibility(View.GONE);
                mHitRateValueView.setVisibility(View.GONE);
                mHitJiZhongJiImg.setVisibility(View.GONE);
            }
        } else {
            mProjectStatusView.setVisibility(View.GONE);
            mHitRateValueView.setVisibility(View.GONE);
            mHitJiZhongJiImg.setVisibility(View.GONE);
        }

        // All params are set before render(), which draws the intro view from them.
        article_intro_view.getParams().setBusinessTypeId(currentModel.businessTypeId);
        article_intro_view.getParams().setActivity(fragment.getActivity());
        article_intro_view.getParams().setLotteryCategoryId(currentModel.lotteryCategoryId);
        article_intro_view.getParams().setLotteryCategoryName(currentModel.lotteryCategoryName);
        article_intro_view.getParams().setRefund(currentModel.refund);
        article_intro_view.getParams().setThreadId(currentModel.threadId);
        article_intro_view.getParams().setTitle(currentModel.getTitle());
        article_intro_view.getParams().setLatestMatch(currentModel.earliestMatch);
        article_intro_view.getParams().setWinningColours(currentModel.winningColours);
        article_intro_view.getParams().setXStringOne(currentModel.xStringOne);
        // Only linked orders route intro-view clicks to itemClickListener; for other orders no
        // click listener is passed here.
        if(currentModel.threadLinkUrl != null){
            article_intro_view.getParams().setClickListener(itemClickListener);
        }
        article_intro_view.getParams().setLinkInfo(fragment.getPageInfo().createLinkInfo("内容列表区域", ""));
        article_intro_view.render();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before the first fillView are ignored.
        if (currentModel == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.avatar || id == R.id.name) {
            if (currentModel != null) {
                // A missing expert or a userId of 0 opens nothing; otherwise the profile starts
                // with the extra arguments 0 and null as they stand.
                if (currentModel.expert != null && currentModel.expert.userId != 0) {
                    ExpInfoProfileFragment.start(fragment.getActivity(),
                            fragment.getPageInfo().createLinkInfo("内容列表区域", ""), currentModel.expert.userId, 0, null);
                }
            }
        }
    }
}
