/*
 * Recent record of an expert: a compact result string plus one ThreadIsWinDtoModel per plan, each
 * carrying the plan id and end time that a click needs to open it. Both classes are list items.
 */
package com.netease.lottery.model;

import java.util.List;

//历史战绩
public class RecentThreadWinModel extends BaseListModel {
    //recentAchieve：（string）2C2H2D，C：命中代号，H：未中代号，D：走代号
    public String recentAchieve;
    //threadIsWinDto_list：（list）
    public List<ThreadIsWinDtoModel> threadIsWinDtoList;

    public static class ThreadIsWinDtoModel extends BaseListModel {
        public String hitRate;
        public int isWin;//：（int）1：命中、0：未中、2：走、-1：其他
        public int eType;//：（int）1精彩 3不出详情单，没什么卵用
        public long threadId;//来自点击跳转 方案id（long）
        public long threadEndTime;//来自点击跳转 方案结束时间（long）
        //点击跳转才需要数据

        @Override
        public String toString() {
            return "ThreadIsWinDtoModel{" +
                    "hitRate='" + hitRate + '\'' +
                    ", isWin=" + isWin +
                    ", threadId=" + threadId +
                    ", threadEndTime=" + threadEndTime +
                    '}';
        }

        /**
         * The id is threadId as text, e.g. threadId 123 gives "123", so each row is keyed by its
         * plan id.
         */
        @Override
        public String getId() {
            return "" + threadId;
        }
    }

    /**
     * The list prints through ThreadIsWinDtoModel.toString, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "RecentThreadWinModel{" +
                "recentAchieve='" + recentAchieve + '\'' +
                ", threadIsWinDtoList=" + threadIsWinDtoList +
                '}';
    }
}
