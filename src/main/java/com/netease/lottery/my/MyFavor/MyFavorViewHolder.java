/*
 * Shows one favorited scheme in a list: fillView sets the expert's avatar and name, chooses a
 * result display from plock, isWin, category and hit-rate text, then hands the scheme fields to
 * the ArticleIntroView and renders it. The holder keeps the last model in currentModel, which the
 * row click, long press and avatar or name clicks all read, so none of them acts before fillView
 * has stored a model. Row clicks open the scheme detail, avatar and name clicks open the expert
 * profile, and a long press hands the model to the subclass's bindModel.
 */
package com.netease.lottery.my.MyFavor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.MyFavorModel;
import com.netease.lottery.normal.ArticleIntroView;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public abstract class MyFavorViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Package-visible so the ViewBinder in this package can assign it directly; ButterKnife.bind
     * in the constructor fills these fields.
     */
    @Bind(R.id.avatar)
    ImageView mAvatarView;
    @Bind(R.id.name)
    TextView mNameView;
    @Bind(R.id.hit_rate_value)
    TextView mArticleHitRateValue;
    @Bind(R.id.hit_jizhongji)
    ImageView mHitJiZhongJiImg;
    @Bind(R.id.status)
    TextView mArticleStatus;
    @Bind(R.id.ll_match_status)
    LinearLayout matchStatus;
    @Bind(R.id.article_intro_view)
    ArticleIntroView article_intro_view;
    /**
     * Supplies the activity and page info used for image loading, link info and navigation.
     */
    private final MyFavorFragment fragment;
    /**
     * Last model passed to fillView; null until then, which is why every click handler checks it.
     */
    private MyFavorModel currentModel;

    /**
     * Called on a long press with the current model; what it does is left to the subclass.
     */
    public abstract void bindModel(MyFavorModel model);

    @Override
    public void bind(Object obj) {
        fillView((MyFavorModel) obj);
    }


    public MyFavorViewHolder(View itemView, MyFavorFragment fragment) {
        super(itemView);
        // Must run before the listener setup below, since mAvatarView and mNameView are null until
        // bound.
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentModel != null) {
                    // Opens the scheme detail for the current thread and category, tagged with the
                    // same list-area link info used elsewhere in this holder.
                    NewSchemeDetailFragment.launch(fragment.getActivity(),
                            fragment.getPageInfo().createLinkInfo("内容列表区域", ""), currentModel.threadId, currentModel.lotteryCategoryId, 0);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (currentModel != null) {
                    bindModel(currentModel);
                }
                // Returning true reports the long press as consumed.
                return true;
            }
        });
        // Avatar and name clicks go to this class's onClick, which opens the expert profile.
        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
    }


    public void fillView(MyFavorModel model) {
        // A null model leaves the views and currentModel as they were.
        if (model == null) {
            return;
        }
        currentModel = model;
        // Without an expert the default avatar and an empty name are set, so a reused row does not
        // keep the previous expert's picture or name.
        if (model.expert != null) {
            ImageLoadUtils.loadImage(fragment.getActivity(), model.expert.avatar, mAvatarView, R.mipmap.default_avatar_150);
            mNameView.setText(model.expert.nickname);
        } else {
            mAvatarView.setImageResource(R.mipmap.default_avatar_150);
            mNameView.setText("");
        }

        // A plock of 3 (finished scheme) with a non-null isWin shows the result; the comparisons
        // of isWin with 1 and 0 below are only reached after this null check.
        if (model.getPlock() == 3 && model.isWin() != null) {
            // Categories 1, 2, 5 and 6 show the hit-rate text when it is non-empty and otherwise a
            // 红 badge for isWin 1 or 黑 for isWin 0; the final else applies the same rule to every
            // category other than 3 and 4.
            if (model.lotteryCategoryId == 1 || model.lotteryCategoryId == 2
                    || model.lotteryCategoryId == 5 || model.lotteryCategoryId == 6) {
                if (!TextUtils.isEmpty(model.getHitRateValue()) ) {
                    mArticleHitRateValue.setText(model.getHitRateValue());
                    mArticleHitRateValue.setTextColor(0xFFFE820D);
                    mArticleStatus.setVisibility(View.GONE);
                } else {
                    mArticleHitRateValue.setText("");
                    mArticleHitRateValue.setTextColor(0xFFFE820D);
                    mArticleStatus.setVisibility(View.VISIBLE);
                    if(model.isWin() == 1) {
                        mArticleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red);
                        mArticleStatus.setText("红");
                    } else if(model.isWin() == 0) {
                        mArticleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
                        mArticleStatus.setText("黑");
                    }
                }
                mHitJiZhongJiImg.setVisibility(View.GONE);
            } else if (model.lotteryCategoryId == 3 || model.lotteryCategoryId == 4) {
                // 命中时以图片代替命中文字
                mArticleHitRateValue.setText(model.getHitRateValue());
                // On a win the text set just above is cleared at the end and an image takes its
                // place: category 4 always gets the 9中9 icon, category 3 only when the text is
                // exactly 14中14 or 14中13. For example a winning 14中12 in category 3 leaves both
                // the image hidden and the text empty.
                if (model.isWin() == 1) {
                    mArticleHitRateValue.setTextColor(0xFFF86053);
                    if (model.lotteryCategoryId == 4) {
                        mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                        mHitJiZhongJiImg.setImageResource(R.mipmap.icon_9zhong9);
                    } else if (model.lotteryCategoryId == 3) {
                        if ("14中14".equals(model.getHitRateValue())) {
                            mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                            mHitJiZhongJiImg.setImageResource(R.mipmap.icon_14zhong14);
                        } else if ("14中13".equals(model.getHitRateValue())) {
                            mHitJiZhongJiImg.setVisibility(View.VISIBLE);
                            mHitJiZhongJiImg.setImageResource(R.mipmap.icon_14zhong13);
                        } else {
                            mHitJiZhongJiImg.setVisibility(View.GONE);
                        }
                    }
                    mArticleHitRateValue.setText("");
                } else {
                    // A loss keeps the hit-rate text, shown in gray, and hides the image.
                    mArticleHitRateValue.setTextColor(0xFFBBBBBB);
                    mHitJiZhongJiImg.setVisibility(View.GONE);
                }
                mArticleStatus.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(model.getHitRateValue()) ) {
                    mArticleHitRateValue.setText(model.getHitRateValue());
                    mArticleHitRateValue.setTextColor(0xFFFE820D);
                    mArticleStatus.setVisibility(View.GONE);
                } else {
                    mArticleHitRateValue.setText("");
                    mArticleHitRateValue.setTextColor(0xFFFE820D);
                    mArticleStatus.setVisibility(View.VISIBLE);
                    if(model.isWin() == 1) {
                        mArticleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red);
                        mArticleStatus.setText("红");
                    } else if(model.isWin() == 0) {
                        mArticleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
                        mArticleStatus.setText("黑");
                    }
                }
                mHitJiZhongJiImg.setVisibility(View.GONE);
            }
            // Every finished scheme with a known result shows the status row.
            matchStatus.setVisibility(View.VISIBLE);
        } else {
            // Reached when plock is not 3 or isWin is null; plock 2 marks a scheme whose match is
            // in progress and shows 进行中, while any other value, including 3 with a null isWin,
            // hides the status row.
            if (model.getPlock() == 2) {
                mArticleStatus.setBackgroundResource(R.drawable.competition_status_background_1);
                mArticleHitRateValue.setText("");
                mHitJiZhongJiImg.setVisibility(View.GONE);
                mArticleStatus.setText("进行中");
                mArticleStatus.setVisibility(View.VISIBLE);
                matchStatus.setVisibility(View.VISIBLE);
            } else {
                matchStatus.setVisibility(View.GONE);
            }

        }

        // All params are set before render(), which draws the intro view from them; the link info
        // repeats the list-area label used by the click handlers.
        article_intro_view.getParams().setActivity(fragment.getActivity());
        article_intro_view.getParams().setBusinessTypeId(model.businessTypeId);
        article_intro_view.getParams().setLotteryCategoryId(model.lotteryCategoryId);
        article_intro_view.getParams().setLotteryCategoryName(model.lotteryCategoryName);
        article_intro_view.getParams().setRefund(model.refund);
        article_intro_view.getParams().setThreadId(model.threadId);
        article_intro_view.getParams().setTitle(model.getTitle());
        article_intro_view.getParams().setLatestMatch(model.earliestMatch);
        article_intro_view.getParams().setWinningColours(model.winningColours);
        article_intro_view.getParams().setXStringOne(model.xStringOne);
        article_intro_view.getParams().setLinkInfo(fragment.getPageInfo().createLinkInfo("内容列表区域", ""));
        article_intro_view.render();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the avatar and name are registered with this listener, and the id check keeps any
        // other view from opening the profile.
        if (id == R.id.avatar || id == R.id.name) {
            if (currentModel != null) {
                // Nothing happens when no expert is attached to the model.
                if (currentModel.expert != null) {
                    ExpInfoProfileFragment.start(fragment.getActivity(),
                            fragment.getPageInfo().createLinkInfo("内容列表区域", ""), currentModel.expert.userId);
                }
            }
        }
    }
}
