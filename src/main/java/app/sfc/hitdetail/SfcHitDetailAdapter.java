/*
 * Paged list for one match's hit details. The list mixes one header row with article rows. matchId
 * is fed into the header view holder, the cache key and every page request. When loading more,
 * requestPage subtracts one from the page number if the first loaded item is the header.
 */
package app.sfc.hitdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.model.ApiSfcHitDetail;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.SfcHitDetailHeaderModel;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.normal.ArticleIntroItemViewHolder;
import com.netease.lottery.sfc.sfc_hit_detail.SfcHitDetailFragment;
import com.netease.lottery.sfc.sfc_hit_detail.SfcHitDetailHeaderViewHolder;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.list.BaseListFragment;

import retrofit2.Call;

public class SfcHitDetailAdapter extends BaseListFragment<BaseListModel, ApiSfcHitDetail, BaseViewHolder<BaseListModel>> {

    private long matchId;

    private SfcHitDetailFragment hitDetailFragment;

    public SfcHitDetailAdapter(SfcHitDetailFragment hitDetailFragment, long matchId) {
        super(hitDetailFragment, true, true);
        this.matchId = matchId;
        this.hitDetailFragment = hitDetailFragment;
    }

    /**
     * The header model maps to type 1 and every other item to type 2; onCreateViewHolder relies on
     * these two values.
     */
    @Override
    public int getItemViewType(BaseListModel item) {
        // 1: 头部, 2: 文章条目
        if (item instanceof SfcHitDetailHeaderModel) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BaseViewHolder<BaseListModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 or 2 yields null, so getItemViewType must stay in sync with these
        // cases.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_sfc_hit_detail_header, parent, false);
                return new SfcHitDetailHeaderViewHolder(fragment, view, matchId);
            case 2:
                // A new link info is built for every article holder created.
                return ArticleIntroItemViewHolder.create(parent, fragment.getActivity(),
                        hitDetailFragment.getPageInfo(), hitDetailFragment.getPageInfo().createLinkInfo("专家胜负彩列表", ""));
            default:
                return null;
        }
    }

    @Override
    public String getCacheKey() {
        // Appending matchId keeps each match's cached list separate, e.g. match 42 uses the base
        // key followed by "42".
        return super.getCacheKey() + matchId;
    }

    @Override
    public Call<ApiSfcHitDetail> requestPage(boolean isRefresh, int nextPage, int pageSize) {
        // 列表首项为头部时，不计入分页偏移
        int offset = 0;
        // Refreshes always pass nextPage unchanged; the null and empty checks keep a missing
        // adapter or empty list at offset 0.
        if (!isRefresh && adapter != null && adapter.getItems() != null && !adapter.getItems().isEmpty()
                && adapter.getItems().get(0) instanceof SfcHitDetailHeaderModel) {
            offset = 1;
        }
        // With the header first, a load-more call for page 3 requests page 2.
        return RetrofitClient.getApiService().getSfcHitDetailList(matchId, nextPage - offset, pageSize);
    }
}
