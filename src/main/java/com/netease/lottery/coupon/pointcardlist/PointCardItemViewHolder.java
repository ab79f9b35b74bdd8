/*
 * Shows one point card in the list and opens that card's detail page when it is tapped. The
 * adapter creates each holder with itself, the list fragment and an inflated row, and ButterKnife
 * fills the card layout field in the constructor. bindData then fills the layout from a CardInfo
 * and attaches a click listener. On a tap, that listener takes the fragment's activity and a link
 * built from its page info, and launches the detail fragment with the card's user point card id
 * and short name.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.coupon.card.CardDetailFragment;
import com.netease.lottery.coupon.card.CardLayout;
import com.netease.lottery.model.CardInfo;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

public class PointCardItemViewHolder extends BaseViewHolder<CardInfo> implements View.OnClickListener {

    private PointCardtListAdapter adapter;

    private PointCardListFragment fragment;

    private View rootView;

    @Bind(R.id.card_layout)
    CardLayout mCardView;

    public PointCardItemViewHolder(PointCardtListAdapter adapter, PointCardListFragment fragment, View v) {
        super(v);
        // This must run before bindData, which uses mCardView.
        ButterKnife.bind(this, v);
        this.fragment = fragment;
        this.adapter = adapter;
        this.rootView = v;
    }

    @Override
    public void bindData(final CardInfo cardInfo) {
        // With a null card the layout is left untouched, and a recycled holder keeps its earlier
        // listener.
        if(cardInfo != null){
            mCardView.bindCardInfo(cardInfo);
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cardInfo != null){
                        // The fragment is read at tap time, not at bind time, so the launch uses
                        // whatever activity the fragment has when clicked.
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        LinkInfo linkInfo = fragment.getPageInfo().createLinkInfo();
                        CardDetailFragment.launch(fragmentActivity,linkInfo,cardInfo.userPointCardId,cardInfo.shortName);

                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
