/*
 * Models network levels as eleven ranks from 0 to 10, where odd ranks are "paired" in-between
 * levels and rank 10 has both forms. The constructor is private, so the constants below are the
 * only instances and identity comparison is reliable. covers compares two levels. next and
 * previous step between an unpaired level and its paired neighbour through ALL_LEVELS.
 */
package app.network.level;

/**
 * 网络通畅程度等级
 */
public class NetworkLevel {
    private NetworkLevel(int rank, boolean paired) {
        this.rank = rank;
        this.paired = paired;
    }

    /**
     * 判断当前等级是否可以覆盖另一个等级。
     *
     * @param another 另一个等级
     */
    public boolean covers(NetworkLevel another) {
        // A lower rank always covers a higher one; at equal rank only an unpaired level or
        // LEVEL_9_PAIRED covers. For example, LEVEL_10 covers LEVEL_10_PAIRED, but LEVEL_3_PAIRED
        // does not cover itself.
        if (rank < another.rank) {
            return true;
        } else {
            return (false == paired || LEVEL_9_PAIRED == this) && rank == another.rank;
        }
    }

    /**
     * 网络等级提升一级。
     *
     * @return 更高的网络等级
     */
    public NetworkLevel next() {
        // Only unpaired levels move: ALL_LEVELS[rank + 1] is the paired level above, so LEVEL_2
        // gives LEVEL_3_PAIRED and LEVEL_10 gives LEVEL_10_PAIRED at index 11.
        if (false == paired) {
            return ALL_LEVELS[rank + 1];
        } else {
            return this;
        }
    }

    /**
     * 网络等级降低一级。
     *
     * @return 更低的网络等级
     */
    public NetworkLevel previous() {
        // Only paired levels move down, for example LEVEL_3_PAIRED gives LEVEL_2; if the entry at
        // rank - 1 is itself paired, LEVEL_0 is returned instead.
        if (paired) {
            NetworkLevel network = ALL_LEVELS[rank - 1];
            if (network.paired) {
                return LEVEL_0;
            }
            return network;
        } else {
            return this;
        }
    }

    /**
     * 网络等级。
     */
    final public int rank;

    /**
     * 是否当前等级与高一级或低一级对应（即是否为两个等级间）。
     */
    final public boolean paired;

    public static final NetworkLevel LEVEL_0 = new NetworkLevel(0, false);
    public static final NetworkLevel LEVEL_1_PAIRED = new NetworkLevel(1, true);
    public static final NetworkLevel LEVEL_2 = new NetworkLevel(2, false);
    public static final NetworkLevel LEVEL_3_PAIRED = new NetworkLevel(3, true);
    public static final NetworkLevel LEVEL_4 = new NetworkLevel(4, false);
    public static final NetworkLevel LEVEL_5_PAIRED = new NetworkLevel(5, true);
    public static final NetworkLevel LEVEL_6 = new NetworkLevel(6, false);
    public static final NetworkLevel LEVEL_7_PAIRED = new NetworkLevel(7, true);
    public static final NetworkLevel LEVEL_8 = new NetworkLevel(8, false);
    public static final NetworkLevel LEVEL_9_PAIRED = new NetworkLevel(9, true);
    public static final NetworkLevel LEVEL_10 = new NetworkLevel(10, false);

    public static final NetworkLevel LEVEL_10_PAIRED = new NetworkLevel(10, true);

    /**
     * Index equals rank for the first eleven entries; index 11 holds the second rank-10 level
     * reached by LEVEL_10.next().
     */
    public static final NetworkLevel[] ALL_LEVELS = new NetworkLevel[]{
            LEVEL_0, LEVEL_1_PAIRED, LEVEL_2, LEVEL_3_PAIRED,
            LEVEL_4, LEVEL_5_PAIRED, LEVEL_6, LEVEL_7_PAIRED,
            LEVEL_8, LEVEL_9_PAIRED, LEVEL_10, LEVEL_10_PAIRED
    };
}
