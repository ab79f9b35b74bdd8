package com.netease.mam.agent.db;

/**
 * Stored per-user agent configs.
 */
public interface ConfigDao {
    /** The stored config JSON of the user, or null. */
    String queryUserConfig(String userId);
}
