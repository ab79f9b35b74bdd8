/*
 * Recycler row that turns an ErrorStatusModel into a state of its NetworkErrorView. The
 * constructor binds errorView through ButterKnife, so the view exists before bindModel is called.
 * bindModel then picks the message, icons and retry action from errorStatus. The retry action
 * calls back into the owning fragment's loadData(true) for a fresh load.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.ErrorStatusModel;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

/**
 * @desc 出错页面同意处理
 */
public class ErrorPageViewHolder extends BaseViewHolder<BaseModel> {
    NetworkErrorView errorView;
    private ErrorStatusModel statusModel;
    private BaseFragment fragment;

    public ErrorPageViewHolder(BaseFragment fragment, View view,int headerCount) {
        super(view);
        this.fragment = fragment ;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindModel(BaseModel model) {
        // Any other model type is ignored, leaving the view as it was after its previous binding.
        if (!(model instanceof ErrorStatusModel)) {
            return;
        }
        statusModel = (ErrorStatusModel) model;
        // Status 1 and 2 show an error with a reload click, 4 hides the view and 3 shows the
        // network error; any other value changes nothing.
        switch (statusModel.errorStatus) {
            case 1:
                errorView.setErrorContent(0, R.mipmap.network_error, R.mipmap.no_data, "网络错误", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.loadData(true);
                    }
                });
                errorView.showError(true);
                break;
            case 2:
                errorView.setErrorContent(1, R.mipmap.network_error, R.mipmap.no_data, "专家还没有发布过方案哦", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.loadData(true);
                    }
                });
                errorView.showError(true);
                break;
            case 4:
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                errorView.showNetworkError(true);
                break;
        }
    }
}
