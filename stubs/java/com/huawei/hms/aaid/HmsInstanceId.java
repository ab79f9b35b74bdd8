// Stand-in for HMS's HmsInstanceId (push SDK not served). There is no HMS Core here, so asking for a push
// token fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_CORE_NOT_AVAILABLE, "HMS Core is not available");
    }
}
