/*
 * A batch of puzzles delivered together with a timeout and the list of APIs that need a
 * computation result.
 */
package com.netease.urs.modules.calculationverification;

import com.netease.urs.annotation.SDKExport;

import java.util.List;

/**
 * 算力题目列表
 */
@SDKExport
class PuzzleData {

    /**
     * 超时时间
     */
    Long timeout;

    /**
     * 算力题目列表
     */
    List<Puzzle> compQues;

    /**
     * 哪些API需要执行算力请求
     */
    List<String> api;

    public String getSid() {
        // The batch sid is taken from the first puzzle; a null or empty list, or a null first
        // entry, gives null.
        if (compQues == null || compQues.size() == 0) {
            return null;
        }
        Puzzle puzzle = compQues.get(0);
        if (puzzle == null) {
            return null;
        }
        return puzzle.sid;
    }

    public boolean isValid() {
        return compQues != null && compQues.size() > 0;
    }
}
