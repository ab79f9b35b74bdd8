package com.netease.push.newpush.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity registered with GeTui (GetuiPushChannel): GeTui starts it to bring the app
 * process up; it shows nothing and closes at once.
 */
public class PushGTActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
