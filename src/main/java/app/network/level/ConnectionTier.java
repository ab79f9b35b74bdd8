/*
 * Defines a fixed set of immutable connection tiers, each holding a rank and two flags; the
 * constructor is protected, so only this class and subclasses can add tiers.
 */
package app.network.level;

/**
 * 请求采取的链接层级
 */
public class ConnectionTier {

    protected ConnectionTier(int rank, boolean primary, boolean secondary) {
        this.rank = rank;
        this.primary = primary;
        this.secondary = secondary;
    }

    final public int rank;

    final public boolean primary;

    final public boolean secondary;

    public static final ConnectionTier TIER_0 = new ConnectionTier(0, true, false);

    @Deprecated
    public static final ConnectionTier TIER_1 = new ConnectionTier(1, true, true);

    public static final ConnectionTier TIER_2 = new ConnectionTier(2, false, false);

    public static final ConnectionTier TIER_3 = new ConnectionTier(3, true, false);

    public static final ConnectionTier TIER_4 = new ConnectionTier(4, true, false);

    /**
     * Ordered by rank, so each index equals its tier's rank; TIER_0, TIER_3 and TIER_4 carry
     * identical flags and differ only in rank.
     */
    public static final ConnectionTier[] ALL_TIERS = new ConnectionTier[]{
            TIER_0, TIER_1, TIER_2, TIER_3, TIER_4
    };

}
