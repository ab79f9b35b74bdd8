/*
 * Binds one CouponModel into a coupon card whose look depends on two inputs: the list type fixed
 * at construction (1 unused, 2 used, 3 expired) and the coupon's couponWrapType, where
 * specialWrapType switches to other backgrounds and to white text on unused cards. bindData fills
 * in the amount and unit by couponType, the source, a date line chosen by list type, the usage
 * text, the channel icon, the colors and the backgrounds. The usage text starts collapsed to one
 * line. The expand button enlarges it and sets isExpand on the model, so when a recycled holder
 * binds that coupon again it restores the expanded layout. The collapsed size is taken from the
 * layout in the constructor and used to undo an expansion.
 */
package com.netease.lottery.coupon.coupon;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.model.CouponModel;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

public class CouponViewHolder extends BaseViewHolder<CouponModel> {

    private ImageView divider;
    private TextView countText;
    private TextView priceText;
    private TextView typeText;
    private TextView sourceText;
    private TextView dateText;
    private TextView useRangeText;
    private ImageView channelIcon;
    private LinearLayout topBackground;
    private LinearLayout bottomLayout;
    private ImageView expandButton; // 展开按钮
    private CouponModel coupon;
    private int type; // 1：未使用，2：使用过的，3：过期的
    /**
     * These three hold the layout's own collapsed size and margin, read before any expansion can
     * change them.
     */
    private int collapsedWidth;
    private int collapsedHeight;
    private int collapsedLeftMargin;

    /**
     * Public and static, so every holder compares against the same current value.
     */
    public static int specialWrapType = 5003; // 欧洲杯专用

    public CouponViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;

        topBackground = itemView.findViewById(R.id.top_background);
        countText = itemView.findViewById(R.id.coupon_count);
        priceText = itemView.findViewById(R.id.coupon_price_text);
        typeText = itemView.findViewById(R.id.coupon_type_text);
        divider = itemView.findViewById(R.id.coupon_divider);
        sourceText = itemView.findViewById(R.id.coupon_source);
        dateText = itemView.findViewById(R.id.coupon_date);
        useRangeText = itemView.findViewById(R.id.coupon_use_range);
        channelIcon = itemView.findViewById(R.id.iv_channel);
        bottomLayout = itemView.findViewById(R.id.rl_coupon_range);
        expandButton = itemView.findViewById(R.id.ic_arrow_expand);
        // The click listener changes this same params object, so its values are copied into fields
        // first.
        LinearLayout.LayoutParams rangeParams = (LinearLayout.LayoutParams) useRangeText.getLayoutParams();
        collapsedWidth = rangeParams.width;
        collapsedHeight = rangeParams.height;
        collapsedLeftMargin = rangeParams.leftMargin;

        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expansion allows up to 5 lines, wraps to content and uses an 11dp left margin;
                // bindData repeats these values for expanded coupons.
                useRangeText.setMaxLines(5);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) useRangeText.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.leftMargin = DensityUtil.dp2px(Lottery.getContext(), 11.0F);
                useRangeText.setLayoutParams(params);
                expandButton.setVisibility(View.GONE);
                // Stored on the bound model, not on the holder, so the state follows the coupon
                // when holders are reused.
                coupon.isExpand = true;
            }
        });
    }

    @Override
    public void bindData(CouponModel data) {
        // A null item leaves the card showing whatever it showed before.
        if (data == null) return;
        coupon = data;

        int couponType = data.couponType;

        // 根据大类展现
        countText.setTextSize(26);
        if (couponType == 1) { // 折扣券
            countText.setText(ActivityUtils.formatNumber(data.moneyOrDiscount));
            priceText.setText("折");
        } else if (couponType == 2) {
            countText.setText(ActivityUtils.formatNumber(data.moneyOrDiscount));
            priceText.setText(R.string.red_dot);
        } else if (couponType == 3) {
            countText.setText(ActivityUtils.formatNumber(data.moneyOrDiscount));
            priceText.setText(R.string.red_dot);
        } else if (couponType == 4) {
            countText.setText(R.string.free_cash);
            priceText.setText("");
        } else if (couponType == 5) { // 不中退
            countText.setTextSize(20);
            //0 不中退 1 至尊不中退
            if (coupon.failReturnType == 0) {
                countText.setText("不中退");
            } else if (coupon.failReturnType == 1) {
                countText.setText("至尊不中退");
            }
            priceText.setText("");
        } else if (couponType == 6) {
            countText.setText(ActivityUtils.formatNumber(data.moneyOrDiscount));
            priceText.setText(R.string.yuan);
        } else if (couponType == 7) {
            // The unit is joined directly to the number in countText, and priceText is left empty.
            String text = ActivityUtils.formatNumber(data.moneyOrDiscount) + data.unit;
            countText.setText(text);
            priceText.setText("");
        } else {
            countText.setText("");
            priceText.setText("");
        }

        typeText.setText(data.couponUseMode);
        // Falls back to wrapName when sourceTypeStr is null or empty.
        if (data.sourceTypeStr != null && !TextUtils.isEmpty(data.sourceTypeStr)) {
            sourceText.setText(data.sourceTypeStr);
        } else {
            sourceText.setText(data.wrapName);
        }

        // 1：未使用 2：使用过的 3：过期的
        if (type == 1) {
            if (!TextUtils.isEmpty(data.validEndDateStr)) {
                // Parsed as HTML, so markup in the date string styles the text.
                dateText.setText(Html.fromHtml(data.validEndDateStr));
            } else {
                dateText.setText("");
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(data.useTime)) {
                dateText.setText(data.useTime + "使用");
                // A holder's type does not change after construction, so this gray cannot carry
                // over to unused or expired cards.
                dateText.setTextColor(Color.parseColor("#FFD8D8D8"));
            } else {
                dateText.setText("");
            }
        } else if (type == 3) {
            if (!TextUtils.isEmpty(data.validEndDateStr)) {
                dateText.setText(Html.fromHtml(data.validEndDateStr));
            } else {
                dateText.setText("");
            }
        }

        // 使用说明
        if (coupon.isExpand) {
            useRangeText.setMaxLines(5);
            // Re-applies the expanded layout for a coupon expanded earlier, whichever holder binds
            // it now.
            setRangeParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dp2px(Lottery.getContext(), 11.0F));
        } else {
            useRangeText.setMaxLines(1);
            // Restores the layout's original size, undoing an expansion left from a different
            // coupon on this reused holder.
            setRangeParams(collapsedWidth, collapsedHeight, collapsedLeftMargin);
        }
        useRangeText.setText(data.couponDesc);
        if (!coupon.isExpand) {
            // The button depends on a line break, e.g. "a\nb" shows it, while a long description
            // with no line break gets no button and stays cut at one line.
            if (data.couponDesc.contains("\n")) {
                expandButton.setVisibility(View.VISIBLE);
            } else {
                expandButton.setVisibility(View.GONE);
            }
        } else {
            expandButton.setVisibility(View.GONE);
        }

        // 频道icon
        ImageLoader.loadImage(Lottery.getContext(), data.channelIcon, channelIcon);

        // 文字和icon的颜色
        if (type == 1) {
            // The special wrap type changes text colors only on the unused list; used and expired
            // cards use the grays below whatever their wrap type.
            if (data.couponWrapType == specialWrapType) {
                countText.setTextColor(Color.WHITE);
                priceText.setTextColor(Color.WHITE);
                typeText.setTextColor(Color.WHITE);
                sourceText.setTextColor(Color.WHITE);
                useRangeText.setTextColor(Color.WHITE);
                expandButton.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getContext(), com.netease.loginapi.R.color.white)));
            } else {
                countText.setTextColor(Color.parseColor("#FF000000"));
                priceText.setTextColor(Color.parseColor("#FF666666"));
                typeText.setTextColor(Color.parseColor("#FF666666"));
                sourceText.setTextColor(Color.parseColor("#FF333333"));
                useRangeText.setTextColor(Color.parseColor("#FF999999"));
                expandButton.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getContext(), R.color.gray)));
            }

        } else {
            // Used and expired cards share these muted colors.
            countText.setTextColor(Color.parseColor("#FF999999"));
            priceText.setTextColor(Color.parseColor("#FF999999"));
            typeText.setTextColor(Color.parseColor("#FF999999"));
            sourceText.setTextColor(Color.parseColor("#FFD8D8D8"));
            useRangeText.setTextColor(Color.parseColor("#FFD8D8D8"));
            expandButton.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), R.color.gray)));
        }

        // 背景处理
        if (data.couponWrapType == specialWrapType) {
            // Within the special wrap type, used and expired cards share the same used-style
            // background and divider.
            if (type == 1) {
                topBackground.setBackgroundResource(R.mipmap.bg_europe_cup_coupon_center);
                bottomLayout.setBackgroundResource(R.drawable.un_used_bottom_background_europe_cup);
                divider.setImageResource(R.mipmap.un_used_divider_blue);
            } else if (type == 2) {
                topBackground.setBackgroundResource(R.mipmap.bg_europe_cup_coupon_center_uesd);
                bottomLayout.setBackgroundResource(R.mipmap.have_used_bottom_background);
                divider.setImageResource(R.mipmap.have_used_divider);

            } else if (type == 3) {
                topBackground.setBackgroundResource(R.mipmap.bg_europe_cup_coupon_center_uesd);
                bottomLayout.setBackgroundResource(R.mipmap.have_used_bottom_background);
                divider.setImageResource(R.mipmap.have_used_divider);
            }
        } else {
            // Standard cards: unused has its own artwork, while used and expired share the
            // used-style images.
            if (type == 1) {
                topBackground.setBackgroundResource(R.mipmap.un_used_top_background);
                bottomLayout.setBackgroundResource(R.mipmap.un_used_bottom_background);
                divider.setImageResource(R.mipmap.un_used_divider);
            } else if (type == 2) {
                topBackground.setBackgroundResource(R.mipmap.have_used_top_background);
                bottomLayout.setBackgroundResource(R.mipmap.have_used_bottom_background);
                divider.setImageResource(R.mipmap.have_used_divider);

            } else if (type == 3) {
                topBackground.setBackgroundResource(R.mipmap.have_used_top_background);
                bottomLayout.setBackgroundResource(R.mipmap.have_used_bottom_background);
                divider.setImageResource(R.mipmap.have_used_divider);
            }
        }
    }

    /**
     * Changes the existing params object and sets it back so the view is measured again with the
     * new size.
     */
    private void setRangeParams(int width, int height, int leftMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) useRangeText.getLayoutParams();
        params.width = width;
        params.height = height;
        params.leftMargin = leftMargin;
        useRangeText.setLayoutParams(params);
    }
}
