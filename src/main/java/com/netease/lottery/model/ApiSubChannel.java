/*
 * Response carrying a list of SubChannelModel entries.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiSubChannel extends ApiBase {
    public List<SubChannelModel> data;
}
