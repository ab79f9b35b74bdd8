/*
 * A batch of dialogs with a timing and a time limit; unlike the other models, it does not extend
 * BaseModel.
 */
package com.netease.lottery.model;

import java.util.List;

public class DialogListModel {

    public int timing = 0; /* 0:首页 1:详情页 */
    public long limitTime = 0;
    public List<DialogModel> dialogboxList;
}
