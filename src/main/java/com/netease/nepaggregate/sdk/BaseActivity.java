package com.netease.nepaggregate.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the pay SDK's own screens: each one is kept on PayActivityStack while it lives.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayActivityStack.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        PayActivityStack.getInstance().unregister(this);
        super.onDestroy();
    }
}
