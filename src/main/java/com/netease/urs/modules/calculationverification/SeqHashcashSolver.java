/*
 * Solves a sequential hashcash puzzle by hashing the puzzle string followed by the counter 1, 2, 3
 * and so on, keeping the counter whose hash ranks best. It stops past maxTime, or after minTime
 * once the best hash passes compareWithTarget.
 */
package com.netease.urs.modules.calculationverification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.math.BigInteger;

import app.login.Base64Codec2;
import app.login.Sha256Util;

/**
 * 顺序HashCash求解器
 */
class SeqHashcashSolver {

    public static boolean isSeqHashcash(String puzzleType) {
        return "SEQ_HASHCASH".equals(puzzleType);
    }

    public void solve(@NonNull Puzzle puzzle) {
        if (puzzle.args == null)
            return;
        String target = puzzle.args.get("target");
        String puzzleStr = puzzle.args.get("puzzle");
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(puzzleStr))
            return;
        // Throws if the target is not hexadecimal.
        BigInteger t = new BigInteger(target, 16);
        PuzzleResult result = new PuzzleResult(puzzle.sid, puzzleStr);
        puzzle.result = result;
        long minTime = puzzle.minTime;
        long maxTime = puzzle.maxTime;
        long x = 1;
        long bestX = x;
        String pow = null;
        long runTimes = 1;
        long start = System.currentTimeMillis();
        long spendTimes;
        while (true) {
            String current = Sha256Util.sha256Hex(puzzleStr + x);
            // Only a compareHashes result of 1 replaces the best; any other result keeps the
            // earlier counter.
            if (pow == null || Base64Codec2.compareHashes(pow, current) == 1) {
                pow = current;
                bestX = x;
            }
            spendTimes = System.currentTimeMillis() - start;
            if (spendTimes > maxTime)
                break;
            if (spendTimes > minTime && Base64Codec2.compareWithTarget(t, pow) == 1)
                break;
            // runTimes and x start at 1 and advance together, so runTimes equals the last counter
            // hashed.
            runTimes++;
            x++;
        }
        result.putArg("n", bestX);
        result.putArg("pow", pow);
        result.putArg("runTimes", runTimes);
        result.putArg("spendTime", spendTimes);
    }

}
