/*
 * Shows a bottom popup in which the user picks one discount for a scheme: the point card, one of
 * the coupons, or none. The constructor fixes the starting choice from its arguments, inflates the
 * layout, binds listView and finish and calls setupView. showView then dims the host activity and
 * shows the popup after a delay, and dismissal restores the window. The row holders read one
 * shared selection held in selectedType, selectedCouponId and selectedCoupon; clicks that choose a
 * row change it and call notifyDataSetChanged. The finish button hands that selection to
 * SchemeDetailFragment.onCouponSelected and dismisses the popup.
 */
package com.netease.lottery.scheme.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.coupon.card.CardDetailFragment;
import com.netease.lottery.coupon.pointcardlist.PointCardListFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.CardInfo;
import com.netease.lottery.model.SchemeCouponModel;
import com.netease.lottery.model.UserPointCardInfo;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.util.LogUtil2;

import java.util.List;

/**
 * 选择优惠券的弹窗
 */
public class CouponShowView extends PopupWindow {
    public static final String TAG = CouponShowView.class.getSimpleName();

    /**
     * Delay in milliseconds between dimming the window in showView and actually showing the popup.
     * The TYPE_ values are the selection kinds kept in selectedType and passed to
     * onCouponSelected; TYPE_DISABLED is read only as a constructor input.
     */
    public static int showDelayMillis = 200;
    public static int TYPE_NONE = 0;
    public static int TYPE_POINT_CARD = 1;
    public static int TYPE_COUPON = 2;
    public static int TYPE_DISABLED = 3;


    RecyclerView listView;
    TextView finish;
    private CouponAdapter couponAdapter;

    /**
     * Current selection. selectedType is one of the TYPE_ values. selectedCouponId doubles as a
     * marker: -1L means the point card, -2L means no discount, and any other value is the chosen
     * coupon's userCouponId. selectedCoupon is non-null only for a coupon choice.
     */
    private int selectedType;
    private SchemeDetailFragment detailFragment;
    private Context context;
    private SchemeCouponModel selectedCoupon;
    private List<SchemeCouponModel> coupons;
    private LayoutInflater inflater;
    private UserPointCardInfo pointCardInfo;
    private Long selectedCouponId;
    private View contentView;

    /**
     * Picks the starting selection from selectType and falls back to type when selectType matches
     * no TYPE_ value. The point card is chosen only when it is usable, meaning cardInfo is present
     * with statusId 1 and isEnough 1. Example: selectType TYPE_POINT_CARD with isEnough 0 gives
     * TYPE_COUPON with selectedCouponId = couponId instead.
     */
    public CouponShowView(SchemeDetailFragment detailFragment, List<SchemeCouponModel> couponList, Long couponId, UserPointCardInfo pointCardInfo, int type, int selectType) {
        super(detailFragment.getActivity());
        this.context = detailFragment.getActivity();
        this.detailFragment = detailFragment;
        this.coupons = couponList;
        this.pointCardInfo = pointCardInfo;
        if (selectType == TYPE_POINT_CARD) {
            if (pointCardInfo != null && pointCardInfo.cardInfo != null && pointCardInfo.cardInfo.statusId == 1 && pointCardInfo.isEnough == 1) {
                this.selectedCoupon = null;
                this.selectedCouponId = -1L;
                this.selectedType = TYPE_POINT_CARD;
            } else {
                // The id is preset here; selectedCoupon is looked up from it after this chain.
                this.selectedCouponId = couponId;
                this.selectedType = TYPE_COUPON;
            }
        } else if (selectType == TYPE_COUPON) {
            this.selectedCouponId = couponId;
            this.selectedType = TYPE_COUPON;
        } else if (selectType == TYPE_NONE) {
            this.selectedCoupon = null;
            this.selectedCouponId = -2L;
            this.selectedType = TYPE_NONE;
        } else if (selectType == TYPE_DISABLED) {
            this.selectedCoupon = null;
            this.selectedCouponId = -2L;
            this.selectedType = TYPE_NONE;
        } else {
            // Reached only for an unknown selectType. Type 0 prefers a usable point card; any
            // other type goes straight to the coupon.
            if (type == 0) {
                if (pointCardInfo != null && pointCardInfo.cardInfo != null && pointCardInfo.cardInfo.statusId == 1 && pointCardInfo.isEnough == 1) {
                    this.selectedCoupon = null;
                    this.selectedCouponId = -1L;
                    this.selectedType = TYPE_POINT_CARD;
                } else {
                    this.selectedCouponId = couponId;
                    this.selectedType = TYPE_COUPON;
                }
            } else {
                this.selectedCouponId = couponId;
                this.selectedType = TYPE_COUPON;
            }
        }

        // Resolves the coupon object for every coupon start. If the list or couponId is null, or
        // no coupon has that id, selectedCoupon stays null while selectedCouponId keeps couponId,
        // so finish reports TYPE_COUPON with a null coupon.
        if (this.selectedType == TYPE_COUPON) {
            this.selectedCoupon = findCoupon(couponList, couponId);
        }

        // this.inflater serves the adapter rows; the local inflater, taken from the same activity
        // context, inflates the popup's root layout.
        this.inflater = LayoutInflater.from(detailFragment.getActivity());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_coupon_show, null);
        // Binding must come before setupView, which dereferences listView and finish.
        ButterKnife.bind(this, contentView);
        setupView();
    }

    /**
     * Configures the popup window and wires its listeners and the list; it is called once from the
     * constructor after binding. The height comes from a dimension resource, not from the content.
     */
    public void setupView() {

        setContentView(contentView);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.dimen_show_coupon_height));
        // 设置动画
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置可获取焦点
        setFocusable(true);
        // 设置点击其他位置可关闭
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_20));
        // Every dismissal path (outside touch, back key, finish, or a row that leaves the popup)
        // runs this listener, so the host window's dim and alpha are undone in one place.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha();
            }
        });
        // A release whose y is above the top of rl_coupon_parent counts as outside the popup and
        // dismisses it. Returning true consumes every event this listener receives.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int top = contentView.findViewById(R.id.rl_coupon_parent).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < top) {// 点击到了Popupwindow外面
                    dismiss();
                }
                return true;
            }
        });
        // Returning false leaves the back key unconsumed after dismissing, so other handlers still
        // see it. contentView is made focusable below so that it can receive key events at all.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The list uses a vertical LinearLayoutManager. The adapter reads the outer class's fields
        // directly, so no data is passed into it.
        listView.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new CouponAdapter();
        listView.setAdapter(couponAdapter);
        // Reports the selection as it stands at click time. Row clicks only change fields, so
        // nothing reaches the fragment until this runs.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailFragment.onCouponSelected(selectedCoupon, pointCardInfo, selectedType);
                dismiss();
            }
        });
    }

    /**
     * Must be called on a thread with a Looper, such as the main thread, because new Handler()
     * binds to the caller's looper. The dim flag is set at once, while alpha 0.3 and the show
     * happen showDelayMillis later (200 ms by default).
     */
    public void showView(final View parent) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil2.d(TAG, "run: showView");
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 0.3f;
                ((Activity) context).getWindow().setAttributes(lp);
                // A BadTokenException from showAtLocation is caught and ignored, so the delayed
                // run does not throw.
                try {
                    showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (WindowManager.BadTokenException e) {

                }
            }
        }, showDelayMillis);
    }

    /**
     * Returns the first non-null coupon whose userCouponId equals couponId by value. It returns
     * null when the list or the id is null, or when nothing matches. Example: id 42 against ids 7,
     * 42, 42 returns the second element.
     */
    private static SchemeCouponModel findCoupon(List<SchemeCouponModel> list, Long couponId) {
        if (list == null || couponId == null) {
            return null;
        }
        for (SchemeCouponModel c : list) {
            if (c != null && couponId.equals(c.userCouponId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Called from the dismiss listener; undoes both changes that showView made to the host
     * activity's window.
     */
    private void restoreWindowAlpha() {
        // 清除背景半透明效果
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 恢复显示正常的透明度
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * Row at adapter position 0, showing the user's point card, or the no-card panel when cardInfo
     * is null. pointCard holds the info from the last non-null bindCard call and is read by
     * onClick and refreshCard.
     */
    class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private UserPointCardInfo pointCard;
        private boolean couponTipShown;

        TextView card_name;
        TextView card_status;
        TextView card_description;
        TextView card_no_enough;
        TextView card_expire;
        TextView card_discount_price;
        TextView card_currency;
        TextView card_original_price;
        LinearLayout card_content;
        RelativeLayout card_content_no_card_layout;
        TextView card_content_no_card;
        ImageView choosedIv;
        TextView watch_all_card;
        TextView coupon_tip;
        TextView card_vip_level_desc;
        View div;
        TextView no_card_des;
        TextView noPointCardGuidTv;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Three click targets share onClick, which switches on the clicked view's id.
            watch_all_card.setOnClickListener(this);
            card_content.setOnClickListener(this);
            card_content_no_card_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The event is logged for every click on this row, before the id decides what happens,
            // including clicks that end up doing nothing.
            GalaxyTracker.onEvent("Contentpage", "使用优惠-点卡");
            switch (v.getId()) {
                case R.id.card_content:
                    // A usable card (statusId 1, isEnough 1) becomes the selection and all rows
                    // redraw. A card in status 2 or 5 opens its detail page and closes the popup.
                    // Any other state, including status 1 with isEnough 0, is ignored.
                    if (pointCard != null && pointCard.cardInfo != null && pointCard.cardInfo.statusId == 1 && pointCard.isEnough == 1) {
                        selectedCoupon = null;
                        selectedCouponId = -1L;
                        selectedType = TYPE_POINT_CARD;
                        couponAdapter.notifyDataSetChanged();
                    } else if (pointCard != null && pointCard.cardInfo != null && (pointCard.cardInfo.statusId == 2 || pointCard.cardInfo.statusId == 5)) {
                        CardDetailFragment.launch(detailFragment.getActivity(), detailFragment.getPageInfo().createLinkInfo(), pointCard.cardInfo.userPointCardId, pointCard.cardInfo.shortName);
                        dismiss();
                    }
                    break;
                case R.id.card_content_no_card_layout:
                    // Only dismisses, and only when there is no card but hasLotteryCard is 1; the
                    // selection is left as it was.
                    if (pointCard != null && pointCard.cardInfo == null && pointCard.hasLotteryCard == 1) {
                        dismiss();
                    }
                    break;
                case com.netease.lotterynews.R.id.watch_all_card:
                    // Opens the full point card list and closes the popup without changing the
                    // selection.
                    PointCardListFragment.start(detailFragment.getActivity(), detailFragment.getPageInfo().createLinkInfo());
                    dismiss();

                    break;
            }
        }

        /**
         * A null info leaves the holder untouched, keeping any earlier card. showTip comes from
         * the adapter and is false when there are no coupons.
         */
        public void bindCard(final UserPointCardInfo info, boolean showTip) {
            if (info != null) {
                this.pointCard = info;
                this.couponTipShown = showTip;
                if (showTip) {
                    coupon_tip.setVisibility(View.VISIBLE);
                } else {
                    coupon_tip.setVisibility(View.GONE);
                }
                // With no card, the no-card panel replaces card_content and the watch-all link is
                // hidden; otherwise refreshCard fills the card views.
                if (info.cardInfo == null) {
                    card_content_no_card_layout.setVisibility(View.VISIBLE);
                    card_content_no_card.setVisibility(View.VISIBLE);
                    card_content.setVisibility(View.GONE);
                    watch_all_card.setVisibility(View.GONE);

                    card_content_no_card.setText(info.noPointCardText);
                    noPointCardGuidTv.setText(info.noPointCardGuid);
                    if (!TextUtils.isEmpty(info.noPointCardGuid)) {
                        noPointCardGuidTv.setVisibility(View.VISIBLE);
                        noPointCardGuidTv.setText(info.noPointCardGuid);
                    } else {
                        noPointCardGuidTv.setVisibility(View.GONE);
                    }

                    // The listener is replaced on every bind, so it opens the link type of the
                    // info now shown and not that of a recycled row's earlier info.
                    noPointCardGuidTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OpenNativeActivityUtil.open(detailFragment.getActivity(), info.noPointCardGuidLinkType, "");
                        }
                    });
                } else {
                    card_content_no_card_layout.setVisibility(View.GONE);
                    card_content_no_card.setVisibility(View.GONE);
                    card_content.setVisibility(View.VISIBLE);
                    refreshCard();
                }
            }
        }

        /**
         * Assumes pointCard and its cardInfo are set. Any exception, such as a null there, is
         * printed, and the remaining view updates for this bind are skipped.
         */
        public void refreshCard() {
            try {
                CardInfo cardInfo = pointCard.cardInfo;
                card_name.setText(cardInfo.shortName);
                card_status.setText(cardInfo.status);
                card_description.setText(cardInfo.description);
                card_expire.setText(cardInfo.expireStr);
                card_discount_price.setText(ActivityUtil.formatPrice(cardInfo.discountPrice));
                card_currency.setText(cardInfo.currency);
                if (TextUtils.isEmpty(cardInfo.cardVipLevelDesc)) {
                    card_vip_level_desc.setVisibility(View.GONE);
                } else {
                    card_vip_level_desc.setText(cardInfo.cardVipLevelDesc);
                    card_vip_level_desc.setVisibility(View.VISIBLE);
                }
                // The original price is the formatted price followed by the currency. It is struck
                // through by OR-ing STRIKE_THRU_TEXT_FLAG into the paint flags, so the other flags
                // survive.
                String originPrice = ActivityUtil.formatPrice(cardInfo.originalPrice) + cardInfo.currency;
                card_original_price.setText(originPrice);
                card_original_price.getPaint().setFlags(card_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//划掉
                card_content.setVisibility(View.VISIBLE);

                // statusId 1 gets the active or the invalid styling depending on isEnough; 2 and 5
                // show the watch-all link; any other status hides the card body entirely.
                switch (cardInfo.statusId) {
                    case 1://使用中
                        watch_all_card.setVisibility(View.GONE);
                        if (pointCard.isEnough == 1) {
                            card_no_enough.setVisibility(View.GONE);
                            card_content.setBackgroundResource(R.mipmap.scheme_pointcard_bg);
                            card_status.setBackgroundResource(R.drawable.card_stutas_bg_using);
                            card_name.setTextColor(0xFFFFFFFF);
                            card_status.setTextColor(0xFFFFFFFF);
                            card_description.setTextColor(0xFFB9DCFF);
                            card_expire.setTextColor(0xFFB9DCFF);
                            card_vip_level_desc.setTextColor(0xFFFFFFFF);
                            card_discount_price.setTextColor(0xFFFFFFFF);
                            card_currency.setTextColor(0xFFFFFFFF);
                            card_original_price.setTextColor(0xFFB9DCFF);
                        } else if (pointCard.isEnough == 0) {
                            card_no_enough.setVisibility(View.VISIBLE);
                            card_content.setBackgroundResource(R.mipmap.scheme_pointcard_bg_invalid);
                            card_status.setBackgroundResource(R.drawable.card_stutas_bg_invalid);
                            card_name.setTextColor(0xFF999999);
                            card_status.setTextColor(0xFFB4B4B4);
                            card_description.setTextColor(0xFFB4B4B4);
                            card_expire.setTextColor(0xFFB4B4B4);
                            card_vip_level_desc.setTextColor(0xFFB4B4B4);
                            card_discount_price.setTextColor(0xFFB4B4B4);
                            card_currency.setTextColor(0xFFB4B4B4);
                            card_original_price.setTextColor(0xFFB4B4B4);
                        }
                        break;
                    case 2:
                    case 5:
                        watch_all_card.setVisibility(View.VISIBLE);
                        card_content.setBackgroundResource(R.mipmap.scheme_pointcard_bg);
                        card_status.setBackgroundResource(R.drawable.card_stutas_bg_unuse);
                        break;
                    default:
                        card_content.setVisibility(View.GONE);
                        break;
                }
                // The check mark shows only while the point card is selected, which is marked by
                // selectedCouponId -1L. INVISIBLE keeps its space in the row.
                if (selectedCouponId != null) {
                    choosedIv.setVisibility(-1L == selectedCouponId ? View.VISIBLE : View.INVISIBLE);
                } else {
                    choosedIv.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Middle row for one coupon. Clicking it makes that coupon the selection and redraws all rows,
     * so the previous check mark clears.
     */
    class CouponHolder extends RecyclerView.ViewHolder {
        public RelativeLayout topBackground;
        public TextView couponCount;
        public TextView couponPriceText;
        public TextView couponTypeText;
        public ImageView divider;
        public TextView couponSource;
        public TextView couponDate;
        public ImageView choosedIv;
        private SchemeCouponModel boundCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            topBackground = (RelativeLayout) itemView.findViewById(R.id.top_background);
            couponCount = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.coupon_count);
            couponPriceText = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.coupon_price_text);
            couponTypeText = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.coupon_type_text);
            divider = (ImageView) itemView.findViewById(R.id.coupon_divider);
            couponSource = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.coupon_source);
            couponDate = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.coupon_date);
            choosedIv = (ImageView) itemView.findViewById(R.id.iv_coupon_choosed);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // boundCoupon is null until the first bindCoupon, so a click before binding
                    // does nothing.
                    if (boundCoupon != null) {
                        selectedCoupon = boundCoupon;
                        selectedCouponId = boundCoupon.userCouponId;
                        selectedType = TYPE_COUPON;
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * A null item returns early and keeps the previous binding, including what a click would
         * select.
         */
        public void bindCoupon(SchemeCouponModel item) {
            if (item == null) {
                return;
            }
            boundCoupon = item;
            int couponType = item.couponType;
            // The size is reset on each bind because type 5 shrinks it to 20 and holders are
            // recycled between coupons.
            couponCount.setTextSize(26);
            // Types 1, 2, 3 and 6 show moneyOrDiscount as text, type 4 shows a string resource and
            // type 5 shows fixed text; unknown types blank both fields.
            if (couponType == 1) {
                couponCount.setText(String.valueOf(item.moneyOrDiscount));
                couponPriceText.setText(item.unit);
            } else if (couponType == 2) {
                couponCount.setText(String.valueOf(item.moneyOrDiscount));
                couponPriceText.setText(item.unit);
            } else if (couponType == 3) {
                couponCount.setText(String.valueOf(item.moneyOrDiscount));
                couponPriceText.setText(item.unit);
            } else if (couponType == 4) {
                couponCount.setText(R.string.free_cash);
                couponPriceText.setText(item.unit);
            } else if (couponType == 5) {
                couponCount.setTextSize(20);
                couponCount.setText("不中退");
                couponPriceText.setText(item.unit);
            } else if (couponType == 6) {
                couponCount.setText(String.valueOf(item.moneyOrDiscount));
                couponPriceText.setText(item.unit);
            } else {
                couponCount.setText("");
                couponPriceText.setText("");
            }

            couponTypeText.setText(item.couponUseMode);
            couponSource.setText(item.wrapName);
            // validEndDateStr is parsed as HTML, so markup in it is rendered. An empty or null
            // value clears the field, so a recycled row shows no stale date.
            if (!TextUtils.isEmpty(item.validEndDateStr)) {
                couponDate.setText(Html.fromHtml(item.validEndDateStr));
            } else {
                couponDate.setText("");
            }

            if (selectedCouponId != null) {
                choosedIv.setVisibility(item.userCouponId == selectedCouponId ? View.VISIBLE : View.INVISIBLE);
            } else {
                choosedIv.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Last row, meaning no discount; its radio image reflects whether selectedType is TYPE_NONE.
     */
    private class UnusedCouponHolder extends RecyclerView.ViewHolder {
        private ImageView chooseImg;

        public UnusedCouponHolder(View itemView) {
            super(itemView);
            chooseImg = (ImageView) itemView.findViewById(R.id.choose_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is set before notifyDataSetChanged so it updates at once;
                    // refreshSelection sets the same state again on rebind.
                    chooseImg.setImageResource(R.mipmap.oval_red_select);
                    selectedCoupon = null;
                    selectedCouponId = -2L;
                    selectedType = TYPE_NONE;
                    GalaxyTracker.onEvent("Contentpage", "不使用优惠券");
                    couponAdapter.notifyDataSetChanged();
                }
            });
        }

        public void refreshSelection() {
            if (selectedType == TYPE_NONE) {
                chooseImg.setImageResource(R.mipmap.oval_red_select);
            } else {
                chooseImg.setImageResource(R.mipmap.oval_red_unselect);
            }
        }
    }

    /**
     * Row layout: position 0 is the card row, the last position is the no-discount row, and
     * coupons fill the positions between, with position p showing coupons.get(p - 1). Example: 3
     * coupons give 5 rows, positions 1 to 3 for coupons 0 to 2 and position 4 for no discount.
     */
    class CouponAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType produces only view types 0, 1 and 2, so the null default is not
            // reached.
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == 0) {
                View holderView = inflater.inflate(R.layout.item_card, parent, false);
                viewHolder = new CardHolder(holderView);
            } else if (viewType == 1) {
                View holderView = inflater.inflate(R.layout.item_coupon_unused, parent, false);
                viewHolder = new UnusedCouponHolder(holderView);
            } else if (viewType == 2) {
                View holderView = inflater.inflate(R.layout.item_coupon_choose, parent, false);
                viewHolder = new CouponHolder(holderView);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CouponHolder) {
                CouponHolder couponHolder = (CouponHolder) holder;
                couponHolder.bindCoupon(coupons.get(position - 1));
            } else if (holder instanceof CardHolder) {
                CardHolder cardHolder = (CardHolder) holder;
                // The tip is shown only when at least one coupon row exists, that is, when the
                // count exceeds 2.
                cardHolder.bindCard(pointCardInfo, getItemCount() == 2 ? false : true);
            } else if (holder instanceof UnusedCouponHolder) {
                UnusedCouponHolder unusedCouponHolder = (UnusedCouponHolder) holder;
                unusedCouponHolder.refreshSelection();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position == getItemCount() - 1) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list still yields 2 rows, card and no-discount, so getItemViewType's
            // first and last positions never coincide.
            if (coupons == null || coupons.size() == 0) {
                return 2;
            }
            return coupons.size() + 2;
        }
    }
}
