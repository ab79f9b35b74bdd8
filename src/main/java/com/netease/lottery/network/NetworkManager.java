/*
 * A single static getter delegating to RetrofitClient.getApiService(); the class cannot be
 * instantiated.
 */
package com.netease.lottery.network;

/**
 * Other name of {@link RetrofitClient#getApiService()}.
 */
public final class NetworkManager {
    private NetworkManager() {
    }

    public static LotteryApiService getApi() {
        return RetrofitClient.getApiService();
    }
}
