/*
 * Adapter over a list of models whose subclasses supply holder creation and a view type per model.
 * Binding stores the position on the holder and passes the model to holder.bind.
 */
package com.netease.lottery.widget.recycleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecycleViewAdapter<IM> extends RecyclerView.Adapter<BaseViewHolder<IM>> {
  protected List<IM> items;

  public void addData(List<IM> infoModels) {
    if (items == null) {
      // The first list is adopted as the backing list itself, so later addData calls append into
      // the caller's list object.
      items = infoModels;
    } else {
      // infoModels must not be null once a list exists, since addAll needs a collection.
      items.addAll(infoModels);
    }
    // Every change triggers a full refresh instead of a range insert.
    notifyDataSetChanged();
  }

  public List<IM> getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<IM> holder, int position) {
    holder.position = position;
    holder.bind(items.get(position));
  }

  @Override
  public BaseViewHolder<IM> onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public abstract BaseViewHolder<IM> createItemViewHolder(ViewGroup parent, int viewType);

  @Override
  public int getItemCount() {
    // A null list counts as empty, so nothing is bound before the first setData or addData.
    return items == null ? 0 : items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The view type comes from the model at that position via the subclass.
    return getItemType(items.get(position));
  }

  public abstract int getItemType(IM infoModel);

  public void setData(List<IM> allDataBeans) {
    // Keeps the given list reference; the caller's later changes to it show up here.
    this.items = allDataBeans;
    notifyDataSetChanged();
  }
}
