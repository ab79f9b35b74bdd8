/*
 * Base activity that swallows the touch down event when ActivityUtil reports a fast double click,
 * so views in it never receive that down.
 */
package com.netease.lottery.base;

import android.os.Bundle;
import android.view.MotionEvent;

import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.LogUtil2;

public class FastClickControllerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked; returning true consumes it before any view sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ActivityUtil.isFastDoubleClick()) {
                LogUtil2.log("tag", "isfastdoubleclick");
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
