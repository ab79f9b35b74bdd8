/*
 * Response carrying a plain list of CompetitionMatchModel entries as data.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiCompetitionMainTabListInfo extends ApiBase {
    public List<CompetitionMatchModel> data;
}
