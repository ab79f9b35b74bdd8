/*
 * Holds the head image and name views that ExpHolder$$ViewBinder fills by id.
 */
package com.netease.lottery.expert;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.netease.lottery.R;

class ExpHolder {

    @Bind(R.id.iv_head)
    ImageView headView;

    @Bind(R.id.tv_exp_name)
    TextView expName;

}
