/*
 * Receives the outcome of a puzzle check; the result may be null.
 */
package app.login;

import androidx.annotation.Nullable;

import com.netease.urs.modules.calculationverification.PuzzleResult;

public interface PuzzleCallback {
    void onResult(@Nullable PuzzleResult puzzleResult);
}
