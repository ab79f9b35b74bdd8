/*
 * Response whose data payload is a DialogListModel.
 */
package com.netease.lottery.model;

//Dialog列表
public class ApiDialogList extends ApiBase {
    public DialogListModel data;
}
