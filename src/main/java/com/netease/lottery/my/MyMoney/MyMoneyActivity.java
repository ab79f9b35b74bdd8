/*
 * Shows the user's balance and a paged list of consume records. A ConsumeRecordPresenter fetches
 * the data and reports back through the public methods here: setMoney, showRecords, showContent,
 * showError, setLoadMoreEnabled and stopRefreshing. Pull-down refresh is turned off, so new pages
 * come only from load-more at the bottom of the list. A UserInfoEvent on the EventBus reloads
 * everything. The static start method does not open this activity; it opens a web page instead.
 */
package com.netease.lottery.my.MyMoney;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.SwipeBackBaseActivity;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.manager.web.fragment.DefaultWebFragment;
import com.netease.lottery.model.ConsumeRecordModel;
import com.netease.lottery.my.MyPay.MyPayActivity;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.DebouncedClickListener;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.List;

import app.money.ConsumeRecordPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMoneyActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private NetworkErrorView networkErrorView;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ConsumeRecordPresenter presenter;
    private MyMoneyAdapter adapter;
    private ImageView backButton;
    private TextView moneyNumber;
    private TextView payButton;
    /**
     * Last balance passed to setMoney. It stays 0 until the presenter reports a value, and it is
     * handed to the pay screen.
     */
    private float money;

    private void initView() {
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        moneyNumber = (TextView) findViewById(R.id.money_number);
        payButton = (TextView) findViewById(R.id.pay);
        payButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reads the money field at click time, so the pay screen gets the latest balance
                // the presenter reported.
                MyPayActivity.start(MyMoneyActivity.this, getPageInfo().createLinkInfo(), money);
            }
        });

        networkErrorView = (NetworkErrorView) findViewById(R.id.network_view);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refresh_layout);
        // Only the load-more gesture stays active, so stopRefreshing has only the load-more state
        // to close.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The presenter is assigned in onCreate right after initView, before the user can
                // scroll to trigger this.
                presenter.loadNextPage();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public static void start(Context context, LinkInfo linkInfo) {
        // Opens the hosted balance page in a web fragment titled "余额" rather than launching
        // MyMoneyActivity.
        DefaultWebFragment.start(context, linkInfo, "余额", AppConfig.HOST_URL + "offline/balance.html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        initView();

        // Views must exist before refresh, because the presenter reports back through methods that
        // use them.
        presenter = new ConsumeRecordPresenter(this);
        presenter.refresh();

        // updateUserMessage still checks presenter for null, although it is set before
        // registering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the presenter's pending request once the screen is gone.
        presenter.cancelRequest();
    }

    public void stopRefreshing() {
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.finishLoadmore();
        }
    }

    public void showRecords(List<ConsumeRecordModel> list) {
        // The adapter is built once, from the first list. Later calls only notify it, so their
        // list argument is ignored and the presenter must change that same list instance.
        if (adapter == null) {
            adapter = new MyMoneyAdapter(this, list);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void showContent() {
        refreshLayout.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Type 0 is a network error with a retry click. Type 1 is the empty state with the no-consume
     * tip and no retry. Any other value just shows the error view as it was.
     */
    public void showError(int type) {
        refreshLayout.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        if (type == 0) {
            networkErrorView.setErrorState(type, R.mipmap.network_error, R.mipmap.no_data, null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the list back on screen before reloading, so the error view is gone
                    // while the retry runs.
                    showContent();
                    presenter.refresh();
                }
            });
        } else if (type == 1) {
            networkErrorView.setErrorState(type, R.mipmap.network_error, R.mipmap.no_data, getString(R.string.no_consume_tip), null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserMessage(UserInfoEvent event) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadmore(enabled);
    }

    public void setMoney(float money) {
        this.money = money;
        // The raw float stays in the money field for the pay screen; only the text is formatted.
        moneyNumber.setText(UserUtil.formatNumber(money));
    }
}
