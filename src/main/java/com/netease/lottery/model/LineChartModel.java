/*
 * One chart point with a string x label, a float y value and an optional description; the
 * constructors set none, two or all three of them.
 */
package com.netease.lottery.model;

public class LineChartModel extends BaseModel {
    //x轴
    public String XValue;
    //y轴
    public float YValue;
    //描述
    public String XItemDes;

    public LineChartModel() {
    }

    public LineChartModel(String XValue, float YValue) {
        this.XValue = XValue;
        this.YValue = YValue;
    }

    public LineChartModel(String XValue, float YValue, String XItemDes) {
        this.XValue = XValue;
        this.YValue = YValue;
        this.XItemDes = XItemDes;
    }
}
