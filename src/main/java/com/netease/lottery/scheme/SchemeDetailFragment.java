/*
 * Shows one scheme's detail page: a pull-to-refresh list filled through SchemeRequester and
 * SchemeDetailAdapter, a bottom pay bar, and top-bar favorite and share buttons. Each detail
 * response reaches bindScheme, which stores it in schemeDetail and picks one price view. Every
 * price method writes payAmount, couponId and payMode, and the purchase path later reads these
 * three to build its pay request. A purchase runs startPayment, checkRefundThenPay,
 * checkPlockAndPay, confirmPurchase, then showBalancePayDialog or submitPayment. When the user is
 * logged out, pending flags are set and the LoginEvent handler replays them after a fresh load.
 * EventBus events reload the page, and leaving the page can be held once each by a push dialog and
 * an expert-follow dialog.
 */
package com.netease.lottery.scheme;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.app.ResultCode;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.coupon.pointcardlist.PointCardListFragment;
import com.netease.lottery.event.ExpertFollowEvent;
import com.netease.lottery.event.FavoriteChangedEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayTipsEvent;
import com.netease.lottery.event.PointCardActivatedEvent;
import com.netease.lottery.event.RefreshEvent;
import com.netease.lottery.event.UpdateSwitchEvent;
import com.netease.lottery.event.UserChangedEvent;
import com.netease.lottery.event.CouponUsedEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.galaxy2.Galaxy2Tracker;
import com.netease.lottery.galaxy2.bean.CollectEvent;
import com.netease.lottery.galaxy2.bean.EntryxEvent;
import com.netease.lottery.galaxy2.bean.PurchaseEvent;
import com.netease.lottery.galaxy2.bean.ShareEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.manager.ToastUtil;
import com.netease.lottery.manager.popup.dialog.RebuyDialog;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.SchemeCouponModel;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.model.UserPointCardInfo;
import com.netease.lottery.my.MyPay.MyPayActivity;
import com.netease.lottery.my.setting.MyPushActivity;
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import follow.FollowManager;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.normal.Dialog.NormalDialog;
import com.netease.lottery.scheme.view.CouponShowView;
import app.share.SchemeShare;
import com.netease.lottery.share.ShareView;
import com.netease.lottery.tcm.TCMWebFragment;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.DateUtil;
import com.netease.lottery.util.LogUtil2;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.WatermarkDrawable;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;

/**
 * Subscribes to EventBus between onCreate and onDestroy. The view fields further down are null
 * until initViews runs the generated binder.
 */
public class SchemeDetailFragment extends LazyLoadBaseFragment {
    public static final String TAG = SchemeDetailFragment.class.getSimpleName();
    /**
     * Items whose getRemainingTime returns exactly 0 are dropped on the next tick, and that tick
     * triggers a reload.
     */
    public interface CountdownItem {
        long getRemainingTime();
    }

    /**
     * Ticks once a second with message what=1 while countdowns are registered. addCountdownItem
     * starts the loop and clearCountdownItems stops it. The no-argument Handler binds to the
     * looper of the thread that builds the fragment.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean needUpdate = false;
            for (CountdownItem item : countdownItems) {
                if (item.getRemainingTime() == 0) {
                    // Removing inside the for-each loop works because countdownItems is a
                    // CopyOnWriteArrayList, and the loop walks a snapshot taken when it began.
                    countdownItems.remove(item);
                    needUpdate = true;
                }
            }

            // At most one reload per tick, however many items reached zero at the same time.
            if (needUpdate) {
                refreshScheme();
            }
            // Reschedules itself on every tick. Only removeMessages(1) in clearCountdownItems
            // breaks the loop.
            sendMessageDelayed(obtainMessage(1), 1000);
        }
    };
    /**
     * Null until the first addCountdownItem. That null state is how addCountdownItem knows the
     * tick loop is not yet running.
     */
    private List<CountdownItem> countdownItems;

    private SchemeDetailAdapter schemeAdapter;

    /**
     * Packs the arguments that initPageInfo reads back. Without "first_order_refund", getInt
     * yields 0 there.
     */
    public static void startSchemeDetail(Activity activity, LinkInfo linkInfo, long threadId, int lotteryCategoryId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("LINK_INFO", linkInfo);
        arguments.putLong("thread_id", threadId);
        arguments.putInt("lotteryCategoryId", lotteryCategoryId);
        FragmentContainerActivity.start(activity, SchemeDetailFragment.class.getName(), arguments);
    }

    /**
     * Same as the overload above, plus the first-order-refund flag, which initViews hands to
     * SchemeDetailAdapter.
     */
    public static void startSchemeDetail(Activity activity, LinkInfo linkInfo, long threadId, int lotteryCategoryId, int firstOrderRefund) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("LINK_INFO", linkInfo);
        arguments.putLong("thread_id", threadId);
        arguments.putInt("lotteryCategoryId", lotteryCategoryId);
        arguments.putInt("first_order_refund", firstOrderRefund);
        FragmentContainerActivity.start(activity, SchemeDetailFragment.class.getName(), arguments);
    }

    private SchemeRequester schemeRequester;
    /**
     * The last detail given to bindScheme. It is null until the first successful load, which is
     * why click handlers check it first.
     */
    private SchemeDetailModel schemeDetail;
    private long threadId;
    private int lotteryCategoryId;
    private int firstOrderRefund;
    /**
     * Replaced as a whole by setCoupons, and passed as is to each new CouponShowView.
     */
    private volatile List<SchemeCouponModel> coupons;
    /**
     * The chosen user coupon. Only showCouponPrice sets a value; every other price method resets
     * it to null. submitPayment sends it only when payMode is TYPE_COUPON.
     */
    private Long couponId;
    /**
     * The red-bean amount the current price view charges. It feeds the confirm text and the
     * tracking amount. For example, showCouponPrice with realCost 8 and price 10 leaves it at 8.
     */
    private int payAmount;
    /**
     * One of the CouponShowView TYPE_* constants, written by the last price method. It decides
     * which discount key submitPayment sends and which remembered-confirmation key
     * showBalancePayDialog reads.
     */
    private int payMode;
    ImageView favoriteImg;
    private RelativeLayout rootView;
    PurchaseEvent purchaseEvent;
    /**
     * Uptime of the last accepted tap on the share button, used for its 300 ms debounce.
     */
    private long lastClickTime;

    private CouponShowView couponShowView;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Without arguments, threadId stays 0 and purchaseEvent stays null, so every purchase
        // tracking block below is skipped.
        if (getArguments() == null) return;
        threadId = getArguments().getLong("thread_id");
        lotteryCategoryId = getArguments().getInt("lotteryCategoryId");
        firstOrderRefund = getArguments().getInt("first_order_refund");
        getPageInfo()._pt = "方案详情页";
        getPageInfo()._pk = "" + threadId;
        // A single PurchaseEvent bound to this page info is reused and overwritten by each
        // purchase tracking call.
        purchaseEvent = new PurchaseEvent(getPageInfo());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE applies to the whole host activity window, not just this fragment's views.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Categories 3 and 4 get their own titles, and every other value gets the shared one. For
        // example, 4 selects scheme_title_anyNine. bindScheme repeats this choice with the
        // category the server returns.
        switch (lotteryCategoryId) {
            case 1:
                setTitleRes(R.string.scheme_title);
                break;
            case 2:
                setTitleRes(R.string.scheme_title);
                break;
            case 3:
                setTitleRes(R.string.scheme_title_sfc);
                break;
            case 4:
                setTitleRes(R.string.scheme_title_anyNine);
                break;
            case 5:
                setTitleRes(R.string.scheme_title);
                break;
            case 6:
                setTitleRes(R.string.scheme_title);
                break;
            default:
                setTitleRes(R.string.scheme_title);
                break;
        }
        // initTopBar creates favoriteImg, which bindScheme writes on every load. initViews binds
        // the views, builds the requester and starts the first load.
        initTopBar();
        initViews(view);
        // The top back arrow goes through the same exit check as the system back key in
        // onBackPressed.
        backView.setOnClickListener((v) -> {
            if(!shouldInterceptExit()) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entry tracking, paired with the leavePage calls in onPause.
        GalaxyTracker.enterPage("ARL", String.valueOf(threadId));
        GalaxyTracker.enterPage("CLOS", "文章详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mRecyclerview != null){
            // Fraction of the content whose bottom edge has been reached. For example, offset 600,
            // extent 800 and range 2000 give 1400/2000 = 0.7.
            float floatRate = (float) (mRecyclerview.computeVerticalScrollOffset()+mRecyclerview.computeVerticalScrollExtent())/mRecyclerview.computeVerticalScrollRange();
            // Rounds to two decimals. For example, 0.7345 becomes round(73.45) = 73, and 73 / 100f
            // gives 0.73.
            float percentTodo = Math.round(floatRate*100)/100f;
            //埋点(滚动打点)
            Galaxy2Tracker.trackScroll(getPageInfo()._pk,"scheme",String.valueOf(percentTodo));
        }

        GalaxyTracker.leavePage("ARL", String.valueOf(threadId));
        GalaxyTracker.leavePage("CLOS", "文章详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the tick loop so no further reload is started from the handler after destruction.
        clearCountdownItems();

        // Asks the requester to drop the requests it still has in flight.
        schemeRequester.cancelAll();

        // The return tracking event is sent only once a detail has loaded.
        if (schemeDetail != null) {
            EntryxEvent event = new EntryxEvent(getPageInfo());
            event.id = String.valueOf(schemeDetail.threadId);
            event.type = "scheme";
            event.tag = "返回";
            event._pm = "头部";
            event.send();
        }
    }

    /**
     * Starts a new detail request with no extra callback.
     */
    public void refreshScheme() {
        schemeRequester.requestDetail(null);
    }

    /**
     * Despite the setter-style name, this starts a new detail request and hands callback to the
     * requester. The LoginEvent handler uses it to act on the reloaded detail.
     */
    public void setDetailCallback(SchemeRequester.DetailCallback callback) {
        schemeRequester.requestDetail(callback);
    }

    /**
     * Ends only the indicators that are currently running, so it can be called when neither is
     * active.
     */
    public void finishRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }
        if (mRefreshLayout.isLoadingMore()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * The last state passed to showLoadState: 0 hides both views, 1 and 2 show the no-data message
     * with retry, 3 shows loading, 4 shows the list, and 5 shows the deleted message. Any other
     * value only updates this field.
     */
    private int loadState = 0;

    public void showLoadState(int state) {
        loadState = state;
        // State 0 hides both the status view and the list. initViews uses it before the first
        // request.
        if (loadState == 0) {

            mNetWorkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
        }
        else if (loadState == 1) {
            // States 1 and 2 differ only in the first argument passed to showMessage. Retry in any
            // message state simply reloads the detail.
            mNetWorkView.showMessage(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshScheme();
                }
            });
            mNetWorkView.setRetryVisible(true);
            mRefreshLayout.setVisibility(View.GONE);
        }
        else if (loadState == 2) {
            mNetWorkView.showMessage(1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshScheme();
                }
            });
            mNetWorkView.setRetryVisible(true);
            mRefreshLayout.setVisibility(View.GONE);
        }
        else if (loadState == 3) {
            mNetWorkView.showLoading(true);
            mRefreshLayout.setVisibility(View.GONE);
        }
        else if (loadState == 4) {
            mNetWorkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        else if (loadState == 5) {//文章被删除
            mNetWorkView.showMessage(1, R.mipmap.network_error, R.mipmap.no_data, "文章被删除", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshScheme();
                }
            });

            mNetWorkView.setRetryVisible(true);
            mRefreshLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, because an exit dialog was just shown instead of
        // leaving.
        if(shouldInterceptExit()){
            return true;
        }
        return super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // A null event, or any type other than TYPE_DEFAULT, reloads the detail.
        if(event != null && event.type == RefreshEvent.TYPE_DEFAULT ){
            return;
        }
        refreshScheme();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Re-enables the buy button that startPayment disabled before opening login. This runs
        // whether or not login succeeded.
        mBuyView.setEnabled(true);
        if(event == null || event.success == null) return;
        // Pending actions wait for a fresh load so that schemeDetail reflects the logged-in user.
        // Only the first pending action in the order expert follow, purchase, favorite runs; the
        // other flags stay set.
        setDetailCallback(new SchemeRequester.DetailCallback() {
            @Override
            public void onSuccess(ApiSchemeDetail response) {
                if (event.success) {
                    if (pendingExpertFollow) {
                        pendingExpertFollow = false;
                        followExpert("");
                    } else if (waitingForLoginPurchase) {
                        waitingForLoginPurchase = false;
                        if (event.user != null) {
                            // Takes the balance from the login event's user, because openRecharge
                            // later passes schemeDetail.redCurrency on.
                            schemeDetail.redCurrency = event.user.getRedCurrency();
                            LogUtil2.d(TAG, "onMessageEvent: "+payAmount);
                            // Skips startPayment's login check and tracking, and enters the pay
                            // chain directly.
                            checkRefundThenPay();
                        }
                    } else if (pendingFavorite != null) {
                        toggleFavorite(pendingFavorite);
                        pendingFavorite = null;
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSwitchEvent(UpdateSwitchEvent event) {
        // Mirrors the remote switch on every update, for unlocked content only.
        if (SwitchManager.isTcmOpen() && schemeDetail != null && schemeDetail.showContent == 1) {
            join_game.setVisibility(View.VISIBLE);
        } else {
            join_game.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserMessage(UserChangedEvent event) {
        // Any user change reloads the page. submitPayment posts this event itself after a
        // successful purchase.
        refreshScheme();
    }

    private void initViews(View view) {
        // The page layout is inflated, added under the base class content area, and then bound, so
        // every bound field is set before the code below uses it.
        rootView = (RelativeLayout) View.inflate(view.getContext(), R.layout.fragment_scheme_detail, null);
        addContentView(rootView,true);
        ButterKnife.bind(this,rootView);


        LinearLayoutManager tripleLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(tripleLinearLayoutManager);
        // The requester must exist before refreshScheme at the end of this method, because
        // refreshScheme dereferences it.
        schemeAdapter = new SchemeDetailAdapter(this, mRecyclerview,firstOrderRefund);
        mRecyclerview.setAdapter(schemeAdapter);
        schemeRequester = new SchemeRequester(this, schemeAdapter);

        join_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalaxyTracker.trackEvent("Contentpage", "方案页-竞猜功能入口(购买后)");
                // Opens the entrance only when the detail carries a non-empty url.
                if (schemeDetail != null && schemeDetail.tcmEntrance != null && !TextUtils.isEmpty(schemeDetail.tcmEntrance.url)) {
                    TCMWebFragment.start(getActivity(), schemeDetail.tcmEntrance.url);
                }
            }
        });
        schemeTipsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking label depends on which banner is present. After that, the tap goes
                // to login or to the point-card list.
                if(schemeDetail != null && schemeDetail.userPointCardInfo != null){
                    if(schemeDetail.userPointCardInfo.pointCardEntranceBanner != null){
                        GalaxyTracker.trackEvent("Contentpage", "文章页-无点卡提示入口");
                    }else if(schemeDetail.userPointCardInfo.expirationReminderBanner != null){
                        GalaxyTracker.trackEvent("Contentpage", "文章页-点卡到期续费入口");
                    }
                }

                if (!ActivityUtil.isLogin()) {
                    LoginActivity.start(getActivity(), getPageInfo(). createLinkInfo("", "10"));
                } else {
                   PointCardListFragment.start(getActivity(), getPageInfo(). createLinkInfo());
                }
            }
        });
        // 支付逻辑
        mBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schemeDetail == null) return;
                // Categories 5 and 6 show a notice dialog first, unless "is_show_bjsingle_diagle"
                // has been stored as true by ticking its checkbox. The checkbox writes the
                // preference on every toggle.
                if ((schemeDetail.lotteryCategoryId == 5 || schemeDetail.lotteryCategoryId == 6) && !SpUtil.get("is_show_bjsingle_diagle", false)) {
                    NormalDialog.Builder builder = new NormalDialog.Builder(getActivity());
                    builder.setMessage("北单玩法只在北京、天津、广州线下体彩店开售，是否继续购买该方案？")
                            .setCheckBox(getActivity().getString(R.string.no_longer_prompt), (compoundButton, b) -> SpUtil.put("is_show_bjsingle_diagle", b))
                            .setNegativeButton("取消", (v1) -> {
                            }).setPositiveButton("确认", (v2) -> {
                        // The dialog can outlive the fragment, so payment starts only while the
                        // fragment is still attached.
                        if (!ActivityUtil.isFragmentDetached(SchemeDetailFragment.this)) {
                            startPayment();
                        }
                    });
                    NormalDialog normalDialog = builder.create();
                    normalDialog.show();
                } else {
                    startPayment();
                }
                // Tracks the tap straight away, even when the notice dialog is still open or
                // startPayment stopped early. plat maps NONE and DISABLED to "0", POINT_CARD to
                // "1" and COUPON to "3"; any other mode keeps the previous plat. The amount is
                // pointsCost for point cards and payAmount otherwise. The same block repeats on
                // confirm, cancel and success.
                if(purchaseEvent != null && schemeDetail != null && getPageInfo() != null){
                    purchaseEvent.id = String.valueOf(schemeDetail.threadId);
                    purchaseEvent.source = "";
                    if(payMode == CouponShowView.TYPE_POINT_CARD){
                        if(schemeDetail.userPointCardInfo != null){
                            purchaseEvent.amount = String.valueOf(schemeDetail.userPointCardInfo.pointsCost);
                        }
                    }else{
                        purchaseEvent.amount = String.valueOf(payAmount);
                    }
                    purchaseEvent.type = "余额";
                    purchaseEvent.tag = "点击支付";
                    purchaseEvent._pm = "底部支付区";
                    if(payMode == CouponShowView.TYPE_NONE || payMode == CouponShowView.TYPE_DISABLED ){
                        purchaseEvent.plat = "0";
                    }else if(payMode == CouponShowView.TYPE_POINT_CARD){
                        purchaseEvent.plat = "1";

                    }else if(payMode == CouponShowView.TYPE_COUPON){
                        purchaseEvent.plat = "3";
                    }
                    purchaseEvent.send();
                }
            }
        });

        // Only the discount-style row opens the coupon chooser. The plain-price row has no
        // listener here.
        articleCouponParentStyle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GalaxyTracker.trackEvent("Contentpage", "使用优惠列表");
                showCouponList();
                if (schemeDetail != null) {
                    EntryxEvent event = new EntryxEvent(getPageInfo() );
                    event.id = String.valueOf(schemeDetail.threadId);
                    event.type = "scheme";
                    event.tag = "点卡选项";
                    event._pm = "底部支付区";
                    event.send();
                }
            }
        });

        // Load-more is turned off, so only pull-to-refresh is live, and it reloads the detail.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshScheme();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });

        // Hides both the list and the status view until the requester reports a state, then starts
        // the first load.
        showLoadState(0);
        refreshScheme();
    }
    /**
     * Set when buy is tapped while logged out, and consumed by the LoginEvent handler.
     */
    private boolean waitingForLoginPurchase = false;
    /**
     * Null means no favorite action is pending. Otherwise it holds the target state to apply after
     * login.
     */
    private Boolean pendingFavorite = null;
    /**
     * Together with pushDialogShown, this caps each exit dialog at one showing per fragment
     * instance.
     */
    private boolean expertDialogShown = false;
    private boolean pushDialogShown = false;
    private boolean pendingExpertFollow = false;
    /**
     * Becomes true only after a successful submitPayment, and is required before the push dialog
     * can appear.
     */
    private boolean purchased = false;

    /**
     * Package-private so the generated binder can assign them. Their names must match the binder's
     * field strings.
     */
    TextView buyTips;
    TextView mBuyView;
    TextView mCannotBuyView;
    TextView articlePrice1;
    TextView articlePrice2;
    TextView articleCoupon;
    TextView articleCouponDesc;
    ImageView couponChooseIv;
    Button join_game;
    RelativeLayout articleCouponParentStyle1;
    RelativeLayout articleCouponParentStyle2;
    LinearLayout couponPriceParent;
    TextView firstOrderRefund1;
    TextView firstOrderRefund2;
    LinearLayout schemeTipsLayout;
    LinearLayout buyTipsLayout;
    TextView schemeTipsTV;
    ImageView schemeTipImg;
    RecyclerView mRecyclerview;
    TwinklingRefreshLayout mRefreshLayout;
    NetworkErrorView mNetWorkView;

    public void startPayment() {
        GalaxyTracker.trackEvent("Column", "赛事详情");
        // Disabled to block repeated taps. It is re-enabled by the dialogs' dismiss listeners, by
        // onActivityResult with request code 0, and by the LoginEvent handler.
        mBuyView.setEnabled(false);
        if (!ActivityUtil.isLogin()) {
            LoginActivity.start(getActivity(), getPageInfo(). createLinkInfo("底部支付区", "10"));
            waitingForLoginPurchase = true;
        } else if (schemeDetail != null) {
            // Only the tracking label differs by category. Categories outside 1 to 6 log nothing
            // but still continue to checkRefundThenPay.
            if(schemeDetail.lotteryCategoryId == 1 || schemeDetail.lotteryCategoryId == 2 ||
                    schemeDetail.lotteryCategoryId == 5 || schemeDetail.lotteryCategoryId == 6){
                GalaxyTracker.trackEvent("PAY", "文章页支付");
            }else if(schemeDetail.lotteryCategoryId == 3 || schemeDetail.lotteryCategoryId == 4){
                GalaxyTracker.trackEvent("PAY", "支付按钮（任九胜负彩）");
            }
            checkRefundThenPay();
        }
    }

    /**
     * Opens the chooser at once with the cached coupons and the current couponId. After
     * CouponShowView.showDelayMillis it loads coupons again. The second argument is true only when
     * no chooser is showing at that moment.
     */
    private void showCouponList() {
        showCouponView(couponId);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (couponShowView != null) {
                    schemeRequester.loadCoupons(threadId, !couponShowView.isShowing(), couponId);
                } else {
                    schemeRequester.loadCoupons(threadId, true, couponId);
                }
            }
        }, CouponShowView.showDelayMillis);
    }

    /**
     * Builds a new chooser each time from the current coupons, selected id, point-card info,
     * discountsType and payMode, anchored to couponChooseIv. It expects schemeDetail to be loaded,
     * and does nothing once the activity is gone or finishing.
     */
    private void showCouponView(Long couponId) {
        if(getActivity() != null && !getActivity().isFinishing() ){
            couponShowView = new CouponShowView(this, coupons, couponId,schemeDetail.userPointCardInfo,schemeDetail.discountsType,payMode);
        couponShowView.showView(couponChooseIv);
        }

    }

    /**
     * The refund question is asked only when both firstOrderRefund and refund equal 1. Confirming
     * goes on to checkPlockAndPay.
     */
    private void checkRefundThenPay() {
        if (schemeDetail.firstOrderRefund == 1 && schemeDetail.refund == 1) {
            showFirstOrderRefundDialog();
        } else {
            checkPlockAndPay();
        }
    }

    /**
     * plock 2 together with canPurchase means the match is in progress but buying is still
     * allowed, so a warning comes first.
     */
    private void checkPlockAndPay() {
        if (schemeDetail.canPurchase && schemeDetail.plock == 2) {
            // 比赛正在进行中
            showMatchingBuyTipDialog();
        } else {
            confirmPurchase(true);
        }
    }

    /**
     * true shows the balance confirmation and false submits without asking. Both callers here pass
     * true.
     */
    private void confirmPurchase(boolean canceledOnTouchOutside) {
        if (canceledOnTouchOutside) {
            showBalancePayDialog();
        } else {
            submitPayment();
        }
    }

    /**
     * The dismiss listener also runs after the positive button closes the dialog, so the buy
     * button is re-enabled on every path.
     */
    private void showFirstOrderRefundDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("您是否将首单不中退机会用于此文章？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPlockAndPay();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mBuyView.setEnabled(true);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * onDismiss runs after either button, so its tracking call and the button re-enable happen on
     * every close of this dialog.
     */
    private void showMatchingBuyTipDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.scheme_matching_buy_tip))
                .setPositiveButton("继续购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GalaxyTracker.trackEvent("Contentpage", "进行中方案购买");
                        confirmPurchase(true);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GalaxyTracker.trackEvent("Contentpage", "进行中方案取消购买");
                        mBuyView.setEnabled(true);
                    }
                })
                .create();
        dialog.show();
    }

    private void showBalancePayDialog() {
        // The remembered choice is stored per mode, as "SelectDiscounts_" plus payMode. Once a
        // mode is stored as true, purchases in that mode go straight to submitPayment, while other
        // modes still ask.
        String SelectDiscounts = "SelectDiscounts_" + payMode;
        if (SpUtil.get(SelectDiscounts, false)) {
            submitPayment();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // For point-card mode, userPointCardInfo and its cardInfo must be present. Other modes
            // format scheme_buy_confirm with payAmount.
            String tip = payMode == CouponShowView.TYPE_POINT_CARD ? ("您还有剩" + schemeDetail.userPointCardInfo.cardInfo.remainingPoints + "点，是否使用" + schemeDetail.userPointCardInfo.pointsCost + "点查看该付费方案？") : getString(R.string.scheme_buy_confirm, payAmount);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.service_dialog_layout, null);
            TextView text = (TextView) view.findViewById(R.id.text);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_isShow);
            text.setText(tip);
            builder.setView(view);
            builder
                    .setTitle("")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The checkbox is saved on cancel as well as confirm. Ticking it and
                            // then cancelling also makes later purchases in this mode skip the
                            // dialog.
                            SpUtil.put("SelectDiscounts_" + payMode, checkBox.isChecked());
                            submitPayment();
                            if(purchaseEvent != null && schemeDetail != null && getPageInfo() != null){
                                purchaseEvent.id = String.valueOf(schemeDetail.threadId);
                                purchaseEvent.source = "";
                                if(payMode == CouponShowView.TYPE_POINT_CARD){
                                    if(schemeDetail.userPointCardInfo != null){
                                        purchaseEvent.amount = String.valueOf(schemeDetail.userPointCardInfo.pointsCost);
                                    }
                                }else{
                                    purchaseEvent.amount = String.valueOf(payAmount);
                                }
                                purchaseEvent.type = "余额";
                                purchaseEvent.tag = "确认余额支付";
                                purchaseEvent._pm = "底部支付区";
                                if(payMode == CouponShowView.TYPE_NONE || payMode == CouponShowView.TYPE_DISABLED ){
                                    purchaseEvent.plat = "0";
                                }else if(payMode == CouponShowView.TYPE_POINT_CARD){
                                    purchaseEvent.plat = "1";
                                }else if(payMode == CouponShowView.TYPE_COUPON){
                                    purchaseEvent.plat = "3";
                                }
                                purchaseEvent.send();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SpUtil.put("SelectDiscounts_" + payMode, checkBox.isChecked());
                            if(purchaseEvent != null && schemeDetail != null && getPageInfo() != null){
                                purchaseEvent.id = String.valueOf(schemeDetail.threadId);
                                purchaseEvent.source = "";
                                if(payMode == CouponShowView.TYPE_POINT_CARD){
                                    if(schemeDetail.userPointCardInfo != null){
                                        purchaseEvent.amount = String.valueOf(schemeDetail.userPointCardInfo.pointsCost);
                                    }
                                }else{
                                    purchaseEvent.amount = String.valueOf(payAmount);
                                }
                                purchaseEvent.type = "余额";
                                purchaseEvent.tag = "取消余额支付";
                                purchaseEvent._pm = "底部支付区";
                                if(payMode == CouponShowView.TYPE_NONE || payMode == CouponShowView.TYPE_DISABLED ){
                                    purchaseEvent.plat = "0";
                                }else if(payMode == CouponShowView.TYPE_POINT_CARD){
                                    purchaseEvent.plat = "1";
                                }else if(payMode == CouponShowView.TYPE_COUPON){
                                    purchaseEvent.plat = "3";
                                }
                                purchaseEvent.send();
                            }
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBuyView.setEnabled(true);
                }
            })
                    .create().show();
        }
    }


    private void submitPayment() {
        // threadId comes from the fragment arguments, not from schemeDetail. At most one discount
        // key is added: DISABLED sends discountEnumId, COUPON sends couponId, POINT_CARD sends
        // userPointCardId, and TYPE_NONE sends threadId only.
        Map<String, String> params = new HashMap<>();
        params.put("threadId", String.valueOf(threadId));
        // 优惠模式
        if (payMode == CouponShowView.TYPE_DISABLED && schemeDetail != null && schemeDetail.multiBuyInfo != null && schemeDetail.multiBuyInfo.buyTips != null) {
            params.put("discountEnumId", String.valueOf(schemeDetail.multiBuyInfo.buyTips.discountEnumId));
        } else if (payMode == CouponShowView.TYPE_COUPON && couponId != null) {
            params.put("couponId", couponId.toString());
        } else if (payMode == CouponShowView.TYPE_POINT_CARD && schemeDetail != null && schemeDetail.userPointCardInfo != null && schemeDetail.userPointCardInfo != null && schemeDetail.userPointCardInfo.cardInfo != null) {
            params.put("userPointCardId", String.valueOf(schemeDetail.userPointCardInfo.cardInfo.userPointCardId));
        }
        showLoading(true);
        ApiClient.getInstance().pay(params).enqueue(new ApiCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase response) {
                showLoading(false);
                ToastUtil.show("购买成功");
                // Enables the push dialog on exit. The UserChangedEvent posted next also reaches
                // this fragment and reloads it. CouponUsedEvent is sent only when a coupon was in
                // use.
                purchased = true;
                EventBus.getDefault().post(new UserChangedEvent());
                if (couponId != null) {
                    EventBus.getDefault().post(new CouponUsedEvent());
                }
                if(purchaseEvent != null && schemeDetail != null && getPageInfo() != null){
                    purchaseEvent.id = String.valueOf(schemeDetail.threadId);
                    purchaseEvent.source = "";
                    if(payMode == CouponShowView.TYPE_POINT_CARD){
                        if(schemeDetail.userPointCardInfo != null){
                            purchaseEvent.amount = String.valueOf(schemeDetail.userPointCardInfo.pointsCost);
                        }
                    }else{
                        purchaseEvent.amount = String.valueOf(payAmount);
                    }
                    purchaseEvent.type = "余额";
                    purchaseEvent.tag = "余额支付成功";
                    purchaseEvent._pm = "底部支付区";
                    if(payMode == CouponShowView.TYPE_NONE || payMode == CouponShowView.TYPE_DISABLED ){
                        purchaseEvent.plat = "0";
                    }else if(payMode == CouponShowView.TYPE_POINT_CARD){
                        purchaseEvent.plat = "1";
                    }else if(payMode == CouponShowView.TYPE_COUPON){
                        purchaseEvent.plat = "3";
                    }
                    purchaseEvent.send();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A detached fragment ignores the error. A low balance shows the server message
                // and then opens recharge. A network error shows the default message.
                if (ActivityUtil.isFragmentDetached(SchemeDetailFragment.this)) {
                    return;
                }
                showLoading(false);
                if (errorCode != ResultCode.NETWORK_ERROR) {
                    ToastUtil.show(errorMessage);
                    if (errorCode == ResultCode.BALANCE_NOT_ENOUGH) {
                        openRecharge();
                    }
                } else {
                    ToastUtil.show(R.string.default_network_error);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the recharge screen from openRecharge. Any result re-enables the buy
        // button; the purchase is not retried.
        if (requestCode == 0) {
            mBuyView.setEnabled(true);
        }
    }

    private void openRecharge() {
        if (schemeDetail != null) {
            Intent intent = new Intent(getActivity(), MyPayActivity.class);
            intent.putExtra("LINK_INFO", getPageInfo(). createLinkInfo(null, "5"));
            // Hands the current balance to the recharge screen.
            intent.putExtra("red_number", schemeDetail.redCurrency);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Changes only the coupon id; payMode and the price shown stay as they are.
     */
    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    private void initTopBar() {
        // hasFavorite == 1 means the scheme is already favorited. The tap asks for the opposite
        // state, and the collect or uncollect event follows the state before the tap.
        favoriteImg = addIconButton(R.mipmap.favorite_false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(schemeDetail == null){
                    return;
                }
                boolean hasFavorite = schemeDetail.hasFavorite == 1;
                GalaxyTracker.trackEvent("Collect", hasFavorite?"文章页取消收藏":"文章页收藏");
                GalaxyTracker.trackEvent("Column", "赛事详情");
                toggleFavorite(!hasFavorite);
                // 收藏方案与取消收藏方案 galaxy2
                if (hasFavorite) {
                    if (schemeDetail != null) {
                        CollectEvent event = new CollectEvent(getPageInfo(),getLinkInfo());
                        event.action = "uncollect";
                        event.id = String.valueOf(schemeDetail.threadId);
                        event.type = "scheme";
                        event._pm = "头部";
                        event.send();
                    }
                } else {
                    if (schemeDetail != null) {
                        CollectEvent event = new CollectEvent(getPageInfo(),getLinkInfo());
                        event.action = "collect";
                        event.id = String.valueOf(schemeDetail.threadId);
                        event.type = "scheme";
                        event._pm = "头部";
                        event.send();
                    }
                }
            }
        });
        // The share popup is anchored at favoriteImg. Taps less than 300 ms apart by uptime are
        // dropped; for example, a second tap 200 ms after the first does nothing.
        addIconButton(R.mipmap.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()==null) return;
                // 点击「…」
                GalaxyTracker.trackEvent("Column", "赛事详情");
                if (schemeDetail == null) {
                    ToastUtil.show("还未获取方案信息");
                    return;
                }
                if (SystemClock.uptimeMillis() - lastClickTime < 300) return;
                lastClickTime = SystemClock.uptimeMillis();
                SchemeShare shareModel = new SchemeShare(getActivity(), schemeDetail, null);
                ShareView shareView = new ShareView(getActivity(), shareModel, true);
                shareView.show(favoriteImg);


                // 分享方案
                if (schemeDetail != null) {
                    ShareEvent event = new ShareEvent(getPageInfo(),getLinkInfo());
                    event.id = String.valueOf(schemeDetail.threadId);
                    event.type = "scheme";
                    event._pm  = "头部";
                    event.send();
                }
            }
        });
    }

    /**
     * hasFavorite is the target state. When logged out, the target is stored in pendingFavorite
     * and login opens. Otherwise the icon changes before the request is sent.
     */
    private void toggleFavorite(final boolean hasFavorite) {
        if (schemeDetail == null) return;
        if (!ActivityUtil.isLogin()) {
            LoginActivity.start(getActivity(), getPageInfo(). createLinkInfo("头部", "10"));
            pendingFavorite = hasFavorite;
            return;
        }
        favoriteImg.setImageResource(hasFavorite ? R.mipmap.favorite_true : R.mipmap.favorite_false);
        (hasFavorite ? ApiClient.getInstance().addFavorite(schemeDetail.threadId) : ApiClient.getInstance().removeFavorite(schemeDetail.threadId)).enqueue(new ApiCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase response) {
                schemeDetail.hasFavorite = hasFavorite ? 1 : 0;
                EventBus.getDefault().post(new FavoriteChangedEvent());
                ToastUtil.show(hasFavorite ? "收藏成功" : "取消收藏");
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
                // These two result codes count as done and keep the new state. Any other error
                // puts the icon back; for example, a failed add reverts it to favorite_false.
                if (errorCode == ResultCode.FAVORITE_ADD_OK || errorCode == ResultCode.FAVORITE_REMOVE_OK) {
                    schemeDetail.hasFavorite = hasFavorite ? 1 : 0;
                } else {
                    favoriteImg.setImageResource(hasFavorite ? R.mipmap.favorite_false : R.mipmap.favorite_true);
                }
            }
        });
    }

    public long getThreadId() {
        return threadId;
    }

    /**
     * previousChooseIndex is passed on as the selected coupon id when the chooser opens.
     */
    public void setCoupons(List<SchemeCouponModel> coupons, boolean showCouponView, Long previousChooseIndex) {
        this.coupons = coupons;
        if (showCouponView) {
            showCouponView(previousChooseIndex);
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onPointCardActivation(PointCardActivatedEvent event) {
        refreshScheme();
    }

    /**
     * The negative button goes to login, to phone binding, or to the point-card list. Only the
     * last branch hides the tip bar and stores ShowSchemeTips as 0, which stops bindScheme from
     * showing either banner again.
     */
    public void showGiveUpDialog(SchemeDetailModel detail) {
        if(detail == null ){
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage("您确认放弃抢购？");
        builder.setNegativeButton("不再提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!ActivityUtil.isLogin()) {
                    LoginActivity.start(getActivity(), getPageInfo(). createLinkInfo("", "10"));
                } else {
                    if (TextUtils.isEmpty(ActivityUtil.getPhone())) {
                        UpdatePhoneNumberActivity.start(getActivity());
                    } else {
                        PointCardListFragment.start(getActivity(), getPageInfo(). createLinkInfo());
                        schemeTipsLayout.setVisibility(View.GONE);
                        SpUtil.put("ShowSchemeTips", 0);
                    }
                }

            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                schemeTipsLayout.setVisibility(View.GONE);
                // Parses the expiry text with a pattern that has a fixed text prefix before
                // yyyy/MM/dd, then adds 86,400,000 ms (one day). bindScheme keeps the expiration
                // banner hidden until the current time passes this stored value.
                if (detail.userPointCardInfo != null && detail.userPointCardInfo.cardInfo != null && !detail.userPointCardInfo.cardInfo.expireStr.isEmpty()) {
                    long expireTimestamp = DateUtil.parseMillis("有效期至yyyy/MM/dd", detail.userPointCardInfo.cardInfo.expireStr) + 60 * 60 * 24 * 1000;
                    SpUtil.put("PointCardExpirationDate", expireTimestamp);
                }

            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void bindScheme(SchemeDetailModel detail) {
        // Ignores responses that arrive after the fragment has lost its activity, and null
        // details.
        if(getActivity() == null){
            return;
        }
        if (detail == null) return;
        schemeDetail = detail;
        buyTipsLayout.setVisibility(View.VISIBLE);
        if (schemeDetail.multiBuyInfo != null && schemeDetail.multiBuyInfo.dialogboxVo != null) {
            // Shown on every load that carries a dialog box, including reloads.
            RebuyDialog.Helper.show(getActivity(), schemeDetail.multiBuyInfo.dialogboxVo);
        }

        // When showContent is 1, the whole pay area and the tip bar are hidden. The game entry
        // follows the remote switch, and the list gets a watermark that includes the user name.
        if (schemeDetail.showContent == 1) {
            if (SwitchManager.isTcmOpen()) {
                join_game.setVisibility(View.VISIBLE);
            } else {
                join_game.setVisibility(View.GONE);
            }
            ((View) articleCouponParentStyle1.getParent()).setVisibility(View.GONE);
            schemeTipsLayout.setVisibility(View.GONE);
            mRecyclerview.setBackground(new WatermarkDrawable(getActivity(), "示例应用 盗版必纠 " + ActivityUtil.getUserName()));
        } else {
            ((View) articleCouponParentStyle1.getParent()).setVisibility(View.VISIBLE);
            join_game.setVisibility(View.GONE);

            // 点卡提示内容
            if (detail.userPointCardInfo != null && detail.userPointCardInfo.expirationReminderBanner != null && SpUtil.get("ShowSchemeTips", 1) == 1) {
                long expirationDate = SpUtil.get("PointCardExpirationDate", 0L);
                if (detail.userPointCardInfo.expirationReminderBanner != null && System.currentTimeMillis() > expirationDate) {
                    schemeTipsLayout.setVisibility(View.VISIBLE);
                    schemeTipsTV.setText(detail.userPointCardInfo.expirationReminderBanner);
                    schemeTipImg.setImageResource(R.mipmap.icon_toright);
                } else {
                    schemeTipsLayout.setVisibility(View.GONE);
                }
            } else if (detail.userPointCardInfo != null && detail.userPointCardInfo.pointCardEntranceBanner != null && SpUtil.get("ShowSchemeTips", 1) == 1) {
                schemeTipsLayout.setVisibility(View.VISIBLE);
                schemeTipsTV.setText(detail.userPointCardInfo.pointCardEntranceBanner);
                schemeTipImg.setImageResource(R.mipmap.icon_close);

                // Only the entrance banner's icon opens the give-up dialog.
                schemeTipImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GalaxyTracker.trackEvent("Contentpage", "文章页-无点卡提示关闭按钮");
                        showGiveUpDialog(detail);
                    }
                });


            } else {
                schemeTipsLayout.setVisibility(View.GONE);
            }


            // plock 1 shows the price. plock 2 shows the price only if canPurchase, otherwise the
            // in-progress label. plock 3 and 4 show the ended and cancelled labels. Any other
            // value hides the whole pay area.
            switch (schemeDetail.plock) {
                case 1:
                    updatePriceView();
                    break;
                case 2:
                    if (schemeDetail.canPurchase) {
                        updatePriceView();
                    } else {
                        ((View) articlePrice1.getParent()).setVisibility(View.GONE);
                        ((View) articlePrice2.getParent()).setVisibility(View.GONE);
                        mBuyView.setVisibility(View.GONE);
                        mCannotBuyView.setVisibility(View.VISIBLE);
                        mCannotBuyView.setText("比赛进行中，无法购买");
                    }
                    break;
                case 3:
                    ((View) articlePrice1.getParent()).setVisibility(View.GONE);
                    ((View) articlePrice2.getParent()).setVisibility(View.GONE);
                    mBuyView.setVisibility(View.GONE);
                    mCannotBuyView.setVisibility(View.VISIBLE);
                    mCannotBuyView.setText("比赛已结束，无法购买");
                    break;
                case 4:
                    ((View) articlePrice1.getParent()).setVisibility(View.GONE);
                    ((View) articlePrice2.getParent()).setVisibility(View.GONE);
                    mBuyView.setVisibility(View.GONE);
                    mCannotBuyView.setVisibility(View.VISIBLE);
                    mCannotBuyView.setText("比赛已取消，无法购买");
                    break;
                default:
                    ((View) articleCouponParentStyle1.getParent()).setVisibility(View.GONE);
            }

        }

        // Repeats the title choice from onViewCreated, this time using the category the server
        // returned.
        switch (schemeDetail.lotteryCategoryId) {
            case 1:
                setTitleRes(R.string.scheme_title);
                break;
            case 2:
                setTitleRes(R.string.scheme_title);
                break;
            case 3:
                setTitleRes(R.string.scheme_title_sfc);
                break;
            case 4:
                setTitleRes(R.string.scheme_title_anyNine);
                break;
            case 5:
                setTitleRes(R.string.scheme_title);
                break;
            case 6:
                setTitleRes(R.string.scheme_title);
                break;
            default:
                setTitleRes(R.string.scheme_title);
                break;
        }
        // Brings the favorite icon in line with the server state on every load.
        favoriteImg.setImageResource(schemeDetail.hasFavorite == 1 ? R.mipmap.favorite_true : R.mipmap.favorite_false);

    }

    /**
     * A multi-buy tip wins first. Next, a point card with statusId 1 and enough points uses a
     * coupon if discountsType is 1 and one is offered, otherwise the card. Without enough points
     * it uses a coupon or the insufficient view. statusId 2 or 5 uses a coupon or the free-card
     * prompt, and everything else uses a coupon or the plain price. For example, statusId 1,
     * isEnough 1 and discountsType 0 give showPointCardPrice, with payAmount 0.
     */
    private void updatePriceView() {
        if (schemeDetail.firstOrderRefund == 1) {
            firstOrderRefund1.setVisibility(View.VISIBLE);
            firstOrderRefund2.setVisibility(View.VISIBLE);
        } else {
            firstOrderRefund1.setVisibility(View.GONE);
            firstOrderRefund2.setVisibility(View.GONE);
        }

        if (schemeDetail.multiBuyInfo != null && schemeDetail.multiBuyInfo.buyTips != null) {
            showRedCouponPrice(schemeDetail.multiBuyInfo.buyTips.realCost, schemeDetail.price, schemeDetail.multiBuyInfo.buyTips.discountTips, schemeDetail.multiBuyInfo.buyTips.buyThreadTips);
        } else if ((schemeDetail.userPointCardInfo != null && schemeDetail.userPointCardInfo.cardInfo != null) && (schemeDetail.userPointCardInfo.cardInfo.statusId == 1)) {
            if (schemeDetail.userPointCardInfo.isEnough == 1) {
                if (schemeDetail.discountsType == 1 && schemeDetail.userCouponInfo != null && schemeDetail.userCouponInfo.couponTipInfo != null) { //已激活选择红豆
                    showCouponPrice(schemeDetail.userCouponInfo.couponTipInfo.userCouponId, schemeDetail.userCouponInfo.couponTipInfo.buyThreadTips, schemeDetail.userCouponInfo.couponTipInfo.realCost, schemeDetail.price);
                } else {  // 已激活，点数足够，默认显示点卡数量支付
                    showPointCardPrice(schemeDetail.userPointCardInfo, schemeDetail.price);
                }
            } else {
                if (schemeDetail.userCouponInfo != null && schemeDetail.userCouponInfo.couponTipInfo != null) {  // 已激活，未选择,但有可使用红豆现价
                    showCouponPrice(schemeDetail.userCouponInfo.couponTipInfo.userCouponId, schemeDetail.userCouponInfo.couponTipInfo.buyThreadTips, schemeDetail.userCouponInfo.couponTipInfo.realCost, schemeDetail.price);
                } else {     //点数不足
                    showPointInsufficientPrice(schemeDetail.price);
                }

            }
        } else if ((schemeDetail.userPointCardInfo != null && schemeDetail.userPointCardInfo.cardInfo != null) && (schemeDetail.userPointCardInfo.cardInfo.statusId == 2 || schemeDetail.userPointCardInfo.cardInfo.statusId == 5)) {
            if (schemeDetail.userCouponInfo != null && schemeDetail.userCouponInfo.couponTipInfo != null) {
                showCouponPrice(schemeDetail.userCouponInfo.couponTipInfo.userCouponId, schemeDetail.userCouponInfo.couponTipInfo.buyThreadTips, schemeDetail.userCouponInfo.couponTipInfo.realCost, schemeDetail.price);
            } else {
                showFreePointCardPrice(schemeDetail.price); //点卡免单
            }
        } else {
            if (schemeDetail.userCouponInfo != null && schemeDetail.userCouponInfo.couponTipInfo != null) {
                showCouponPrice(schemeDetail.userCouponInfo.couponTipInfo.userCouponId, schemeDetail.userCouponInfo.couponTipInfo.buyThreadTips, schemeDetail.userCouponInfo.couponTipInfo.realCost, schemeDetail.price);
            } else {
                showOriginalPrice(schemeDetail.price);
            }

        }
        // Every branch above ends with a buyable price, so the buy button shows and the cannot-buy
        // label hides.
        mBuyView.setVisibility(View.VISIBLE);
        mCannotBuyView.setVisibility(View.GONE);
    }

    /**
     * Applies the chooser's pick. A POINT_CARD or COUPON type with a null object leaves the
     * current state unchanged. These two branches expect schemeDetail to be loaded.
     */
    public void onCouponSelected(SchemeCouponModel coupon, UserPointCardInfo obj, int type) {
        if (type == CouponShowView.TYPE_POINT_CARD) {
            if (obj != null) {
                showPointCardPrice(obj, schemeDetail.price);
            }
        } else if (type == CouponShowView.TYPE_COUPON) {
            if (coupon != null) {
                showCouponPrice(coupon.userCouponId, coupon.buyThreadTips, coupon.realCost, schemeDetail.price);
            }
        } else if (type == CouponShowView.TYPE_NONE) {
            if (schemeDetail != null) {
                if (schemeDetail.multiBuyInfo != null && schemeDetail.multiBuyInfo.buyTips != null) {
                    showRedCouponPrice(schemeDetail.multiBuyInfo.buyTips.realCost, schemeDetail.price, schemeDetail.multiBuyInfo.buyTips.discountTips, schemeDetail.multiBuyInfo.buyTips.buyThreadTips);
                } else {
                    showAvailableCouponPrice(schemeDetail.price);
                }
            }
        }
    }

    /**
     * Like every show*Price method, this ends by writing payAmount, couponId and payMode together,
     * and the pay path relies on all three matching. For example, realCost 6 with price 10 shows
     * 6, strikes through 10, and pays 6 with discountEnumId.
     */
    private void showRedCouponPrice(int realCost, int couponPrice, String tip, String desc) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, realCost));
        couponPriceParent.setVisibility(View.VISIBLE);
        articleCoupon.setText(String.valueOf(couponPrice) + "红豆");
        // The strike-through flag is OR-ed into the existing paint flags. None of these methods
        // clears it.
        articleCoupon.getPaint().setFlags(articleCoupon.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        articleCouponDesc.setText(desc);
        buyTips.setVisibility(View.VISIBLE);
        buyTips.setText(tip);
        payAmount = realCost;
        setCouponId(null);
        payMode = CouponShowView.TYPE_DISABLED;
    }

    /**
     * The bar shows 0 and payAmount becomes 0. The real charge is in points, sent as
     * userPointCardId.
     */
    private void showPointCardPrice(UserPointCardInfo obj, int couponPrice) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, 0));

        articleCoupon.setText(String.valueOf(couponPrice) + "红豆");
        articleCoupon.getPaint().setFlags(articleCoupon.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        couponPriceParent.setVisibility(View.VISIBLE);
        articleCouponDesc.setText(obj.buyThreadTips);
        buyTips.setVisibility(View.GONE);
        payAmount = 0;
        setCouponId(null);
        payMode = CouponShowView.TYPE_POINT_CARD;
    }

    /**
     * Full price in TYPE_NONE mode, with the insufficient-points note and no struck-through price.
     */
    private void showPointInsufficientPrice(int couponPrice) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, couponPrice));
        couponPriceParent.setVisibility(View.GONE);
        articleCouponDesc.setText("点数不足无优惠");
        payAmount = couponPrice;
        buyTips.setVisibility(View.GONE);
        setCouponId(null);
        payMode = CouponShowView.TYPE_NONE;
    }

    /**
     * Full price in TYPE_NONE mode. Only the prompt to activate a card differs from the
     * insufficient view.
     */
    private void showFreePointCardPrice(int couponPrice) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, couponPrice));
        couponPriceParent.setVisibility(View.GONE);
        articleCouponDesc.setText("激活点卡免单");
        payAmount = couponPrice;
        buyTips.setVisibility(View.GONE);
        setCouponId(null);
        payMode = CouponShowView.TYPE_NONE;
    }

    /**
     * Full price in TYPE_NONE mode with the "discounts available" note. onCouponSelected reaches
     * it when the user picks none.
     */
    private void showAvailableCouponPrice(int couponPrice) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, couponPrice));
        couponPriceParent.setVisibility(View.GONE);
        articleCouponDesc.setText("您有可用优惠");
        payAmount = couponPrice;
        buyTips.setVisibility(View.GONE);
        setCouponId(null);
        payMode = CouponShowView.TYPE_NONE;
    }

    /**
     * The only price method that keeps a coupon id, which submitPayment then sends as couponId.
     */
    private void showCouponPrice(Long userCouponId, String couponDesc, int realCost, int couponPrice) {
        articleCouponParentStyle1.setVisibility(View.GONE);
        articleCouponParentStyle2.setVisibility(View.VISIBLE);
        articlePrice2.setText(getString(R.string.scheme_price_red, realCost));
        articleCoupon.setText(String.valueOf(couponPrice) + "红豆");
        articleCoupon.getPaint().setFlags(articleCoupon.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        couponPriceParent.setVisibility(View.VISIBLE);
        articleCouponDesc.setText(couponDesc);
        buyTips.setVisibility(View.GONE);
        payAmount = realCost;
        setCouponId(userCouponId);
        payMode = CouponShowView.TYPE_COUPON;
    }

    /**
     * The only method that uses the plain style1 row. Its text comes from schemeDetail.price,
     * while payAmount comes from the argument; every caller passes that same price.
     */
    private void showOriginalPrice(int price) {
        articleCouponParentStyle2.setVisibility(View.GONE);
        articleCouponParentStyle1.setVisibility(View.VISIBLE);
        articlePrice1.setText(getString(R.string.scheme_price, schemeDetail.price));
        articlePrice1.setVisibility(View.VISIBLE);
        buyTips.setVisibility(View.GONE);
        payAmount = price;
        setCouponId(null);
        payMode = CouponShowView.TYPE_NONE;
    }

    /**
     * The push dialog is checked before the expert dialog. Each one shows at most once, so after a
     * purchase the first back press may show the push dialog, the next one the expert dialog, and
     * a later one leaves.
     */
    public boolean shouldInterceptExit() {
        if(showPushDialog()) return true;
        if(showExpertFollowDialog()) return true;
        return false;
    }

    /**
     * Shows only if not shown yet, businessTypeId is 1 (or no detail is loaded), a purchase
     * succeeded here, no "don't prompt" was stored, and push is not already on. Cancel closes the
     * page; the settings button opens push settings and keeps the page.
     */
    private boolean showPushDialog() {
        if(pushDialogShown) return false;
        if(schemeDetail != null && schemeDetail.businessTypeId != 1) return false;
        if(!purchased) return false;
        boolean checked = SpUtil.get("schemedetailfragment_is_finish2_dialog", false);
        if(checked) return false;
        boolean notify = SpUtil.get("push_be_about_to_scheme_open", false);
        if(notify) return false;

        NormalDialog.Builder builder = new NormalDialog.Builder(getActivity());
        builder.setTitle("开启通知")
                .setMessage("实时接收每场比赛第一篇临场方案的推送。")
                .setCheckBox(getString(R.string.no_longer_prompt), (compoundButton, b) -> SpUtil.put("schemedetailfragment_is_finish2_dialog", b))
                .setNegativeButton("取消", (v1) -> {
                    if (!ActivityUtil.isFragmentDetached(SchemeDetailFragment.this)) {
                        getActivity().finish();
                    }
                }).setPositiveButton("去设置", (v2) -> {
            MyPushActivity.start(getActivity());
        });
        NormalDialog normalDialog = builder.create();
        normalDialog.show();

        pushDialogShown = true;
        return true;
    }

    public boolean showExpertFollowDialog(){
        // Shows only for a free scheme (price 0) whose expert is known and not yet followed, with
        // plock 1 or 2, and when "don't prompt" was not stored. Leave closes the page; follow
        // calls followExpert.
        if(expertDialogShown ||SpUtil.get("schemedetailfragment_is_finish1_dialog",false)) return false;
        if(schemeDetail == null || schemeDetail.price != 0) return false;
        if(schemeDetail.expertData == null || schemeDetail.expertData.getHasFollowed()) return false;
        if(schemeDetail.plock != 1 && schemeDetail.plock != 2) return false;

        NormalDialog.Builder builder = new NormalDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.warm_prompt))
                .setMessage("您对这篇免费方案满意吗？如果满意的话，就去关注专家，给他一些鼓励吧！！")
                .setCheckBox(getString(R.string.no_longer_prompt), (compoundButton, b) -> SpUtil.put("schemedetailfragment_is_finish1_dialog",b))
                .setNegativeButton("离开", (v1) -> {
                    if (!ActivityUtil.isFragmentDetached(SchemeDetailFragment.this)) {
                        getActivity().finish();
                    }
                }).setPositiveButton("关注专家", (v2) -> {
            followExpert("");
        });
        NormalDialog normalDialog = builder.create();
        normalDialog.show();

        expertDialogShown = true;
        return true;
    }

    public void followExpert(String pm) {
        // When logged out, login opens from the application context, and the LoginEvent handler
        // replays the follow.
        if (!ActivityUtil.isLogin()) {
            LoginActivity.start(Lottery.getContext(), getPageInfo(). createLinkInfo(pm, "10"));
            pendingExpertFollow = true;
            return;
        }
        if(schemeDetail == null || schemeDetail.expertData == null) return;

        showLoading(true);
        // Passes the current follow state to FollowManager. Loading is hidden only when a matching
        // event comes back.
        FollowManager.follow(getActivity(), schemeDetail.expertData.getHasFollowed(), schemeDetail.expertData.userId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent event) {
                if(schemeDetail == null || schemeDetail.expertData == null) return;
                // Ignores events for other types or other user ids, so only this expert updates
                // the header row 0.
                if(!event.getType().equals("expert")) return;
                if(schemeDetail.expertData.userId != event.getId()) return;
                showLoading(false);
                schemeDetail.expertData.setHasFollowed(event.isFollowed());
                schemeAdapter.notifyItemChanged(0);
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_EXPERT,RefreshEvent.TYPE_DEFAULT));
            }
        });
    }

    /**
     * The first call creates the list and sends the first tick; later calls only append. After
     * clearCountdownItems the list is null again, so the next add restarts the loop.
     */
    public void addCountdownItem(CountdownItem item) {
        if (countdownItems == null) {
            countdownItems = new CopyOnWriteArrayList<>();
            countdownHandler.sendMessage(countdownHandler.obtainMessage(1));
        }
        countdownItems.add(item);
    }

    /**
     * Drops all items and removes any pending tick message, so the handler stops rescheduling.
     */
    public void clearCountdownItems() {
        if (countdownItems != null) {
            countdownItems.clear();
            countdownItems = null;
        }

        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
        }
    }

    @Override
    public void updateUserVisible(boolean isVisible) {
        super.updateUserVisible(isVisible);

    }

    /**
     * Shows the pay-tips popup above buyTipsLayout each time the event arrives. It is delivered on
     * the posting thread.
     */
    @Subscribe
    public void onPayEvent(PayTipsEvent event){
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.layout_pay_dialog_tips_1)
                .config(new razerdp.basepopup.QuickPopupConfig()
                        .gravity(Gravity.TOP)
                        .outSideTouchable(true)
                        .alignBackground(true)
                        .alignBackgroundGravity(Gravity.BOTTOM))
                .show(buyTipsLayout);
    }

}
