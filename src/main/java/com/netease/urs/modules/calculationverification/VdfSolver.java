/*
 * Works the VDF puzzle by squaring x repeatedly modulo mod, both read as hex. It stores the final
 * value in hex along with the number of squarings actually done.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.NonNull;

import java.math.BigInteger;

import app.login.ParamValidator;

/**
 * VDF_FUNCTION: (y = x ^ (2^t)) mod N 重复运算
 */
class VdfSolver {

    public static boolean isVdfFunction(String puzzleType) {
        return "VDF_FUNCTION".equals(puzzleType);
    }

    public void solve(@NonNull Puzzle puzzle) {
        if (puzzle.args == null)
            return;
        String puzzleStr = puzzle.args.get("puzzle");
        String mod = puzzle.args.get("mod");
        String t = puzzle.args.get("t");
        String x = puzzle.args.get("x");
        if (ParamValidator.isAnyEmpty(new Object[]{puzzleStr, mod, t, x}))
            return;
        PuzzleResult result = new PuzzleResult(puzzle.sid, puzzleStr);
        puzzle.result = result;
        long minTime = puzzle.minTime;
        long maxTime = puzzle.maxTime;
        // A non-numeric t, or a non-hex x or mod, makes the parsers throw, and the exception
        // escapes solve.
        long T = Long.parseLong(t);
        BigInteger X = new BigInteger(x, 16);
        BigInteger N = new BigInteger(mod, 16);
        long runTimes = 0;
        long spendTimes = 0;
        long start = System.currentTimeMillis();
        // Runs at least T squarings and keeps going until minTime has passed, but stops once
        // maxTime is exceeded. With T = 3 and minTime already passed, x becomes x^8 mod N.
        for (long i = 0; i < T || spendTimes < minTime; i++) {
            X = X.multiply(X).mod(N);
            runTimes++;
            spendTimes = System.currentTimeMillis() - start;
            if (spendTimes > maxTime)
                break;
        }
        result.putArg("runTimes", runTimes);
        result.putArg("x", X.toString(16));
        // Reports the squarings actually done, which can exceed or fall short of the requested T.
        result.putArg("t", runTimes);
        result.putArg("spendTime", spendTimes);
    }

}
