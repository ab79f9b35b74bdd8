/*
 * Compound view that draws one try card. Its constructors inflate card_try_item into itself and
 * bind the child views, and bindCard fills those views from a TryCardModel. Each bindCard call
 * first resets visibility, backgrounds and text colours to the active look. bizStatus then chooses
 * the status label and backgrounds, plus grey text for status 2. Because the same view may be
 * bound to another card, that reset keeps one card's look from carrying over to the next.
 */
package com.netease.lottery.coupon.trycard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.model.TryCardModel;
import com.netease.lotterynews.R;

public class TryCardLayout extends LinearLayout {

    @Bind(R.id.vCardName)
    TextView card_name;
    @Bind(R.id.vCardStatus)
    TextView card_status;
    @Bind(R.id.vCardExpire)
    TextView card_expire;
    @Bind(R.id.mCardVipLevelDesc)
    TextView mCardVipLevelDesc;
    @Bind(R.id.card_data_type)
    TextView mCardDataType;
    @Bind(R.id.vDiv)
    View div;
    @Bind(R.id.vCardContent)
    LinearLayout cardContent;
    @Bind(R.id.card_main_layout)
    LinearLayout card_main_layout;

    public TryCardLayout(Context context) {
        this(context, null);
    }

    public TryCardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public TryCardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // attachToRoot true puts the inflated children directly under this LinearLayout. This must
        // happen before binding so that their ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.card_try_item, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null card returns early and leaves the view showing whatever it last held.
     */
    public void bindCard(TryCardModel card) {
        if (card == null) {
            return;
        }
        try {
            cardContent.setVisibility(VISIBLE);
            card_main_layout.setBackgroundResource(R.mipmap.try_card_status_in_use);
            card_name.setText(card.cardDesc);
            card_expire.setText(card.date);
            mCardDataType.setText(card.spTypeIdDesc);
            // An empty or null vipLevel hides both the label and its divider together.
            if (!TextUtils.isEmpty(card.vipLevel)) {
                mCardVipLevelDesc.setText(card.vipLevel);
                mCardVipLevelDesc.setVisibility(VISIBLE);
                div.setVisibility(VISIBLE);
            } else {
                mCardVipLevelDesc.setVisibility(GONE);
                div.setVisibility(GONE);
            }
            card_main_layout.setVisibility(VISIBLE);
            card_status.setVisibility(VISIBLE);
            // Opaque white for all texts and the divider. The status 2 branch below overrides
            // these with greys.
            mCardDataType.setTextColor(0xFFFFFFFF);
            card_name.setTextColor(0xFFFFFFFF);
            mCardVipLevelDesc.setTextColor(0xFFFFFFFF);
            card_expire.setTextColor(0xFFFFFFFF);
            div.setBackgroundColor(0xFFFFFFFF);
            // Example: bizStatus 1 gives the in-use background and the "using" status badge with
            // white text. Any value other than 0, 1 or 2 hides the whole main layout.
            switch (card.bizStatus) {
                case 0:
                    card_status.setText("未激活");
                    card_main_layout.setBackgroundResource(R.mipmap.try_card_status_in_use);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_unuse);
                    break;

                case 1:
                    card_status.setText("使用中");
                    card_main_layout.setBackgroundResource(R.mipmap.try_card_status_in_use);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_using);
                    break;

                case 2:
                    card_status.setText("已过期");
                    card_main_layout.setBackgroundResource(R.mipmap.card_status_expire);
                    card_status.setBackgroundResource(R.drawable.card_stutas_bg_invalid);
                    mCardDataType.setTextColor(0xFFD8D8D8);
                    card_name.setTextColor(0xFF999999);
                    mCardVipLevelDesc.setTextColor(0xFFB4B4B4);
                    card_expire.setTextColor(0xFFB4B4B4);
                    div.setBackgroundColor(0xFFB4B4B4);
                    break;

                default:
                    card_main_layout.setVisibility(GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
