/*
 * Shows one free scheme in a list row: the expert's avatar, nickname and slogan plus an article
 * intro panel, and routes taps to the scheme detail page or the expert profile. The constructor
 * binds the views and wires the listeners once. bind stores the current FreeProjectModel, which
 * both click paths read later, so a tap before any bind does nothing.
 */
package com.netease.lottery.homepager.free.freeproject.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.FreeProjectModel;
import com.netease.lottery.normal.ArticleIntroView;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class FreeProjectViewHolder extends BaseViewHolder<BaseListModel> implements View
        .OnClickListener {
    private final BaseFragment fragment;
    ImageView mAvatarView;
    TextView mNameView;
    TextView mTimeView;
    ArticleIntroView article_intro_view;
    View div;
    /**
     * Set by bind and read by both click handlers; stays null until a FreeProjectModel is bound.
     */
    private FreeProjectModel projectModel;

    public FreeProjectViewHolder(View itemView, final BaseFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
        // A tap elsewhere on the row opens the scheme detail from the bound model's threadId and
        // lotteryCategoryId. Avatar and name have their own listener, so taps on them go to the
        // expert profile instead.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projectModel != null) {
                    NewSchemeDetailFragment.launch(fragment.getActivity(),
                            fragment.getPageInfo().createLinkInfo("内容列表区域", ""),
                            projectModel.threadId, projectModel.lotteryCategoryId, 0);
                }
            }
        });

        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
    }

    @Override
    public void bind(BaseListModel model) {
        // Models of other types are ignored, leaving the previously bound data and projectModel in
        // place.
        if (!(model instanceof FreeProjectModel)) return;
        projectModel = (FreeProjectModel) model;
        if (projectModel.expert != null) {
            ImageLoadUtils.loadImage(fragment.getActivity(), projectModel.expert.avatar, mAvatarView,
                    R.mipmap.default_avatar_150);
            mNameView.setText(projectModel.expert.nickname);
            mTimeView.setText(projectModel.expert.slogan);
        } else {
            mAvatarView.setImageResource(R.mipmap.default_avatar_150);
            mNameView.setText(null);
            mTimeView.setText(null);
        }
        // All params are filled from the model before render is called, so render sees the
        // complete set for this row.
        article_intro_view.getParams().setActivity(fragment.getActivity());
        article_intro_view.getParams().setBusinessTypeId(projectModel.businessTypeId);
        article_intro_view.getParams().setLotteryCategoryId(projectModel.lotteryCategoryId);
        article_intro_view.getParams().setLotteryCategoryName(projectModel.lotteryCategoryName);
        article_intro_view.getParams().setThreadId(projectModel.threadId);
        article_intro_view.getParams().setTitle(projectModel.getTitle());
        article_intro_view.getParams().setLatestMatch(projectModel.earliestMatch);
        article_intro_view.getParams().setWinningColours(projectModel.winningColours);
        article_intro_view.getParams().setXStringOne(projectModel.xStringOne);
        article_intro_view.getParams().setPublishTime(projectModel.publishTime);
        article_intro_view.getParams().setLinkInfo(fragment.getPageInfo().createLinkInfo("内容列表区域", ""));
        article_intro_view.render();
    }

    @Override
    public void onClick(View v) {
        // Without a bound model or its expert there is no userId to open, so the tap is dropped.
        if (projectModel == null) return;
        if (projectModel.expert == null) return;
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.name:
                ExpInfoProfileFragment.start(fragment.getActivity(),
                        fragment.getPageInfo().createLinkInfo("免费专区-免费方案", ""),
                        projectModel.expert.userId);
                break;
        }
    }
}
