/*
 * Response carrying a list of DayMatchNumModel entries as data.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * {code:xxx,message：xxxx, data:[...]}
 */
public class ApiDayMatchNumList extends ApiBase {
    public List<DayMatchNumModel> data;
}
