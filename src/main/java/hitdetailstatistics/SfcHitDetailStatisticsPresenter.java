/*
 * Feeds one user's hit-detail statistics to the paged list base class. The base calls requestPage
 * with an offset and limit and builds one holder kind for every row. Its cache key carries the
 * user id, so stored pages of different users stay apart. Each row holder is built with the owning
 * fragment.
 */
package hitdetailstatistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.model.ApiSfcHitDetailStatistics;
import com.netease.lottery.model.SfcHitDetailStatisticsModel;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment;
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsItemViewHolder;
import com.netease.lotterynews.R;

import app.list.BaseListFragment;

import retrofit2.Call;

public class SfcHitDetailStatisticsPresenter extends BaseListFragment<SfcHitDetailStatisticsModel, ApiSfcHitDetailStatistics, SfcHitDetailStatisticsItemViewHolder> {

    private final long userId;
    private final SfcHitDetailStatisticsFragment statisticsFragment;

    public SfcHitDetailStatisticsPresenter(SfcHitDetailStatisticsFragment statisticsFragment, long userId) {
        super(statisticsFragment, true, true);
        this.userId = userId;
        this.statisticsFragment = statisticsFragment;
    }

    @Override
    public int getItemViewType(SfcHitDetailStatisticsModel item) {
        // Every row reports view type 0, so one holder kind serves the whole list.
        return 0;
    }

    @Override
    public SfcHitDetailStatisticsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SfcHitDetailStatisticsItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_statistics, parent, false), statisticsFragment);
    }

    @Override
    public String getCacheKey() {
        // Appending the id keeps each user's cached pages separate; for user 42 the key is the
        // base key followed by 42.
        return super.getCacheKey() + userId;
    }

    @Override
    public Call<ApiSfcHitDetailStatistics> requestPage(boolean reload, int offset, int limit) {
        // The Retrofit call is returned unstarted, and the base decides when to run it; only the
        // user id, offset and limit reach the server.
        return RetrofitClient.getApiService().getSfcHitDetailStatisticsList(userId, offset, limit);
    }
}
