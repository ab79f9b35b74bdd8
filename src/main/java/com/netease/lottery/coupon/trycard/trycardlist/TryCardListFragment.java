/*
 * One tab of the try-card list, whose "type" argument is chosen by TryCardAdapter. onCreate reads
 * the type, builds a TryCardListPresenter with it and registers on EventBus. onCreateView asks the
 * presenter for the view and starts a load. The two activate methods are called from list rows,
 * and on success they post TryCardEvent among other events. Every registered list fragment reloads
 * on TryCardEvent, so all live tabs refresh after one activation. Registration in onCreate is
 * matched by unregistration in onDestroy.
 */
package com.netease.lottery.coupon.trycard.trycardlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.app.AppConstants;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.CloseNumberRechargeEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.event.TryCardEvent;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.event.updatePointCardEvent;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiDataString;
import com.netease.lottery.model.TryCardModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lotterynews.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import presenter.TryCardListPresenter;

/**
 * DESC：试用卡列表
 */
public class TryCardListFragment extends BaseFragment {

    private TryCardListPresenter presenter;
    private int type;

    public void activateCard(int id) {
        // Activates a card by its service id. A failure with NETWORK_ERROR shows a generic string
        // resource, and any other code shows the message from the callback.
        ApiClient.getApi().activateServiceCard(id).enqueue(new ApiCallback<ApiDataString>() {
            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                if (errCode != AppConstants.NETWORK_ERROR) {
                    ToastManager.showText(msg);
                } else {
                    ToastManager.showTextRes(R.string.default_network_error);
                }
            }

            @Override
            public void onSuccess(ApiDataString response) {
                // A null response produces no toast and posts no events.
                if (response != null) {
                    ToastManager.showText("激活成功");
                    // TryCardEvent makes every registered list fragment reload. The other three
                    // events go to subscribers elsewhere.
                    EventBus.getDefault().post(new TryCardEvent());
                    EventBus.getDefault().post(new PayServiceEvent());
                    EventBus.getDefault().post(new updatePointCardEvent());
                    EventBus.getDefault().post(new UserInfoEvent());
                }
            }
        });
    }

    /**
     * Follows the same flow as activateCard but for a user trial card, keyed by userSPTrialCardId.
     * It returns without a request when the card or that id is null.
     */
    public void activateTrialCard(final TryCardModel card) {
        if (null == card || null == card.userSPTrialCardId) {
            return;
        }
        ApiClient.getApi().activateUserTrialCard(card.userSPTrialCardId).enqueue(new ApiCallback<ApiDataString>() {
            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                if (errCode != AppConstants.NETWORK_ERROR) {
                    ToastManager.showText(msg);
                } else {
                    ToastManager.showTextRes(R.string.default_network_error);
                }
            }

            @Override
            public void onSuccess(ApiDataString response) {
                if (response != null) {
                    ToastManager.showText("激活成功");
                    EventBus.getDefault().post(new TryCardEvent());
                    EventBus.getDefault().post(new PayServiceEvent());
                    EventBus.getDefault().post(new updatePointCardEvent());
                    EventBus.getDefault().post(new UserInfoEvent());
                    // Only cards with spTypeId 15 also post CloseNumberRechargeEvent.
                    if (15 == card.spTypeId) {
                        EventBus.getDefault().post(new CloseNumberRechargeEvent());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before this runs, as TryCardAdapter does. getInt gives 0 if the
        // "type" key is absent.
        type = getArguments().getInt("type");
        presenter = new TryCardListPresenter(this, type);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadData runs each time the view is created, so a page whose view is rebuilt loads
        // again.
        View view = presenter.createView(inflater, container);
        presenter.loadData();
        return view;
    }

    /**
     * Runs on any TryCardEvent, including those posted after an activation from this fragment, and
     * reloads the list.
     */
    @Subscribe
    public void updateCouponView(TryCardEvent event) {
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
