/*
 * Carries a league id together with an expert's user id and nickname.
 */
package com.netease.lottery.model;

public class ExpertLeagueJumpModel extends BaseModel {

    public long leagueId;
    public String nickname;
    public long userId;
}
