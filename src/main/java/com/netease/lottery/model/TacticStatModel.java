/*
 * Holds a tactic's stats over xMatches games: hit rate stored as a fraction, return rate as
 * ready-made text. Only the hit-rate getter scales the value; setters and toString keep the raw
 * fraction.
 */
package com.netease.lottery.model;

public class TacticStatModel extends BaseListModel {
    /**
     * 命中率
     */
    private float matchesHitRate;
    /**
     * 回报率
     */
    private String matchesPOARate;
    /**
     * x场
     */
    private int xMatches;

    public TacticStatModel(float matchesHitRate, String matchesPOARate, int xMatches) {
        this.matchesHitRate = matchesHitRate;
        this.matchesPOARate = matchesPOARate;
        this.xMatches = xMatches;
    }

    /**
     * Multiplies by 100 and truncates toward zero, so a stored 0.876 gives 87, not 88.
     */
    public int getMatchesHitRate() {
        return (int) (matchesHitRate * 100);
    }

    public String getMatchesPOARate() {
        return matchesPOARate;
    }

    public int getxMatches() {
        return xMatches;
    }

    public void setMatchesHitRate(float matchesHitRate) {
        this.matchesHitRate = matchesHitRate;
    }

    public void setMatchesPOARate(String matchesPOARate) {
        this.matchesPOARate = matchesPOARate;
    }

    public void setxMatches(int xMatches) {
        this.xMatches = xMatches;
    }

    @Override
    public String toString() {
        // Prints the raw fraction, not the percent the getter returns.
        return "TacticStatModel{" +
                "matchesHitRate=" + matchesHitRate +
                ", matchesPOARate='" + matchesPOARate + '\'' +
                ", xMatches=" + xMatches +
                '}';
    }
}
