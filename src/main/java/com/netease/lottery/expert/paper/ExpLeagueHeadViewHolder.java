/*
 * Header row of a league plan list. It shows the league name, the best-match hit rate and the
 * league total with their descriptions from a LeagueMatchHeadModel. The constructor assigns the
 * five views directly with findViewById and gives the two numeric fields a font loaded from
 * assets. Each bind with a non-null model also posts a LeagueNameEvent carrying the model's
 * nickname on the default EventBus.
 */
package com.netease.lottery.expert.paper;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.netease.lottery.R;
import com.netease.lottery.event.LeagueNameEvent;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.LeagueMatchHeadModel;

import org.greenrobot.eventbus.EventBus;

public class ExpLeagueHeadViewHolder extends ExpLeagueViewHolder{

    @Bind(R.id.tv_leg_name) TextView leagueName;
    @Bind(R.id.tv_hit_radio_number) TextView hitRadio;
    @Bind(R.id.tv_hit_radio_desc) TextView hitRadioDesc;
    @Bind(R.id.tv_league_count) TextView legCount;
    @Bind(R.id.tv_leg_count_desc) TextView legCountDesc;

    LeagueMatchHeadModel headModel;

    public ExpLeagueHeadViewHolder(View itemView) {
        super(itemView);
        leagueName = (TextView)itemView.findViewById(R.id.tv_leg_name);
        hitRadio = (TextView)itemView.findViewById(R.id.tv_hit_radio_number);
        hitRadioDesc = (TextView)itemView.findViewById(R.id.tv_hit_radio_desc);
        legCount = (TextView)itemView.findViewById(R.id.tv_league_count);
        legCountDesc = (TextView)itemView.findViewById(R.id.tv_leg_count_desc);

        // The font is loaded from the assets on every construction, only the two number views get
        // it, and creation fails if the asset is missing.
        Typeface typeFace = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/ALTGOT2N.TTF");
        hitRadio.setTypeface(typeFace);
        legCount.setTypeface(typeFace);
    }

    @Override
    public void bind(ExpPlanModel model){
        // A null model changes nothing and posts no event.
        if(null != model){
            // The cast requires a LeagueMatchHeadModel, and any other ExpPlanModel throws here.
            this.headModel = (LeagueMatchHeadModel)model;
            leagueName.setText(headModel.leagueMatchName);
            hitRadio.setText(headModel.bestMatchesHitRate);
            hitRadioDesc.setText(headModel.bestMatchesHitRateDesc);
            legCount.setText(headModel.totalLeagueMatch);
            legCountDesc.setText(headModel.totalHitRateDesc);
            // Posted on every bind, so each rebind of the header posts the nickname again.
            EventBus.getDefault().post(new LeagueNameEvent(headModel.nickname));
        }
    }

}
