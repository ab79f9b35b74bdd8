package com.netease.lottery.model;

import java.util.List;

/**
 * Each of the four league lists starts null and must be checked on its own.
 */
public class FiltrateModel extends BaseModel {
    public List<LeagueMatchModel> allList;

    public List<LeagueMatchModel> bjAndJcList;

    public List<LeagueMatchModel> bjList;

    public List<LeagueMatchModel> jcList;

    /** League list and odds-change settings of the old match filter (MatchFilterFragment). */
    public List<LeagueMatchModel> leagueMatchList;

    public OddsChangesFilterSettingModel oddsChangesFilterSetting;

}
