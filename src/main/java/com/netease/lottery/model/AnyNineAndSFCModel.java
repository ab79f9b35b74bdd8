/*
 * Splits plans into those on sale and historical ones, plus a flag for when none are on sale.
 */
package com.netease.lottery.model;

import java.util.List;

public class AnyNineAndSFCModel extends BaseModel {

    public List<SelectProjectModel> historyThreadList;

    public List<SelectProjectModel> inSaleThreadList;

    /* 暂无在售方案 */
    public boolean noInsale;

}
