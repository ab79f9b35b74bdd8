/*
 * Binds the alternative league head. It shows the league-match name in brackets followed by a
 * fixed suffix, and broadcasts the item's nickname as a LeagueNameEvent, which ExpLeagueFragment
 * uses as its title.
 */
package com.netease.lottery.expert.ExpLeague;

import android.view.View;
import android.widget.TextView;

import com.netease.lottery.event.LeagueNameEvent;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.LeagueMatchHeadModel;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import org.greenrobot.eventbus.EventBus;

public class ExpLeagueHeadViewHolder_1 extends BaseViewHolder<BaseModel> {
    TextView    nameView;
    LeagueMatchHeadModel leagueMatchHead;

    public ExpLeagueHeadViewHolder_1(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.tv_leg_name);
    }

    @Override
    public void bindData(BaseModel item) {
        // Items that are not head models leave the view unchanged and post nothing.
        if (!(item instanceof LeagueMatchHeadModel)) {
            return;
        }
        leagueMatchHead = (LeagueMatchHeadModel) item;
        // For example, a name of "X" displays as "【X】联赛历史方案".
        nameView.setText("【" + leagueMatchHead.leagueMatchName + "】" + "联赛历史方案");
        // Posted on every bind, so a rebind sends the name again.
        EventBus.getDefault().post(new LeagueNameEvent(leagueMatchHead.nickname));
    }
}
