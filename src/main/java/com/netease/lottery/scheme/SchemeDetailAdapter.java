/*
 * A RecyclerView adapter for the scheme-detail list, which holds BaseModel items of several kinds.
 * getItemViewType maps each item's class, and for MatchModel its lotteryCategoryId, to an ItemType
 * constant. createHolder inflates the matching layout and builds the holder, and bindHolder passes
 * the item to that holder's bind. The list is shared by reference through setModels, and after
 * changing it the caller is the one who must notify the adapter. The adapter also acts as the
 * ImageSelectListener for the holders it passes itself to, and it opens the full-screen image
 * viewer.
 */
package com.netease.lottery.scheme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.CategoryTitleSchemeModel;
import com.netease.lottery.model.ErrorStatusModel;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.model.SelectProjectModel;
import com.netease.lottery.normal.ArticleIntroItemViewHolder;
import com.netease.lottery.normal.SelectProjectViewHolder;
import com.netease.lottery.new_scheme.view.ImageItem;
import com.netease.lottery.new_scheme.view.ImageSelectListener;
import com.netease.lottery.new_scheme.view.ViewImageFragment;
import com.netease.lottery.scheme.viewholder.AnyNineOrWinningLotteryTitleViewHolder;
import com.netease.lottery.scheme.viewholder.AnyNineOrWinningLotteryViewHolder;
import com.netease.lottery.scheme.viewholder.CategoryTitleViewHolder;
import com.netease.lottery.scheme.viewholder.SchemeDetailErrorPageViewHolder;
import com.netease.lottery.scheme.viewholder.SchemeDetailWebViewHolder;
import com.netease.lottery.scheme.viewholder.SchemeFooterViewHolder;
import com.netease.lottery.scheme.viewholder.SchemeGuideTipsViewHolder;
import com.netease.lottery.scheme.viewholder.SchemeHeaderViewHolder;
import com.netease.lottery.scheme.viewholder.datapages.SchemeDetailDataPagesViewHolder;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchemeDetailAdapter extends RecyclerView.Adapter implements ImageSelectListener {

    /**
     * Created once from the fragment's activity in the constructor and reused for every inflated
     * layout.
     */
    private LayoutInflater              inflater;
    private SchemeDetailFragment        fragment;
    /**
     * Stays null until setModels is called; getItemCount reports 0 meanwhile, so no position
     * lookups happen.
     */
    private List<BaseModel> models;
    @SuppressWarnings("unused")
    private RecyclerView                recyclerView;
    /**
     * Used only when building the header holder.
     */
    private int                         sourceType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder stores every holder it creates in a BaseViewHolder
        // variable.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SchemeDetailAdapter(SchemeDetailFragment fragment, RecyclerView recyclerView, int sourceType) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.sourceType = sourceType;
        // Needs the fragment attached when the adapter is built, since the inflater is taken from
        // fragment.getActivity().
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    /**
     * Each ItemType value produced by getItemViewType has a case here. Any other viewType matches
     * no case and returns null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case ItemType.MATCH_HEADER_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.layout_scheme_header, parent, false);
                viewHolder = new SchemeHeaderViewHolder(view, fragment, sourceType);
            }
            break;
            case ItemType.MATCH_FOOTER_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.layout_scheme_footer, parent, false);
                // The footer, the any-nine/winning holder and the web-view holder receive the
                // adapter itself, which is the ImageSelectListener implementation.
                viewHolder = new SchemeFooterViewHolder(view, this, fragment);
            }
            break;
            case ItemType.DATA_PAGES_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.layout_scheme_data_pages, parent, false);
                viewHolder = new SchemeDetailDataPagesViewHolder(view, fragment);
            }
            break;
            case ItemType.ANY_NINE_OR_WINNING_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.item_scheme_anynine_or_winninglottery, parent, false);
                viewHolder = new AnyNineOrWinningLotteryViewHolder(fragment, view, this);
            }
            break;
            case ItemType.ARTICLE_INTRO_ITEM_VIEW_TYPE: {
                // The article-intro holder is built through its own factory and gets the page info
                // plus a link info created with a fixed channel label and an empty second value.
                viewHolder = ArticleIntroItemViewHolder
                        .create(parent,
                                fragment.getActivity(),
                                fragment.getPageInfo(),
                                fragment.getPageInfo().createLinkInfo("其他方案", ""));
            }
            break;
            case ItemType.SELECT_PROJECT_ITEM_VIEW_TYPE: {
                // A new click handler is created for each holder, and the third argument is passed
                // as null.
                viewHolder = SelectProjectViewHolder.Companion.create(parent, fragment, null, new com.netease.lottery.normal.SelectProjectClickHandler());
            }
            break;
            case ItemType.CATEGORY_TITLE_SCHEME_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.selection_title_layout, parent, false);
                viewHolder = new CategoryTitleViewHolder(view);
            }
            break;
            case ItemType.ANY_NINE_OR_WINNING_TITLE_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.item_scheme_anynine_or_winninglottery_title, parent, false);
                viewHolder = new AnyNineOrWinningLotteryTitleViewHolder(view);
            }
            break;
            case ItemType.SCHEME_DETAIL_ERROR_PAGE_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.scheme_detail_list_error_page, parent, false);
                viewHolder = new SchemeDetailErrorPageViewHolder(fragment, view);
            }
            break;
            case ItemType.SCHEME_DETAIL_WEBVIEW_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.layout_scheme_webviewcontent, parent, false);
                viewHolder = new SchemeDetailWebViewHolder(view, this, fragment);
            }
            break;
            case ItemType.THREAD_GUIDE_TIPS_VIEW_TYPE: {
                viewHolder = SchemeGuideTipsViewHolder.create(parent, fragment);
            }
        }

        return viewHolder;
    }

    /**
     * A null entry is skipped and its holder is left unbound; getItemViewType maps such an entry
     * to the data-pages type because no instanceof check matches null.
     */
    public void bindHolder(BaseViewHolder viewHolder, int position) {
        if (models.get(position) != null) {
            viewHolder.bind(models.get(position));
        }
    }



    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : models.size();
    }

    public boolean isEmpty() {
        return models == null || models.isEmpty();
    }

    /**
     * Checks run in order and the first match wins. A MatchModel with category 1, 2, 5 or 6 gets
     * data pages and one with 3 or 4 gets the any-nine/winning view. Any other category, e.g. 7,
     * and any unmatched item fall through to data pages as well.
     */
    @Override public int getItemViewType(int position) {
        Object item = models.get(position);
        if (item instanceof ApiSchemeDetail.MatchHeaderModel) {
            return ItemType.MATCH_HEADER_VIEW_TYPE;
        } else if (item instanceof ApiSchemeDetail.MatchFooterModel) {
            return ItemType.MATCH_FOOTER_VIEW_TYPE;
        } else if (item instanceof ExpPlanModel) {
            return ItemType.ARTICLE_INTRO_ITEM_VIEW_TYPE;
        } else if (item instanceof SelectProjectModel) {
            return ItemType.SELECT_PROJECT_ITEM_VIEW_TYPE;
        } else if (item instanceof CategoryTitleSchemeModel) {
            return ItemType.CATEGORY_TITLE_SCHEME_VIEW_TYPE;
        } else if (item instanceof ApiSchemeDetail.SchemeWebViewContentModel) {
            return ItemType.SCHEME_DETAIL_WEBVIEW_VIEW_TYPE;
        } else if (item instanceof ErrorStatusModel) {
            return ItemType.SCHEME_DETAIL_ERROR_PAGE_VIEW_TYPE;
        } else if (item instanceof ApiSchemeDetail.AnynineSFCTitleSchemeModel) {
            return ItemType.ANY_NINE_OR_WINNING_TITLE_VIEW_TYPE;
        } else if (item instanceof SchemeDetailModel.ThreadGuideTips) {
            return ItemType.THREAD_GUIDE_TIPS_VIEW_TYPE;
        } else if (item instanceof MatchModel) {
            MatchModel matchModel = (MatchModel) item;
            if (matchModel.lotteryCategoryId == 1
                    || matchModel.lotteryCategoryId == 2
                    || matchModel.lotteryCategoryId == 5
                    || matchModel.lotteryCategoryId == 6) {
                return ItemType.DATA_PAGES_VIEW_TYPE;
            } else if (matchModel.lotteryCategoryId == 3
                    || matchModel.lotteryCategoryId == 4) {
                return ItemType.ANY_NINE_OR_WINNING_VIEW_TYPE;
            }
        }

        return ItemType.DATA_PAGES_VIEW_TYPE;

    }


    /**
     * Opens the image viewer over the fragment's activity, starting at the tapped position within
     * imageItems.
     */
    @Override
    public void onImageSelected(ArrayList<ImageItem> imageItems, int position) {
        ViewImageFragment.show(fragment.getActivity(), imageItems, position);
    }

    /**
     * The distinct view-type ids shared by getItemViewType and createHolder; a new item kind needs
     * a constant here and a branch in both methods.
     */
    private interface ItemType {
        int MATCH_HEADER_VIEW_TYPE = 1;
        int MATCH_FOOTER_VIEW_TYPE = 2;
        int DATA_PAGES_VIEW_TYPE = 3;
        int ANY_NINE_OR_WINNING_VIEW_TYPE = 4;
        int ARTICLE_INTRO_ITEM_VIEW_TYPE = 5;
        int SELECT_PROJECT_ITEM_VIEW_TYPE = 6;
        int CATEGORY_TITLE_SCHEME_VIEW_TYPE = 7;
        int ANY_NINE_OR_WINNING_TITLE_VIEW_TYPE = 8;
        int SCHEME_DETAIL_ERROR_PAGE_VIEW_TYPE = 9;
        int SCHEME_DETAIL_WEBVIEW_VIEW_TYPE = 10;
        int THREAD_GUIDE_TIPS_VIEW_TYPE = 11;
    }

    /**
     * Stores the caller's list without copying and sends no notification, so the caller must
     * notify the adapter after this call or after editing the list in place.
     */
    public void setModels(List<BaseModel> models) {
        this.models = models;
    }

}
