/*
 * Binds a divider row in a list: a title, two optional texts, two optional divider lines and an
 * optional clickable label. Tapping the label posts a HomepageScrollEvent on the default EventBus
 * and then finishes the hosting fragment's activity. The constructor looks up every view once and
 * wires the click. bindData then only sets texts and visibilities from a DividersFreeProjectModel.
 */
package com.netease.lottery.homepager.free.freeproject.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.HomepageScrollEvent;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.DividersFreeProjectModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class FreeProjectDividersViewHolder extends BaseViewHolder<BaseListModel> {

    View divider;
    View divider2;
    TextView dividerText;
    TextView dividerText2;
    TextView dividerClick;
    TextView dividerTitle;
    DividersFreeProjectModel dividersModel;
    BaseFragment fragment;

    public FreeProjectDividersViewHolder(final BaseFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        divider = itemView.findViewById(R.id.divider);
        divider2 = itemView.findViewById(R.id.vDivider2);
        dividerText = itemView.findViewById(R.id.divider_text);
        dividerText2 = itemView.findViewById(R.id.divider_text_2);
        dividerClick = itemView.findViewById(R.id.divider_click);
        dividerTitle = itemView.findViewById(R.id.divider_title);

        // The listener is set once per holder, so rebinding only toggles the label's visibility
        // and the tap action never depends on the bound model.
        dividerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomepageScrollEvent());
                fragment.getActivity().finish();
            }
        });
    }

    @Override
    public void bindData(BaseListModel model) {
        // A null model, or a BaseListModel of another subtype, returns early, so the recycled
        // views keep whatever the previous bind set.
        if (model == null) {
            return;
        }

        if (!(model instanceof DividersFreeProjectModel)) {
            return;
        }

        dividersModel = (DividersFreeProjectModel) model;
        // The title is set without a check, while each optional text is hidden when null or empty
        // (TextUtils.isEmpty covers both); for example mDividersText "" leaves dividerText GONE.
        dividerTitle.setText(dividersModel.mDividersTitle);
        if (TextUtils.isEmpty(dividersModel.mDividersText)) {
            dividerText.setVisibility(View.GONE);
        } else {
            dividerText.setText(dividersModel.mDividersText);
            dividerText.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dividersModel.mDividersText2)) {
            dividerText2.setVisibility(View.GONE);
        } else {
            dividerText2.setText(dividersModel.mDividersText2);
            dividerText2.setVisibility(View.VISIBLE);
        }

        // Every visibility is set in both branches because the holder is reused: a row bound with
        // isShowDivider true and later rebound with false must hide the line again.
        if (dividersModel.isShowDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        if (dividersModel.isShowDivider2) {
            divider2.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
        }

        if (dividersModel.mIsClick) {
            dividerClick.setVisibility(View.VISIBLE);
        } else {
            dividerClick.setVisibility(View.GONE);
        }
    }
}
