/*
 * Holds the score-live filter settings (selected competitions, company range, handicap-unit
 * switch, handicap range and auto-refresh switch), all set through the constructor. equals and
 * hashCode use only the four scalar fields and ignore competitionFilterDatas. Two filters that
 * differ only in league selection therefore compare equal and hash alike.
 */
package com.netease.lottery.model;

import com.netease.lottery.competition.CompetitionFilterData;

import java.util.List;

//比分直播筛选界面的过滤数据
public class MatchFilterModel extends BaseModel {
    //联赛排序 批量化选择
    public List<CompetitionFilterData> competitionFilterDatas;
    //筛选后的公司范围
    public long companyId;
    //让值单位切换开关
    public int handicapChangesSwitch;
    //筛选后的要查询出的盘口范围 批量查询，对应筛选的所有比赛
    public long proportionId;
    //自动刷新开关
    //0->关闭; 1->开启
    public int syncSettingSwitch;

    public MatchFilterModel(List<CompetitionFilterData> competitionFilterDatas, long companyId,
                            int handicapChangesSwitch, long proportionId, int syncSettingSwitch) {
        this.competitionFilterDatas = competitionFilterDatas;
        this.companyId = companyId;
        this.handicapChangesSwitch = handicapChangesSwitch;
        this.proportionId = proportionId;
        this.syncSettingSwitch = syncSettingSwitch;
    }

    @Override
    public String toString() {
        return "MatchFilterModel{" +
                "competitionFilterDatas=" + competitionFilterDatas +
                ", companyId=" + companyId +
                ", handicapChangesSwitch=" + handicapChangesSwitch +
                ", proportionId=" + proportionId +
                ", syncSettingSwitch=" + syncSettingSwitch +
                '}';
    }
    /**
     * The competition list is not compared, which keeps equals consistent with hashCode, as it
     * skips the list too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchFilterModel that = (MatchFilterModel) o;
        return companyId == that.companyId &&
                handicapChangesSwitch == that.handicapChangesSwitch
                && proportionId == that.proportionId &&
                syncSettingSwitch == that.syncSettingSwitch;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves, so companyId 1 gives
        // 1; each later field is then added after multiplying the running result by 31.
        int result = (int) (companyId ^ (companyId >>> 32));
        result = 31 * result + handicapChangesSwitch;
        result = 31 * result + (int) (proportionId ^ (proportionId >>> 32));
        result = 31 * result + syncSettingSwitch;
        return result;
    }

}
