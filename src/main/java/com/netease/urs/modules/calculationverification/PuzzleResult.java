/*
 * Result of solving one puzzle: the sid and puzzle text fixed at construction, plus a map of named
 * values that putArg fills.
 */
package com.netease.urs.modules.calculationverification;

import com.netease.urs.annotation.SDKExport;

import java.util.HashMap;
import java.util.Map;

/**
 * 算力题目计算结果
 */
@SDKExport
public class PuzzleResult {

    private final String sid;
    /**
     * 算力题目
     */
    private final String puzzle;
    /**
     * A HashMap, so putting an existing key replaces its value and null keys or values are
     * allowed.
     */
    private final Map<String, Object> args = new HashMap<>();

    public PuzzleResult(String sid, String puzzle) {
        this.sid = sid;
        this.puzzle = puzzle;
    }

    public Map<String, Object> getArgs() {
        // Returns the map itself, so changes made through it change this result.
        return args;
    }

    public String getPuzzle() {
        return puzzle;
    }

    public String getSid() {
        return sid;
    }

    public void putArg(String key, Object value) {
        args.put(key, value);
    }

    @Override
    public String toString() {
        return "PuzzleResult{" +
                "sid='" + sid + '\'' +
                ", puzzle='" + puzzle + '\'' +
                ", args=" + args +
                '}';
    }
}
