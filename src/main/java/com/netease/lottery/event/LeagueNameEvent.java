/*
 * Carries one league name string set by the constructor.
 */
package com.netease.lottery.event;

public class LeagueNameEvent {
    public String leagueName;

    public LeagueNameEvent(String leagueName) {
        this.leagueName = leagueName;
    }
}
