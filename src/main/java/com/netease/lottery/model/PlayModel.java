/*
 * A match's bet play with its id, code, handicap value and red item code, listing PlayItemModel
 * options.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 页面上投注模型
 */
public class PlayModel extends BaseModel {
    public long matchInfoId;
    public long playId; //3.不让，5.半场胜平负
    public String playCode;
    public String concede;
    public String redItemCode;
    public List<PlayItemModel> playItemList;
}
