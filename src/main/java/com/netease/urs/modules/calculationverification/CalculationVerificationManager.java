/*
 * Hands out computation-challenge results: callers ask for a result for an API sid, and the
 * manager either returns a cached solved puzzle or queues the caller, fetches a batch of puzzles
 * through ObtainPuzzleTask and solves them on PuzzleCalculator's worker threads. Every public
 * entry point and every worker result is posted to one HandlerThread, so the ready, computing and
 * pending deques are changed only on that thread. A solved puzzle moves from computingPuzzles to
 * readyPuzzles and is then paired with the oldest waiting callback, while isEnabled decides
 * whether a newly fetched batch is worth solving.
 */
package com.netease.urs.modules.calculationverification;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.utils.LogcatUtils;

import java.util.ArrayDeque;
import java.util.List;

import app.login.BaseLoginApi;
import app.login.PuzzleCallback;
import app.login.RequestExecutor;
import app.login.ResultLogBuilder;
import app.login.TokenStore;

/**
 * 算力验证管理类
 */
final class CalculationVerificationManager extends BaseLoginApi implements TokenStore, ObtainPuzzleTask.ObtainCallback {

    private final ObtainPuzzleTask requester;
    private final CalculationConfig puzzleSettings;
    private final String tag = "CalculationVerificationManager";
    /**
     * Solved puzzles in arrival order; entries can expire while waiting and are dropped when
     * polled.
     */
    private final ArrayDeque<Puzzle> readyPuzzles = new ArrayDeque<>();
    /**
     * Puzzles handed to the calculator whose result has not come back yet.
     */
    private final ArrayDeque<Puzzle> computingPuzzles = new ArrayDeque<>();
    /**
     * Callers waiting for a result, oldest first; the head is served first and is the one a new
     * fetch is made for.
     */
    private final ArrayDeque<CallbackWithTimeout> pendingCallbacks = new ArrayDeque<>();

    private final PuzzleCalculator puzzleWorker;
    private final HandlerThread handlerThread;
    private final Handler handler;
    /**
     * The sid of the last non-empty batch fetched, passed along with each new fetch request.
     */
    private volatile String currentSid;

    public CalculationVerificationManager(RequestExecutor requestExecutor, IServiceKeeperMaster serviceKeeper) {
        super(requestExecutor, serviceKeeper);
        puzzleWorker = new PuzzleCalculator(new PuzzleCalculator.ResultCallback() {
            @Override
            public void onPuzzleResult(@NonNull Puzzle puzzle, boolean isSuccess) {
                onPuzzleSolved(puzzle, isSuccess);
            }
        });
        handlerThread = new HandlerThread("CalculationVerificationHandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        requester = new ObtainPuzzleTask(serviceKeeper, requestExecutor, this);
        puzzleSettings = new CalculationConfig(serviceKeeper);
    }

    /**
     * Completes with null only while isEnabled holds; otherwise the ready and computing puzzles
     * already cover every waiting caller, so this callback stays queued for processSolved to
     * serve.
     */
    private void completeEmpty(@NonNull CallbackWithTimeout puzzleCallBack) {
        if (isEnabled()) {
            puzzleCallBack.complete(null);
        }
    }

    private void handleRequest(String sid, @NonNull PuzzleCallback callback) {
        // When puzzleSettings.matchesApi rejects the sid, the caller is answered at once with
        // null.
        if (puzzleSettings.matchesApi(sid)) {
            LogcatUtils.i(tag, sid + " 需要接入算了验证，开始请求算力");
            Puzzle puzzle = pollValidPuzzle();
            if (puzzle != null) {
                LogcatUtils.i(tag, "从结果缓存池中获取算力结果回调--------");
                // A cached result goes straight to the caller without a wrapper, so it never
                // enters pendingCallbacks or a timeout.
                callback.onResult(puzzle.result);
            } else {
                LogcatUtils.i(tag, "结果缓存池为空--------");
                // With nothing cached, the caller is wrapped with the configured timeout, queued,
                // and a new batch is requested.
                requestPuzzle(createCallback(callback));
            }
        } else {
            LogcatUtils.i(tag, sid + " 无需接入算了验证");
            callback.onResult(null);
        }
    }

    private void doRequestToken(String sid, PuzzleCallback callback) {
        handleRequest(sid, callback);
    }

    private void releaseSid(String sid) {
        // Passes the sid to the config's addApi, on the handler thread like every other state
        // change.
        puzzleSettings.addApi(sid);
    }

    private Puzzle pollValidPuzzle() {
        Puzzle puzzle;
        // Expired puzzles at the head are discarded until a valid one turns up; an empty deque
        // yields null.
        while ((puzzle = readyPuzzles.poll()) != null) {
            if (puzzle.isValid()) {
                return puzzle;
            }
        }
        return null;
    }

    private CallbackWithTimeout createCallback(@NonNull final PuzzleCallback puzzleCallback) {
        LogcatUtils.i(tag, "CalculationVerificationCallBack 加入 callBackContainer 回调队列");
        CallbackWithTimeout puzzleCallBack = new CallbackWithTimeout(puzzleSettings.getTimeout()) {

            private void finish(CallbackWithTimeout self, @Nullable PuzzleResult result, PuzzleCallback puzzleCallback) {
                // Removing the wrapper keeps processSolved from completing it again once it has
                // produced a result another way; after processSolved has already polled it, the
                // removal finds nothing.
                pendingCallbacks.remove(self);
                LogcatUtils.i(tag, "CallBackWithTimeOut 回调 PuzzleResult = " + result);
                puzzleCallback.onResult(result);
            }

            @Override
            protected void onResult(@Nullable PuzzleResult result) {
                // A null result, for example from an empty fetch, is reported as a failure event
                // before the caller is told.
                if (result == null) {
                    ResultLogBuilder.create("CALCULATION_CALLBACK_FAILED")
                            .report(CalculationVerificationManager.this.master);
                }
                CallbackWithTimeout self = this;
                // The caller's callback runs on the handler thread, right after the queue update.
                postToHandler(() -> finish(self, result, puzzleCallback));
            }
        };
        LogcatUtils.i(tag, "CallBackWithTimeOut 加入 callBackDeque 回调队列 " + puzzleCallBack);
        pendingCallbacks.add(puzzleCallBack);
        return puzzleCallBack;
    }

    private void onPuzzleSolved(@NonNull Puzzle puzzle, boolean isSuccess) {
        // Called on a calculator worker thread; posting moves the bookkeeping onto the handler
        // thread.
        postToHandler(() -> processSolved(puzzle, isSuccess));
    }

    private void requestPuzzle(CallbackWithTimeout puzzleCallBack) {
        // The fetch uses the sid of the last batch, not the sid the caller asked about.
        requester.obtainPuzzle(currentSid, puzzleCallBack);
    }

    private void postToHandler(@NonNull Runnable r) {
        handler.post(r);
    }

    private void solvePuzzles(List<Puzzle> puzzles) {
        puzzleWorker.solveAll(puzzles);
    }

    private void handleObtained(List<Puzzle> puzzles, String sid, CallbackWithTimeout callback) {
        // A null or empty batch is treated like no data, so the callback may be completed with
        // null.
        if (puzzles == null || puzzles.size() == 0) {
            completeEmpty(callback);
        } else {
            currentSid = sid;
            // Checked again on arrival because puzzles may have been queued or solved since the
            // request went out: with 2 ready, 1 computing and 3 waiting the batch is dropped, with
            // 4 waiting it is solved.
            if (isEnabled()) {
                LogcatUtils.e(tag, "本地已有题目数量不足，记录并计算本次接口获取的题目");
                computingPuzzles.addAll(puzzles);
                solvePuzzles(puzzles);
            } else {
                LogcatUtils.e(tag, "本地已有题目数量充足，丢弃本次接口获取的题目");
            }
        }
    }

    private void processSolved(Puzzle puzzle, boolean isSuccess) {
        // Runs once per finished puzzle; a failed one is only removed from computingPuzzles.
        computingPuzzles.remove(puzzle);
        if (isSuccess) {
            readyPuzzles.add(puzzle);
        }
        // Serves waiting callers in order from valid ready puzzles; when none is left, a new batch
        // is requested for the head caller, which stays queued, and the loop stops.
        while (!pendingCallbacks.isEmpty()) {
            puzzle = pollValidPuzzle();
            if (puzzle == null) {
                CallbackWithTimeout callBack = pendingCallbacks.peek();
                requestPuzzle(callBack);
                break;
            } else {
                CallbackWithTimeout callback = pendingCallbacks.poll();
                if (callback == null) {
                    // Returns the puzzle to the front of the ready deque so a null poll does not
                    // lose it.
                    readyPuzzles.addFirst(puzzle);
                    break;
                }
                callback.complete(puzzle.result);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // For example, 0 ready and 0 computing gives true, while 2 ready and 1 computing gives
        // true only with 4 or more waiting callbacks.
        int puzzleSize = readyPuzzles.size() + computingPuzzles.size();
        return puzzleSize == 0 || pendingCallbacks.size() > puzzleSize;
    }

    @Override
    @AnyThread
    public void requestToken(@Nullable String sid, @NonNull PuzzleCallback callback) {
        postToHandler(() -> doRequestToken(sid, callback));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Drops queued runnables, ends the looper thread and shuts down the solver pool; onStart
        // does nothing, so nothing here is restarted.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        puzzleWorker.shutdown();
    }

    /**
     * 释放算力题目Token
     */
    @Override
    @AnyThread
    public void invalidateToken(String sid) {
        postToHandler(() -> releaseSid(sid));
    }

    @Override
    public void onObtained(@Nullable PuzzleData puzzleData, CallbackWithTimeout callback) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (puzzleData == null) {
                    completeEmpty(callback);
                } else {
                    // The delivered timeout and API list update the config before the batch is
                    // handled, so callbacks created afterwards use the new timeout.
                    puzzleSettings.setTimeout(puzzleData.timeout);
                    puzzleSettings.updateApis(puzzleData.api);
                    handleObtained(puzzleData.compQues, puzzleData.getSid(), callback);
                }
            }
        });
    }

}
