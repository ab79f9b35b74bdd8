/*
 * One computation challenge as carried in a PuzzleData batch, plus the result a solver produces
 * for it and a local expiry check.
 */
package com.netease.urs.modules.calculationverification;

import android.os.SystemClock;

import com.netease.urs.annotation.SDKExport;

import java.util.Map;

/**
 * 算力题目
 */
@SDKExport
class Puzzle {

    /**
     * 算力题目ID
     */
    String sid;

    /**
     * 算力散列函数
     */
    String hashFunc;

    /**
     * 最小计算耗时
     */
    Long minTime;

    /**
     * 最大计算耗时
     */
    Long maxTime;

    /**
     * 算力题目配置
     */
    Map<String, String> args;

    /**
     * 算力计算结果
     */
    PuzzleResult result;

    /**
     * Taken when the object is built, from elapsedRealtime, which keeps counting during sleep and
     * ignores wall-clock changes.
     */
    long createTime = SystemClock.elapsedRealtime();

    /**
     * 算力题目过期时间
     */
    long expireAt = 600000;//10*60*1000

    public boolean isValid() {
        long now = SystemClock.elapsedRealtime();
        // Keeps a 10-second margin: with the default expireAt of 600000 ms, a puzzle built at
        // 1,000,000 ms is valid through 1,589,999 ms and invalid from 1,590,000 ms.
        return now - createTime < expireAt - 10000;
    }

    @Override
    public String toString() {
        return "Puzzle{" +
                "sid='" + sid + '\'' +
                ", hashFunc='" + hashFunc + '\'' +
                ", minTime=" + minTime +
                ", maxTime=" + maxTime +
                ", args=" + args +
                ", result=" + result +
                ", createTime=" + createTime +
                ", expireAt=" + expireAt +
                '}';
    }
}
