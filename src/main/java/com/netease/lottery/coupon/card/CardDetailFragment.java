/*
 * Shows one user's point card. When the view is created, it inflates the detail layout, binds the
 * views, fills four fixed fold sections and requests the card detail by the id read from the
 * arguments. renderDetail either shows a retry view or draws the card face and privilege text,
 * then, depending on the card's status, an activation panel or a remaining-points line. The
 * activate button runs activatePointCard, which picks the reactivate or activate request by
 * status, reports purchase events and, on success, reloads the detail and posts refresh events
 * over EventBus. pointCardDetail holds the last good detail, and activation and the purchase
 * events read from it.
 */
package com.netease.lottery.coupon.card;

import app.analytics2.GalaxyTracker;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.app.AppConstants;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.coupon.card.PointsRecord.PointsRecordFragment;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.event.updatePointCardEvent;
import com.netease.lottery.galaxy2.bean.PurchaseEvent;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiPointCardDetail;
import com.netease.lottery.model.PointCardDetailModel;
import com.netease.lottery.model.UserModel;
import com.netease.lottery.my.MyPay.MyPayActivity;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

/**
 * Opened through launch inside FragmentContainerActivity; the arguments carry LINK_INFO,
 * userPointCardId and userPointCardName.
 */
public class CardDetailFragment extends LazyLoadBaseFragment implements View.OnClickListener {
    @Bind(R.id.network_view)
    NetworkErrorView network_view;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;
    @Bind(R.id.main_layout)
    LinearLayout main_layout;
    @Bind(R.id.top_tip)
    TextView top_tip;
    @Bind(R.id.activated_layout)
    LinearLayout activated_layout;
    @Bind(R.id.card_layout)
    CardLayout card_layout;
    @Bind(R.id.privilege_introduction)
    TextView privilege_introduction;
    @Bind(R.id.activated_layout_discount_price)
    TextView activated_layout_discount_price;
    @Bind(R.id.activated_layout_original_price)
    TextView activated_layout_original_price;
    @Bind(R.id.activated_layout_tip)
    TextView activated_layout_tip;
    @Bind(R.id.activated)
    TextView activated;
    @Bind(R.id.activated_content_layout)
    LinearLayout activated_content_layout;
    @Bind(R.id.acquire_way_fold_item)
    FoldItemLayout acquireWayFoldItem;
    @Bind(R.id.des_fold_item)
    FoldItemLayout desFoldItem;
    @Bind(R.id.pay_fold_item)
    FoldItemLayout payFoldItem;
    @Bind(R.id.use_des_fold_item)
    FoldItemLayout useDesFoldItem;

    /**
     * Read from the arguments in initPageInfo and sent by every request here. It stays 0 when
     * there are no arguments.
     */
    private long userPointCardId;
    /**
     * Set only by a render with a non-null cardInfo. It is null until the first good load and
     * keeps the previous card when a later load fails.
     */
    private PointCardDetailModel pointCardDetail;


    @Override
    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * An error flag, null data and a null cardInfo all lead to the same retry screen. Any
     * exception while filling the views is caught and printed, which leaves whatever was already
     * set on screen.
     */
    private void renderDetail(boolean error, PointCardDetailModel data) {
        try {
            if (error || data == null || data.cardInfo == null) {
                main_layout.setVisibility(View.GONE);
                network_view.setVisibility(View.VISIBLE);
                network_view.showState(0, R.mipmap.network_error, R.mipmap.no_data, "", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry view is hidden before reloading so it does not stay over the
                        // loading view.
                        network_view.setVisibility(View.GONE);
                        loadData(true);
                    }
                });
                return;
            }

            // Stored before any view work, so activation can still use this detail if a later step
            // throws.
            pointCardDetail = data;
            main_layout.setVisibility(View.VISIBLE);
            network_view.setVisibility(View.GONE);

            //卡面图
            card_layout.bindCardInfo(data.cardInfo);
            //会员权益介绍
            String privilegeIntroduction = data.privilegeIntroduction;
            if (privilegeIntroduction != null) {
                // Line-break tags become newlines, so "A<br>B" shows on two lines. A null
                // introduction shows empty text instead of failing.
                privilegeIntroduction = privilegeIntroduction.replace("<br>", "\n");
            } else {
                privilegeIntroduction = "";
            }
            privilege_introduction.setText(privilegeIntroduction);
            //状态为2或5时显示激活布局，其余显示剩余点数
            switch (data.cardInfo.statusId) {
                // Both statuses share the panel; status 5 only changes which request
                // activatePointCard sends.
                case 2:
                case 5:
                    activated_layout.setVisibility(View.VISIBLE);
                    //是否可激活1-可 0-不可
                    if (data.canBeActivated == 0) {
                        // When activation is not allowed, the button is disabled, the prompt is
                        // shown in top_tip and the panel colors change. A canBeActivated value
                        // other than 0 or 1 leaves the button, tip and colors as they were.
                        top_tip.setText(data.prompt);
                        top_tip.setVisibility(View.VISIBLE);
                        activated.setEnabled(false);
                        activated_layout_discount_price.setTextColor(0xFF999999);
                        //点卡布局背景
                        activated_content_layout.setBackgroundColor(0xCCCCCCCC);
                    } else if (data.canBeActivated == 1) {
                        top_tip.setVisibility(View.GONE);
                        activated.setEnabled(true);
                        // The click listener is registered only in this branch.
                        activated.setOnClickListener(this);

                        activated_layout_discount_price.setTextColor(0xFFFFFFFF);
                        //点卡布局背景
                        activated_content_layout.setBackgroundColor(0xCC000000);
                    }

                    //优惠价格
                    String discountPrice = ActivityUtils.formatPrice(data.cardInfo.discountPrice) + data.cardInfo.currency;
                    // Each price goes through ActivityUtils.formatPrice and is followed directly
                    // by the currency string, with no separator.
                    activated_layout_discount_price.setText(discountPrice);
                    String originalPrice = ActivityUtils.formatPrice(data.cardInfo.originalPrice) + data.cardInfo.currency;
                    // The strike-through below ORs STRIKE_THRU_TEXT_FLAG into the existing paint
                    // flags, which keeps the other flags and has no further effect on repeated
                    // renders.
                    activated_layout_original_price.setText(originalPrice);
                    //原价添加中划线
                    activated_layout_original_price.getPaint().setFlags(activated_layout_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //到期时间文字
                    activated_layout_tip.setText(data.estimateExpireDate);
                    break;
                default:
                    // Any other status hides the panel and shows the balance in top_tip. With 30
                    // points and 12 days left, the text reads 剩余30点，剩余12天. This branch also makes
                    // the tip clickable, opening the points record.
                    activated_layout.setVisibility(View.GONE);
                    //剩余点数和剩余天数
                    String text = "剩余" + data.cardInfo.remainingPoints + "点，剩余" + data.cardInfo.remainingDays + "天";
                    top_tip.setText(text);
                    top_tip.setOnClickListener(this);
                    top_tip.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void activatePointCard() {
        // Returns silently when there is no current user or no detail has loaded yet, so the
        // button then does nothing.
        final UserModel currentUser = ActivityUtils.getUser();
        if (currentUser == null) {
            return;
        }

        if (pointCardDetail == null || pointCardDetail.cardInfo == null) {
            return;
        }

        // Uses the base class's loading indicator, not the override above that toggles
        // load_layout.
        super.showLoading(true);

        //状态为5的点卡走单独的激活接口
        (pointCardDetail.cardInfo.statusId == 5
                ? ApiClient.getApiService().reactivatePointCard(userPointCardId)
                : ApiClient.getApiService().activatePointCard(userPointCardId)).enqueue(new ApiCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase data) {
                // The success event is sent before the validity check, so it is reported even when
                // the fragment is no longer valid.
                sendPurchaseEvent("激活成功");
                if (ActivityUtils.isFragmentInvalid(CardDetailFragment.this)
                        || null == data) {
                    return;
                }
                // After hiding the indicator, it reloads the detail so the new status is drawn. It
                // then posts updatePointCardEvent and UserInfoEvent for other subscribers.
                CardDetailFragment.super.showLoading(false);
                ToastManager.show("激活成功");
                //激活成功刷新界面
                loadData(true);
                //刷新用户信息
                org.greenrobot.eventbus.EventBus.getDefault().post(new updatePointCardEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoEvent());
            }

            @Override
            public void onFailure(String data) {

            }

            @Override
            public void onError(int code, String msg) {
                // The failure event is sent before the validity check, like the success event.
                sendPurchaseEvent("激活失败");
                if (ActivityUtils.isFragmentInvalid(CardDetailFragment.this)) {
                    return;
                }
                CardDetailFragment.super.showLoading(false);
                // A network error code shows a generic network message. Any other code shows the
                // returned message, and a balance shortfall also opens MyPayActivity.
                if (code != AppConstants.NETWORK_ERROR_CODE) {
                    ToastManager.show(msg);
                    if (code == AppConstants.BALANCE_NOT_ENOUGH_CODE) {
                        // currentUser is the user read when the request started; its
                        // getRedCurrency value and a link info built with "6" are passed to the
                        // pay screen.
                        MyPayActivity.start(getActivity(), getPageInfo().createLinkInfo(null, "6"), currentUser.getRedCurrency());
                    }
                } else {
                    ToastManager.showRes(R.string.default_network_error);
                }
            }
        });
    }

    /**
     * Fills the four fold sections with fixed title and body text. It writes to bound views, so it
     * must run after binding.
     */
    private void initFoldItems() {
        String text;
        //使用说明
        text = "1、一张点卡只能使用一次，且必须激活后才有效。\n" +
                "\n" +
                "2、点卡自激活成功起生效，一经开通后不支持任何形式的退款。\n" +
                "\n" +
                "3、不支持同时激活多张点卡，在一张卡点数用尽或到期后方可激活下一张点卡。";
        useDesFoldItem.setTitleAndText("使用说明", text);
        //获取方式
        text = "各等级会员会在每个季度首月第一天时获得相对应等级的点卡。\n";
        acquireWayFoldItem.setTitleAndText("获取方式", text);
        //特殊说明
        text = "1、点卡生效后若用户在有效期内未使用服务或未使用完全部服务特权，点卡到期后服务会自动终止，不做延期处理，卡内剩余点数不可用。\n" +
                "\n" +
                "2、若使用点数购买的方案中有比赛因故取消，则该方案作废，已使用的点数会以免费点卡的方式退还相应点数到用户的账户中。";
        desFoldItem.setTitleAndText("特殊说明", text);
        //支付问题
        text = "如遇苹果支付问题，建议参考APP Store如何绑定支付宝。\n" +
                "\n" +
                "因为网络原因，购买点卡时有可能延迟到账。若苹果用户30分钟以上还未到账，请参考以下两条解决方法：\n" +
                "\n" +
                "1、在您的苹果ID邮箱中找到苹果自动发送的充值收据，将收据截图/拍照后上传到示例彩票APP的意见反馈中，我们核实后会协助您处理。（安卓直接将红豆返还到该账户中，苹果用户进行线下退费）。\n" +
                "\n" +
                "2、打开苹果APP Store应用，在Today菜单中点击右：上角用户  头像 - 账户 – 进入账户设置 - 点击购买历史记录 –找到示例彩票充值记录，将购买记录截图/拍照后上传到示例彩票APP的意见反馈中，我们核实后会协助您处理。（安卓直接将红豆返还到该账户中，苹果用户进行线下退费）。\n" +
                "\n" +
                "若遇其他问题，请致电示例彩票客服010-00000000，客服在线时间：09:00-23:00";
        payFoldItem.setTitleAndText("支付问题", text);
    }

    public static void launch(Activity activity, LinkInfo linkInfo, long userPointCardId, String userPointCardName) {
        // Nothing opens when there is no activity or the id is 0. The bundle keys must match those
        // read in initPageInfo and onViewCreated.
        if (activity == null || userPointCardId == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_INFO", linkInfo);
        bundle.putLong("userPointCardId", userPointCardId);
        bundle.putString("userPointCardName", userPointCardName);
        FragmentContainerActivity.startFragment(activity, CardDetailFragment.class.getName(), bundle);
    }

    public void sendPurchaseEvent(String tag) {
        // amount is set only when a detail is loaded, as the remaining points followed by 点 (for
        // example 20点). type, plat and _pm are fixed values.
        PurchaseEvent purchaseEvent = new PurchaseEvent(this.getPageInfo());
        purchaseEvent.source = getPageInfo()._pt;
        if (pointCardDetail != null && pointCardDetail.cardInfo != null) {
            purchaseEvent.amount = pointCardDetail.cardInfo.remainingPoints + "点";
        }
        purchaseEvent.type = "余额";
        purchaseEvent.tag = tag;
        purchaseEvent.plat = "6";
        purchaseEvent._pm = "";
        purchaseEvent.send();
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the activate button and top_tip are given this listener. Exceptions from the
            // handlers are printed rather than thrown.
            switch (v.getId()) {
                case R.id.activated:
                    GalaxyTracker.logEvent("PAY5", "点卡激活");
                    sendPurchaseEvent("点击激活");
                    activatePointCard();
                    break;
                case R.id.top_tip:
                    PointsRecordFragment.start(getActivity(), userPointCardId);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from the userPointCardName argument that launch stores.
        String userPointCardName = getArguments().getString("userPointCardName");
        setTitle(userPointCardName);
        View v = View.inflate(getActivity(), R.layout.card_detail_fragment, null);
        addContentView(v, true);
        // Binding must follow addContentView and come before initFoldItems and loadData, because
        // both use the bound fields.
        ButterKnife.bind(this, v);
        //描述文字初始化
        initFoldItems();
        loadData(true);
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        if (getArguments() == null) {
            return;
        }
        // getLong gives 0 when the key is missing; _pk then holds the id as text, so 123 becomes
        // "123".
        userPointCardId = getArguments().getLong("userPointCardId");
        getPageInfo()._pt = "点卡激活";
        getPageInfo()._pk = userPointCardId + "";
    }

    @Override
    public void loadData(boolean showLoadingView) {
        // Each load shows load_layout. Each callback hides it only while the fragment is still
        // valid.
        showLoading(true);
        ApiClient.getApiService().getPointCardDetail(userPointCardId).enqueue(new ApiCallback<ApiPointCardDetail>() {
            @Override
            public void onSuccess(ApiPointCardDetail data) {
                if (ActivityUtils.isFragmentInvalid(CardDetailFragment.this)) {
                    return;
                }
                showLoading(false);
                // A null response body is passed on as null data, which renderDetail treats like
                // an error.
                renderDetail(false, data == null ? null : data.data);
            }

            @Override
            public void onFailure(String data) {
                if (ActivityUtils.isFragmentInvalid(CardDetailFragment.this)) {
                    return;
                }
                showLoading(false);
                renderDetail(true, null);
            }
        });
    }

}
