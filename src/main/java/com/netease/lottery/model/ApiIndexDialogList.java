/*
 * Adds a list of IndexDialogModel entries as data to ApiBase.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiIndexDialogList extends ApiBase {
    public List<IndexDialogModel> data;
}
