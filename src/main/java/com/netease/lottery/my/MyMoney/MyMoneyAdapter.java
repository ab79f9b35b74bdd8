/*
 * Binds each ConsumeRecordModel to a my_money_record_item row showing an icon, title, time, tips
 * and an amount line. The list is kept by reference, so MyMoneyActivity's notifyDataSetChanged
 * shows whatever the presenter has put into that same list.
 */
package com.netease.lottery.my.MyMoney;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.model.ConsumeRecordModel;
import com.netease.lottery.util.GlideUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import java.util.List;

public class MyMoneyAdapter extends RecyclerView.Adapter<MyMoneyAdapter.ViewHolder> {
    private Context context;
    private List<ConsumeRecordModel> records;

    public MyMoneyAdapter(Context context, List<ConsumeRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against a null or empty list, in which case rows are left unbound.
        if (records == null || records.size() < 1) {
            return;
        }
        ConsumeRecordModel model = records.get(position);
        if (model == null) {
            return;
        }

        // Shows add_red_icon if the icon URL fails to load.
        GlideUtil.loadImageWithError(context, model.iconUrl, holder.icon, R.mipmap.add_red_icon);

        // The amount stays empty unless both a price symbol and a count exist. For example, symbol
        // "-" with currencyType 2 gives "-", then the formatted count, then "元"; any other type
        // ends in "红豆".
        String r = "";
        if (!TextUtils.isEmpty(model.priceSymbol) && model.count != null) {
            r = model.priceSymbol + UserUtil.formatNumber(model.count);
            // currency type 2 is cash, everything else is red beans
            if (model.currencyType == 2) {
                r += "元";
            } else {
                r += "红豆";
            }
        }
        // Set even when empty, so a recycled row never keeps a previous record's amount.
        holder.redNumber.setText(r);

        holder.title.setText(model.title);
        holder.time.setText(model.time);
        holder.tips.setText(model.tips);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_money_record_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    /**
     * Caches the five child views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public TextView title;

        public TextView time;

        public TextView redNumber;

        public TextView tips;

        public ViewHolder(View View) {
            super(View);
            icon = (ImageView) View.findViewById(R.id.icon);
            title = (TextView) View.findViewById(R.id.title);
            time = (TextView) View.findViewById(R.id.time);
            redNumber = (TextView) View.findViewById(R.id.red_number);
            tips = (TextView) View.findViewById(R.id.tips);
        }
    }
}
