package com.netease.lottery.app;

/**
 * Result codes under the names older screens use; see {@link ErrorCodes}.
 */
public final class AppConstants {
    public static final int NETWORK_ERROR_CODE = ErrorCodes.NETWORK_ERROR;
    public static final int NETWORK_ERROR = ErrorCodes.NETWORK_ERROR;
    /** The server's answer when the red-bean balance does not cover a purchase. */
    public static final int BALANCE_NOT_ENOUGH_CODE = 1200001;

    private AppConstants() {
    }
}
