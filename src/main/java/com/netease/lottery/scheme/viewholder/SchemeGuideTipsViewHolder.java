/*
 * Shows a guide tip row on the scheme detail page; its text comes from the model and its style
 * depends on the tip type. The constructor binds the views through Butter Knife and installs one
 * click listener. That listener reads the tips stored by the latest bindData and opens a web page
 * chosen by the same type. Type 1 leads to a scheme list page and type 2 to a membership page;
 * other types get no styling or action here.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class SchemeGuideTipsViewHolder extends BaseViewHolder<BaseModel> {

    LinearLayout vLookMoreSchemeVip;
    TextView vToSchemeOrVipInfo;
    View div_line;

    private SchemeDetailModel.ThreadGuideTips threadGuideTips;
    private SchemeDetailFragment fragment;

    /**
     * Inflates with the parent so layout params resolve, but with attachToRoot false, so the
     * parent attaches the view itself.
     */
    public static SchemeGuideTipsViewHolder create(ViewGroup parent, SchemeDetailFragment fragment) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheme_guide, parent, false);
        return new SchemeGuideTipsViewHolder(view, fragment);
    }

    public SchemeGuideTipsViewHolder(View convertView, SchemeDetailFragment fragment) {
        super(convertView);
        // Must come before the listener is set below, because the view fields stay null until the
        // binder fills them.
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;

        vLookMoreSchemeVip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depends on bindData having already stored a ThreadGuideTips; for types other
                // than 1 or 2 a click does nothing.
                if (threadGuideTips.type == 1) {
                    // The address is a relative page path appended to AppConfig.h5BaseUrl, and the
                    // title comes from a string resource; the type 2 branch passes an empty title.
                    BaseBridgeWebFragment.start(SchemeGuideTipsViewHolder.this.fragment.getContext(), SchemeGuideTipsViewHolder.this.fragment.getString(R.string.order_stat_text), AppConfig.h5BaseUrl + "html/threadanalyzelist.html");// 方案推荐
                } else if (threadGuideTips.type == 2) {
                    BaseBridgeWebFragment.start(SchemeGuideTipsViewHolder.this.fragment.getContext(), "", AppConfig.h5BaseUrl + "html/vip.html");// vip会员
                }
            }
        });


    }

    @Override
    public void bindData(BaseModel data) {
        if (!(data instanceof SchemeDetailModel.ThreadGuideTips)) {
            return;
        }
        this.threadGuideTips = (SchemeDetailModel.ThreadGuideTips) data;
        // Both views are made visible again on every bind, since a reused holder may carry another
        // state.
        div_line.setVisibility(View.VISIBLE);
        vLookMoreSchemeVip.setVisibility(View.VISIBLE);
        vToSchemeOrVipInfo.setText(threadGuideTips.tips);
        // Only types 1 and 2 set the background and icons; any other type keeps what an earlier
        // bind set.
        if (threadGuideTips.type == 1) {
            vLookMoreSchemeVip.setBackgroundResource(R.drawable.ad_btn_bg_18);
            vToSchemeOrVipInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rechage_arraws, 0);
        } else if (threadGuideTips.type == 2) {
            // Type 2 puts an extra icon on the left, with the same right arrow as type 1.
            vToSchemeOrVipInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip, 0, R.mipmap.icon_rechage_arraws, 0);
            vLookMoreSchemeVip.setBackgroundResource(R.drawable.ad_btn_bg_19);
        }
    }
}
