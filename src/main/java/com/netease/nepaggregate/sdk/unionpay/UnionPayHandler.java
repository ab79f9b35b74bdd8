package com.netease.nepaggregate.sdk.unionpay;

import android.content.Context;
import android.content.Intent;

/**
 * A pay policy that runs inside UnionPayActivity: started there, and given the activity result.
 */
public interface UnionPayHandler {
    void start(Context context);

    void handleResult(Intent data);
}
