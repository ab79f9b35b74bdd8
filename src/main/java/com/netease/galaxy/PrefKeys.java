/*
 * Names the stored session id, the session start time and the pause time.
 */
package com.netease.galaxy;

/**
 * Keys of the "galaxy_pref" preferences.
 */
final class PrefKeys {
    static final String SESSION_ID = "galaxy_session_id";
    static final String SESSION_START_TIME = "galaxy_session_start_time";
    static final String PAUSE_TIME = "galaxy_pause_time";
}
