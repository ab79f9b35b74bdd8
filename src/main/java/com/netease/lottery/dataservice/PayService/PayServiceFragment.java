/*
 * Shows a titled paid-service list whose content comes from a PayServiceController, and reloads
 * that list whenever a PayServiceEvent or PayEvent is posted on the default EventBus. The
 * controller's view is built in onViewCreated, placed into the base fragment's content container
 * and refreshed once. After that, the two subscribers call refresh for as long as the fragment
 * stays registered, from onCreate to onDestroy.
 */
package com.netease.lottery.dataservice.PayService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.PayEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lotterynews.R;

import payservice.PayServiceController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayServiceFragment extends BaseFragment {
    private PayServiceController listController;

    @Override
    public void onCreate(Bundle savedInstanceStateounds) {
        super.onCreate(savedInstanceStateounds);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Both run once per fragment instance.
        EventBus.getDefault().register(this);
        // Assigned only after EventBus.getDefault().register(this), which is why the handlers below check for null.
        listController = new PayServiceController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStateounds) {
        // Relies on the base fragment to build the layout that provides contentContainer, which
        // onViewCreated then fills.
        View rootview = super.onCreateView(inflater, container, savedInstanceStateounds);
        return rootview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleText("付费服务");
        // Inflated with contentContainer as parent, then attached through addContentView with the
        // flag passed to the base fragment as given.
        View rootView = listController.createView(LayoutInflater.from(getActivity()), contentContainer);
        rootView.setBackgroundColor(Lottery.getContext().getResources().getColor(R.color.color_match_category_bg));
        addContentView(rootView,true);
        listController.refresh();
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
    }

    /**
     * With the default thread mode, each handler runs on whichever thread posted the event, and
     * either one can also fire after onDestroyView while the fragment is still registered.
     */
    @Subscribe
    public void receiveRefreshEvent(PayServiceEvent refreshEvent) {
        if (listController != null) {
            listController.refresh();
        }
    }

    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        if (listController != null) {
            listController.refresh();
        }
    }
}
