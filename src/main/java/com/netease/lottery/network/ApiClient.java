/*
 * Every getter below delegates straight to RetrofitClient.getApiService(), so all five names give
 * the same result as that call. The private constructor blocks instantiation, leaving only static
 * access.
 */
package com.netease.lottery.network;

/**
 * Short names for the shared {@link LotteryApiService} of {@link RetrofitClient}.
 */
public class ApiClient {

    private ApiClient() {
    }

    public static LotteryApiService getInstance() {
        return RetrofitClient.getApiService();
    }

    public static LotteryApiService getApi() {
        return RetrofitClient.getApiService();
    }

    public static LotteryApiService getService() {
        return RetrofitClient.getApiService();
    }

    public static LotteryApiService getApiService() {
        return RetrofitClient.getApiService();
    }

    public static LotteryApiService get() {
        return RetrofitClient.getApiService();
    }
}
