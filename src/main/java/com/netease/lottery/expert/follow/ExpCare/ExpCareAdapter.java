/*
 * Feeds a RecyclerView from a list of BaseListModel items by mapping each model's class to a view
 * type number and each number to a view holder. getItemViewType picks the number,
 * onCreateViewHolder turns it into a holder through createItemViewHolder, and onBindViewHolder
 * passes the model at the same position to bindViewHolder. setModels replaces the list wholesale
 * and removeModel shrinks it. The host fragment and pageType are handed on to the holders that
 * need them; pageType becomes the recommend holder's sportType.
 */
package com.netease.lottery.expert.follow.ExpCare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.expert.follow.ExpertFollowVH;
import com.netease.lottery.expert.follow.ExpCare.viewholder.ExpCareDividersViewHolder;
import com.netease.lottery.expert.follow.ExpCare.viewholder.NoFollowExpViewHolder;
import com.netease.lottery.expert.follow.ExpCare.viewholder.RecommendExpertViewHolder;
import com.netease.lottery.galaxy2.list.ListExposureInfo;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.DividersModel;
import com.netease.lottery.model.ExpFollowItemModel;
import com.netease.lottery.model.ExpRecommendItemModel;
import com.netease.lottery.model.NoFollowExpModel;
import com.netease.lottery.normal.NullViewHolder;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpCareAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, but setModels stores whatever reference it is given, including null, so every
     * reader goes through isEmpty or a position the RecyclerView already counted.
     */
    private List<BaseListModel> models = new ArrayList();
    private LayoutInflater inflater;
    private ExpCareFragment fragment;
    /**
     * Forwarded unchanged to RecommendExpertViewHolder.create, where it selects analytics labels
     * and refresh event kinds.
     */
    private int pageType;

    @Override
    public int getItemViewType(int position) {
        // The number picks the holder in createItemViewHolder. For example, an
        // ExpRecommendItemModel gives 3, which builds a RecommendExpertViewHolder, and a model of
        // any class not listed here gives 5, which builds a NullViewHolder.
        final BaseModel model = models.get(position);
        if (model instanceof ExpFollowItemModel)
            return 4;
        else if (model instanceof ExpRecommendItemModel)
            return 3;
        else if (model instanceof NoFollowExpModel)
            return 0;
        else if (model instanceof DividersModel)
            return 1;
        else {
            return 5;
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 here covers a null list from setModels, so no later call reaches
        // models.size() or models.get() on null.
        if (isEmpty()) {
            return 0;
        }
        return this.models.size();
    }

    public boolean isEmpty() {
        return models == null || models.isEmpty();
    }

    public void setModels(List<BaseListModel> models) {
        this.models = models;
    }

    public ExpCareAdapter(ExpCareFragment fragment, int pageType) {
        this.pageType = pageType;
        this.fragment = fragment;
        // Built once from the fragment's activity and used only for types 0 and 1; the other types
        // inflate through their own factories.
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only types 0 and 1 go through this variable; a number outside 0, 1, 3, 4 and 5, such as
        // 2, leaves it null and null is returned.
        BaseViewHolder viewHolder = null;

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_nofollowexp_proiect, parent, false);
            viewHolder = new NoFollowExpViewHolder(fragment, view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_recommend_title, parent, false);
            viewHolder = new ExpCareDividersViewHolder(view);
        } else if (viewType == 3) {
            return RecommendExpertViewHolder.create(parent, fragment, pageType);
        } else if (viewType == 4) {
            return ExpertFollowVH.Companion.create(parent, fragment);
        } else if (viewType == 5) {
            return NullViewHolder.factory.create(parent, fragment.getActivity());
        }

        return viewHolder;
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        // A null entry is skipped entirely, so the holder keeps whatever it showed before.
        if (models.get(position) != null) {
            BaseListModel model = models.get(position);
            // Only the two expert row kinds (types 4 and 3) get an exposure record, carrying the
            // model's refreshId, its id and the row position, stored under the divider tag id.
            if (viewHolder instanceof ExpertFollowVH || viewHolder instanceof RecommendExpertViewHolder) {
                viewHolder.itemView.setTag(com.netease.R.id.divider, new ListExposureInfo("内容列表区域", model.refreshId, model.getId(), "expert", position, "S"));
            }
            viewHolder.bindData(model);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds BaseViewHolder subclasses.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void removeModel(BaseListModel model) {
        // indexOf matches with equals; a model not in the list gives -1 and the method returns
        // without touching the list or the view.
        int index = models.indexOf(model);

        if (index < 0) {
            return;
        }

        models.remove(index);

        // The row at the old index is announced as removed, then the whole list is redrawn so
        // later rows pick up their shifted positions.
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }
}
