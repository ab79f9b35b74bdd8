package com.netease.lottery.widget;

import android.app.Activity;

import com.netease.lotterynews.R;

/**
 * The "?" help of the old expert header: the expert-description dialog that the newer header opens
 * as {@code QuestionDialog(activity, R.layout.exp_desc_layout_2)}, with the show name its caller uses.
 */
public class ExpHelpDialog extends QuestionDialog {

    public ExpHelpDialog(Activity activity) {
        super(activity, R.layout.exp_desc_layout_2);
    }

    public void showDialog() {
        show();
    }
}
