/*
 * List row for one match, with its teams, scores, status, league and play data.
 */
package com.netease.lottery.model;

public class CompetitionMatchModel extends BaseListModel {
    public int categoryId;
    public String categoryName;
    public int guestScore;
    public TeamModel guestTeam;
    public boolean hasFollowed;
    public int homeScore;
    public TeamModel homeTeam;
    public String jcNum;
    public LeagueMatchModel leagueMatch;
    public int lotteryCategoryId;
    /**
     * Left null until set, so code reading it must handle three states: null, true and false.
     */
    public Boolean isFirstIndex = null;
    public Boolean isLastIndex = null;
    public String matchDate;
    public long matchInfoId;
    public int matchStatus;
    public long matchTime;
    public PlayModel play;
    public int playMinute;
    public int refund;
    public int threadCount;
    public int viewCount;


    @Override
    public String getId() {
        // Turns matchInfoId into text, so 123 becomes "123"; two rows for one match with the same
        // refreshId are then equal.
        return matchInfoId + "";
    }
}
