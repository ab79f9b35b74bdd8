/*
 * Plugs the league-total screen into the generic LeagueTotalList. The base asks createHolder for
 * each row holder and passes it the expert id taken from the fragment's getLeagueExpId. bindHolder
 * then fills that row with one league, and refresh runs the base load again.
 */
package league;

import android.view.View;

import com.netease.lottery.expert.LeagueTotal.LeagueTotalFragment;
import com.netease.lottery.expert.LeagueTotal.LeagueTotalViewHolder;
import com.netease.lottery.expert.list.LeagueTotalList;
import com.netease.lottery.model.ExpLeagueInfoModel;

/**
 * Leagues of one expert for the old LeagueTotal/LeagueTotalFragment (see LeagueTotalList); a row
 * opens that league's plans of the expert.
 */
public class LeagueTotalListHelper extends LeagueTotalList<LeagueTotalViewHolder> {
    private final LeagueTotalFragment fragment;

    public LeagueTotalListHelper(LeagueTotalFragment fragment) {
        super(fragment, fragment::getLeagueExpId);
        this.fragment = fragment;
    }

    @Override
    protected LeagueTotalViewHolder createHolder(View itemView, long expId) {
        LeagueTotalViewHolder holder = new LeagueTotalViewHolder(fragment, itemView);
        // The expert id is set right after construction, so the holder has it before any league is
        // bound.
        holder.setLeagueExpId(expId);
        return holder;
    }

    @Override
    protected void bindHolder(LeagueTotalViewHolder holder, ExpLeagueInfoModel league) {
        holder.bindData(league);
    }

    public void refresh() {
        load();
    }
}
