/*
 * Carries a match id as a long, public and writable.
 */
package com.netease.lottery.event;

public class UnLockMatchEvent {
    public long matchId;

    public UnLockMatchEvent(long matchId) {
        this.matchId = matchId;
    }
}
