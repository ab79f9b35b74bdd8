/*
 * Response whose data payload is a websocket WSAccessModel.
 */
package com.netease.lottery.model;

import com.netease.lottery.network.websocket.model.WSAccessModel;

//聊天socket认证接入
public class ApiWSAccess extends ApiBase {
    public WSAccessModel data;
}
