/*
 * Used and remaining points as strings, plus the RecordModel history.
 */
package com.netease.lottery.model;

import java.util.List;

public class PointsRecordModel extends BaseModel {
    public String usePoint;
    public String surplusPoint;
    public List<RecordModel> recordList;
}
