/*
 * List row for one TryCardModel. It shows the model in its TryCardLayout and, on tap, offers to
 * activate the card through the owning TryCardListFragment. bindData stores the model that the
 * click handler reads, and only cards with status 0 open the confirmation dialog.
 */
package com.netease.lottery.coupon.trycard.trycardlist;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.coupon.trycard.TryCardLayout;
import com.netease.lottery.model.TryCardModel;
import com.netease.lottery.normal.Dialog.NormalDialog;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

/**
 * DESC：试用卡ItemView
 */
public class TryCardViewHolder extends BaseViewHolder<TryCardModel> implements View.OnClickListener {

    @Bind(R.id.card_layout)
    TryCardLayout mCardView;
    private TryCardListFragment fragment;
    private TryCardModel model;
    private View itemView;

    public TryCardViewHolder(final TryCardListFragment fragment, View itemView, int tag) {
        super(itemView);
        // Binding must come before setOnClickListener below, because mCardView stays null until
        // Butter Knife fills it.
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        this.itemView = itemView;
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // model is null until bindData has run. Cards whose bizStatus is not 0 ignore the
                // tap.
                if (model == null || model.bizStatus != 0) {
                    return;
                }
                NormalDialog.NormalDialogBuilder builder = new NormalDialog.NormalDialogBuilder(fragment.getActivity());
                builder.setMessage("是否立即激活" + model.cardDesc)
                        .setNegativeButton("暂不激活", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("立即激活", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Skips activation when ActivityUtils reports the fragment
                                // invalid, for example if it went away while the dialog was open.
                                if (ActivityUtils.isInvalid(fragment)) {
                                    return;
                                }
                                //试用卡激活
                                if (model.userSPTrialCardId != null) {
                                    // A non-null userSPTrialCardId routes to activateTrialCard.
                                    // Otherwise the card is activated by spId.
                                    fragment.activateTrialCard(model);
                                } else {
                                    fragment.activateCard(model.spId);
                                }
                            }
                        });
                NormalDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    @Override
    public void bindData(TryCardModel item) {
        // A null item keeps the previous model and card view unchanged.
        if (item != null) {
            mCardView.bindCard(item);
            this.model = item;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
