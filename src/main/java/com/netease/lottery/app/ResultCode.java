package com.netease.lottery.app;

/**
 * Result codes under the names older screens use; see {@link ErrorCodes}.
 */
public final class ResultCode {
    public static final int NETWORK_ERROR = ErrorCodes.NETWORK_ERROR;
    public static final int BALANCE_NOT_ENOUGH = AppConstants.BALANCE_NOT_ENOUGH_CODE;
    public static final int FAVORITE_ADD_OK = ErrorCodes.SUCCESS;
    public static final int FAVORITE_REMOVE_OK = ErrorCodes.SUCCESS;

    private ResultCode() {
    }
}
