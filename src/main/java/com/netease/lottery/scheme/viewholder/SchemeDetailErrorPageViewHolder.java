/*
 * Shows the state of the scheme detail page through one NetworkErrorView, chosen by the model's
 * errorStatus. Retry taps call back into the owning SchemeDetailFragment to reload the scheme.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.ErrorStatusModel;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class SchemeDetailErrorPageViewHolder extends BaseViewHolder<BaseModel> {

    NetworkErrorView errorView;

    private SchemeDetailFragment schemeFragment;
    private ErrorStatusModel errorModel;

    /**
     * The fragment is kept so that the retry listeners created in bindModel can reach it.
     */
    public SchemeDetailErrorPageViewHolder(SchemeDetailFragment schemeFragment, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.schemeFragment = schemeFragment;
    }

    @Override
    public void bindModel(BaseModel model) {
        if (!(model instanceof ErrorStatusModel)) {
            return;
        }
        errorModel = (ErrorStatusModel) model;

        // Statuses 1 and 2 both show the no-data error with a retry that calls refreshScheme, and
        // they differ only in the first argument to setErrorContent. Status 3 shows the loading
        // state, status 4 hides the view, and any other value leaves the view as it was.
        switch (errorModel.errorStatus) {
            case 1:
                errorView.setErrorContent(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schemeFragment.refreshScheme();
                    }
                });
                errorView.showError(true);
                break;
            case 2:
                errorView.setErrorContent(1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schemeFragment.refreshScheme();
                    }
                });
                errorView.showError(true);
                break;
            case 3:
                errorView.showLoading(true);
                break;
            case 4:
                errorView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
