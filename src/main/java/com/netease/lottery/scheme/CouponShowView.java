/*
 * A bottom popup lets the user pick how to pay for a scheme: the point card, one of the given
 * coupons, or nothing. The constructor chooses the first selection, inflates and binds the layout,
 * then initView sets up the window, the list and the finish button. The adapter shows the card row
 * first, one row per coupon, and a no-coupon row last. Taps on the card or coupon rows rewrite the
 * shared selection fields and redraw every row, and each row shows its check mark by comparing its
 * id with selectedCouponId, where -1 stands for the card. The finish button reports the selection
 * to the fragment, while the last row reports TYPE_NONE directly. show dims the activity window
 * after a delay, and any dismiss restores it.
 */
package com.netease.lottery.scheme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.coupon.card.CardDetailFragment;
import com.netease.lottery.coupon.card.DrawCardBridgeWebFragment;
import com.netease.lottery.coupon.pointcardlist.PointCardListFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.CardInfo;
import com.netease.lottery.model.SchemeCouponModel;
import com.netease.lottery.model.UserPointCardInfo;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class CouponShowView extends PopupWindow {
    public static final String TAG = CouponShowView.class.getSimpleName();
    /**
     * Milliseconds that show waits before the popup appears; the field is static and mutable, so a
     * change affects every instance.
     */
    public static int showDelay = 200;

    private SchemeDetailFragment fragment;
    private Context context;
    private List<SchemeCouponModel> coupons;
    /**
     * Set only by a tap on a coupon row and cleared when the card is chosen. A preselected coupon
     * id therefore leaves this null until the user taps a row.
     */
    private SchemeCouponModel selectedCoupon;
    /**
     * Holds either a coupon's userCouponId or -1L for the point card. Coupon rows and the card row
     * both read it to decide their check marks, so it must stay in step with selectedType.
     */
    private Long selectedCouponId;

    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.bt_finish)
    TextView finish;
    private CouponAdapter adapter;
    private LayoutInflater inflater;
    private View contentView;
    private UserPointCardInfo pointCardInfo;
    /**
     * Holds one of the TYPE_ values below and is passed unchanged to the fragment's
     * onCouponSelected.
     */
    private int selectedType;

    /**
     * These type codes are static but not final.
     */
    public static int TYPE_NONE = 0;//不使用
    public static int TYPE_CARD = 1;//点卡
    public static int TYPE_COUPON = 2;//优惠券

    public CouponShowView(SchemeDetailFragment fragment, List<SchemeCouponModel> coupons, Long id, UserPointCardInfo pointCard) {
        super(fragment.getActivity());
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.coupons = coupons;
        this.pointCardInfo = pointCard;
        if (pointCard != null && pointCard.cardInfo != null) {
            // The card is preselected only when statusId is 1 and isEnough is 1, the same test the
            // card row's click handler uses. Every other case, including a null card, selects the
            // caller's coupon id.
            if (pointCard.cardInfo.statusId == 1 && pointCard.isEnough == 1) {
                //默认选中点卡
                selectedCoupon = null;
                selectedCouponId = -1L;
                selectedType = TYPE_CARD;
            } else {
                selectedCouponId = id;
                selectedType = TYPE_COUPON;
            }
        } else {
            selectedCouponId = id;
            selectedType = TYPE_COUPON;
        }
        // This inflater is kept for the adapter's row creation.
        inflater = LayoutInflater.from(fragment.getActivity());
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_coupon_show, null);
        // This binding fills listView and finish, so it must run before initView, which uses both.
        ButterKnife.bind(this, contentView);
        initView();
    }

    /**
     * The width is the full screen width and the height is a fixed dimension resource. The dismiss
     * listener restores the activity window for every kind of dismissal, including back press, an
     * outside tap, finish and the row actions.
     */
    public void initView() {
        // 设置弹窗的View
        setContentView(contentView);
        // 设置弹窗的宽度
        setWidth(DensityUtil.getScreenWidth(context));
        // 设置弹窗的高度
        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.dimen_show_coupon_height));

        // 设置弹窗动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup needs focus so that contentView, made focusable below, can receive the
        // back-key events handled by the key listener.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                resetWindowAlpha();
            }
        });
        //点击弹窗上方的透明区域时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // The content view covers the whole popup, and the visible panel starts at
            // rl_coupon_parent's top. A finger lifted above that line dismisses: with a top of 300
            // px, a lift at y = 120 closes the popup and a lift at y = 400 does not. Returning
            // true consumes every touch that reaches the content view itself.
            public boolean onTouch(View v, MotionEvent event) {
                int couponParentTop = contentView.findViewById(R.id.rl_coupon_parent).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < couponParentTop) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //keycode == 4代表手机上的返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                // Returning false leaves the key event unconsumed, and other keys are ignored.
                return false;
            }
        });
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // A default LinearLayoutManager gives a vertical list.
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponAdapter();
        listView.setAdapter(adapter);

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pointCardInfo is passed whatever the selected type, and selectedCoupon may be
                // null even with TYPE_COUPON if no coupon row was tapped.
                fragment.onCouponSelected(selectedCoupon,pointCardInfo,selectedType);
                dismiss();
            }
        });

    }

    /**
     * The dim flag is set at once, while the alpha of 0.3 is applied inside the delayed task just
     * before showing. new Handler() binds to the calling thread's Looper, so show must be called
     * from a thread that has one, such as the main thread.
     */
    public void show(final View parent) {
        //让窗口背景变暗
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //延迟展示弹窗
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "run: showView");
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 0.3f;
                ((Activity) context).getWindow().setAttributes(lp);
                try {
                    // The popup anchors at the bottom centre of the window that holds parent. A
                    // BadTokenException from showAtLocation is swallowed, so nothing appears in
                    // that case.
                    showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }, showDelay);
    }

    /**
     * This undoes both steps of show by clearing the dim flag and setting the alpha back to 1.
     */
    private void resetWindowAlpha() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Rows are ordered card, coupons, then no-coupon. With 3 coupons the count is 5: position 0 is
     * the card, positions 1 to 3 are coupons.get(0) to coupons.get(2), and position 4 is the
     * no-coupon row. With null or empty coupons only the card row and the no-coupon row appear.
     */
    class CouponAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType yields only 0, 1 or 2, so every call here builds a holder. Any other
            // type would return null.
            RecyclerView.ViewHolder holder = null;
            View itemView = null;
            if (viewType == 0) {
                itemView = inflater.inflate(R.layout.item_card, parent, false);
                holder = new CardHolder(itemView);
            } else if (viewType == 1) {
                itemView = inflater.inflate(R.layout.item_coupon_unused, parent, false);
                holder = new NoCouponViewHolder(itemView);
            } else if (viewType == 2) {
                itemView = inflater.inflate(R.layout.item_coupon_choose, parent, false);
                holder = new CouponViewHolder(itemView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Coupon rows are shifted by one because row 0 is the card, so position p shows
            // coupons.get(p - 1). The no-coupon row needs no binding. The card row's showCoupon
            // flag is true only when at least one coupon exists, that is, when the count is not 2.
            if (holder instanceof CouponViewHolder) {
                ((CouponViewHolder) holder).bindData(coupons.get(position - 1));
            } else if (holder instanceof CardHolder) {
                ((CardHolder) holder).bindData(pointCardInfo,getItemCount() != 2);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is tested first, so with a count of 2 the card still gets row 0 and only
            // row 1 is the no-coupon row.
            if (position == 0) {
                return 0;//card
            } else if (position == getItemCount() - 1) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemCount() {
            return coupons == null || coupons.size() == 0 ? 2 : coupons.size() + 2;
        }
    }

    /**
     * This holder finds its views with findViewById instead of ButterKnife.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout topBackground;
        public TextView countView;
        public TextView typeText;
        public ImageView divider;
        public TextView sourceText;
        public TextView dateText;
        public TextView dateTipText;
        public TextView priceText;
        public ImageView choosedIcon;

        private SchemeCouponModel couponModel;

        public CouponViewHolder(View itemView) {
            super(itemView);
            topBackground = (RelativeLayout) itemView.findViewById(R.id.top_background);
            countView = (TextView) itemView.findViewById(R.id.coupon_count);
            priceText = (TextView) itemView.findViewById(R.id.coupon_price_text);
            typeText = (TextView) itemView.findViewById(R.id.coupon_type_text);
            divider = (ImageView) itemView.findViewById(R.id.coupon_divider);
            sourceText = (TextView) itemView.findViewById(R.id.coupon_source);
            dateText = (TextView) itemView.findViewById(R.id.coupon_date);
            dateTipText = (TextView) itemView.findViewById(R.id.coupon_date_tip);
            choosedIcon = (ImageView) itemView.findViewById(R.id.iv_coupon_choosed);

            // A tap is ignored until bindData has stored a coupon. Otherwise it selects that
            // coupon and redraws all rows, which also clears the card row's check because
            // selectedCouponId is no longer -1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (couponModel != null) {
                        selectedCoupon = couponModel;
                        selectedCouponId = couponModel.userCouponId;
                        selectedType = TYPE_COUPON;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        public void bindData(SchemeCouponModel couponModel) {
            if (couponModel != null) {
                this.couponModel = couponModel;
                // Types 1, 2 and 3 show moneyOrDiscount followed by a suffix: 1 gets the literal
                // text and 2 and 3 get the red_dot string. Type 4 shows the free_cash string with
                // no suffix.
                int couponType = couponModel.couponType;
                if (couponType == 1) {
                    countView.setText(String.valueOf(couponModel.moneyOrDiscount));
                    priceText.setText("折");
                } else if (couponType == 2) {
                    countView.setText(String.valueOf(couponModel.moneyOrDiscount));
                    priceText.setText(R.string.red_dot);
                } else if (couponType == 3) {
                    countView.setText(String.valueOf(couponModel.moneyOrDiscount));
                    priceText.setText(R.string.red_dot);
                } else if (couponType == 4) {
                    countView.setText(R.string.free_cash);
                    priceText.setText("");
                }

                typeText.setText(couponModel.couponUseMode);
                sourceText.setText(couponModel.wrapName);
                // An empty or null end date or expiry tip clears the view, so a recycled holder
                // keeps no text from an earlier coupon.
                if (!TextUtils.isEmpty(couponModel.validEndDate)) {
                    dateText.setText(couponModel.validEndDate + "到期");
                } else {
                    dateText.setText("");
                }
                if (!TextUtils.isEmpty(couponModel.expirationTips)) {
                    dateTipText.setText(couponModel.expirationTips);
                } else {
                    dateTipText.setText("");
                }
                if(selectedCouponId !=null){
                    // longValue() makes this a numeric comparison rather than a comparison of Long
                    // references. For example, a selectedCouponId of 123 marks only the coupon
                    // whose userCouponId is 123.
                    choosedIcon.setVisibility(couponModel.userCouponId == selectedCouponId.longValue() ? View.VISIBLE : View.INVISIBLE);
                }else{
                    choosedIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Tapping this row skips the finish button. It reports TYPE_NONE with no coupon and no card
     * and closes the popup at once, without touching the selection fields.
     */
    private class NoCouponViewHolder extends RecyclerView.ViewHolder {

        public NoCouponViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalaxyTracker.trackEvent("Contentpage", "不使用优惠券");
                    fragment.onCouponSelected(null,null,TYPE_NONE);
                    dismiss();
                }
            });
        }
    }

    @NBSInstrumented
    class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.card_name)
        TextView card_name;
        @Bind(R.id.card_status)
        TextView card_status;
        @Bind(R.id.card_description)
        TextView card_description;
        @Bind(R.id.card_no_enough)
        TextView card_no_enough;
        @Bind(R.id.card_expire)
        TextView card_expire;
        @Bind(R.id.card_discount_price)
        TextView card_discount_price;
        @Bind(R.id.card_currency)
        TextView card_currency;
        @Bind(R.id.card_original_price)
        TextView card_original_price;
        @Bind(R.id.card_content)
        LinearLayout card_content;
        @Bind(R.id.card_content_no_card)
        TextView card_content_no_card;
        @Bind(R.id.iv_coupon_choosed)
        ImageView choosedIv;
        @Bind(R.id.watch_all_card)
        TextView watch_all_card;
        @Bind(R.id.coupon_tip)
        TextView coupon_tip;

        private UserPointCardInfo pointCard;
        private boolean showCoupon;

        public CardHolder(View itemView) {
            super(itemView);
            // Binding comes first because the listener calls below use the bound fields.
            ButterKnife.bind(this, itemView);
            watch_all_card.setOnClickListener(this);
            card_content.setOnClickListener(this);
            card_content_no_card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tracking event fires for every click on any of the three views, before the view
            // id is checked.
            GalaxyTracker.trackEvent("Contentpage", "使用优惠-点卡");

            switch (view.getId()) {
                case R.id.watch_all_card: {//查看全部点卡
                    PointCardListFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo());
                    dismiss();
                    break;
                }
                case R.id.card_content: {
                    // A usable card is selected in place and the popup stays open. Status 2 or 5
                    // opens the card detail with the card's userPointCardId and shortName and
                    // closes the popup. Any other status, or statusId 1 with isEnough other than
                    // 1, does nothing beyond tracking.
                    if (pointCard != null && pointCard.cardInfo != null && pointCard.cardInfo.statusId == 1 && pointCard.isEnough == 1) {//点卡可用，选中点卡
                        selectedCoupon = null;
                        selectedCouponId = -1L;
                        selectedType = TYPE_CARD;
                        adapter.notifyDataSetChanged();
                    } else if (pointCard != null && pointCard.cardInfo != null && (pointCard.cardInfo.statusId == 2 || pointCard.cardInfo.statusId == 5)) {//打开点卡详情
                        CardDetailFragment.launch(fragment.getActivity(), fragment.getPageInfo().createLinkInfo(), pointCard.cardInfo.userPointCardId, pointCard.cardInfo.shortName);
                        dismiss();
                    }
                    break;
                }
                case R.id.card_content_no_card: {
                    // This acts only when there is no card and hasLotteryCard is 1, the same case
                    // in which bindData shows the draw-card prompt.
                    if (pointCard != null && pointCard.cardInfo == null && pointCard.hasLotteryCard == 1) {//显示暂无可用点卡，可前往抽卡
                        DrawCardBridgeWebFragment.launch(fragment.getActivity());
                        dismiss();
                    }
                    break;
                }
            }
        }

        public void bindData(UserPointCardInfo cardInfo,boolean showCoupon) {
            // A null argument leaves the holder untouched, so pointCard keeps any earlier value or
            // stays null, and clicks then do nothing.
            if (cardInfo != null) {
                this.pointCard = cardInfo;
                this.showCoupon = showCoupon;
                if(showCoupon){
                    coupon_tip.setVisibility(View.VISIBLE);
                }else{
                    coupon_tip.setVisibility(View.GONE);
                }

                // With no card, both the card body and the view-all link are hidden and only the
                // no-card text shows. Its wording depends on hasLotteryCard.
                if (cardInfo.cardInfo == null) {//无点卡

                    card_content_no_card.setVisibility(View.VISIBLE);
                    card_content.setVisibility(View.GONE);
                    watch_all_card.setVisibility(View.GONE);

                    if (cardInfo.hasLotteryCard == 1) {
                        card_content_no_card.setText("暂无可用点卡，可前往抽卡");
                    } else {
                        card_content_no_card.setText("暂无可用点卡");
                    }

                } else { //有点卡

                    card_content_no_card.setVisibility(View.GONE);
                    card_content.setVisibility(View.VISIBLE);
                    // bindCardInfo reads pointCard, so the assignment above must come first.
                    bindCardInfo();
                }
            }
        }

        public void bindCardInfo() {

            // Any exception in the body is printed, and the remaining steps are skipped, including
            // the check-mark update at the end.
            try {
                CardInfo cardInfo = pointCard.cardInfo;

                card_name.setText(cardInfo.shortName);
                card_status.setText(cardInfo.status);
                card_description.setText(cardInfo.description);
                card_expire.setText(cardInfo.expireStr);
                card_discount_price.setText(AccountUtil.formatPrice(cardInfo.discountPrice));
                card_currency.setText(cardInfo.currency);
                card_original_price.setText(AccountUtil.formatPrice(cardInfo.originalPrice) + cardInfo.currency);
                // OR-ing keeps the paint's existing flags and adds strike-through. The flag stays
                // on this view's paint across rebinds.
                card_original_price.getPaint().setFlags(card_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); /* 设置中划线 */
                card_content.setVisibility(View.VISIBLE);

                // Status 1 shows full colours when isEnough is 1 and greyed colours plus the
                // not-enough notice when isEnough is 0. Status 2 or 5 shows the view-all link and
                // sets the background and status icon but keeps earlier text colours. Any other
                // status hides the card body set visible just above.
                switch (cardInfo.statusId) {
                    case 1: {
                        watch_all_card.setVisibility(View.GONE);

                        if (pointCard.isEnough == 1) {//使用中且可用
                            card_no_enough.setVisibility(View.GONE);
                            card_content.setBackgroundResource(R.drawable.scheme_card_status_in_use);
                            card_status.setBackgroundResource(R.mipmap.card_status_1);
                            // The colours are ARGB literals with full alpha.
                            card_name.setTextColor(0xFF1A1A1A);
                            card_status.setTextColor(0xFFFFFFFF);
                            card_description.setTextColor(0xFF333333);
                            card_expire.setTextColor(0xFF666666);
                            card_discount_price.setTextColor(0xFF333333);
                            card_currency.setTextColor(0xFF151515);
                            card_original_price.setTextColor(0xFF666666);
                        } else if (pointCard.isEnough == 0) {//使用中但是不可用
                            card_no_enough.setVisibility(View.VISIBLE);
                            card_content.setBackgroundResource(R.drawable.scheme_card_status_in_use_no_enough);
                            card_status.setBackgroundResource(R.mipmap.card_view_status_4);
                            card_name.setTextColor(0xFFBCBCBC);
                            card_status.setTextColor(0xFFBCBCBC);
                            card_description.setTextColor(0xFFBCBCBC);
                            card_expire.setTextColor(0xFFBCBCBC);
                            card_discount_price.setTextColor(0xFFBCBCBC);
                            card_currency.setTextColor(0xFFBCBCBC);
                            card_original_price.setTextColor(0xFFBCBCBC);
                        }

                        break;
                    }

                    case 2:
                    case 5: {
                        //显示查看全部点卡
                        watch_all_card.setVisibility(View.VISIBLE);
                        //使用中的背景
                        card_content.setBackgroundResource(R.drawable.scheme_card_status_in_use);
                        //状态图标
                        card_status.setBackgroundResource(R.mipmap.card_status_2);

                        break;
                    }
                    default: {
                        card_content.setVisibility(View.GONE);
                    }
                }

                if(selectedCouponId != null ){
                    // Comparing against -1L unboxes selectedCouponId, so the check shows only
                    // while the card is the selection.
                    choosedIv.setVisibility(-1L == selectedCouponId ? View.VISIBLE : View.INVISIBLE);
                }else{
                    choosedIv.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

}
