/*
 * Groups the hot matches with one MatchSFC summary.
 */
package com.netease.lottery.model;

import java.util.List;

public class FbCompetitionModel extends BaseModel {
    /**
     * Declared inner and not static, so each instance holds a reference to an enclosing
     * FbCompetitionModel.
     */
    public class MatchSFC extends BaseModel {
        public String degree;
        public int threadNum;
    }

    public MatchSFC matchSFC;
    public List<CompetitionModel> hotMatch;
}
