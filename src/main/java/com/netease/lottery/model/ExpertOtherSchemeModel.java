/*
 * Holds an expert's other plans on sale, their count, and a guide text for buying them together.
 */
package com.netease.lottery.model;

import java.util.List;

public class ExpertOtherSchemeModel extends BaseModel {

    /**
     * 拼单提示
     */
    public String guideBuyTips;

    /**
     * 拼单提示的关联的正在销售方案的数量
     */
    public int otherInsaleCount;

    /**
     * 其他在售方案
     */
    public List<ExpPlanModel> otherInsales;

}
