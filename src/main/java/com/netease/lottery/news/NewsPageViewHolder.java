/*
 * Shows one news row, with title, source, time and a thumbnail from a NewsMainModel. A click opens
 * the article in NewsWebFragment. bindData stores the model in a field, and the click listener set
 * once in the constructor reads that field at click time. A click therefore acts on the last item
 * bound to this holder.
 */
package com.netease.lottery.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.model.NewsMainModel;
import com.netease.lottery.util.GlideUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class NewsPageViewHolder extends BaseViewHolder<NewsMainModel> {
    /**
     * 标题
     */
    TextView titleView;
    /**
     * 来源
     */
    TextView sourceView;
    /**
     * 时间
     */
    TextView timeView;
    /**
     * 图片
     */
    ImageView imageView;
    private BaseFragment fragment;

    /**
     * Set by bindData. It stays null until the first bind, and clicks do nothing beyond the click
     * report while it is null.
     */
    private NewsMainModel model;

    public NewsPageViewHolder(BaseFragment fragment, final View itemView, final int columnType) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.title);
        sourceView = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.source);
        timeView = (TextView) itemView.findViewById(R.id.time);
        imageView = (ImageView) itemView.findViewById(com.bun.miitmdid.R.id.image);
        this.fragment = fragment;
        // Created once per holder, capturing columnType and fragment. It reads model only when the
        // click happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the model check, so rows without a URL still count
                // as clicks.
                clickGalaxyRcc(fragment.getPageInfo());

                if (model == null || TextUtils.isEmpty(model.url)) {
                    return;
                }
                String column = "";
                // Types 1 and 2 set a column title and track the open. Any other type opens the
                // page with an empty title and no tracking.
                if (columnType == 1) {
                    column = "足球资讯";
                    NewsTracker.trackOpenDetail("football",model.docid);
                } else if (columnType == 2) {
                    column = "篮球资讯";
                    NewsTracker.trackOpenDetail("basketball",model.docid);
                }
                NewsWebFragment.start(itemView.getContext(), column, model.url, model.docid);
            }
        });
    }

    @Override
    public void bindData(NewsMainModel data) {
        // A null item returns early and keeps the previous model, so a click still opens the
        // earlier article.
        if (data == null) {
            return;
        }
        // Exceptions during binding are printed and swallowed. model may already point to the new
        // item while some views still show old text.
        try {
            model = data;
            titleView.setText(data.title);
            sourceView.setText(data.source);
            timeView.setText(data.ptime);
            // The same new_placeholder drawable is passed for both image arguments.
            GlideUtil.loadImageAutoAnimate(itemView.getContext(), data.imgsrc, imageView, com.netease.lotterynews.R.mipmap.new_placeholder,com.netease.lotterynews.R.mipmap.new_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
