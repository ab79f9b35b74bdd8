/*
 * Solves puzzles concurrently, one task per puzzle on a thread pool, choosing the solver from the
 * puzzle's hashFunc. Each task that runs ends by calling ResultCallback with the puzzle and a
 * success flag, on the pool thread rather than the caller's. The pool is created through
 * executor.get() on first use by solve or shutdown.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.utils.LogcatUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 负责计算算力题目
 */
class PuzzleCalculator {

    private final String logTag = "CalculatePuzzleWorker";
    private final ResultCallback callback;
    @NonNull
    private final NLazy<ExecutorService> executor = new NLazy<>(new NFunc0R<ExecutorService>() {
        @Override
        public ExecutorService call() {

            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull final Runnable r) {
                    // All pool threads share this one name.
                    return new Thread(r, "urs_CalculationVerification");
                }
            };

            // No core threads, at most 30, and idle threads end after 30 seconds; the
            // SynchronousQueue stores nothing, so each task needs an idle or new thread, and once
            // 30 are busy further tasks go to the rejection handler.
            return new ThreadPoolExecutor(0,
                    30,
                    30L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    threadFactory,
                    new RejectedExecutionHandler() {
                        // Ignores rejected tasks instead of throwing RejectedExecutionException,
                        // so no ResultCallback is made for them.
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                        }
                    }
            );
        }
    });

    public PuzzleCalculator(@NonNull ResultCallback callback) {
        this.callback = callback;
    }

    private void solve(@NonNull final Puzzle puzzle) {
        executor.get().execute(new Runnable() {
            @Override
            public void run() {
                // Stays false when no solver recognises hashFunc or the chosen solver throws, so
                // the puzzle is reported as failed.
                boolean isSuccess = false;
                try {
                    // The checks run in order and the first match wins, so a hashFunc accepted by
                    // more than one solver goes to the earliest.
                    if (SeqHashcashSolver.isSeqHashcash(puzzle.hashFunc)) {
                        SeqHashcashSolver seqHashcashSolver = new SeqHashcashSolver();
                        seqHashcashSolver.solve(puzzle);
                        isSuccess = true;
                    } else if (RecurHashcashSolver.isRecurHashcash(puzzle.hashFunc)) {
                        RecurHashcashSolver recurHashcashSolver = new RecurHashcashSolver();
                        recurHashcashSolver.solve(puzzle);
                        isSuccess = true;
                    } else if (VdfSolver.isVdfFunction(puzzle.hashFunc)) {
                        VdfSolver vdfSolver = new VdfSolver();
                        vdfSolver.solve(puzzle);
                        isSuccess = true;
                    }
                } catch (Exception e) {
                    LogcatUtils.e(logTag, "算力验证计算异常，Puzzle = " + puzzle.toString(), e);
                }
                LogcatUtils.i(logTag, "算力验证计算结果，isSuccess = " + isSuccess + " Puzzle = " + puzzle.toString());
                // Reached after any Exception as well, so each task that runs reports once.
                callback.onPuzzleResult(puzzle, isSuccess);
            }
        });
    }

    public void shutdown() {
        // Lets running tasks finish; tasks submitted afterwards go to the empty rejection handler.
        executor.get().shutdown();
    }

    public void solveAll(@NonNull List<Puzzle> puzzles) {
        for (Puzzle puzzle : puzzles) {
            // Null entries in the list are skipped without any callback.
            if (puzzle == null) {
                continue;
            }
            solve(puzzle);
        }
    }

    public interface ResultCallback {
        void onPuzzleResult(@NonNull Puzzle puzzle, boolean isSuccess);
    }
}
