/*
 * A row view that inflates a three-cell odds layout into itself and fills it from a
 * ReferAsiaOddsVoModel or a ReferEuOddsVoModel. Every constructor chains to initView, which
 * inflates the layout and binds the fields; only after that may bindAsiaOdds or bindEuOdds be
 * called. Each bind method rewrites the title, the hit flag and every cell's texts, colors and
 * result markers, so one instance can be rebound. In both, the left cell answers to result and
 * suggestion code 1, the right cell to -1, and the European middle cell to 0.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.model.ReferAsiaOddsVoModel;
import com.netease.lottery.model.ReferEuOddsVoModel;
import com.netease.lotterynews.R;

public class OddsVoLinearLayout extends LinearLayout {

    /**
     * The left, middle and right cells are containers; each bind method reaches their inner
     * odd_name, odd_count and bet_result views with findViewById.
     */
    @Bind(R.id.win)
    RelativeLayout winOdd;
    @Bind(R.id.line_win)
    View lineWin;
    /**
     * giveOdd and flat share the middle slot, and each bind method shows one of them and hides the
     * other.
     */
    @Bind(R.id.give)
    LinearLayout giveOdd;
    @Bind(R.id.flat)
    RelativeLayout flat;
    @Bind(R.id.line_negative)
    View lineNegative;
    @Bind(R.id.negative)
    RelativeLayout negative;
    @Bind(R.id.vHitFlag)
    ImageView ivhitFlag;
    @Bind(R.id.name)
    TextView oddName;


    public OddsVoLinearLayout(Context context) {
        this(context, null);
    }

    public OddsVoLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass a null AttributeSet and style 0 here, so initView runs for
     * every way the view is created.
     */
    public OddsVoLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this view before ButterKnife.bind is required, because the binder looks the
        // ids up under this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_five_odds, this, true);
        ButterKnife.bind(this, this);
    }


    /**
     * 亚盘
     */
    public void bindAsiaOdds(ReferAsiaOddsVoModel asiaOddsVoModel) {

        // A null model hides the whole row and returns before any child view is touched.
        if (asiaOddsVoModel == null) {
            setVisibility(GONE);
            return;
        }
        oddName.setText("亚盘");

        // The hit code picks the corner icon: null hides it, and 0, 1 and 2 each set one drawable.
        // Any other value leaves the icon as the previous bind left it.
        if (asiaOddsVoModel.isAsiaHit() == null) {
            ivhitFlag.setVisibility(GONE);
        } else if (asiaOddsVoModel.isAsiaHit() == 0) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.flag_corner_miss));
            ivhitFlag.setVisibility(VISIBLE);
        } else if (asiaOddsVoModel.isAsiaHit() == 1) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.flag_corner_hit));
            ivhitFlag.setVisibility(VISIBLE);
        } else if (asiaOddsVoModel.isAsiaHit() == 2) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.icon_working_feel));
            ivhitFlag.setVisibility(VISIBLE);
        }

        // Hit means the match result equals this cell's code, and selected means the suggestion
        // does; a null code counts as neither. For example, a result of 1 with a suggestion of -1
        // shows the left bet_result marker but highlights only the right cell.
        boolean iswin_hit = asiaOddsVoModel.getAsiaResultItem() != null && asiaOddsVoModel.getAsiaResultItem() == 1;
        boolean iswin_selected = asiaOddsVoModel.getSuggestAsiaItem() != null && asiaOddsVoModel.getSuggestAsiaItem() == 1;
        // Selection alone drives the look: the darker rounded background, the first divider color
        // and white text when selected, and the light background, the second color and the
        // not-recommended text color otherwise.
        winOdd.setBackground(getContext().getResources().getDrawable(iswin_selected ? R.drawable.shape_gray_left_round_rect : R.drawable.shape_light_gray_left_round_rect));
        lineWin.setBackgroundColor(iswin_selected ? 0xff978C8C : 0xffEEEEEE);
        winOdd.findViewById(R.id.bet_result).setVisibility(iswin_hit ? View.VISIBLE : View.GONE);
        TextView win_name = (TextView) winOdd.findViewById(R.id.odd_name);
        win_name.setText("主赔");
        win_name.setTextColor(getResources().getColor(iswin_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
        TextView win_count = (TextView) winOdd.findViewById(R.id.odd_count);
        win_count.setText(asiaOddsVoModel.getAsiaUpOddsStr());
        win_count.setTextColor(getResources().getColor(iswin_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));

        // The Asian layout uses the give cell for the concede value, which carries no hit or
        // selection state, and hides the draw cell. It sets both visibilities so that a row last
        // bound by bindEuOdds is restored.
        giveOdd.setVisibility(VISIBLE);
        flat.setVisibility(View.GONE);
        TextView give_count = (TextView) giveOdd.findViewById(R.id.odd_count);
        give_count.setText(asiaOddsVoModel.getAsiaConcedeStr());

        // The right cell follows the same rules as the left, keyed on code -1.
        boolean netagive_hit = asiaOddsVoModel.getAsiaResultItem() != null && asiaOddsVoModel.getAsiaResultItem() == -1;
        boolean netagive_selected = asiaOddsVoModel.getSuggestAsiaItem() != null && asiaOddsVoModel.getSuggestAsiaItem() == -1;
        negative.setBackground(getContext().getResources().getDrawable(netagive_selected ? R.drawable.shape_gray_right_round_rect : R.drawable.shape_light_gray_right_round_rect));
        lineNegative.setBackgroundColor(netagive_selected ? 0xff978C8C : 0xffEEEEEE);
        negative.findViewById(R.id.bet_result).setVisibility(netagive_hit ? View.VISIBLE : View.GONE);
        TextView partner_name = (TextView) negative.findViewById(R.id.odd_name);
        partner_name.setText("客赔");
        partner_name.setTextColor(getResources().getColor(netagive_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
        TextView partner_count = (TextView) negative.findViewById(R.id.odd_count);
        partner_count.setText(asiaOddsVoModel.getAsiaDownOddsStr());
        partner_count.setTextColor(getResources().getColor(netagive_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
    }


    /**
     * 欧赔
     */
    public void bindEuOdds(ReferEuOddsVoModel euOddsModel) {

        // The same null rule applies as in bindAsiaOdds: the row is hidden and nothing else
        // changes.
        if (euOddsModel == null) {
            setVisibility(GONE);
            return;
        }
        oddName.setText("欧赔");

        // The hit-flag codes map to the same icons as in bindAsiaOdds.
        if (euOddsModel.isEuropeHit() == null) {
            ivhitFlag.setVisibility(GONE);
        } else if (euOddsModel.isEuropeHit() == 0) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.flag_corner_miss));
            ivhitFlag.setVisibility(VISIBLE);
        } else if (euOddsModel.isEuropeHit() == 1) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.flag_corner_hit));
            ivhitFlag.setVisibility(VISIBLE);
        } else if (euOddsModel.isEuropeHit() == 2) {
            ivhitFlag.setImageDrawable(Lottery.getContext().getResources().getDrawable(R.mipmap.icon_working_feel));
            ivhitFlag.setVisibility(VISIBLE);
        }
        boolean iswin_hit = euOddsModel.getEuResultItem() != null && euOddsModel.getEuResultItem() == 1;
        boolean iswin_selected = euOddsModel.getSuggestEuropeItem() != null && euOddsModel.getSuggestEuropeItem() == 1;
        winOdd.setBackground(getContext().getResources().getDrawable(iswin_selected ? R.drawable.shape_gray_left_round_rect : R.drawable.shape_light_gray_left_round_rect));
        lineWin.setBackgroundColor(iswin_selected ? 0xff978C8C : 0xffEEEEEE);
        winOdd.findViewById(R.id.bet_result).setVisibility(iswin_hit ? View.VISIBLE : View.GONE);
        TextView win_name = (TextView) winOdd.findViewById(R.id.odd_name);
        win_name.setText("胜");
        win_name.setTextColor(getResources().getColor(iswin_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
        TextView win_count = (TextView) winOdd.findViewById(R.id.odd_count);
        win_count.setText(euOddsModel.getEuWinOddsStr());
        win_count.setTextColor(getResources().getColor(iswin_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));

        boolean flat_hit = euOddsModel.getEuResultItem() != null && euOddsModel.getEuResultItem() == 0;
        // Unlike the outer cells, the draw cell is also selected when isDoubleSelection is 1,
        // whatever the suggestion is. A suggestion of 1 with a double selection therefore
        // highlights both the win and the draw cells.
        boolean flat_selected = (euOddsModel.getSuggestEuropeItem() != null && euOddsModel.getSuggestEuropeItem() == 0) || (euOddsModel.isDoubleSelection() != null && euOddsModel.isDoubleSelection() == 1);

        // This mirrors the Asian layout: the draw cell replaces the give cell in the middle slot.
        giveOdd.setVisibility(GONE);
        flat.setVisibility(View.VISIBLE);
        // The draw cell has no rounded shape, so a flat color resource marks its selection, while
        // its text colors follow the same rule as the outer cells.
        flat.setBackgroundColor(getContext().getResources().getColor(flat_selected ? R.color.color_five_star_bg_choose : R.color.color_five_star_bg_normal));
        flat.findViewById(R.id.bet_result).setVisibility(flat_hit ? View.VISIBLE : View.GONE);
        TextView flat_name = (TextView) flat.findViewById(R.id.odd_name);
        flat_name.setText("平");
        flat_name.setTextColor(getResources().getColor(flat_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
        TextView flat_count = (TextView) flat.findViewById(R.id.odd_count);
        flat_count.setText(euOddsModel.getEuDrawOddsStr());
        flat_count.setTextColor(getResources().getColor(flat_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));

        // The loss cell follows the left cell's rules, keyed on code -1.
        boolean netagive_hit = euOddsModel.getEuResultItem() != null && euOddsModel.getEuResultItem() == -1;
        boolean netagive_selected = euOddsModel.getSuggestEuropeItem() != null && euOddsModel.getSuggestEuropeItem() == -1;
        negative.setBackground(getContext().getResources().getDrawable(netagive_selected ? R.drawable.shape_gray_right_round_rect : R.drawable.shape_light_gray_right_round_rect));
        lineNegative.setBackgroundColor(netagive_selected ? 0xff978C8C : 0xffEEEEEE);
        negative.findViewById(R.id.bet_result).setVisibility(netagive_hit ? View.VISIBLE : View.GONE);
        TextView partner_name = (TextView) negative.findViewById(R.id.odd_name);
        partner_name.setText("负");
        partner_name.setTextColor(getResources().getColor(netagive_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
        TextView partner_count = (TextView) negative.findViewById(R.id.odd_count);
        partner_count.setText(euOddsModel.getEuLossOddsStr());
        partner_count.setTextColor(getResources().getColor(netagive_selected ? com.netease.loginapi.R.color.white : R.color.color_five_star_not_re));
    }
}
