package com.netease.lottery.app;

/**
 * Result codes under the names older screens use; see {@link ErrorCodes}.
 */
public final class ApiErrorCode {
    public static final int NETWORK_ERROR = ErrorCodes.NETWORK_ERROR;
    public static final int NO_DATA = ErrorCodes.NO_DATA;
    public static final int DATA_EMPTY = ErrorCodes.NO_DATA;
    public static final int NO_MORE_DATA = ErrorCodes.NO_DATA;

    private ApiErrorCode() {
    }
}
