/*
 * Chat history response carrying a list of websocket BodyModel messages.
 */
package com.netease.lottery.model;

import com.netease.lottery.network.websocket.model.BodyModel;

import java.util.List;

public class ApiChatHistory extends ApiBase {
    public List<BodyModel> data;//按时间由近及远，排好序的列表

}
