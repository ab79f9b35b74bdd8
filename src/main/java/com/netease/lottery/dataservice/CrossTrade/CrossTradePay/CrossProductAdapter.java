/*
 * Feeds a grid with cells for cross-trade products and tracks a single selected position. The
 * adapter and its inner ViewHolder share selectedPosition: getView binds a holder, and the holder
 * paints itself highlighted when its position equals selectedPosition. A holder's select() writes
 * its own position into that shared field. Every holder ever created is kept in a list, so
 * clearSelection can repaint all cells without rebinding. setItemsEnabled turns clicking and the
 * enabled look on or off for all cells together.
 */
package com.netease.lottery.dataservice.CrossTrade.CrossTradePay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.lottery.databinding.ItemCrossProductBinding;
import com.netease.lottery.model.CrossProduct;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the cross-trade products. The first product starts selected; each cell keeps its
 * {@link ViewHolder} as tag so a tap can select it.
 */
public class CrossProductAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps its own copy, so later changes to the caller's list show only after
     * another setData.
     */
    private final List<CrossProduct> products = new ArrayList<>();
    /**
     * A holder is added here when getView inflates a new cell and is never removed, so
     * clearSelection reaches every live cell.
     */
    private final List<ViewHolder> holders = new ArrayList<>();
    /**
     * A value of -1, set by clearSelection, matches no position, so every bind paints its cell
     * unselected.
     */
    private int selectedPosition = 0;
    private boolean itemsEnabled = true;

    public CrossProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the grid empty. Selection goes back to the first product; with zero
     * products no cell is drawn, so the 0 has no effect.
     */
    public void setData(List<CrossProduct> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setItemsEnabled(boolean enabled) {
        itemsEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Only repaints existing cells and does not notify the grid. Cells bound later read -1 and
     * also come out unselected.
     */
    public void clearSelection() {
        selectedPosition = -1;
        for (ViewHolder holder : holders) {
            holder.showSelected(false);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // The same flag applies to every position. When it is false, the AdapterView does not
        // report clicks on the cells.
        return itemsEnabled;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public CrossProduct getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A cell's id is its position, so ids change whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated cell gets a new holder. A recycled cell brings back its holder
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cross_product, parent, false);
            holder = new ViewHolder(ItemCrossProductBinding.bind(convertView));
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position), position);
        // Keeps each cell's look in step with isEnabled.
        convertView.setEnabled(itemsEnabled);
        return convertView;
    }

    public class ViewHolder {
        private final ItemCrossProductBinding binding;
        public CrossProduct product;
        private int position;

        ViewHolder(ItemCrossProductBinding binding) {
            this.binding = binding;
        }

        void bind(CrossProduct product, int position) {
            this.product = product;
            this.position = position;
            binding.date.setText(product.getSubTitle());
            binding.discounts.setVisibility(View.GONE);
            // A null red currency is shown as a formatted 0.
            binding.redCost.setText(UserUtil.formatCurrency(product.getRedCurrency() == null ? 0f : product.getRedCurrency()));
            // The highlight is worked out again on every bind. It therefore follows the position,
            // not the recycled view.
            showSelected(position == selectedPosition);
        }

        /**
         * Storing the position means later rebinds and scrolling keep this cell highlighted.
         */
        public void select() {
            selectedPosition = position;
            showSelected(true);
        }

        /**
         * The background and both text colours change together. For example, text_red1 is used on
         * the selected cell and text2 on the others.
         */
        void showSelected(boolean selected) {
            binding.getRoot().setBackgroundResource(selected ? R.drawable.shape_select_pay_number : R.drawable.shape_normal_pay_number);
            int color = context.getColor(selected ? R.color.text_red1 : R.color.text2);
            binding.date.setTextColor(color);
            binding.redCost.setTextColor(color);
        }
    }
}
