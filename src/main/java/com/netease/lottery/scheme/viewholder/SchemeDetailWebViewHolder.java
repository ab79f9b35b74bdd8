/*
 * Shows a scheme's content string in a SchemeWebView, or hides the view when the model has no
 * content. The constructor registers the adapter as the web view's image click listener, and
 * bindModel only accepts SchemeWebViewContentModel.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.scheme.SchemeDetailAdapter;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.widget.SchemeWebView;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class SchemeDetailWebViewHolder extends BaseViewHolder<BaseModel> {

    private SchemeDetailAdapter schemeAdapter;
    private final SchemeDetailFragment schemeFragment;

    SchemeWebView mContentView;


    private Context context;
    private ApiSchemeDetail.SchemeWebViewContentModel contentModel;
    private int scrollOffset = 0;

    public SchemeDetailWebViewHolder(View view, SchemeDetailAdapter schemeAdapter, SchemeDetailFragment schemeFragment) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.schemeAdapter = schemeAdapter;
        this.schemeFragment = schemeFragment;
        mContentView.setImageClickedListener(schemeAdapter);
        // Returning true marks each long press as handled, so the web view's own long-press
        // handling does not run.
        mContentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    @Override
    public void bindModel(BaseModel model) {
        if (!(model instanceof ApiSchemeDetail.SchemeWebViewContentModel)) {
            return;
        }
        contentModel = (ApiSchemeDetail.SchemeWebViewContentModel) model;

        // Non-empty content is reloaded on every bind. The background is made transparent (color
        // 0) and the old content is reset. U+2028, U+2029 and U+FEFF (line separator, paragraph
        // separator, byte-order mark) are stripped before loading.
        if (!TextUtils.isEmpty(contentModel.content)) {
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setBackgroundColor(0);
            mContentView.resetContent();
            mContentView.loadContent(contentModel.content.replaceAll("(?:\\u2028|\\u2029|\\uFEFF)", ""));
        } else {
            mContentView.clearContent();
            mContentView.setVisibility(View.GONE);
        }
    }
}
