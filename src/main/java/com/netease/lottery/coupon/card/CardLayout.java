/*
 * A LinearLayout that inflates a coupon card layout into itself and shows one CardInfo. It
 * displays the name, status, description, expiry text, discounted and struck-through original
 * price, and an optional VIP level and privilege line. Each constructor ends in initView, so every
 * bound field is set before any other method can run. bindCardInfo shows the content, then
 * restyles backgrounds and text colours from statusId. showExpired and clearCardInfo hide the
 * content again. Each bindCardInfo call resets visibility, background and colours, so one instance
 * can be rebound with different cards.
 */
package com.netease.lottery.coupon.card;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.model.CardInfo;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

public class CardLayout extends LinearLayout {

    /**
     * All three constructors chain to the three-argument one, so initView runs once per instance
     * whichever constructor is used.
     */
    public CardLayout(Context context){
        this(context,null);
    }

    public CardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * These fields are left package-private and unset here. CardLayout$$ViewBinder in the same
     * package assigns them during ButterKnife.bind in initView.
     */
    @Bind(R.id.vCardName)
    TextView card_name;
    @Bind(R.id.vCardDescription)
    TextView card_description;
    @Bind(R.id.vCardExpire)
    TextView card_expire;
    @Bind(R.id.vCardDiscountPrice)
    TextView card_discount_price;
    @Bind(R.id.vCardOriginalPrice)
    TextView card_original_price;
    @Bind(R.id.vCardCurrency)
    TextView card_currency;
    @Bind(R.id.vCardStatus)
    TextView card_status;
    @Bind(R.id.vCardContent)
    LinearLayout cardContent;
    @Bind(R.id.vDiv)
    View div;
    @Bind(R.id.card_main_layout)
    LinearLayout card_main_layout;
    @Bind(R.id.mCardVipLevelDesc)
    TextView mCardVipLevelDesc;
    @Bind(R.id.privilegeTextShowDesc)
    TextView privilegeTextShowDesc;
    /**
     * Hides the content and switches to the expired background but leaves every text as it was. A
     * later bindCardInfo makes the content visible again and replaces the background.
     */
    public void showExpired(){
        cardContent.setVisibility(GONE);
        card_main_layout.setBackgroundResource(R.mipmap.card_status_expire);
    }

    /**
     * Hides the shown card's content; bindCardInfo shows it again.
     */
    public void clearCardInfo(){
        cardContent.setVisibility(GONE);
    }

    public void initView(){
        // attachToRoot is true, so the inflated views become children of this layout. That is why
        // ButterKnife.bind can search this view itself for the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.card_coupon_item, this, true);
        ButterKnife.bind(this,this);
    }

    public void bindCardInfo(CardInfo cardInfo) {
        // A null card returns before any change, so the view keeps whatever it last showed.
        if(cardInfo == null){
            return;
        }
        // Any exception thrown while filling the views is caught below and only printed. The card
        // then keeps whatever the steps before the throw had set.
        try{
            cardContent.setVisibility(VISIBLE);
            // The in-use background is set first as a default; the statusId switch further down
            // may replace it.
            card_main_layout.setBackgroundResource(R.mipmap.card_status_in_use);
            // The texts below come straight from cardInfo. The original price is the formatted
            // price with the currency appended without a separator. Its paint gains the
            // strike-through flag by OR-ing it in, which keeps the existing flags and leaves
            // rebinding unaffected.
            card_name.setText(cardInfo.shortName);
            //卡券状态
            card_status.setText(cardInfo.status);
            //卡券描述
            card_description.setText(cardInfo.description);
            //生效描述
            card_expire.setText(cardInfo.expireStr);
            //折扣价格
            card_discount_price.setText(ActivityUtils.formatPrice(cardInfo.discountPrice));
            //货币单位
            card_currency.setText(cardInfo.currency);
            //原价
            card_original_price.setText(ActivityUtils.formatPrice(cardInfo.originalPrice)+cardInfo.currency);
            //中间线
            card_original_price.getPaint().setFlags(card_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //会员等级
            if (!TextUtils.isEmpty(cardInfo.cardVipLevelDesc)) {
                // The VIP level line is shown only for non-empty text. Otherwise it is hidden, so
                // a previous card's level does not linger on a reused view.
                mCardVipLevelDesc.setText(cardInfo.cardVipLevelDesc);
                mCardVipLevelDesc.setVisibility(VISIBLE);
            } else {
                mCardVipLevelDesc.setVisibility(GONE);
            }
            // Brings the whole card back into view, since the default case of an earlier bind may
            // have hidden it.
            card_main_layout.setVisibility(VISIBLE);
            card_status.setVisibility(View.VISIBLE);
            // Normal colours are reapplied on every bind because statuses 3 and 4 grey the texts.
            // Without this reset, a reused view bound next to an active card would stay grey.
            card_name.setTextColor(0xffffffff);
            card_description.setTextColor(0xffb9dcff);
            mCardVipLevelDesc.setTextColor(0xffffffff);//等级颜色
            card_expire.setTextColor(0xffb9dcff);
            card_discount_price.setTextColor(0xffffffff);
            card_currency.setTextColor(0xffffffff);
            card_original_price.setTextColor(0xffb9dcff);

            // With privilege text present, the discount price set earlier is overwritten with "免费"
            // and the currency is blanked. This block must therefore stay after the price
            // assignments. The struck-through original price is left as it is.
            if (!TextUtils.isEmpty(cardInfo.privilegeTextShow)) {
                privilegeTextShowDesc.setText(cardInfo.privilegeTextShow);
                privilegeTextShowDesc.setVisibility(View.VISIBLE);
                card_discount_price.setText("免费");//有特权文案时价格显示为免费
                card_currency.setText("");
            } else {
                privilegeTextShowDesc.setVisibility(View.GONE);
            }
            // Statuses 1, 2 and 5 keep the in-use background and differ only in the status badge
            // drawable. Statuses 3 and 4 use the expired background and grey texts. Any other id
            // hides the card: statusId 0, for example, leaves card_main_layout GONE until a later
            // bind with 1 to 5.
            switch (cardInfo.statusId) {
                case 1:
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_in_use);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_using);
                    break;
                case 2:
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_in_use);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_unuse);
                    break;
                case 3:
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_expire);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_used);

                    // Greys every text except status, overriding the normal colours set above.
                    card_name.setTextColor(0xff999999);
                    card_description.setTextColor(0xffb4b4b4);
                    mCardVipLevelDesc.setTextColor(0xffb4b4b4);
                    card_expire.setTextColor(0xffb4b4b4);
                    card_discount_price.setTextColor(0xffb4b4b4);
                    card_currency.setTextColor(0xffb4b4b4);
                    card_original_price.setTextColor(0xffb4b4b4);
                    break;
                case 4:
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_expire);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_invalid);

                    // Uses the same greys as case 3; only the status badge drawable differs.
                    card_name.setTextColor(0xff999999);
                    card_description.setTextColor(0xffb4b4b4);
                    mCardVipLevelDesc.setTextColor(0xffb4b4b4);
                    card_expire.setTextColor(0xffb4b4b4);
                    card_discount_price.setTextColor(0xffb4b4b4);
                    card_currency.setTextColor(0xffb4b4b4);
                    card_original_price.setTextColor(0xffb4b4b4);
                    break;
                case 5:
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_in_use);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_unuse);
                    break;
                default:
                    card_main_layout.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            // The failure is only printed, and nothing is reported to the caller.
            e.printStackTrace();
        }

    }
}
