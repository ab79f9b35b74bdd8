/*
 * Solves a chained hashcash puzzle. Each round hashes the puzzle string plus the previous round's
 * hash, keeping the best hash seen and the two inputs that led to it. These go, with timing
 * counts, into a PuzzleResult attached to the puzzle. Missing arguments leave puzzle.result unset.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.NonNull;

import java.math.BigInteger;

import app.login.Base64Codec2;
import app.login.ParamValidator;
import app.login.Sha256Util;

/**
 * 递归HashCash求解器
 */
class RecurHashcashSolver {

    public static boolean isRecurHashcash(String puzzleType) {
        return "RECUR_HASHCASH".equals(puzzleType);
    }

    public void solve(@NonNull Puzzle puzzle) {
        if (puzzle.args == null)
            return;
        String target = puzzle.args.get("target");
        String puzzleStr = puzzle.args.get("puzzle");
        if (ParamValidator.isAnyEmpty(new Object[]{target, puzzleStr}))
            return;
        // A non-hex target makes BigInteger throw, and the exception escapes solve.
        BigInteger t = new BigInteger(target, 16);
        PuzzleResult result = new PuzzleResult(puzzle.sid, puzzleStr);
        puzzle.result = result;
        long minTime = puzzle.minTime;
        long maxTime = puzzle.maxTime;
        String x = "";
        String n1 = "";
        String n2 = "";
        // Null until the first round, which therefore always becomes the best so far.
        String pow = null;
        long runTimes = 1;
        // input of the round before the current one
        String previous = "";
        long start = System.currentTimeMillis();
        long spendTimes;
        while (true) {
            String current = Sha256Util.sha256Hex(puzzleStr + x);
            if (pow == null || Base64Codec2.compareHashes(pow, current) == 1) {
                n1 = x;
                pow = current;
                n2 = previous;
            }
            spendTimes = System.currentTimeMillis() - start;
            if (spendTimes > maxTime)
                break;
            // Always stops past maxTime; otherwise stops after minTime once compareWithTarget
            // reports 1 for the best hash.
            if (spendTimes > minTime && Base64Codec2.compareWithTarget(t, pow) == 1)
                break;
            runTimes++;
            previous = x;
            // Round 1 hashes puzzle+"" to h1 and round 2 hashes puzzle+h1 to h2, so if h2 is the
            // best, n1 is h1 and n2 is "".
            x = current;
        }
        result.putArg("n1", n1);
        result.putArg("n2", n2);
        result.putArg("pow", pow);
        result.putArg("runTimes", runTimes);
        result.putArg("spendTime", spendTimes);
    }

}
