/*
 * A dataType code plus two lists that share the MatchMeetingModel row shape.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 方案资料
 */
public class MatchAnalyDataModel extends BaseModel {
    public int dataType;//0:亚盘，1：大小球
    public List<MatchMeetingModel> matchMeeting;//相关历史交锋
    public List<MatchMeetingModel> dishroad;//双方近期战况
}
