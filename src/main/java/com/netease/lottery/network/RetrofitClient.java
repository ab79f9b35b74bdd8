/*
 * Holds the single Retrofit instance and the API service generated from it, plus a shortcut to the
 * app database. The service is created in a static field initializer, so the first use of this
 * class builds the OkHttp client. That client has 15-second connect, read and write timeouts, the
 * header interceptor and the response log interceptor. Every service getter returns that same
 * service object.
 */
package com.netease.lottery.network;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.database.AppDatabase;
import com.netease.mam.agent.eirene.collect.network.okhttp3.DefaultOkHttp3EventListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * volatile lets the double-checked locking in getRetrofit publish a fully built instance to
     * other threads.
     */
    private static volatile Retrofit retrofit;
    /**
     * Built during class initialization through getRetrofit, so Retrofit setup has already run
     * before any getter returns.
     */
    public static final LotteryApiService apiService = getRetrofit().create(LotteryApiService.class);

    private RetrofitClient() {
    }

    public static LotteryApiService getApiService() {
        return apiService;
    }

    /**
     * This and the following service getters are aliases, each returning the one shared
     * apiService.
     */
    public static LotteryApiService apiService() {
        return apiService;
    }

    public static LotteryApiService getInstance() {
        return getApiService();
    }

    public static LotteryApiService getApi() {
        return getApiService();
    }

    public static LotteryApiService getNewApiService() {
        return getApiService();
    }

    public static AppDatabase getDatabase() {
        return AppDatabase.Companion.getAppDatabase(Lottery.getContext());
    }

    public static Retrofit getRetrofit() {
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each building a client.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .eventListener(new DefaultOkHttp3EventListener());
                    // Application interceptors run in the order they are added, so these headers
                    // are already on the request when the log interceptor receives it.
                    builder.addInterceptor(new HeaderInterceptor());
                    builder.addInterceptor(new ResponseLogInterceptor());
                    retrofit = new Retrofit.Builder()
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(AppConfig.apiUrl)
                            .build();
                }
            }
        }
        return retrofit;
    }

}
