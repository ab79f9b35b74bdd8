/*
 * Odds from one company for a play, with the original and current handicap text and the odds of
 * each option in itemOddsList.
 */
package com.netease.lottery.model;

import java.util.List;

public class ExtraOddsListModel extends BaseModel {

    /**
     * 现让球
     */
    public String currentConcedeScore;

    public List<ItemOddsListModel> itemOddsList;

    /**
     * 赔率公司
     */
    public String oddsCompany;

    /**
     * 原让球
     */
    public String originConcedeScore;
}
