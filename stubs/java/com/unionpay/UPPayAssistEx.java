// Stand-in for UnionPay's UPPayAssistEx (payment SDK not served). There is no UnionPay payment plugin here:
// starting a payment throws, and the caller reports the payment as failed. Nothing is ever paid.
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        throw new IllegalStateException("UnionPay payment plugin is not available");
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode,
                                 String seType) {
        throw new IllegalStateException("UnionPay payment plugin is not available");
    }
}
