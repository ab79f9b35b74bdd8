/*
 * Holds one record row. It binds the row's three text views at construction and fills them from a
 * RecordModel when the adapter binds a position.
 */
package com.netease.lottery.coupon.card.PointsRecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.model.RecordModel;
import com.netease.lotterynews.R;

class PointsRecordHolder extends RecyclerView.ViewHolder {
    /**
     * title and time take their ids from androidx.media.R, while price uses the app's R.
     */
    @Bind(androidx.media.R.id.title)
    TextView title;
    @Bind(androidx.media.R.id.time)
    TextView time;
    @Bind(R.id.price)
    TextView price;

    public PointsRecordHolder(final PointsRecordFragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindData(RecordModel model) {
        try {
            title.setText(model.title);
            time.setText(model.orderTime);
            // The three parts are joined with no separator. For example, symbol "¥", price 5 and
            // unit "pt" display as "¥5pt". An exception is printed, and any fields set before it
            // keep their new text.
            price.setText(model.symbol+model.orderPrice+model.orderUnit);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
