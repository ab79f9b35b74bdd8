/*
 * Requests a puzzle from the server for a given API. Whatever arrives, or null on error, goes to
 * the ObtainCallback together with the caller's CallbackWithTimeout. Nothing is requested while
 * the callback reports itself disabled.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.LogcatUtils;

import app.login.RequestExecutor;
import app.login.ResultCallback;
import app.login.ResultLogBuilder;

/**
 * Description: 请求接口获取算力题目
 */
class ObtainPuzzleTask {

    private final String tag = "ObtainPuzzleTask";
    private final IServiceKeeperMaster keeper;
    private final RequestExecutor client;
    private final ObtainCallback callback;

    public ObtainPuzzleTask(IServiceKeeperMaster keeper, @NonNull RequestExecutor client, @NonNull ObtainCallback callback) {
        this.keeper = keeper;
        this.client = client;
        this.callback = callback;
    }

    private void fetchPuzzle(String api, CallbackWithTimeout cb) {
        LogcatUtils.i(tag, "开始请求接口获取算力题目");
        RequestBuilder2 builder = new RequestBuilder2()
                .setPath("/uns/sdk/comp/v1/qy")
                .setAllowNullResult(false)
                .putJson("compId", api)
                .post();
        client.execute(builder, new ResultCallback<PuzzleData>(PuzzleData.class) {
            @Override
            public void onError(@NonNull URSException error) {
                // Errors are reported with their code and message, then forwarded as a null
                // entity; the ObtainCallback decides how to finish the timed callback.
                ResultLogBuilder.create("CALCULATION_PUZZLE_GET_FAILED")
                        .setCode(error.code)
                        .setMessage(error.msg)
                        .report(keeper);
                callback.onObtained(null, cb);
            }

            @Override
            public void onSuccess(int code, PuzzleData entity) {
                // A null or invalid entity is only reported here and is still forwarded unchanged,
                // so onObtained must check it.
                if (entity == null || !entity.isValid())
                    ResultLogBuilder.create("CALCULATION_PUZZLE_GET_FAILED")
                            .setMessage("获取算力题目失败，PuzzleData为null或题目列表为空")
                            .report(keeper);
                callback.onObtained(entity, cb);
            }
        });
    }

    public void obtainPuzzle(String api, CallbackWithTimeout callback) {
        // When disabled, no request is made and the timed callback is left to its timer, which
        // completes it with null after the timeout.
        if (this.callback.isEnabled())
            fetchPuzzle(api, callback);
    }

    public interface ObtainCallback {
        boolean isEnabled();

        /**
         * Receives the fetched puzzle data (null on request error) and the same timed callback
         * that was given to obtainPuzzle.
         */
        void onObtained(@Nullable PuzzleData entity, CallbackWithTimeout callback);
    }

}
